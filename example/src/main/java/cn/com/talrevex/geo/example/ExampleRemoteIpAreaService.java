// Stand-in for the remote geo-server's ip service, which is not in this project: in production the caller's
// RemoteIpAreaService is a Feign client of that server. This one only answers with the ip it was asked.
package cn.com.talrevex.geo.example;

import cn.com.talrevex.geo.api.dto.IpAreaDto;
import cn.com.talrevex.geo.api.dto.IpGeoInfoDto;
import cn.com.talrevex.geo.api.params.IpGeoInfoParams;
import cn.com.talrevex.geo.api.remoteservice.RemoteIpAreaService;

import java.util.List;
import java.util.stream.Collectors;

public class ExampleRemoteIpAreaService implements RemoteIpAreaService {

    @Override
    public IpAreaDto findIpInfo(String ip) {
        IpAreaDto ipAreaDto = new IpAreaDto();
        ipAreaDto.setIp(ip);
        return ipAreaDto;
    }

    @Override
    public List<IpAreaDto> findAllIpInfoByIpIn(List<String> ips) {
        return ips.stream().map(this::findIpInfo).collect(Collectors.toList());
    }

    @Override
    public IpGeoInfoDto findIpGeoInfo(IpGeoInfoParams p) {
        IpGeoInfoDto ipGeoInfoDto = new IpGeoInfoDto();
        ipGeoInfoDto.setIp(p.getIp());
        return ipGeoInfoDto;
    }
}
