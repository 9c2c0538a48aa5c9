package app.opensite.util;

import functions.ThrowingFunction;

/**
 * This stores a string that is passed with each response body to parseConfigGroupResult.
 */
public final class StringCaptureMapperAlt implements ThrowingFunction {
    public final String value;

    public StringCaptureMapperAlt(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object body) {
        return WirelessNetworkUtil.parseConfigGroupResult((String) body, value);
    }
}
