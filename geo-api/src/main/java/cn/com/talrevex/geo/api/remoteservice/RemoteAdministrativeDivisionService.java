package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.AdministrativeDivisionDto;
import cn.com.talrevex.geo.api.dto.DivisionDto;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description 行政区划Service
 */
@AdvancedFeignClient
public interface RemoteAdministrativeDivisionService {

    /**
     * 根据行政区域编码查询行政区划
     *
     * @param adCode 行政区域编码
     * @return 行政区划对象列表
     */
    @RequestMapping(method = RequestMethod.GET)
    List<AdministrativeDivisionDto> findAdministrativeDivisionByCode(String adCode);

    /**
     * 查询全国各地省份区域信息
     * @return 行政区域集合
     */
    @RequestMapping(method = RequestMethod.GET)
    List<AdministrativeDivisionDto> findRegionDivision();

    /**
     * 查询全国各地省份区域及城市信息
     * @return 省份区域及城市对象集合
     */
    @RequestMapping(method = RequestMethod.GET)
    List<DivisionDto> findRegionAndCityDivision();

    /**
     * 根据上级区域编码获取下级区域信息
     *
     * @param parentAdCode 上级区域编码
     * @return 下级区域对象集合
     */
    @RequestMapping(method = RequestMethod.GET)
    List<AdministrativeDivisionDto> findAdministrativeDivisionByParentAdCode(String parentAdCode);

    /**
     * 通过行政区域名逆解出行政区域编码
     *
     * @param adNames 行政区域名集合，必须有顺序
     * @return 行政区域编码
     */
    @RequestMapping(method = RequestMethod.GET)
    String findAdcode(List<String> adNames);
}
