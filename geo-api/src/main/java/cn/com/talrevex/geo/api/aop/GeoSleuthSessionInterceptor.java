/*
 * Carries IP area records in trace baggage as a JSON array under one key: accept appends each
 * published IpAreaDto to it, and sessionPostConstruct reads it back into a new session keyed by
 * IP. Both return early when no trace is active.
 */
package cn.com.talrevex.geo.api.aop;

import cn.com.talrevex.geo.api.GeoProperties;
import cn.com.talrevex.geo.api.dto.IpAreaDto;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.cloud.sleuth.Tracer;
import org.springframework.context.event.EventListener;

public class GeoSleuthSessionInterceptor implements GeoSessionInterceptor {
    private static final String BAGGAGE_NAME = "GEO_IP_INFO";

    @Resource
    private GeoProperties geoProperties;

    @Resource
    private Tracer tracer;

    @Override
    public void sessionPostConstruct(GeoSession session) {
        if (!tracer.isTracing()) {
            return;
        }

        String ipInfos = tracer.getCurrentSpan().getBaggageItem(BAGGAGE_NAME);
        if (StringUtils.isBlank(ipInfos)) {
            return;
        }

        List<IpAreaDto> infos = JSONArray.parseArray(ipInfos, IpAreaDto.class);
        for (IpAreaDto dto : infos) {
            session.put(dto.getIp(), dto);
        }
    }

    @EventListener({IpAreaDto.class})
    public void accept(IpAreaDto ipAreaDto) {
        if (!tracer.isTracing()) {
            return;
        }

        // The linkDeliver switch gates only appending; sessionPostConstruct still reads whatever
        // baggage exists.
        if (!geoProperties.getLinkDeliver()) {
            return;
        }

        String ipInfos = tracer.getCurrentSpan().getBaggageItem(BAGGAGE_NAME);
        if (StringUtils.isBlank(ipInfos)) {
            // Missing or blank baggage is treated as an empty array, so the first record starts
            // the list.
            ipInfos = "[]";
        }

        List<IpAreaDto> infos = JSONArray.parseArray(ipInfos, IpAreaDto.class);
        // The list is capped at linkDeliverSize with no check on IP: with a cap of 3 and three
        // entries stored, a fourth record is dropped.
        if (infos.size() >= geoProperties.getLinkDeliverSize()) {
            return;
        }

        infos.add(ipAreaDto);
        // The whole array is serialized again and replaces the previous baggage value.
        tracer.getCurrentSpan().setBaggageItem(BAGGAGE_NAME, JSONArray.toJSONString(infos));
    }

}
