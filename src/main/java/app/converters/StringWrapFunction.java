/*
 * Maps a String to LiveHttpConfigService.wrapString's result; non-String input fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringWrapFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.wrapString( (String) obj );
    }
}
