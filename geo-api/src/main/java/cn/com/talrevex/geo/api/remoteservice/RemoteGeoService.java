package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.CoordinateSystem;
import cn.com.talrevex.geo.api.dto.GeoInfoDto;
import cn.com.talrevex.geo.api.dto.Point;

/**
 * @description geoHash码解码服务
 */
@AdvancedFeignClient
public interface RemoteGeoService {

    /**
     * geoHash反编码
     * @param geoHash geoHash字符串
     * @param coordinateSystem 输入的坐标系
     * @return GeoInfo对象
     */
    GeoInfoDto findGeoInfoByGeoHash(String geoHash, CoordinateSystem coordinateSystem);

    /**
     * 根据经纬度定位返回相关信息
     * @param point 定位点
     * @param coordinateSystem 输入的坐标系
     * @return GeoInfo对象
     */
    GeoInfoDto findGeoInfoByPoint(Point point, CoordinateSystem coordinateSystem);
}
