package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import kj.o_2;

public final class VerificationRuleInfoExtractor implements o_2 {
    public VerificationRuleInfoExtractor() {}

    /**
     * Null data passes through as null; data of another type throws ClassCastException.
     */
    @Override
    public final Object apply(Object verificationRuleInfoBaseResponse) {
        return (VerificationRuleInfo) ((BaseResponse) verificationRuleInfoBaseResponse).getData();
    }

    public VerificationRuleInfoExtractor(int i) {}
}
