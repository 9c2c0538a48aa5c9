/*
 * RxJava mapping function that keeps a string given at construction and passes it, with each
 * String body, to WirelessNetworkUtil.parseConfigGroupResult.
 */
package app.opensite.util;

import io.reactivex.rxjava3.functions.Function;

public final class StringCaptureMapper implements Function {
    public final String value;

    public StringCaptureMapper(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object body) {
        return WirelessNetworkUtil.parseConfigGroupResult((String) body, value);
    }
}
