/*
 * Binds configuration keys under the geo prefix to these fields, with Lombok generating accessors.
 */
package cn.com.talrevex.geo.api;

import java.io.Serializable;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "geo")
@Data
public class GeoProperties implements Serializable{
    private static final long serialVersionUID = -4438444869908886911L;
    private Boolean sessionCache = true;
    private Boolean linkDeliver = true;
    /**
     * Each field keeps its initializer default when its key is not configured.
     */
    private Integer linkDeliverSize = 10;
}
