/*
 * Hands an HttpExceptionWrapper to UserAuthServiceImpl.parseOrDefaultError and returns its result,
 * so RxJava operators can map wrapped HTTP errors.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import io.reactivex.rxjava3.functions.Function;

public final class ConnectErrorMapper implements Function {
    public ConnectErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parseOrDefaultError((HttpExceptionWrapper) obj);
    }
}
