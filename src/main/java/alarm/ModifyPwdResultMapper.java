/*
 * Rx function that casts its input to BaseResponse and returns
 * ElvomexUserService.toModifyPwdResult of it; other input types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ModifyPwdResultMapper implements Function {
    public ModifyPwdResultMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toModifyPwdResult((BaseResponse) obj);
    }
}
