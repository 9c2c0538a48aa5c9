package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to ElvomexUserService.toCheckExistResponse and returns that result
 * unchanged.
 */
public final class DeployResponseMapper implements Function {
    public DeployResponseMapper() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) throws Throwable {
        return ElvomexUserService.toCheckExistResponse((BaseResponse) obj);
    }
}
