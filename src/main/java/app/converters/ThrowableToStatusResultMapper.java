/*
 * Delegates the error to LiveHttpsUserService.emptyResponseOnError, and that call's return value
 * becomes this mapper's result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToStatusResultMapper implements Function<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) {
        return LiveHttpsUserService.emptyResponseOnError(throwable);
    }
}
