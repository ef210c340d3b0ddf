package cn.com.talrevex.geo.api.common;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GeoConfiguration {
    @Bean
    public InsideNetworkSelectProxy insideNetworkSelectProxy() {
        return new InsideNetworkSelectProxy();
    }
}
