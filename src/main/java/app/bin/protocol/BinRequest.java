/*
 * Method annotation that BinRequestBuilder reads for every request type other than BIN3. Its
 * members mirror BinCommand and are used the same way: the command code, reflectively created
 * parser classes, the DefaultResponseParser target class and the asynchronous flag.
 */
package app.bin.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BinRequest {
    /**
     * 命令码
     */
    BinCommandCode type() default BinCommandCode.CMD_0004;

    /**
     * 参数解析类，默认使用ListParamsParser类
     */
    Class<? extends ParamsParser<Object[]>> paramsParseClass() default ListParamsParser.class;

    /**
     * 返回解析类，默认使用RawResponseParser类
     */
    Class<? extends ResponseParser<?>> responseParseClass() default RawResponseParser.class;

    /**
     * 响应类类型
     */
    Class<?> responseClass() default Object.class;

    /**
     * 是否异步
     */
    boolean asynchronous() default false;
}
