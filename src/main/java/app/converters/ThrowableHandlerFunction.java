/*
 * Maps a Throwable to LiveHttpFileManager.handleThrowable's result, so an error becomes whatever
 * value that method builds.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableHandlerFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.handleThrowable( (Throwable) obj );
    }
}
