/*
 * Enumerates three coordinate reference systems a location can be expressed in.
 */
package cn.com.talrevex.geo.local.dto;

public enum CoordinateSystem {

    WGS84,

    GCJ02,

    BD09
    ;
}
