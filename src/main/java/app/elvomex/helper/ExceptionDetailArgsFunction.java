/*
 * Returns the detail args of an ExceptionData unchanged; input of another type fails the cast, and
 * null input throws NullPointerException.
 */
package app.elvomex.helper;

import com.velrotia.http.api.bean.ExceptionData;

import java.util.function.Function;

/**
 * 异常详情参数提取函数
 * 从 ExceptionData 中提取详细参数信息。
 */
public final class ExceptionDetailArgsFunction implements Function {

    public ExceptionDetailArgsFunction() {
    }

    @Override
    public final Object apply(Object exceptionData) {
        return ((ExceptionData) exceptionData).getDetailArgs();
    }
}
