/*
 * Maps an OkHttp ResponseBody through UserAuthServiceImpl.successTrueBody for RxJava operators;
 * other input types fail the cast.
 */
package app.login2;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseBodyParser implements Function {
    public ResponseBodyParser() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.successTrueBody((ResponseBody) obj);
    }
}
