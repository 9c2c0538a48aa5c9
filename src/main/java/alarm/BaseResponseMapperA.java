/*
 * Casts each RxJava item to BaseResponse and returns the result of
 * ElvomexUserService.toModifyPwdResult for it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapperA implements Function {
    public BaseResponseMapperA() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexUserService.toModifyPwdResult((BaseResponse) obj);
    }
}
