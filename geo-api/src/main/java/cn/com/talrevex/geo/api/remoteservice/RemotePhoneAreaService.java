package cn.com.talrevex.geo.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.geo.api.dto.PhoneAreaDto;
import cn.com.talrevex.geo.api.dto.PhoneIspAndAreaDto;

import java.util.List;

/**
 * @description 手机号归属地服务
 */
@AdvancedFeignClient
public interface RemotePhoneAreaService {

    /**
     * 获取手机号码的归属地信息
     *
     * @param phone 手机号码
     * @return 归属地信息
     */
    PhoneAreaDto findPhoneArea(String phone);

    /**
     * 批量获取手机号码的归属地信息
     * @param phones 手机号码集合
     * @return 归属地信息集合
     */
    List<PhoneAreaDto> findBatchPhoneArea(List<String> phones);

    /**
     * 获取手机号码的归属地及运营商信息
     * @param phone 手机号码
     * @return 运营商和归属地信息对象
     */
    PhoneIspAndAreaDto findPhoneIspAndArea(String phone);

}
