/*
 * Splits a String on each "~", e.g. "a~b~" gives ["a", "b"] since String.split drops trailing
 * empty strings.
 */
package app.converters;

import java.util.function.Function;

public final class SplitTildeFunction implements Function {
    public SplitTildeFunction() {
    }

    @Override
    public final Object apply( Object obj ) {
        return ( (String) obj ).split( "~" );
    }
}
