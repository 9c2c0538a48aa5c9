package app.login2;

import okhttp3.ResponseBody;

import functions.ThrowingFunction;

public final class ResponseBodyParser implements ThrowingFunction {
    public ResponseBodyParser() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // The ResponseBody goes to UserAuthServiceImpl.successTrueBody, and non-ResponseBody input
        // fails the cast.
        return UserAuthServiceImpl.successTrueBody((ResponseBody) obj);
    }

    public ResponseBodyParser(int i) {}
}
