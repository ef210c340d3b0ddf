/*
 * Payload contract exposing the key a trie stores the object under.
 */
package cn.com.talrevex.geo.local.common.tire;

public interface TireTreeNodeShim {

    /**
     * 返回字典树键值
     */
    String getTireTreeKey();

}
