/*
 * Maps a String to LiveHttpFileManager.fetchString's result; non-String input fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringFetchFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.fetchString( (String) obj );
    }
}
