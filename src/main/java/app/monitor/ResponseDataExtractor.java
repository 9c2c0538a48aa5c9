package app.monitor;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to UpsUserService.toWifiPwdChangeResult; other inputs throw
 * ClassCastException.
 */
public final class ResponseDataExtractor implements Function {
    public ResponseDataExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.toWifiPwdChangeResult((BaseResponse) obj);
    }
}
