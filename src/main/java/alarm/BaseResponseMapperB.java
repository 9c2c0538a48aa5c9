/*
 * Casts each RxJava item to BaseResponse and returns the result of
 * ElvomexUserService.fillOauthErrorMsg for it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapperB implements Function {
    public BaseResponseMapperB() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexUserService.fillOauthErrorMsg((BaseResponse) obj);
    }
}
