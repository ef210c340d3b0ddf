package cn.com.talrevex.geo.api.dto;

/**
 * @description 坐标系
 */
public enum CoordinateSystem {

    /**
     * wgs84，国际标准坐标系
     */
    WGS84,

    /**
     * gcj02，中国加密标准坐标系
     */
    GCJ02,

    /**
     * bd09，百度坐标系
     */
    BD09;
}
