package cn.com.talrevex.geo.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description 经纬度定位点
 */
@Data
public class Point implements Serializable{

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longitude;
}
