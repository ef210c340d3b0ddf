/*
 * Derives an administrative division's level from its national standard code: the code is
 * zero-padded to twelve digits and cut into five segments, and each trailing all-zero segment
 * lowers the level by one.
 */
package cn.com.talrevex.geo.api.utils;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 行政区划相关工具类
 */
public class AdministrativeDivisionUtils {
    /**
     * 根据国标码计算出等级
     */
    public static Integer getLevelByCode(String code) {
        // The code 100000 is special-cased to level 0.
        if(StringUtils.equals("100000", code)){return 0;}
        List<String> codeList = splCode(code);
        int level = 0;
        // For example, 110100 splits into 11,01,00,000,000; three trailing zero segments give
        // level 5-3=2.
        for (String e:Lists.reverse(codeList)){
            if(!StringUtils.equals("00",e) && !StringUtils.equals("000",e)){
                break;
            }
            level++;
        }
        return codeList.size()-level;
    }

    /**
     * 国标码分级
     */
    public static List<String> splCode(String code){
        // Null or blank codes give an empty list, so getLevelByCode returns 0 for them.
        if(org.apache.commons.lang3.StringUtils.isBlank(code)) return Collections.emptyList();
        StringBuilder builder = new StringBuilder(code);
        // Codes of twelve or more characters are not padded, and only their first twelve are used.
        for(int i=0,j=12-code.length();i<j;i++){
            builder.append(0);
        }
        List<String> codeList = Lists.newArrayList();
        codeList.add(builder.substring(0,2));
        codeList.add(builder.substring(2,4));
        codeList.add(builder.substring(4,6));
        codeList.add(builder.substring(6,9));
        codeList.add(builder.substring(9,12));
        return codeList;
    }
}
