package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class BaseResponseValueFunction implements Function {
    public BaseResponseValueFunction() {}

    public BaseResponseValueFunction(int i) {}

    /**
     * Input must be a BaseResponse; the int constructor argument is ignored.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return LiveBinUserService.toCertificatePasswordResult((BaseResponse) obj);
    }
}
