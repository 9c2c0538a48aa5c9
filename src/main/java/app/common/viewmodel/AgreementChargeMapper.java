/*
 * Adapts AgreementCallback.buildAgreementStream to a java.util.function.Function, so
 * Stream.flatMap can expand each agreement link.
 */
package app.common.viewmodel;

import com.velrotia.app.platform.usermanager.bean.AgreementChargeBean;

import java.util.function.Function;

public final class AgreementChargeMapper implements Function {
    public AgreementChargeMapper() {
    }

    @Override
    public final Object apply(Object agreement) {
        return AgreementCallback.buildAgreementStream((AgreementChargeBean) agreement);
    }
}
