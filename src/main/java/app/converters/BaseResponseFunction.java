package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

public final class BaseResponseFunction implements kj.o_2 {
    public BaseResponseFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse; null is passed on unchanged.
        return LiveHttpsUserService.clearUserStateUnchecked((BaseResponse) obj);
    }

    public BaseResponseFunction(int i) {}
}
