/*
 * Maps a Throwable to the result of LiveHttpsUserService.isSystemSupportFEOnErrorUnchecked, so an
 * error can continue downstream as a value.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToResultFunction implements Function {
    public ThrowableToResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpsUserService.isSystemSupportFEOnErrorUnchecked((Throwable) obj);
    }
}
