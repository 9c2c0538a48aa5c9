package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import functions.ThrowingFunction;

public final class NetworkErrorMapper implements ThrowingFunction {
    public NetworkErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // The error value must be an HttpExceptionWrapper, and
        // UserAuthServiceImpl.parseIdentityError builds the result.
        return UserAuthServiceImpl.parseIdentityError((HttpExceptionWrapper) obj);
    }

    public NetworkErrorMapper(int i) {}
}
