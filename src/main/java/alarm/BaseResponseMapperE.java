package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapperE implements Function {
    public BaseResponseMapperE() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse; the role list comes from toRoleInfoListResponse.
        return ElvomexUserService.toRoleInfoListResponse((BaseResponse) obj);
    }
}
