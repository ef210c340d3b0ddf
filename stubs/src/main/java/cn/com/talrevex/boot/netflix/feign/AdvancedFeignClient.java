// Stand-in for the maker's class of this name (cn.com.talrevex.boot), which this project does not hold.
// The maker's framework makes HTTP clients of the interfaces marked with it; here it is a plain marker.
package cn.com.talrevex.boot.netflix.feign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记远程服务的Feign客户端接口（或其所在包）
 */
@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedFeignClient {

    /**
     * 远程服务名
     */
    String value() default "";
}
