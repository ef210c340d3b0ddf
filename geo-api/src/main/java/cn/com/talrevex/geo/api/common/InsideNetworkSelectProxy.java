/*
 * Intercepts calls to RemoteIpAreaService.findIpInfo and answers loopback and LAN addresses
 * locally with a filled-in IpAreaDto, so only other addresses reach the real lookup. Highest
 * precedence makes it the outermost advice around that method, running before other aspects.
 */
package cn.com.talrevex.geo.api.common;

import cn.com.talrevex.geo.api.dto.IpAreaDto;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

@Aspect
@Order(Ordered.HIGHEST_PRECEDENCE)
public class InsideNetworkSelectProxy {

    @Around("execution(* cn.com.talrevex.geo.api.remoteservice.RemoteIpAreaService.findIpInfo(..))")
    public Object invoke(final ProceedingJoinPoint joinPoint) throws Throwable {
        // The first argument is taken as the IP string, so a null IP makes the equals check below
        // throw NullPointerException.
        String ip = (String) joinPoint.getArgs()[0];
        // Only these exact loopback spellings match here, so "::1" falls through to the LAN check.
        if (!ip.equals("127.0.0.1") && !ip.equals("0:0:0:0:0:0:0:1")) {
            if (IpUtils.isLanIp(ip)) {
                final IpAreaDto ipAreaDto = new IpAreaDto();
                ipAreaDto.setIp(ip);
                ipAreaDto.setCountry("局域网");
                ipAreaDto.setRegion("局域网");
                ipAreaDto.setInternational(false);
                ipAreaDto.setLanIp(true);

                return ipAreaDto;
            } else {
                // Calls the real lookup and marks a non-null result as not LAN, while a null
                // result is returned unchanged.
                IpAreaDto ipAreaDto = (IpAreaDto) joinPoint.proceed();
                if (ipAreaDto != null) {
                    ipAreaDto.setLanIp(false);
                }
                return ipAreaDto;
            }
        } else {
            final IpAreaDto ipAreaDto = new IpAreaDto();
            ipAreaDto.setIp(ip);
            ipAreaDto.setCountry("本机地址");
            ipAreaDto.setRegion("本机地址");
            ipAreaDto.setInternational(false);
            ipAreaDto.setLanIp(true);

            return ipAreaDto;
        }

    }

}
