/*
 * Wraps each RxJava item, of any type, in a successful BaseResponse through BaseResponse.succeed.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseSucceedMapper implements Function {
    public BaseResponseSucceedMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BaseResponse.succeed(obj);
    }
}
