/*
 * Maps a String through LiveHttpSignalService.lookupString; any exception it throws propagates out
 * of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class LookupNbStringFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.lookupString( (String) obj );
    }
}
