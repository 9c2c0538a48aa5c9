package app.usermanager.api;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps any logout response to a successful check result.
 */
final class ResponseMapper implements Function<BaseResponse<String>, BaseResponse<Boolean>> {
    @Override
    public BaseResponse<Boolean> apply(BaseResponse<String> res) throws Throwable {
        // Ignores res: any emitted logout response, even a failure code, becomes true.
        return new BaseResponse<>(true);
    }
}
