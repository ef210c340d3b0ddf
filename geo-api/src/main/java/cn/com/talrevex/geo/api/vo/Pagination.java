package cn.com.talrevex.geo.api.vo;

import java.io.Serializable;

/**
 * 分页结果，字段由远程geo-server定义
 */
public class Pagination<T> implements Serializable{
}
