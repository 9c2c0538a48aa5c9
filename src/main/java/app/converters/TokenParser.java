/*
 * Public RxJava function that casts its input to String and returns TokenParseUtils.parseToken's
 * result; StringTokenMapper does the same.
 */
package app.converters;

import com.velrotia.app.base.util.TokenParseUtils;

import io.reactivex.rxjava3.functions.Function;

/**
 * TokenParser是一个用于解析令牌字符串的函数类
 */
public final class TokenParser implements Function {
    public TokenParser() {
    }

    @Override
    public final Object apply(Object value) {
        return TokenParseUtils.parseToken((String) value);
    }
}
