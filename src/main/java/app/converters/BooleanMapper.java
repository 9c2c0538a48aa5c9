/*
 * RxJava function that casts its input to Boolean and returns
 * LiveHttpsUserService.toBooleanResponseUnchecked's response for it.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 布尔值映射函数类
 * 用于将布尔值转换为基础响应
 */
final class BooleanMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return LiveHttpsUserService.toBooleanResponseUnchecked((Boolean) value);
    }
}
