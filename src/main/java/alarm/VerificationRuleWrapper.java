/*
 * RxJava Function that places a VerificationRuleInfo into a new BaseResponse as its data; non-null
 * input of another type fails the cast.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import io.reactivex.rxjava3.functions.Function;

public final class VerificationRuleWrapper implements Function {
    public VerificationRuleWrapper() {}

    @Override
    public Object apply(Object t) {
        return new BaseResponse<>((VerificationRuleInfo) t);
    }
}
