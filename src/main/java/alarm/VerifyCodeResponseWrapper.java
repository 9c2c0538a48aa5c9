package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexVerifyCodeInfo;

import io.reactivex.rxjava3.functions.Function;

/**
 * 验证码信息包装为响应
 *
 */
public final class VerifyCodeResponseWrapper implements Function {
    public VerifyCodeResponseWrapper() {}

    @Override
    public final Object apply(Object info) {
        // The info is wrapped through the BaseResponse constructor directly. A
        // non-ElvomexVerifyCodeInfo input throws ClassCastException first.
        return new BaseResponse<>((ElvomexVerifyCodeInfo) info);
    }
}
