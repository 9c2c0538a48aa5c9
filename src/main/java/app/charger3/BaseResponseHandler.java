package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseHandler implements Function {
    public BaseResponseHandler() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        BaseResponse checkTimeChangeResponse;
        // Yields the response from checkTimeChangeResponse; the input must be a BaseResponse or the
        // cast throws.
        checkTimeChangeResponse = BinGeneralServiceImpl.checkTimeChangeResponse((BaseResponse) obj);
        return checkTimeChangeResponse;
    }
}
