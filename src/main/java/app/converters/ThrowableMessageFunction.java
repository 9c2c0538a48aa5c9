/*
 * Maps a Throwable to LiveHttpsUserService.throwableMessage's result; non-Throwable input fails on
 * the cast.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMessageFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.throwableMessage( (Throwable) obj );
    }
}
