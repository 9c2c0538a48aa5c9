/*
 * RxJava function from a Throwable to a value that delegates to
 * HttpDeviceParseUtil.onNatEnableError, shaped for error-recovery operators.
 */
package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

public final class NatEnableErrorMapper implements Function<Throwable, Object> {
    @Override
    public final Object apply(Throwable throwable) throws Throwable {
        return HttpDeviceParseUtil.onNatEnableError(throwable);
    }
}
