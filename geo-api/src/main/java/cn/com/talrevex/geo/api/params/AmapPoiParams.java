/*
 * Serializable request holder for the remote regeo call; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package cn.com.talrevex.geo.api.params;

import lombok.Data;

import java.io.Serializable;

/**
 * 高德regeo接口入参
 */
@Data
public class AmapPoiParams implements Serializable {
    /**
     * Fixed explicitly so serialized instances stay compatible across compatible class changes.
     */
    private static final long serialVersionUID = -6040848914809376179L;
    /**
     * 经纬度
     */
    private String location;

    private String poitype;

    /**
     * Boxed types here and below let unset values stay null.
     */
    private Integer radius;

    private String extensions;

    private Boolean batch;

    private Integer roadlevel;

    private Integer homeorcorp;
}
