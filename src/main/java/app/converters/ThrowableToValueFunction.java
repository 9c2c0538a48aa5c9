/*
 * Maps a Throwable to the value returned by LiveHttpConfigService.defaultValueOnError, for use as
 * an RxJava error-mapping step.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToValueFunction implements Function {
    public ThrowableToValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.defaultValueOnError((Throwable) obj);
    }
}
