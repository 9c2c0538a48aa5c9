/*
 * Maps a String to LiveHttpConfigService.retrieveString's result; non-String input fails on the
 * cast.
 */
package app.converters;

import java.util.function.Function;

public final class StringRetrieveFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.retrieveString( (String) obj );
    }
}
