package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseConverter implements o_2 {
    public BaseResponseConverter() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) {
        BaseResponse loginStatusFromResponse;
        // Reshapes one BaseResponse into another through loginStatusFromResponse; unlike
        // MapConverter, the input is already a response.
        loginStatusFromResponse = LiveBinUserService.buildFalseResponse((BaseResponse) obj);
        return loginStatusFromResponse;
    }

    public BaseResponseConverter(int i) {
    }
}
