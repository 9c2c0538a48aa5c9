package app.converters;

import functions.ThrowingFunction;

/**
 * Searches via LiveHttpConfigService.searchString and returns its result.
 */
public final class StringSearchFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.searchString( (String) obj );
    }
}
