package app.converters;

import functions.ThrowingFunction;

/**
 * Maps a Throwable to throwableMessage's result.
 */
public final class ThrowableMessageFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.throwableMessage( (Throwable) obj );
    }
}
