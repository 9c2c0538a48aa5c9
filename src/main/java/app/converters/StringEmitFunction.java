/*
 * Maps a String through LiveHttpSignalService.emitString, letting any exception it throws
 * propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringEmitFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.emitString( (String) obj );
    }
}
