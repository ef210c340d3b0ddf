/*
 * Spring configuration that enables binding of GeoProperties and registers the IP-lookup aspect
 * and the session proxy and interceptor as beans.
 */
package cn.com.talrevex.geo.api.common;

import cn.com.talrevex.geo.api.GeoProperties;
import cn.com.talrevex.geo.api.aop.GeoSessionProxy;
import cn.com.talrevex.geo.api.aop.GeoSleuthSessionInterceptor;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(GeoProperties.class)
public class GeoConfiguration {
    /**
     * Declaring the aspect as a bean lets Spring's AOP support apply its advice to
     * RemoteIpAreaService.
     */
    @Bean
    public InsideNetworkSelectProxy insideNetworkSelectProxy() {
        return new InsideNetworkSelectProxy();
    }

    @Bean
    public GeoSessionProxy geoSessionProxy() {
        return new GeoSessionProxy();
    }

    @Bean
    public GeoSleuthSessionInterceptor geoSleuthSessionInterceptor() {
        return new GeoSleuthSessionInterceptor();
    }
}
