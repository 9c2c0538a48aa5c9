package app.converters;

import functions.ThrowingFunction;

/**
 * Passes the String to queryString; non-String input throws ClassCastException.
 */
public final class StringQueryFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.queryString( (String) obj );
    }
}
