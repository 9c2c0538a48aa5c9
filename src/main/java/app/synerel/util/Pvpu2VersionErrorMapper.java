package app.synerel.util;

import rxfunction.ThrowingFunction;

/**
 * Turns an error into a result through HttpDeviceParseUtil.onPvpu2VersionError, which may rethrow.
 */
public final class Pvpu2VersionErrorMapper implements ThrowingFunction<Throwable, Object> {
    @Override
    public final Object apply(Throwable throwable) throws Throwable {
        return HttpDeviceParseUtil.onPvpu2VersionError(throwable);
    }
}
