/**
 * Gives this whole package the client annotation with the value geo-server.
 */
@AdvancedFeignClient("geo-server")
package cn.com.talrevex.geo.console.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
