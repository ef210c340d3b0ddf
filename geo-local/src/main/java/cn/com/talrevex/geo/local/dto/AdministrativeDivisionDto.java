/*
 * A division that can sit in a TireTree, keyed by its code with trailing "00" pairs removed, so
 * each parent's key is a prefix of its children's.
 */
package cn.com.talrevex.geo.local.dto;

import cn.com.talrevex.geo.local.common.tire.TireTreeNodeShim;

import lombok.Data;

@Data
public class AdministrativeDivisionDto implements TireTreeNodeShim {

    /**
     * 区划编码
     */
    private String adCode;

    /**
     * 区划名称
     */
    private String name;

    /**
     * 区划级别：省1，市2，区县3
     */
    private Integer level;

    @Override
    public String getTireTreeKey() {
        return codeKey(adCode);
    }

    /**
     * 去掉末尾为0的级别后的编码，如 330000 -> 33，330100 -> 3301，330106 -> 330106
     */
    public static String codeKey(String adCode) {
        String key = adCode;
        // Only whole pairs are stripped, so 100000 becomes 10 and 000000 an empty key; a null
        // adCode throws.
        while (key.endsWith("00")) {
            key = key.substring(0, key.length() - 2);
        }
        return key;
    }
}
