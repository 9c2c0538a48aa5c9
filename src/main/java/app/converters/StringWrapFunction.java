package app.converters;

import functions.ThrowingFunction;

/**
 * Wraps via LiveHttpConfigService.wrapString and returns its result.
 */
public final class StringWrapFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.wrapString( (String) obj );
    }
}
