/*
 * Maps a BaseResponse through LiveHttpsUserService.clearUserStateUnchecked as an RxJava Function.
 * Inputs of another type throw ClassCastException.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseFunction implements Function {
    public BaseResponseFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpsUserService.clearUserStateUnchecked((BaseResponse) obj);
    }
}
