package cn.com.talrevex.geo.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description 行政区划
 */
@Data
public class AdministrativeDivisionDto implements Serializable{

    /**
     * 区划编码
     */
    private String adCode;

    /**
     * 区划名称
     */
    private String name;

    /**
     * 区划级别
     */
    private Integer level;
}
