/*
 * Declares remote calls on points tied to ad codes: listing a code's points, reading its master
 * point, fetching or deleting one by id, adding a Point under a code, and setting a master by id.
 */
package cn.com.talrevex.geo.console.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.Point;
import cn.com.talrevex.geo.console.domain.PointDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteGeoConsoleService {

    public List<PointDto> findPointsByAdCode(String adCode);

    public PointDto findMasterPointByAdCode(String adCode);

    public PointDto findPoint(Long id);

    public void createPoint(String adCode, Point point) throws BizException;

    public void deletePoint(Long pointId) throws BizException;

    public void masterPoint(Long id) throws BizException;

}
