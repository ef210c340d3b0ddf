/*
 * Runs GeoPointService over the bundled data. A point is turned into a GeoHash from its source
 * coordinate system, then resolved to the division of the nearest bundled point, with its code,
 * level and names from province to county. A point outside China keeps only its GeoHash, and a
 * malformed file makes CsvUtils throw UncheckedIOException.
 */
package cn.com.talrevex.geo.local.service.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.hsr.geohash.WGS84Point;

import cn.com.talrevex.geo.local.GeoBizConfiguration;
import cn.com.talrevex.geo.local.dto.CoordinateSystem;
import cn.com.talrevex.geo.local.dto.GeoInfoDto;
import cn.com.talrevex.geo.local.tool.CsvUtils;

import java.io.UncheckedIOException;
import java.util.Arrays;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = GeoBizConfiguration.class)
public class GeoPointServiceTest {

    @Resource
    private GeoPointService geoPointService;

    /**
     * Chains both steps: transformGeoHash takes the raw position and the system it is in, and
     * findGeoInfoDto resolves the resulting hash.
     */
    private GeoInfoDto find(double latitude, double longitude, CoordinateSystem coordinateSystem) {
        return geoPointService.findGeoInfoDto(geoPointService.transformGeoHash(new WGS84Point(latitude, longitude), coordinateSystem));
    }

    @Test
    public void pointsLandInTheirDivisions() {
        GeoInfoDto exact = find(30.261318, 120.126377, CoordinateSystem.GCJ02);
        assertEquals("wtmkjsck", exact.getGeoHash());
        assertEquals("330106", exact.getAdCode());
        assertEquals(Integer.valueOf(3), exact.getAdLevel());
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区"), exact.getAdNames());

        // The same division is reached from WGS-84 and BD-09 inputs, which the service converts
        // before the lookup.
        assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区"), find(30.2590, 120.1300, CoordinateSystem.WGS84).getAdNames());
        assertEquals(Arrays.asList("广东省", "深圳市", "福田区"), find(22.5467, 114.0691, CoordinateSystem.BD09).getAdNames());
    }

    @Test
    public void aPointBetweenBundledPointsTakesTheNearestOnesDivision() {
        // 北海公园(西城区)与故宫(东城区)之间，离北海公园更近
        assertEquals("110102", find(39.9289, 116.3883, CoordinateSystem.WGS84).getAdCode());
        // Moved toward the other bundled point, the answer flips to 110101.
        assertEquals("110101", find(39.9180, 116.4000, CoordinateSystem.WGS84).getAdCode());
    }

    @Test
    public void aPointOutsideChinaGetsItsGeoHashOnly() {
        GeoInfoDto london = find(51.5, -0.12, CoordinateSystem.WGS84);
        // Eight characters is the GeoHash length the service produces, even where no division is
        // found.
        assertEquals(8, london.getGeoHash().length());
        assertNull(london.getAdCode());
        assertNull(london.getAdNames());
    }

    @Test(expected = UncheckedIOException.class)
    public void aMalformedGeoFileIsAnError() {
        // 引号未闭合
        CsvUtils.read(new String[]{"adCode", "geoHash"}, "geo/malformed.csv");
    }
}
