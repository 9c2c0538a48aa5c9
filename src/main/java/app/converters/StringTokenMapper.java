/*
 * RxJava function that casts its input to String and returns TokenParseUtils.parseToken's result,
 * just as TokenParser does.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 字符串标记映射器类。
 * 用于将输入字符串映射为其对应的标记表示的实现类。
 */
final class StringTokenMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return com.velrotia.app.base.util.TokenParseUtils.parseToken((String) value);
    }
}
