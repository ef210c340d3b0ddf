/*
 * Converts positions between coordinate systems through hutool's CoordinateUtil, which takes
 * longitude first, so each method swaps the order going in and repacks the result as a Point.
 */
package cn.com.talrevex.geo.local.tool;

import cn.com.talrevex.geo.local.dto.Point;

import cn.hutool.core.util.CoordinateUtil;

/**
 * 坐标系转换工具，换算交给hutool的CoordinateUtil
 */
public class GpsCoordinateUtils {

    /**
     * 是否在国外
     *
     * @param precise 调用方传false：按常用的粗略矩形判断
     */
    public static boolean isOutOfChina(double latitude, double longitude, boolean precise) {
        return CoordinateUtil.outOfChina(longitude, latitude);
    }

    /**
     * WGS-84 转 GCJ-02
     */
    public static Point calWGS84ToGCJ02(double latitude, double longitude) {
        return toPoint(CoordinateUtil.wgs84ToGcj02(longitude, latitude));
    }

    /**
     * BD-09 转 GCJ-02
     */
    public static Point calBD09toGCJ02(double latitude, double longitude) {
        return toPoint(CoordinateUtil.bd09ToGcj02(longitude, latitude));
    }

    /**
     * Copies lat and lng into the project's Point, so callers never handle hutool's type.
     */
    private static Point toPoint(CoordinateUtil.Coordinate coordinate) {
        Point point = new Point();
        point.setLatitude(coordinate.getLat());
        point.setLongitude(coordinate.getLng());
        return point;
    }
}
