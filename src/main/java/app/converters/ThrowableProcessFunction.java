package app.converters;

import functions.ThrowingFunction;

/**
 * Builds a result from the Throwable via buildWifiErrorResponse; its exceptions propagate.
 */
public final class ThrowableProcessFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.buildErrorResponse( (Throwable) obj );
    }
}
