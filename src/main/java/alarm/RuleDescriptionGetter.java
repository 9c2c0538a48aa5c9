/*
 * RxJava Function that casts its input to VerificationRuleInfo and returns its getRuleDescription;
 * a null input throws NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import io.reactivex.rxjava3.functions.Function;

public final class RuleDescriptionGetter implements Function {
    public RuleDescriptionGetter() {}

    @Override
    public final Object apply(Object verificationRuleInfo) {
        return ((VerificationRuleInfo) verificationRuleInfo).getRuleDescription();
    }
}
