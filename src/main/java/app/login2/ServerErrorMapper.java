/*
 * Returns UserAuthServiceImpl.parsePhoneBindError's result for an HttpExceptionWrapper, letting
 * RxJava operators map wrapped errors; other input types fail the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import io.reactivex.rxjava3.functions.Function;

public final class ServerErrorMapper implements Function {
    public ServerErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parsePhoneBindError((HttpExceptionWrapper) obj);
    }
}
