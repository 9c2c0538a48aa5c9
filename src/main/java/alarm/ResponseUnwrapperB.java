/*
 * Hands a BaseResponse to SaasApiImpl.parseEnvInfoBody and returns its result; any Throwable
 * raised there reaches RxJava.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseUnwrapperB implements Function {
    public ResponseUnwrapperB() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return SaasApiImpl.parseEnvInfoBody((BaseResponse) obj);
    }
}
