/*
 * Loads the bundled point file through CsvUtils and maps each row, by position in HEADER order, to
 * a GeoPointDO.
 */
package cn.com.talrevex.geo.local.dao;

import cn.com.talrevex.geo.local.domain.entity.GeoPointDO;
import cn.com.talrevex.geo.local.tool.CsvUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

@Repository
public class GeoPointDao {
    private static final String[] HEADER = {"adCode", "geoHash", "latitude", "longitude"};
    private static final String FILE_PATH = "geo/geo_point.csv";

    /**
     * 读取全部定位点
     */
    public List<GeoPointDO> findAll() {
        return CsvUtils.read(HEADER, FILE_PATH).stream().map(row -> {
            GeoPointDO item = new GeoPointDO();
            item.setAdCode(row[0]);
            item.setGeoHash(row[1]);
            // Parsing is strict: an empty or non-numeric cell throws NumberFormatException, and a
            // null throws NullPointerException, either of which aborts the whole load.
            item.setLatitude(Double.parseDouble(row[2]));
            item.setLongitude(Double.parseDouble(row[3]));
            return item;
        }).collect(Collectors.toList());
    }
}
