/*
 * Maps a String to the result of Kits.parseInt, adapting that parse to a raw
 * java.util.function.Function over Object.
 */
package com.velrotia.app.base.util;

import java.util.function.Function;

/**
 * function to int by string.
 *
 */
public final class StringIntParseFunction implements Function {
    public StringIntParseFunction() {
    }

    @Override
    public Object apply(Object string) {
        return Kits.parseInt((String) string);
    }
}
