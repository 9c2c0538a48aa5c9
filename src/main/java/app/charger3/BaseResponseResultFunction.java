/*
 * RxJava mapping function that casts each item to BaseResponse and replaces it with the value
 * LiveBinUserService.wrapTrueResponse builds from that response.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class BaseResponseResultFunction implements Function {
    public BaseResponseResultFunction() {}

    /**
     * Input must be a BaseResponse.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return LiveBinUserService.wrapTrueResponse((BaseResponse) obj);
    }
}
