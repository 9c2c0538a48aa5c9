package alarm;

import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import kj.o_2;

public final class RuleDescriptionGetter implements o_2 {
    public RuleDescriptionGetter() {}

    /**
     * Input must be a VerificationRuleInfo; a null input throws NullPointerException here.
     */
    @Override
    public final Object apply(Object verificationRuleInfo) {
        return ((VerificationRuleInfo) verificationRuleInfo).getRuleDescription();
    }

    public RuleDescriptionGetter(int i) {}
}
