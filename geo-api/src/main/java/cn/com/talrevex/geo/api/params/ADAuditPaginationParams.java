package cn.com.talrevex.geo.api.params;

import java.io.Serializable;

/**
 * 行政区划审核分页查询参数，字段由远程geo-server定义
 */
public class ADAuditPaginationParams implements Serializable{
}
