/*
 * Maps a String through LiveHttpConfigService.lookupString and returns its result, as a
 * java.util.function.Function.
 */
package app.converters;

import java.util.function.Function;

public final class StringLookupFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.lookupString( (String) obj );
    }
}
