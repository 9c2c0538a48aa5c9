/*
 * Maps a Throwable to LiveHttpSignalService.emptyStringFallback's result; exceptions from that
 * call propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableLogFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.emptyStringFallback( (Throwable) obj );
    }
}
