package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a BaseResponse, and UserAuthServiceImpl.toPasswordCheckResult produces the
        // mapped value.
        return UserAuthServiceImpl.toPasswordCheckResult((BaseResponse) obj);
    }
}
