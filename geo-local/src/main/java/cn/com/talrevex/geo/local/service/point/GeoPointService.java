/*
 * Resolves a GeoHash to administrative-division info by looking up reference points held in an
 * in-memory prefix tree keyed by geohash strings. initData builds a fresh tree from every stored
 * point and swaps it into the volatile field. findGeoInfoDto tries an exact key match first.
 * Failing that, it shortens the hash until some stored point shares the prefix, adds points from
 * the neighbouring cells, and picks the nearest one. transformGeoHash converts WGS84 or BD09 input
 * to GCJ02 before encoding it at eight characters.
 */
package cn.com.talrevex.geo.local.service.point;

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
    public static final int GEO_HASH_LENGTH = 8;
    /**
     * Replaced as a whole by initData and never changed in place. Until loading finishes, lookups
     * run against a tree with no inserted points.
     */
    private volatile TireTree<GeoPointTireTreeNode> tireTree = new TireTree<>(new GeoPointTireTreePolicy());
    @Resource
    private AdministrativeDivisionService administrativeDivisionService;
    @Resource
    private GeoPointDao geoPointDao;
    @Resource
    private GeoBizProperties geoBizProperties;

    /**
     * The returned dto always carries the base32 hash. Level, code and names stay unset when the
     * point lies outside China, when no node is found, or when the code chain is empty.
     */
    public GeoInfoDto findGeoInfoDto(GeoHash geoHash) {
        GeoInfoDto geoInfoDto = new GeoInfoDto();
        String geoHashString = geoHash.toBase32();
        geoInfoDto.setGeoHash(geoHashString);

        WGS84Point point = geoHash.getOriginatingPoint();
        if (GpsCoordinateUtils.isOutOfChina(point.getLatitude(), point.getLongitude(), false)) {
            return geoInfoDto;
        }

        GeoPointTireTreeNode node = tireTree.find(geoHashString);
        if (Objects.isNull(node)) {
            node = findNearGeoInfoDto(geoHash);
        }

        if (Objects.isNull(node)) {
            return geoInfoDto;
        }

        List<AdministrativeDivisionDto> adList = administrativeDivisionService.findCodeLink(node.getAdCode());
        if (adList.isEmpty()) {
            return geoInfoDto;
        }

        // Level and code come from the last entry of the chain, while the names list takes every
        // entry in chain order.
        AdministrativeDivisionDto administrativeDivision = adList.get(adList.size() - 1);
        geoInfoDto.setAdLevel(administrativeDivision.getLevel());
        geoInfoDto.setAdCode(administrativeDivision.getAdCode());
        geoInfoDto.setAdNames(adList.stream().map(AdministrativeDivisionDto::getName).collect(Collectors.toList()));

        return geoInfoDto;
    }

    /**
     * Walks up the prefix one character at a time. For example, "wx4g0ec1" tries "wx4g0ec", then
     * "wx4g0e", and so on until some stored point lies under the prefix. The nearest point may sit
     * just across a cell edge, so children of the eight adjacent cells are added before comparing
     * distances.
     */
    private GeoPointTireTreeNode findNearGeoInfoDto(GeoHash geoHash) {
        String parentGeoHash = geoHash.toBase32();
        List<GeoPointTireTreeNode> nodes;
        do {
            parentGeoHash = getParentGeoHash(parentGeoHash);
            nodes = tireTree.findChildNodes(parentGeoHash, true);
            // Once the prefix is down to one character and still has no points, the search gives
            // up instead of querying an empty prefix.
            if (parentGeoHash.length() <= 1 && nodes.isEmpty()) {
                return null;
            }
        } while (nodes.isEmpty() && StringUtils.isNotBlank(parentGeoHash));

        if (nodes.isEmpty()) {
            return null;
        }

        for (GeoHash item : GeoHash.fromGeohashString(parentGeoHash).getAdjacent()) {
            nodes.addAll(tireTree.findChildNodes(item.toBase32(), true));
        }
        // Keyed by distance, so a later node at exactly the same distance overwrites an earlier
        // one.
        Map<Double, GeoPointTireTreeNode> distanceMap = Maps.newHashMap();

        WGS84Point origin = geoHash.getOriginatingPoint();
        for (GeoPointTireTreeNode node : nodes) {
            WGS84Point target = new WGS84Point(node.getLatitude(), node.getLongitude());
            double distance = squaredDegreeDistance(origin, target);
            distanceMap.put(distance, node);
        }
        // The set is not empty here, because the loop only ends with at least one node.
        double minDistance = Collections.min(distanceMap.keySet());

        return distanceMap.get(minDistance);
    }

    // Squared coordinate difference in degrees, only used to compare which point is nearer
    private double squaredDegreeDistance(WGS84Point origin, WGS84Point target) {
        return Math.pow(origin.getLatitude() - target.getLatitude(), 2) + Math.pow(origin.getLongitude() - target.getLongitude(), 2);
    }

    /**
     * Drops the last character, so "wx4" gives "wx". Blank input gives "".
     */
    private String getParentGeoHash(String geoHash) {
        if (StringUtils.isBlank(geoHash)) {
            return "";
        }
        return geoHash.substring(0, geoHash.length() - 1);
    }

    /**
     * Synchronized so concurrent reloads cannot interleave. If loading is disabled or throws, the
     * current tree is left as it was.
     */
    @PostConstruct
    public synchronized void initData() {
        if (!geoBizProperties.getLoadGeoPoint()) {
            return;
        }
        TireTree<GeoPointTireTreeNode> newTireTree = new TireTree<>(new GeoPointTireTreePolicy());
        try {
            List<GeoPointDO> list = geoPointDao.findAll();
            for (GeoPointDO item : list) {
                GeoPointTireTreeNode node = new GeoPointTireTreeNode();
                node.setAdCode(item.getAdCode());
                node.setGeoHash(item.getGeoHash());
                node.setLatitude(item.getLatitude());
                node.setLongitude(item.getLongitude());
                newTireTree.insert(node);
            }
            // Published only after every insert, so readers never see a half-built tree.
            tireTree = newTireTree;
            log.info("Geo定位数据加载完成,SIZE:{}", list.size());
        } catch (Exception e) {
            log.error("Geo定位点加载异常", e);
        }
    }

    /**
     * For any other coordinate system, gcj02 stays null and the input coordinates are hashed
     * unchanged.
     */
    public GeoHash transformGeoHash(WGS84Point point, CoordinateSystem coordinateSystem) {
        double latitude = point.getLatitude();
        double longitude = point.getLongitude();
        Point gcj02 = null;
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
        return GeoHash.withCharacterPrecision(latitude, longitude, GEO_HASH_LENGTH);
    }
}
