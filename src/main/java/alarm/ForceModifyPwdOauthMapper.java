/*
 * Rx function that casts its input to BaseResponse and returns
 * ElvomexUserService.toForceModifyPwdOauthResult of it; any other input type throws
 * ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ForceModifyPwdOauthMapper implements Function {
    public ForceModifyPwdOauthMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toForceModifyPwdOauthResult((BaseResponse) obj);
    }
}
