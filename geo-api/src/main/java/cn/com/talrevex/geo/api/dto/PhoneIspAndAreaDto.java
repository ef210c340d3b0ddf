package cn.com.talrevex.geo.api.dto;

import java.io.Serializable;

/**
 * @description 手机号码归属地及运营商信息，字段由远程geo-server定义
 */
public class PhoneIspAndAreaDto implements Serializable{
}
