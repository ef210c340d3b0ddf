/*
 * One row of the point file: a GCJ-02 position, its GeoHash and its county code.
 */
package cn.com.talrevex.geo.local.domain.entity;

import lombok.Data;

@Data
public class GeoPointDO {

    /**
     * 所属区县code
     */
    private String adCode;

    /**
     * 定位点的GeoHash
     */
    private String geoHash;

    /**
     * 纬度（GCJ-02）
     */
    private double latitude;

    /**
     * 经度（GCJ-02）
     */
    private double longitude;
}
