/*
 * Maps GeoHash characters to trie slots by their place in the 32-character base32 alphabet; any
 * other character, such as a, gives -1.
 */
package cn.com.talrevex.geo.local.service.point;

import cn.com.talrevex.geo.local.common.tire.TireTreeNodePolicy;

/**
 * GeoHash的base32字符集
 */
public class GeoPointTireTreePolicy implements TireTreeNodePolicy {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    @Override
    public int charIndex(char ch) {
        return BASE32.indexOf(ch);
    }

    @Override
    public int charSize() {
        return BASE32.length();
    }
}
