/*
 * Casts each RxJava item to BaseResponse and returns the result of
 * ElvomexUserService.toResetSecretCodeResult for it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapperC implements Function {
    public BaseResponseMapperC() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexUserService.toResetSecretCodeResult((BaseResponse) obj);
    }
}
