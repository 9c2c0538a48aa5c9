package app.synerel.util;

import rxfunction.ThrowingFunction;

/**
 * Turns an error into a result through HttpDeviceParseUtil.onNatEnableError, which may rethrow.
 */
public final class NatEnableErrorMapper implements ThrowingFunction<Throwable, Object> {
    @Override
    public final Object apply(Throwable throwable) throws Throwable {
        return HttpDeviceParseUtil.onNatEnableError(throwable);
    }
}
