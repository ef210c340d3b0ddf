/*
 * Declares the console's remote calls for administrative divisions, keyed by ad code: lookups by
 * one code, by a list of codes, by parent code or at region level, plus create, delete and update,
 * where only the three writes declare BizException.
 */
package cn.com.talrevex.geo.console.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.AdministrativeDivisionDto;
import cn.com.talrevex.geo.console.domain.CreateAdministrativeDivisionParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAdministrativeDivisionConsoleService {

    public AdministrativeDivisionDto findOneAd(String adCode);

    /**
     * Takes a list of codes despite the singular parameter name, and answers with a list of
     * divisions.
     */
    public List<AdministrativeDivisionDto> findAds(List<String> adCode);

    public List<AdministrativeDivisionDto> findRegionDivision();

    public List<AdministrativeDivisionDto> findAdministrativeDivisionByParentAdCode(String parentAdCode);

    public void createAdministrativeDivision(CreateAdministrativeDivisionParams params) throws BizException;

    public void deleteAdministrativeDivision(String adCode) throws BizException;

    public void updateAdministrativeDivision(AdministrativeDivisionDto newAd) throws BizException;

}
