package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseMapperC implements o_2 {
    public BaseResponseMapperC() {}

    public BaseResponseMapperC(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse; any other type throws on the cast.
        return ElvomexUserService.toResetSecretCodeResult((BaseResponse) obj);
    }
}
