/*
 * RxJava Function that casts its input to BaseResponse and returns
 * ElvomexUserService.toResetPwdResult of it, doing no other work.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseUnwrapper3 implements Function {
    public BaseResponseUnwrapper3() {}

    @Override
    public final Object apply(Object r) {
        return ElvomexUserService.toResetPwdResult((BaseResponse) r);
    }
}
