/*
 * Checks TireTree's input rules and its child lookup: a blank key, or a character outside the node
 * policy, is refused with IllegalArgumentException, and findChildNodes under a key with no payload
 * returns nothing unless its flag is true.
 */
package cn.com.talrevex.geo.local.common.tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.talrevex.geo.local.service.point.GeoPointTireTreePolicy;

import org.junit.Test;

public class TireTreeTest {

    @Test(expected = IllegalArgumentException.class)
    public void aBlankKeyIsRefused() {
        new TireTree<>().insert(() -> " ");
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCharacterOutsideThePolicyIsRefused() {
        // a不在GeoHash的base32字符集内
        new TireTree<>(new GeoPointTireTreePolicy()).insert(() -> "wtmka");
    }

    @Test
    public void childNodesOfAParentWithoutPayloadOnlyWhenAccepted() {
        TireTree<TireTreeNodeShim> tree = new TireTree<>();
        tree.insert(() -> "3301");
        tree.insert(() -> "330106");

        // 33 was never inserted, only passed through by 3301; with the flag set, just the direct
        // child 3301 comes back, not 330106.
        assertTrue(tree.findChildNodes("33", false).isEmpty());
        assertEquals("3301", tree.findChildNodes("33", true).get(0).getTireTreeKey());
        assertEquals(1, tree.findChildNodes("33", true).size());
    }
}
