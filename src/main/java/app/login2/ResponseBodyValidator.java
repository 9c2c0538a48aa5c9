/*
 * Maps an OkHttp ResponseBody through UserAuthServiceImpl.encodeBodyToBase64 for RxJava operators;
 * other input types fail the cast.
 */
package app.login2;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyValidator implements Function {
    public ResponseBodyValidator() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.encodeBodyToBase64((ResponseBody) obj);
    }
}
