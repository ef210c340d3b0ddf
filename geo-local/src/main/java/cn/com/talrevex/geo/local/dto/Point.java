/*
 * Plain latitude and longitude pair returned by the coordinate conversions.
 */
package cn.com.talrevex.geo.local.dto;

import lombok.Data;

@Data
public class Point {

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;
}
