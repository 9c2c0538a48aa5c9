/*
 * RxJava Function that returns a BaseResponse's data cast to VerificationRuleInfo.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import io.reactivex.rxjava3.functions.Function;

public final class VerificationRuleInfoExtractor implements Function {
    public VerificationRuleInfoExtractor() {}

    @Override
    public final Object apply(Object verificationRuleInfoBaseResponse) {
        // Null data passes the cast and is returned as null; inside an RxJava map, that null
        // result becomes a NullPointerException error.
        return (VerificationRuleInfo) ((BaseResponse) verificationRuleInfoBaseResponse).getData();
    }
}
