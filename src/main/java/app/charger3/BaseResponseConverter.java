/*
 * Maps a BaseResponse to whatever LiveBinUserService.buildFalseResponse returns for it, for use as
 * an RxJava mapping step.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseConverter implements Function {
    public BaseResponseConverter() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        BaseResponse loginStatusFromResponse;
        // An input that is not a BaseResponse fails here with ClassCastException.
        loginStatusFromResponse = LiveBinUserService.buildFalseResponse((BaseResponse) obj);
        return loginStatusFromResponse;
    }
}
