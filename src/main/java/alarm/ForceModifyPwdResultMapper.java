/*
 * Rx function that casts its input to BaseResponse and returns
 * ElvomexUserService.toForceModifyPwdResult of it; any other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ForceModifyPwdResultMapper implements Function {
    public ForceModifyPwdResultMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toForceModifyPwdResult((BaseResponse) obj);
    }
}
