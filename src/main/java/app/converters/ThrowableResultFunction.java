/*
 * Returns the result of LiveHttpPlatformService.emptyKpiMap for a Throwable input. Because apply
 * declares throws Throwable, checked exceptions pass through.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableResultFunction implements Function {
    public ThrowableResultFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpPlatformService.emptyKpiMap((Throwable) obj);
    }
}
