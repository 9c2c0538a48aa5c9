package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;

import io.reactivex.rxjava3.functions.Function;

/**
 * Returns the response data cast to ElvomexSecurePolicy. Null data yields null; data of another
 * type throws ClassCastException.
 */
public final class SecurePolicyExtractor implements Function {
    public SecurePolicyExtractor() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return (ElvomexSecurePolicy) ((BaseResponse) obj).getData();
    }
}
