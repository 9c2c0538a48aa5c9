/*
 * Passes the error to LiveHttpPlatformService.emptyBaseResponseOnError and returns its result,
 * letting that call's exceptions propagate.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToResultMapper implements Function<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) throws Throwable {
        return LiveHttpPlatformService.emptyBaseResponseOnError(throwable);
    }
}
