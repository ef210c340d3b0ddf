package cn.com.talrevex.geo.api.dto;

import java.io.Serializable;

/**
 * 行政区划审核信息，字段由远程geo-server定义
 */
public class ADAuditDto implements Serializable{
}
