/*
 * Returns UserAuthServiceImpl.parseIdentityError's result for an HttpExceptionWrapper, letting
 * RxJava operators map wrapped errors; other input types fail the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import io.reactivex.rxjava3.functions.Function;

public final class NetworkErrorMapper implements Function {
    public NetworkErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parseIdentityError((HttpExceptionWrapper) obj);
    }
}
