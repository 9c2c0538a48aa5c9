package app.converters;

import functions.ThrowingFunction;

/**
 * Delegates to LiveHttpFileManager.fetchString with the input cast to String.
 */
public final class StringFetchFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.fetchString( (String) obj );
    }
}
