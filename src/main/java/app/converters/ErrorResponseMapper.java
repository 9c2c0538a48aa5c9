/*
 * Casts the RxJava function input to Throwable and returns what
 * LiveHttpSignalService.buildErrorResponse produces for it.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorResponseMapper implements Function {
    @Override
    public final Object apply(Object throwable) throws Throwable {
        return LiveHttpSignalService.buildErrorResponse((Throwable) throwable);
    }
}
