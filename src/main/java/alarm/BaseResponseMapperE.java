package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseMapperE implements o_2 {
    public BaseResponseMapperE() {}

    public BaseResponseMapperE(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse; the role list comes from toRoleInfoListResponse.
        return ElvomexUserService.toRoleInfoListResponse((BaseResponse) obj);
    }
}
