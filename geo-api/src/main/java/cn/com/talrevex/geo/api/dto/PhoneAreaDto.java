package cn.com.talrevex.geo.api.dto;

import java.io.Serializable;

/**
 * @description 手机号码归属地信息，字段由远程geo-server定义
 */
public class PhoneAreaDto implements Serializable{
}
