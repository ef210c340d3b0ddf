package cn.com.talrevex.geo.console.domain;

import java.io.Serializable;

/**
 * 新建行政区划参数，字段由远程geo-server定义
 */
public class CreateAdministrativeDivisionParams implements Serializable{
}
