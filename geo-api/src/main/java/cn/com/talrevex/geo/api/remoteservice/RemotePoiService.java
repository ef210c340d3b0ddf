package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.params.AmapPoiParams;

/**
 * poi.service接口
 *
 */
@AdvancedFeignClient
public interface RemotePoiService {

    /**
     * poi接口
     *
     * @param params regeo参数
     * @return json字符串
     */
    String regeo(AmapPoiParams params) throws BizException;
}
