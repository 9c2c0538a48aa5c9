/*
 * Returns UserAuthServiceImpl.parseEmptyErrorBody's result for an HttpExceptionWrapper, letting
 * RxJava operators map wrapped errors; other input types fail the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import io.reactivex.rxjava3.functions.Function;

public final class HttpErrorMapper implements Function {
    public HttpErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parseEmptyErrorBody((HttpExceptionWrapper) obj);
    }
}
