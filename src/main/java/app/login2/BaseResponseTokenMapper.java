package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseTokenMapper implements Function {
    public BaseResponseTokenMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a BaseResponse, and UserAuthServiceImpl.toUserNameCheckResult maps it to
        // the emitted value.
        return UserAuthServiceImpl.toUserNameCheckResult((BaseResponse) obj);
    }
}
