/*
 * RxJava function that casts its input to String and returns LiveHttpConfigService.parseString's
 * result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 字符串映射器类，用于解析输入字符串并返回映射结果
 */
final class StringMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return LiveHttpConfigService.parseString((String) value);
    }
}
