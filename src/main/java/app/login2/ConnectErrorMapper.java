package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import functions.ThrowingFunction;

public final class ConnectErrorMapper implements ThrowingFunction {
    public ConnectErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // The error value must be an HttpExceptionWrapper, which
        // UserAuthServiceImpl.parseOrDefaultError then handles.
        return UserAuthServiceImpl.parseOrDefaultError((HttpExceptionWrapper) obj);
    }

    public ConnectErrorMapper(int i) {}
}
