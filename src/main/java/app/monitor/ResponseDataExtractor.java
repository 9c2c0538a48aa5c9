package app.monitor;

import com.velrotia.app.platform.common.BaseResponse;

import rxfunction.ThrowingFunction;

/**
 * Passes a BaseResponse to UpsUserService.toWifiPwdChangeResult; other inputs throw
 * ClassCastException.
 */
public final class ResponseDataExtractor implements ThrowingFunction {
    public ResponseDataExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.toWifiPwdChangeResult((BaseResponse) obj);
    }

    public ResponseDataExtractor(int i) {}
}
