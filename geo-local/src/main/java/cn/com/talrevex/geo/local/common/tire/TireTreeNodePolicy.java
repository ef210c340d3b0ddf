/*
 * Maps key characters to child slots from 0 up to charSize, exclusive.
 */
package cn.com.talrevex.geo.local.common.tire;

public interface TireTreeNodePolicy {

    int charIndex(char ch);

    int charSize();

}
