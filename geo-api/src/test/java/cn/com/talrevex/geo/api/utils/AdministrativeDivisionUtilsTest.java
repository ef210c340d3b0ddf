/*
 * Pins getLevelByCode to the trailing zero pairs of a six-digit code (330000 is 1, 330100 is 2,
 * 330106 is 3, 100000 is 0) and splCode of a blank string to an empty result.
 */
package cn.com.talrevex.geo.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdministrativeDivisionUtilsTest {

    @Test
    public void levelFollowsTheTrailingZeroGroups() {
        assertEquals(Integer.valueOf(0), AdministrativeDivisionUtils.getLevelByCode("100000"));
        assertEquals(Integer.valueOf(1), AdministrativeDivisionUtils.getLevelByCode("330000"));
        assertEquals(Integer.valueOf(2), AdministrativeDivisionUtils.getLevelByCode("330100"));
        assertEquals(Integer.valueOf(3), AdministrativeDivisionUtils.getLevelByCode("330106"));
        assertTrue(AdministrativeDivisionUtils.splCode(" ").isEmpty());
    }
}
