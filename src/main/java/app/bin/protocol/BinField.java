/*
 * Describes one binary field. DefaultResponseParser reads its length, order, result, IP and length
 * flags from response-class fields, taking them in ascending order. BinRequestBuilder uses
 * isHandleId on a parameter's first annotation to pull that argument out as the handle id.
 */
package app.bin.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BinField {
    /**
     * 成员变量需要的长度，默认2字节
     */
    BinLength len() default BinLength.LEN_TWO;

    /**
     * 是否为状态字段，用于判断回复是否OK，当返回0的时候才继续解析
     */
    boolean isResultField() default false;

    /**
     * 是否需要密文解析
     */
    boolean isEncrypted() default false;

    /**
     * 是否为IP成员变量
     */
    boolean isIpField() default false;

    /**
     * 是否为长度字段
     */
    boolean isLengthFiled() default false;

    /**
     * 是否为句柄Id，不参与参数编码
     */
    boolean isHandleId() default false;

    /**
     * 解析的字段顺序
     */
    int order() default 0;
}
