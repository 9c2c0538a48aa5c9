package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseMapperA implements o_2 {
    public BaseResponseMapperA() {}

    public BaseResponseMapperA(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse, or the cast throws ClassCastException.
        return ElvomexUserService.toModifyPwdResult((BaseResponse) obj);
    }
}
