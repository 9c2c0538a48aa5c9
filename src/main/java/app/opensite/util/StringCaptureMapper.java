package app.opensite.util;

import functions.ThrowingFunction;

/**
 * This stores a string that is passed with each response body to parseConfigGroupResult.
 */
public final class StringCaptureMapper implements ThrowingFunction {
    public final String value;

    public StringCaptureMapper(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object body) {
        return WirelessNetworkUtil.parseConfigGroupResult((String) body, value);
    }
}
