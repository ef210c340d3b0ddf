package cn.com.talrevex.geo.api.params;

import cn.com.talrevex.geo.api.dto.CoordinateSystem;
import cn.com.talrevex.geo.api.dto.Point;
import lombok.Data;

import java.io.Serializable;

/**
 * @description ip地区查询参数
 */
@Data
public class IpGeoInfoParams implements Serializable{

    /**
     * ip
     */
    private String ip;

    /**
     *geoHash
     */
    private String geoHash;

    /**
     * 定位点
     */
    private Point point;

    /**
     * 精度偏移的坐标系
     */
    private CoordinateSystem coordinateSystem;
}
