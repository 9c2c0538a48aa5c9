package app.converters;

import functions.ThrowingFunction;

/**
 * Error handler that hands any throwable to LiveHttpsUserService.onUserStateErrorUnchecked.
 */
public final class ThrowableToErrorResult implements ThrowingFunction<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) {
        return LiveHttpsUserService.onUserStateErrorUnchecked(throwable);
    }
}
