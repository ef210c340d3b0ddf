package cn.com.talrevex.geo.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description ip地区枚举信息
 */
@Data
public class IpAreaDto implements Serializable{

    /**
     * ip
     */
    private String ip;

    /**
     * 国家
     */
    private String country;

    /**
     * 地区
     */
    private String region;

    /**
     * 是否国外
     */
    private Boolean international;

    /**
     * 是否局域网（含本机）地址
     */
    private Boolean lanIp;
}
