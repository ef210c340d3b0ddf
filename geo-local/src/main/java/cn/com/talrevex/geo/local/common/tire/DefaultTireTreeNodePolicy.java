/*
 * Maps the digit characters '0' to '9' to child slots 0 to 9.
 */
package cn.com.talrevex.geo.local.common.tire;

public class DefaultTireTreeNodePolicy implements TireTreeNodePolicy {

    @Override
    public int charIndex(char item) {
        return item - '0';
    }

    @Override
    public int charSize() {
        return 10;
    }
}
