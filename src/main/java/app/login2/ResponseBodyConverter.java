package app.login2;

import okhttp3.ResponseBody;

import functions.ThrowingFunction;

public final class ResponseBodyConverter implements ThrowingFunction {
    public ResponseBodyConverter() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a ResponseBody, and UserAuthServiceImpl.successResponse builds the emitted
        // value.
        return UserAuthServiceImpl.successResponse((ResponseBody) obj);
    }

    public ResponseBodyConverter(int i) {}
}
