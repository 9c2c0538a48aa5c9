/*
 * RxJava function that casts its input to String and returns LiveHttpConfigService.parseJson's
 * result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 字符串JSON映射器类，用于解析输入字符串中的JSON内容
 */
final class StringJsonMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return LiveHttpConfigService.parseJson((String) value);
    }
}
