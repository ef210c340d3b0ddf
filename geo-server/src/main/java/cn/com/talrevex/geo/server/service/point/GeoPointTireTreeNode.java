package cn.com.talrevex.geo.server.service.point;

import cn.com.talrevex.geo.local.common.tire.TireTreeNodeShim;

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

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeoPointTireTreeNode)) return false;
        final GeoPointTireTreeNode other = (GeoPointTireTreeNode) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$geoHash = this.getGeoHash();
        final Object other$geoHash = other.getGeoHash();
        if (this$geoHash == null ? other$geoHash != null : !this$geoHash.equals(other$geoHash)) return false;
        final Object this$adCode = this.getAdCode();
        final Object other$adCode = other.getAdCode();
        if (this$adCode == null ? other$adCode != null : !this$adCode.equals(other$adCode)) return false;
        if (Double.compare(this.getLatitude(), other.getLatitude()) != 0) return false;
        if (Double.compare(this.getLongitude(), other.getLongitude()) != 0) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeoPointTireTreeNode;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $geoHash = this.getGeoHash();
        result = result * PRIME + ($geoHash == null ? 43 : $geoHash.hashCode());
        final Object $adCode = this.getAdCode();
        result = result * PRIME + ($adCode == null ? 43 : $adCode.hashCode());
        final long $latitude = Double.doubleToLongBits(this.getLatitude());
        result = result * PRIME + (int) ($latitude >>> 32 ^ $latitude);
        final long $longitude = Double.doubleToLongBits(this.getLongitude());
        result = result * PRIME + (int) ($longitude >>> 32 ^ $longitude);
        return result;
    }

    @Override
    public String toString() {
        return "GeoPointTireTreeNode(geoHash=" + this.getGeoHash() + ", adCode=" + this.getAdCode() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ")";
    }
}
