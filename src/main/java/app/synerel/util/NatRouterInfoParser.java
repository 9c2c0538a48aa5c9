/*
 * RxJava function that maps a raw string to the object built by
 * HttpDeviceParseUtil.parseNatRouterInfo, and any exception reaches the stream as an error.
 */
package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

public final class NatRouterInfoParser implements Function<String, Object> {
    @Override
    public final Object apply(String value) throws Throwable {
        return HttpDeviceParseUtil.parseNatRouterInfo(value);
    }
}
