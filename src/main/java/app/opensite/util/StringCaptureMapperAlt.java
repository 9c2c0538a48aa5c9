/*
 * RxJava mapping function that stores a string at construction and returns
 * WirelessNetworkUtil.parseConfigGroupResult for each String body with that string.
 */
package app.opensite.util;

import io.reactivex.rxjava3.functions.Function;

public final class StringCaptureMapperAlt implements Function {
    public final String value;

    public StringCaptureMapperAlt(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object body) {
        return WirelessNetworkUtil.parseConfigGroupResult((String) body, value);
    }
}
