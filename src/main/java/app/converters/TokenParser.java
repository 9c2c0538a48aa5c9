package app.converters;

import com.velrotia.app.base.util.TokenParseUtils;

import kj.o_2;

/**
 * TokenParser是一个用于解析令牌字符串的函数类
 */
public final class TokenParser implements o_2 {
    public TokenParser() {
    }

    public TokenParser(int i) {
    }

    @Override
    public final Object apply(Object value) {
        return TokenParseUtils.parseToken((String) value);
    }
}
