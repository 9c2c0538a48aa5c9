/*
 * Function that casts its input to VerificationRuleInfo and returns getRuleDescription(); the
 * explicit constructor does nothing beyond the default one.
 */
package app.login.adapter;

import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import java.util.function.Function;

public final class RuleDescriptionFunction implements Function {
    public RuleDescriptionFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((VerificationRuleInfo) obj).getRuleDescription();
    }

}
