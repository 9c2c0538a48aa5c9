package app.converters;

import functions.ThrowingFunction;

/**
 * Delegates parsing to parseWithSafety; input must be a String.
 */
public final class StringValueFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.parseWithSafety( (String) obj );
    }
}
