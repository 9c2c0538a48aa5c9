/*
 * Casts each RxJava item to BaseResponse and returns the result of
 * ElvomexUserService.toModifyPwdOauthResult for it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapperD implements Function {
    public BaseResponseMapperD() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexUserService.toModifyPwdOauthResult((BaseResponse) obj);
    }
}
