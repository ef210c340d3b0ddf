package cn.com.talrevex.geo.local.common.enums;

import com.google.common.collect.Sets;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Groups administrative codes into regions by their two-character prefix.
 */
public enum  AdArea {

    /**
     * 大华区
     * 华东 31上海市 32江苏省 33浙江省 34安徽省 35福建省 36江西省 37山东省
     * 华北 11北京市 12天津市 13河北省 14山西省 15内蒙古自治区
     * 华中 41河南省 42湖北省 43湖南省
     * 华南 44广东省 45广西壮族自治区 46海南省
     * 东北 21辽宁省 22吉林省 23黑龙江省
     * 西北 61陕西省 62甘肃省 63青海省 64宁夏回族自治区 65新疆维吾尔自治区
     * 西南 50重庆市 51四川省 52贵州省 53云南省 54西藏
     * 港澳台 71台湾省 81香港特别行政区 82澳门特别行政区
     */
    HUA_DONG(1, "华东地区", Sets.newHashSet("31","32","33","34","35","36","37")),
    HUA_BEI(2, "华北地区", Sets.newHashSet("11","12","13","14","15")),
    HUA_ZH(3, "华中地区", Sets.newHashSet("41","42","43")),
    HUA_NAN(4, "华南地区", Sets.newHashSet("44","45","46")),
    DONG_BEI(5, "东北地区", Sets.newHashSet("21","22","23")),
    XI_BEI(6, "西北地区", Sets.newHashSet("61","62","63","64","65")),
    XI_NAN(7, "西南地区", Sets.newHashSet("50","51","52","53","54")),
    GANG_AO_TAI(8, "港澳台", Sets.newHashSet("71","81","82")),

    OTHER(99, "其他", Sets.newHashSet()),

    ;

    private Integer code;
    private String rankDesc;
    private Set<String> citySet;

    AdArea(Integer code, String rankDesc, Set<String> citySet) {
        this.code = code;
        this.rankDesc = rankDesc;
        this.citySet = citySet;
    }

    /**
     * Picks the first region, in declaration order, whose prefix set has a prefix of adCode. For
     * example, "320100" starts with "32" and maps to HUA_DONG. Blank or unmatched codes give
     * OTHER.
     */
    public static AdArea getAdAreaByCode(String adCode) {

        if(StringUtils.isBlank(adCode)) {
            return OTHER;
        }

        AdArea[] adAreas = AdArea.values();
        for(int i = 0; i < adAreas.length; ++i) {
            final Set<String> citySet = adAreas[i].getCitySet();
            // OTHER has an empty set, so it is never matched here and is only reached as the
            // fallback.
            if(citySet.stream().anyMatch(prefix -> adCode.startsWith(prefix))) {
                return adAreas[i];
            }
        }

        return OTHER;
    }

    public Integer getCode() {
        return code;
    }

    public String getRankDesc() {
        return rankDesc;
    }

    public Set<String> getCitySet() {
        return citySet;
    }


}
