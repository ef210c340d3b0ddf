/*
 * Serializable Lombok data holder describing a location: its GeoHash, administrative division code
 * and level, and the division names.
 */
package cn.com.talrevex.geo.local.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GeoInfoDto implements Serializable {

    /**
     * 经纬度生成的GeoHash
     */
    private String geoHash;

    /**
     * 所属省市区县code
     */
    private String adCode;

    /**
     * 所属层级
     */
    private Integer adLevel;

    /**
     * 所属省市区县 地址名
     */
    private List<String> adNames;
}
