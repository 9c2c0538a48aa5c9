/*
 * Returns UserAuthServiceImpl.parseLoginError's result for an HttpExceptionWrapper, letting RxJava
 * operators map wrapped errors; other input types fail the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import io.reactivex.rxjava3.functions.Function;

public final class RequestErrorMapper implements Function {
    public RequestErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parseLoginError((HttpExceptionWrapper) obj);
    }
}
