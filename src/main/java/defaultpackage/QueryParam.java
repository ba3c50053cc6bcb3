package defaultpackage;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于映射url查询参数
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {

    /**
     * 查询参数名称
     *
     * @return 查询参数名称
     */
    String value();

    /**
     * 查询参数是否需要进行编码
     *
     * @return 参数是否编码
     */
    boolean encoded() default false;
}
