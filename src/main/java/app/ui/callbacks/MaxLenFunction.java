/*
 * Function that casts its input to VerificationRuleInfo and returns that rule's getMaxLen value,
 * for use in mapping chains.
 */
package app.ui.callbacks;

import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import java.util.function.Function;

/**
 * 获取校验规则的最大长度
 */
public final class MaxLenFunction implements Function {
    public MaxLenFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((VerificationRuleInfo) obj).getMaxLen();
    }
}
