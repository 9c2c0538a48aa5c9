/*
 * RxJava function from a Throwable to a value that delegates to
 * HttpDeviceParseUtil.onPvpu2VersionError, shaped for error-recovery operators.
 */
package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

public final class Pvpu2VersionErrorMapper implements Function<Throwable, Object> {
    @Override
    public final Object apply(Throwable throwable) throws Throwable {
        return HttpDeviceParseUtil.onPvpu2VersionError(throwable);
    }
}
