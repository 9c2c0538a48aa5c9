package app.login2;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserAgreement;
import io.reactivex.rxjava3.functions.Function;

/**
 * Converts ElvomexUserAgreement values, passing the same agreementParam to every conversion.
 */
public final class UserAgreementMapper implements Function {
    /**
     * Fixed at construction, so all elements mapped by one instance get the same parameter.
     */
    public final String agreementParam;

    public UserAgreementMapper(String agreementParam) {
        this.agreementParam = agreementParam;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.agreementParam;
        // The input must be a ElvomexUserAgreement, or this cast throws ClassCastException.
        return ((ElvomexUserAgreement) obj).convert2UserAgreementInfo(str);
    }
}
