/*
 * Starts a Spring Boot context with the geo configurations, then prints one line for each
 * command-line argument. Arguments that split into exactly two comma-separated parts are read as
 * latitude and longitude, turned into a geohash and looked up through GeoPointService. Any other
 * argument goes to the RemoteIpAreaService bean.
 */
package cn.com.talrevex.geo.example;

import ch.hsr.geohash.WGS84Point;

import cn.com.talrevex.geo.api.common.GeoConfiguration;
import cn.com.talrevex.geo.api.remoteservice.RemoteIpAreaService;
import cn.com.talrevex.geo.local.GeoBizConfiguration;
import cn.com.talrevex.geo.local.dto.CoordinateSystem;
import cn.com.talrevex.geo.local.service.point.GeoPointService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 调用方示例：参数为 lat,lon（WGS-84）时打印所在行政区划，否则当作ip打印地区信息
 */
@Configuration
@EnableAutoConfiguration
@Import({GeoBizConfiguration.class, GeoConfiguration.class})
public class GeoExample {

    // Registers the service that main fetches for the ip branch; ExampleRemoteIpAreaService
    // answers with a DTO holding only the requested ip.
    @Bean
    public RemoteIpAreaService remoteIpAreaService() {
        return new ExampleRemoteIpAreaService();
    }

    public static void main(String[] args) {
        // try-with-resources closes the context once every argument is printed.
        try (ConfigurableApplicationContext context = SpringApplication.run(GeoExample.class, args)) {
            GeoPointService geoPointService = context.getBean(GeoPointService.class);
            RemoteIpAreaService remoteIpAreaService = context.getBean(RemoteIpAreaService.class);
            for (String arg : args) {
                String[] latLon = arg.split(",");
                // "30.5,114.3" has two parts and takes the point branch; "1,2,3" has three and is
                // treated as an ip.
                if (latLon.length == 2) {
                    // A non-numeric part such as "a,b" makes parseDouble throw, ending the loop.
                    WGS84Point point = new WGS84Point(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
                    System.out.println(arg + " -> " + geoPointService.findGeoInfoDto(geoPointService.transformGeoHash(point, CoordinateSystem.WGS84)));
                } else {
                    System.out.println(arg + " -> " + remoteIpAreaService.findIpInfo(arg));
                }
            }
        }
    }
}
