/*
 * Declares a hook that fills a newly constructed GeoSession with existing IpAreaDto records.
 */
package cn.com.talrevex.geo.api.aop;

public interface GeoSessionInterceptor {
    /**
     * session初始化后，注入存量的ipAreaDto
     */
    void sessionPostConstruct(final GeoSession geoSession);

}
