package app.converters;

import functions.ThrowingFunction;

/**
 * Turns a Throwable into throwableToError's result; the cast fails for non-Throwables.
 */
public final class ThrowableToErrorFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.throwableToError( (Throwable) obj );
    }
}
