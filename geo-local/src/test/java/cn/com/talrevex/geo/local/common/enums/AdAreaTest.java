/*
 * Checks that getAdAreaByCode picks the region by province prefix: 330106 gives HUA_DONG, 110101
 * HUA_BEI, 810000 GANG_AO_TAI, and an unknown prefix or empty code gives OTHER.
 */
package cn.com.talrevex.geo.local.common.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdAreaTest {

    @Test
    public void theRegionFollowsTheProvincePrefix() {
        assertEquals(AdArea.HUA_DONG, AdArea.getAdAreaByCode("330106"));
        assertEquals(AdArea.HUA_BEI, AdArea.getAdAreaByCode("110101"));
        assertEquals(AdArea.GANG_AO_TAI, AdArea.getAdAreaByCode("810000"));
        assertEquals(AdArea.OTHER, AdArea.getAdAreaByCode("990000"));
        assertEquals(AdArea.OTHER, AdArea.getAdAreaByCode(""));
    }
}
