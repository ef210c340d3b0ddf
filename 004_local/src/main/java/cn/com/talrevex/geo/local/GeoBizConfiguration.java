package cn.com.talrevex.geo.local;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@EnableConfigurationProperties(GeoBizProperties.class)
@Configuration
public class GeoBizConfiguration {

}
