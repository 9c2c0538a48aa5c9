/*
 * Maps an OkHttp ResponseBody through UserAuthServiceImpl.successResponse for RxJava operators;
 * other input types fail the cast.
 */
package app.login2;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyConverter implements Function {
    public ResponseBodyConverter() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.successResponse((ResponseBody) obj);
    }
}
