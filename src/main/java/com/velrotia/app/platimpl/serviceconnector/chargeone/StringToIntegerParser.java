/*
 * Parses decimal text to a boxed Integer, so "-7" gives -7. Null, blanks or "4.2" throw
 * NumberFormatException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.function.Function;

/**
 * 将字符串解析为整数。
 */
public final class StringToIntegerParser implements Function {
    public StringToIntegerParser() {}

    @Override
    public final Object apply(Object obj) {
        return Integer.parseInt((String) obj);
    }
}
