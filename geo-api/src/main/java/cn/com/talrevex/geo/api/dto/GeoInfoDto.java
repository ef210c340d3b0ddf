package cn.com.talrevex.geo.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description geoHash反解对象
 */
@Data
public class GeoInfoDto implements Serializable{

    /**
     * 输入的geoHash
     */
    private String geoHash;

    /**
     * 区划编码
     */
    private String adCode;

    /**
     * 区划级别
     */
    private Integer adLevel;

    /**
     * 详细行政区划
     */
    private List<String> adNames;
}
