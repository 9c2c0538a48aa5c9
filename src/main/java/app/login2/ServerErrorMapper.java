package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;

import functions.ThrowingFunction;

public final class ServerErrorMapper implements ThrowingFunction {
    public ServerErrorMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // The error value must be an HttpExceptionWrapper, and it goes to
        // UserAuthServiceImpl.parsePhoneBindError.
        return UserAuthServiceImpl.parsePhoneBindError((HttpExceptionWrapper) obj);
    }

    public ServerErrorMapper(int i) {}
}
