package app.converters;

import functions.ThrowingFunction;

/**
 * Passes the Throwable to logThrowable and returns its result.
 */
public final class ThrowableLogFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.emptyStringFallback( (Throwable) obj );
    }
}
