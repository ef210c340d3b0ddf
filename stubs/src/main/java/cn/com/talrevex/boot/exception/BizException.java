// Stand-in for the maker's class of this name (cn.com.talrevex.boot), which this project does not hold.
package cn.com.talrevex.boot.exception;

/**
 * 业务异常
 */
public class BizException extends Exception {
    private static final long serialVersionUID = 1L;

    public BizException(String message) {
        super(message);
    }
}
