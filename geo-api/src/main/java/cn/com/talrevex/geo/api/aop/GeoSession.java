/*
 * Per-request store of ip area answers, keyed by ip; the concurrent map lets gets and puts come
 * from more than one thread without extra locking.
 */
package cn.com.talrevex.geo.api.aop;

import cn.com.talrevex.geo.api.dto.IpAreaDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次会话（请求）内已知的ip地区信息，按ip存放
 */
public class GeoSession {

    private final Map<String, IpAreaDto> ipAreas = new ConcurrentHashMap<>();

    public void put(String ip, IpAreaDto ipAreaDto) {
        ipAreas.put(ip, ipAreaDto);
    }

    public IpAreaDto get(String ip) {
        return ipAreas.get(ip);
    }
}
