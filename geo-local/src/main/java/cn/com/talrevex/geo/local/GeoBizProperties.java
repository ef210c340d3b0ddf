/*
 * Settings bound from the talrevex.geo.biz prefix; loadGeoPoint stays true unless configuration
 * overrides it.
 */
package cn.com.talrevex.geo.local;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "talrevex.geo.biz")
@Data
public class GeoBizProperties {

    private Boolean loadGeoPoint = true;
}
