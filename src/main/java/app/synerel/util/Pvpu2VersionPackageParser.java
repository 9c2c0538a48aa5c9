/*
 * RxJava function that maps a raw string to the object built by
 * HttpDeviceParseUtil.parsePvpu2VersionPackage, and any exception reaches the stream as an error.
 */
package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

public final class Pvpu2VersionPackageParser implements Function<String, Object> {
    @Override
    public final Object apply(String value) throws Throwable {
        return HttpDeviceParseUtil.parsePvpu2VersionPackage(value);
    }
}
