/*
 * Maps a String to LiveHttpsUserService.selectString's result; non-String input fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringSelectFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.selectString( (String) obj );
    }
}
