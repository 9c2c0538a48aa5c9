/*
 * RxJava Function that casts its input to BaseResponse and returns SaasApiImpl.mapErrorCode of it;
 * other types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorCodeMapper implements Function {
    public ErrorCodeMapper() {}

    @Override
    public final Object apply(Object t) throws Throwable {
        return SaasApiImpl.mapErrorCode((BaseResponse) t);
    }
}
