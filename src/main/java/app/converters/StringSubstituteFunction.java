/*
 * Maps a String to LiveHttpConfigService.substituteString's result and returns it unchanged.
 */
package app.converters;

import java.util.function.Function;

public final class StringSubstituteFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.substituteString( (String) obj );
    }
}
