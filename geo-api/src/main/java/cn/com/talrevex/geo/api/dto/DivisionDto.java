package cn.com.talrevex.geo.api.dto;

import java.io.Serializable;

/**
 * @description 省份区域及城市，字段由远程geo-server定义
 */
public class DivisionDto implements Serializable{
}
