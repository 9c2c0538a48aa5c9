/*
 * Maps a String through LiveHttpSignalService.prepareString; exceptions thrown there propagate out
 * of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringPrepareFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.prepareString( (String) obj );
    }
}
