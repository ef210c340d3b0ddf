/*
 * Spring configuration that enables binding of GeoBizProperties and component-scans this package
 * and its subpackages for beans.
 */
package cn.com.talrevex.geo.local;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@EnableConfigurationProperties(GeoBizProperties.class)
@Configuration
@ComponentScan
public class GeoBizConfiguration {

}
