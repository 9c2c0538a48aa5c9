/*
 * Adapts ConnectViewModel.buildErrorResponse to an RxJava Function for onErrorReturn, which turns
 * any Throwable into a failed response.
 */
package app.common.viewmodel;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorResponseMapper implements Function {
    public ErrorResponseMapper() {
    }

    @Override
    public final Object apply(Object throwable) throws Throwable {
        return ConnectViewModel.buildErrorResponse((Throwable) throwable);
    }
}
