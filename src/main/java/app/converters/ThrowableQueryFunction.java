/*
 * Returns the result of LiveHttpSignalService.buildErrorResponse for a Throwable. A non-Throwable
 * input throws ClassCastException.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableQueryFunction implements Function {
    public ThrowableQueryFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpSignalService.buildErrorResponse((Throwable) obj);
    }
}
