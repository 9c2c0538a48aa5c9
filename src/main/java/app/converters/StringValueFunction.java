/*
 * Maps a String to LiveHttpConfigService.parseWithSafety's result; non-String input fails on the
 * cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringValueFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.parseWithSafety( (String) obj );
    }
}
