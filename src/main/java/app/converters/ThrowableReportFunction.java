/*
 * Maps a Throwable to LiveHttpsUserService.isSupportGprsOnErrorUnchecked's result; non-Throwable
 * input fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableReportFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.isSupportGprsOnErrorUnchecked( (Throwable) obj );
    }
}
