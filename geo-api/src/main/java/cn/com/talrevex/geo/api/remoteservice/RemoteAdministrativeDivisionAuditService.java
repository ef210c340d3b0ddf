/*
 * Declares remote calls for administrative division audit records: fetch one by id, page through
 * them, and submit, execute or cancel an audit.
 */
package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.ADAuditDto;
import cn.com.talrevex.geo.api.params.ADAuditPaginationParams;
import cn.com.talrevex.geo.api.vo.Pagination;

@AdvancedFeignClient
public interface RemoteAdministrativeDivisionAuditService {

    ADAuditDto findOne(Long id);

    Pagination<ADAuditDto> findByPage(ADAuditPaginationParams params);

    void cancelAudit(Long id) throws BizException;

    /**
     * Of all five calls, only the three that change an audit declare BizException; this one takes
     * the record id and the status to apply.
     */
    Integer executeAudit(Long id, Integer status) throws BizException;

    Integer submitAudit(ADAuditDto adAuditDto) throws BizException;

}
