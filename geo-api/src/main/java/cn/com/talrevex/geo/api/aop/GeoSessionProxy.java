/*
 * Wraps each call to RemoteIpAreaService.findIpInfo so that, inside a web request with session
 * caching on, each ip is asked of the remote service at most once per request. The GeoSession
 * lives as a request attribute: it is made on first use, passed to every GeoSessionInterceptor,
 * then stored. A fresh non-null answer is cached and published as an application event, while a
 * cached answer is returned without proceeding or publishing.
 */
package cn.com.talrevex.geo.api.aop;

import cn.com.talrevex.geo.api.GeoProperties;
import cn.com.talrevex.geo.api.dto.IpAreaDto;

import java.util.List;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * 当前请求内缓存ip地区信息：同一ip只查询一次远程服务，远程的结果以事件发布
 */
@Aspect
public class GeoSessionProxy {
    private static final String SESSION_ATTRIBUTE = GeoSession.class.getName();

    @Resource
    private GeoProperties geoProperties;

    @Resource
    private List<GeoSessionInterceptor> geoSessionInterceptors;

    @Resource
    private ApplicationEventPublisher applicationEventPublisher;

    @Around("execution(* cn.com.talrevex.geo.api.remoteservice.RemoteIpAreaService.findIpInfo(..))")
    public Object invoke(final ProceedingJoinPoint joinPoint) throws Throwable {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        // With caching off, or outside a request where no attributes are bound, the call goes
        // straight through uncached.
        if (!geoProperties.getSessionCache() || attributes == null) {
            return joinPoint.proceed();
        }

        GeoSession session = (GeoSession) attributes.getAttribute(SESSION_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
        if (session == null) {
            session = new GeoSession();
            // Interceptors run once per request, before the session is stored and before any
            // lookup reads it.
            for (GeoSessionInterceptor interceptor : geoSessionInterceptors) {
                interceptor.sessionPostConstruct(session);
            }
            attributes.setAttribute(SESSION_ATTRIBUTE, session, RequestAttributes.SCOPE_REQUEST);
        }

        String ip = (String) joinPoint.getArgs()[0];
        IpAreaDto ipAreaDto = session.get(ip);
        if (ipAreaDto == null) {
            ipAreaDto = (IpAreaDto) joinPoint.proceed();
            // A null answer is neither cached nor published, so the next call for that ip asks the
            // remote again.
            if (ipAreaDto != null) {
                session.put(ip, ipAreaDto);
                applicationEventPublisher.publishEvent(ipAreaDto);
            }
        }
        return ipAreaDto;
    }
}
