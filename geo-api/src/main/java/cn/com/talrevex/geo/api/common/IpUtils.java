/*
 * Tells whether a dotted IPv4 string is in a private LAN range, judging only its first two octets.
 */
package cn.com.talrevex.geo.api.common;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * ip相关工具类
 */
public class IpUtils {

    /**
     * 是否局域网ip：10.0.0.0/8、172.16.0.0/12、192.168.0.0/16
     */
    public static boolean isLanIp(String ip) {
        String[] parts = StringUtils.split(ip, '.');
        if (parts == null || parts.length != 4) {
            return false;
        }
        int first = NumberUtils.toInt(parts[0], -1);
        int second = NumberUtils.toInt(parts[1], -1);
        return first == 10 || (first == 172 && second >= 16 && second <= 31) || (first == 192 && second == 168);
    }
}
