package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSecurePolicy;

import kj.o_2;

/**
 * Returns the response data cast to ElvomexSecurePolicy. Null data yields null; data of another
 * type throws ClassCastException.
 */
public final class SecurePolicyExtractor implements o_2 {
    public SecurePolicyExtractor() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return (ElvomexSecurePolicy) ((BaseResponse) obj).getData();
    }

    public SecurePolicyExtractor(int i) {}
}
