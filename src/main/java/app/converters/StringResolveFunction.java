/*
 * Maps a String to LiveHttpConfigService.resolveString's result, as a java.util.function.Function.
 */
package app.converters;

import java.util.function.Function;

public final class StringResolveFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.resolveString( (String) obj );
    }
}
