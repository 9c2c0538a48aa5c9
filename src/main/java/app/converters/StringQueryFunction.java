/*
 * Maps a String to LiveHttpConfigService.queryString's result; non-String input fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringQueryFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.queryString( (String) obj );
    }
}
