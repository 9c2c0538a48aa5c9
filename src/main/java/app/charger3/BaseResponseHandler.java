package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseHandler implements o_2 {
    public BaseResponseHandler() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) throws Throwable {
        BaseResponse checkTimeChangeResponse;
        // Yields the response from checkTimeChangeResponse; the input must be a BaseResponse or the
        // cast throws.
        checkTimeChangeResponse = BinGeneralServiceImpl.checkTimeChangeResponse((BaseResponse) obj);
        return checkTimeChangeResponse;
    }

    public BaseResponseHandler(int i) {
    }
}
