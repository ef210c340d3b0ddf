package cn.com.talrevex.geo.console.domain;

import java.io.Serializable;

/**
 * 定位点信息，字段由远程geo-server定义
 */
public class PointDto implements Serializable{
}
