/*
 * Resolves a GeoHash cell to an administrative-division result by looking up stored geo points in
 * an in-memory prefix tree keyed by GeoHash string. initData fills a tree from the DAO and swaps
 * it in whole, while findGeoInfoDto reads whichever tree is current. findGeoInfoDto tries an exact
 * key first, then falls back to findNearGeoInfoDto, which widens the prefix and picks the closest
 * stored point. The matched point's area code is expanded through AdministrativeDivisionService
 * into a code chain whose names fill the result. transformGeoHash turns caller coordinates into
 * the 8-character GeoHash these lookups take.
 */
package cn.com.talrevex.geo.server.service.point;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import cn.com.talrevex.geo.local.GeoBizProperties;
import cn.com.talrevex.geo.local.common.tire.TireTree;
import cn.com.talrevex.geo.local.dao.GeoPointDao;
import cn.com.talrevex.geo.local.domain.entity.GeoPointDO;
import cn.com.talrevex.geo.local.dto.AdministrativeDivisionDto;
import cn.com.talrevex.geo.local.dto.CoordinateSystem;
import cn.com.talrevex.geo.local.dto.GeoInfoDto;
import cn.com.talrevex.geo.local.dto.Point;
import cn.com.talrevex.geo.local.service.ad.AdministrativeDivisionService;
import cn.com.talrevex.geo.local.service.point.GeoPointTireTreePolicy;
import cn.com.talrevex.geo.local.tool.GpsCoordinateUtils;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GeoPointService {

    private static final Logger log = LoggerFactory.getLogger(GeoPointService.class);

    /**
     * GeoHash 最大精度
     */
    public static final int GEO_HASH_LENGTH = 8;

    /**
     * Volatile so a tree swapped in by initData is seen by lookup threads at once; lookups never
     * see a half-built tree because the new one is filled before the assignment.
     */
    private volatile TireTree<GeoPointTireTreeNode> tireTree = new TireTree<>(new GeoPointTireTreePolicy());

    @Resource
    private AdministrativeDivisionService administrativeDivisionService;

    @Resource
    private GeoPointDao geoPointDao;

    @Resource
    private GeoBizProperties geoBizProperties;

    public GeoInfoDto findGeoInfoDto(GeoHash geoHash) {
        // 默认返回结果
        GeoInfoDto geoInfoDto = new GeoInfoDto();
        String geoHashString = geoHash.toBase32();
        geoInfoDto.setGeoHash(geoHashString);
        // The originating point is what gets tested against the China boundary, and it is also the
        // origin for distance ranking in the fallback.
        WGS84Point point = geoHash.getOriginatingPoint();
        // 国外地址 直接返回默认
        if (GpsCoordinateUtils.isOutOfChina(point.getLatitude(), point.getLongitude(), Boolean.FALSE)) {
            // Points the utility flags as outside China get a result holding only the GeoHash,
            // with no tree lookup.
            return geoInfoDto;
        }
        GeoPointTireTreeNode node = tireTree.find(geoHashString);
        // 使用左右邻居
        if (Objects.isNull(node)) {
            // The fallback runs only when no stored point has exactly this key.
            node = findNearGeoInfoDto(geoHash);
        }
        // 没有找到 返回默认
        if (Objects.isNull(node)) {
            return geoInfoDto;
        }
        // 通过区县编码查找链
        List<AdministrativeDivisionDto> adList = administrativeDivisionService.findCodeLink(node.getAdCode());
        // 没有拿到数据 说明数据是错误的 这种情况按道理是不会出现的
        if (adList.isEmpty()) {
            // An empty chain leaves the result with just the GeoHash, the same as no match at all.
            return geoInfoDto;
        }
        // 拿到最后的数据
        AdministrativeDivisionDto administrativeDivision = adList.get(adList.size() - 1);
        // 赋予行政级别
        geoInfoDto.setAdLevel(administrativeDivision.getLevel());
        // 赋予区域编码
        geoInfoDto.setAdCode(administrativeDivision.getAdCode());
        // 由上而下的链
        geoInfoDto.setAdNames(adList.stream().map(AdministrativeDivisionDto::getName).collect(Collectors.toList()));
        return geoInfoDto;
    }

    /**
     * 逐级向上截取 geo hash 前缀 直到找到节点或者长度<=1
     * 使用临近GH格子取出所有数据 判断哪一个点距离最近
     */
    private GeoPointTireTreeNode findNearGeoInfoDto(GeoHash geoHash) {
        // Trims one character per pass, e.g. wtw3sjq6 tries wtw3sjq, then wtw3sj, stopping at the
        // first prefix with any child nodes; for an 8-character hash a miss at one character
        // returns null, so the empty prefix is never searched.
        String parentGeoHash = geoHash.toBase32();
        List<GeoPointTireTreeNode> nodes;
        do {
            // 获取父级geo hash
            parentGeoHash = getParentGeoHash(parentGeoHash);
            // 使用prefix获取子节点
            nodes = tireTree.findChildNodes(parentGeoHash, Boolean.TRUE);
            // 已到最短前缀仍没有节点 返回空
            if (parentGeoHash.length() <= 1 && nodes.isEmpty()) {
                return null;
            }
        } while (nodes.isEmpty() && StringUtils.isNotBlank(parentGeoHash));
        if (nodes.isEmpty()) {
            return null;
        }
        // 使用 8方相邻精度格子 拿到所有格子周围节点
        for (GeoHash item : GeoHash.fromGeohashString(parentGeoHash).getAdjacent()) {
            // 搜集数据
            nodes.addAll(tireTree.findChildNodes(item.toBase32(), Boolean.TRUE));
        }
        // 距离map
        Map<Double, GeoPointTireTreeNode> distanceMap = Maps.newHashMap();
        WGS84Point origin = geoHash.getOriginatingPoint();
        for (GeoPointTireTreeNode node : nodes) {
            WGS84Point target = new WGS84Point(node.getLatitude(), node.getLongitude());
            // 计算距离 存储距离
            double distance = squaredDegreeDistance(origin, target);
            // Distance is the map key, so two nodes at exactly equal distance collapse into one
            // entry and the later one in the list is kept.
            distanceMap.put(distance, node);
        }
        // 拿出最小的key做最近位置
        double minDistance = Collections.min(distanceMap.keySet());
        return distanceMap.get(minDistance);
    }

    /**
     * Sum of squared latitude and longitude differences in degrees, e.g. gaps of 0.01 and 0.02
     * give 0.0001 + 0.0004 = 0.0005; it is not metres, only a value for ranking candidates.
     */
    private double squaredDegreeDistance(WGS84Point origin, WGS84Point target) {
        return Math.pow(origin.getLatitude() - target.getLatitude(), 2)
                + Math.pow(origin.getLongitude() - target.getLongitude(), 2);
    }

    /**
     * Drops the last character, e.g. wtw3 becomes wtw; blank input returns an empty string instead
     * of failing in substring.
     */
    private String getParentGeoHash(String geoHash) {
        if (StringUtils.isBlank(geoHash)) {
            return "";
        }
        return geoHash.substring(0, geoHash.length() - 1);
    }

    /**
     * Runs after injection; being public and synchronized, any later calls run one at a time. When
     * the property disables loading, it returns at once and the current tree stays in place.
     */
    @PostConstruct
    public synchronized void initData() {
        if (!geoBizProperties.getLoadGeoPoint()) {
            return;
        }
        // Built off to the side so lookups keep using the old tree during the load.
        TireTree<GeoPointTireTreeNode> newTireTree = new TireTree<>(new GeoPointTireTreePolicy());
        try {
            List<GeoPointDO> list = geoPointDao.findAll();
            // 组装对象
            for (GeoPointDO item : list) {
                GeoPointTireTreeNode node = new GeoPointTireTreeNode();
                node.setAdCode(item.getAdCode());
                node.setGeoHash(item.getGeoHash());
                node.setLatitude(item.getLatitude());
                node.setLongitude(item.getLongitude());
                newTireTree.insert(node);
            }
            // The swap happens only after every row is inserted; any exception skips it, leaving
            // the previous tree live and logging the error.
            tireTree = newTireTree;
            log.info("Geo定位数据加载完成,SIZE:{}", list.size());
        } catch (Exception e) {
            log.error("Geo定位点加载异常", e);
        }
    }

    // ---------------------------- TOOL --------------------------------------

    public GeoHash transformGeoHash(WGS84Point point, CoordinateSystem coordinateSystem) {
        double latitude = point.getLatitude();
        double longitude = point.getLongitude();
        Point gcj02 = null;
        // WGS84 and BD09 input is converted to GCJ02; any other system, including null, leaves
        // gcj02 null so the coordinates pass through unchanged.
        if (coordinateSystem == CoordinateSystem.WGS84) {
            gcj02 = GpsCoordinateUtils.calWGS84ToGCJ02(latitude, longitude);
        }
        if (coordinateSystem == CoordinateSystem.BD09) {
            gcj02 = GpsCoordinateUtils.calBD09toGCJ02(latitude, longitude);
        }
        if (Objects.nonNull(gcj02)) {
            latitude = gcj02.getLatitude();
            longitude = gcj02.getLongitude();
        }
        return GeoHash.withCharacterPrecision(latitude, longitude, GeoPointService.GEO_HASH_LENGTH);
    }

}
