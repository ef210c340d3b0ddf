/*
 * Builds the server module's own GeoPointService against the shared GeoBizConfiguration context.
 * It checks that a WGS-84 point in Hangzhou resolves to 330106 with its three names.
 */
package cn.com.talrevex.geo.server.service.point;

import static org.junit.Assert.assertEquals;

import ch.hsr.geohash.WGS84Point;

import cn.com.talrevex.geo.local.GeoBizConfiguration;
import cn.com.talrevex.geo.local.dto.CoordinateSystem;
import cn.com.talrevex.geo.local.dto.GeoInfoDto;

import java.util.Arrays;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = GeoBizConfiguration.class)
public class GeoPointServiceTest {

    @Resource
    private AutowireCapableBeanFactory beanFactory;

    @Test
    public void theServersCopyFindsTheDivision() {
        // createBean makes a new instance and injects it from the context, so the class does not
        // have to be a bean that GeoBizConfiguration registers.
        GeoPointService geoPointService = beanFactory.createBean(GeoPointService.class);
        GeoInfoDto dto = geoPointService.findGeoInfoDto(geoPointService.transformGeoHash(new WGS84Point(30.2590, 120.1300), CoordinateSystem.WGS84));
        assertEquals("330106", dto.getAdCode());
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区"), dto.getAdNames());
    }
}
