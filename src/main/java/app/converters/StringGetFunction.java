/*
 * Maps a String to whatever LiveHttpsUserService.getFromString returns for it.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringGetFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.getFromString( (String) obj );
    }
}
