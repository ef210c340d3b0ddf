package cn.com.talrevex.geo.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description ip地区信息
 */
@Data
public class IpGeoInfoDto implements Serializable{

    /**
     * ip
     */
    private String ip;

    /**
     * 运营商
     */
    private String isp;

    /**
     * 是否国外
     */
    private Boolean international;

    /**
     * 地区级别，默认0
     */
    private Integer adLevel = 0;

    /**
     * ip所属地区编码
     */
    private String adCode;

    /**
     * ip所属地区信息
     */
    private List<String> acNames;
}
