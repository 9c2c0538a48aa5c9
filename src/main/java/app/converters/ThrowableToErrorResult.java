/*
 * Turns an error into a replacement value through LiveHttpsUserService.onUserStateErrorUnchecked,
 * handing it the throwable unchanged.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToErrorResult implements Function<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) {
        return LiveHttpsUserService.onUserStateErrorUnchecked(throwable);
    }
}
