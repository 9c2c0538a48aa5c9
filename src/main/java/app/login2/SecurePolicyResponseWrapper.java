/*
 * Wraps an ElvomexSecurePolicy in a new BaseResponse through its constructor; the explicit cast
 * makes any other input type throw ClassCastException before any response is built.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;

import io.reactivex.rxjava3.functions.Function;

/**
 * 将安全策略对象封装为BaseResponse的映射器。
 */
public final class SecurePolicyResponseWrapper implements Function {
    public SecurePolicyResponseWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse((ElvomexSecurePolicy) obj);
    }
}
