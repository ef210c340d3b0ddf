/*
 * Holds one stored geo point (GeoHash, area code, latitude, longitude) as a prefix-tree element,
 * exposing its GeoHash string as the tree key.
 */
package cn.com.talrevex.geo.server.service.point;

import cn.com.talrevex.geo.local.common.tire.TireTreeNodeShim;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GeoPointTireTreeNode implements TireTreeNodeShim {

    /**
     * GeoHash 值
     */
    private String geoHash;
    /**
     * 行政编码
     */
    private String adCode;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * The key is the raw geoHash, so a null geoHash gives a null key; Lombok equality compares all
     * four fields, not just this key.
     */
    @Override
    public String getTireTreeKey() {
        return geoHash;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
