/*
 * Boots GeoConfiguration with a stub remote service that records each ip it is asked and answers
 * country "remote". It checks what surrounds findIpInfo: loopback and LAN addresses are answered
 * locally, answers are kept per request, and they travel to other requests as a trace baggage item
 * governed by linkDeliver and linkDeliverSize. Each test runs in a fresh span and mock servlet
 * request. Afterwards both are closed and the two properties restored, because the GeoProperties
 * bean is shared by all tests in the context.
 */
package cn.com.talrevex.geo.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.talrevex.geo.api.GeoProperties;
import cn.com.talrevex.geo.api.dto.IpAreaDto;
import cn.com.talrevex.geo.api.dto.IpGeoInfoDto;
import cn.com.talrevex.geo.api.params.IpGeoInfoParams;
import cn.com.talrevex.geo.api.remoteservice.RemoteIpAreaService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.sleuth.Span;
import org.springframework.cloud.sleuth.Tracer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = GeoConfigurationTest.Application.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
public class GeoConfigurationTest {
    /**
     * Baggage key under which the tests expect the ip answers to ride on the span.
     */
    private static final String BAGGAGE_NAME = "GEO_IP_INFO";
    /**
     * Ips the stub was asked, in call order; cleared before each test so the counts start at zero.
     */
    private static final List<String> REMOTE_CALLS = new CopyOnWriteArrayList<>();

    @Configuration
    @EnableAutoConfiguration
    @Import(GeoConfiguration.class)
    static class Application {
        @Bean
        public RemoteIpAreaService remoteIpAreaService() {
            return new RemoteIpAreaService() {
                @Override
                public IpAreaDto findIpInfo(String ip) {
                    REMOTE_CALLS.add(ip);
                    IpAreaDto dto = new IpAreaDto();
                    dto.setIp(ip);
                    dto.setCountry("remote");
                    return dto;
                }

                @Override
                public List<IpAreaDto> findAllIpInfoByIpIn(List<String> ips) {
                    // The tests call only findIpInfo, so these two return null.
                    return null;
                }

                @Override
                public IpGeoInfoDto findIpGeoInfo(IpGeoInfoParams p) {
                    return null;
                }
            };
        }
    }

    @Resource
    private RemoteIpAreaService remoteIpAreaService;
    @Resource
    private GeoProperties geoProperties;
    @Resource
    private Tracer tracer;

    private Span span;

    @Before
    public void startRequest() {
        REMOTE_CALLS.clear();
        // Every call in a test runs inside this span, whose baggage the tests read.
        span = tracer.createSpan("request");
        newRequest();
    }

    @After
    public void endRequest() {
        RequestContextHolder.resetRequestAttributes();
        tracer.close(span);
        // Puts back the values that linkDeliverSettingsBoundTheBaggage changes, so later tests see
        // them unchanged.
        geoProperties.setLinkDeliver(true);
        geoProperties.setLinkDeliverSize(10);
    }

    private void newRequest() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
    }

    @Test
    public void loopbackAndLanAddressesAreAnsweredWithoutTheRemote() {
        // With no request bound, the per-request cache is skipped, so these results do not come
        // from it.
        RequestContextHolder.resetRequestAttributes();

        IpAreaDto local = remoteIpAreaService.findIpInfo("127.0.0.1");
        assertEquals("本机地址", local.getCountry());
        assertTrue(local.getLanIp());
        assertEquals("本机地址", remoteIpAreaService.findIpInfo("0:0:0:0:0:0:0:1").getCountry());

        IpAreaDto lan = remoteIpAreaService.findIpInfo("172.20.3.4");
        assertEquals("局域网", lan.getRegion());
        assertTrue(lan.getLanIp());
        // 172.20 lies inside 172.16 to 172.31, so neither local answer reached the stub.
        assertTrue(REMOTE_CALLS.isEmpty());

        // 172.32 is just past that range, so it goes to the stub; lanIp comes back false although
        // the stub never set it.
        IpAreaDto remote = remoteIpAreaService.findIpInfo("172.32.3.4");
        assertEquals("remote", remote.getCountry());
        assertFalse(remote.getLanIp());
        assertEquals(1, REMOTE_CALLS.size());
    }

    @Test
    public void answersAreKeptForTheRequestAndHandedAlongTheTrace() {
        remoteIpAreaService.findIpInfo("203.0.113.7");
        // The second call in the same request is served from the request's session, so the stub
        // count stays at one.
        remoteIpAreaService.findIpInfo("203.0.113.7");
        assertEquals(1, REMOTE_CALLS.size());
        assertTrue(span.getBaggageItem(BAGGAGE_NAME).contains("203.0.113.7"));

        // A child span with a fresh, empty request: the answer must come from the parent's
        // baggage, since the stub count stays at one.
        Span downstream = tracer.createSpan("downstream", span);
        try {
            newRequest();
            IpAreaDto dto = remoteIpAreaService.findIpInfo("203.0.113.7");
            assertEquals("remote", dto.getCountry());
            assertFalse(dto.getLanIp());
            assertEquals(1, REMOTE_CALLS.size());
        } finally {
            tracer.close(downstream);
        }
    }

    @Test
    public void linkDeliverSettingsBoundTheBaggage() {
        // With linkDeliver off, nothing is written to the baggage.
        geoProperties.setLinkDeliver(false);
        remoteIpAreaService.findIpInfo("203.0.113.7");
        assertNull(span.getBaggageItem(BAGGAGE_NAME));

        geoProperties.setLinkDeliver(true);
        // With a size of 1, only the first ip fits, and the second is left out.
        geoProperties.setLinkDeliverSize(1);
        remoteIpAreaService.findIpInfo("203.0.113.8");
        remoteIpAreaService.findIpInfo("203.0.113.9");
        String baggage = span.getBaggageItem(BAGGAGE_NAME);
        assertTrue(baggage.contains("203.0.113.8"));
        assertFalse(baggage.contains("203.0.113.9"));
    }
}
