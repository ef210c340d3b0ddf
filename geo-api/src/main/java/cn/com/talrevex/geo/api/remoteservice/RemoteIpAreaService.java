package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.IpAreaDto;
import cn.com.talrevex.geo.api.dto.IpGeoInfoDto;
import cn.com.talrevex.geo.api.params.IpGeoInfoParams;

import java.util.List;

/**
 * @description ip地区信息接口
 */
@AdvancedFeignClient
public interface RemoteIpAreaService {
    
    /**
     * 单个ip查询地区枚举信息
     * @param ip 对外ip地址
     * @return IpAreaDto 地区枚举信息
     */
    IpAreaDto findIpInfo(String ip);

    /**
     * 批量ip查询地区枚举信息
     * @param ips 批量ip
     * @return 地区枚举信息集合
     */
    List<IpAreaDto> findAllIpInfoByIpIn(List<String> ips);

    /**
     * 条件查询，通过ip或者经纬度获取
     * @param p ip查询条件
     * @return ip信息对象
     */
    IpGeoInfoDto findIpGeoInfo(IpGeoInfoParams p);

}
