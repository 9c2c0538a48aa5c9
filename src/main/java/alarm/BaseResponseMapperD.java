package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseMapperD implements o_2 {
    public BaseResponseMapperD() {}

    public BaseResponseMapperD(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Casts to BaseResponse before delegating, so other input types throw here.
        return ElvomexUserService.toModifyPwdOauthResult((BaseResponse) obj);
    }
}
