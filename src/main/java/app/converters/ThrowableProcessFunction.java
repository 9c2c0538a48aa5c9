/*
 * Maps a Throwable to LiveHttpSignalService.buildErrorResponse's result; exceptions thrown there
 * propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableProcessFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.buildErrorResponse( (Throwable) obj );
    }
}
