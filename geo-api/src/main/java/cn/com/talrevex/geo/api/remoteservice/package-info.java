/**
 * Annotates the whole package with AdvancedFeignClient, set to adx-geo-server; the interfaces here
 * carry it without a value.
 */
@AdvancedFeignClient("adx-geo-server")
package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
