package app.converters;

import functions.ThrowingFunction;

/**
 * Converts a Throwable through handleThrowable; input must be a Throwable or null.
 */
public final class ThrowableHandlerFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpFileManager.handleThrowable( (Throwable) obj );
    }
}
