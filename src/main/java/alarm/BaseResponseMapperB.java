package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseMapperB implements o_2 {
    public BaseResponseMapperB() {}

    public BaseResponseMapperB(int i) {}

    @Override
    public final Object apply(Object obj) {
        // The input is cast to BaseResponse, so other types throw ClassCastException.
        return ElvomexUserService.fillOauthErrorMsg((BaseResponse) obj);
    }
}
