/*
 * Rx function that casts its input to BaseResponse and returns
 * ElvomexUserService.toModifyPwdOauthResult of it; other input types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ModifyPwdOauthMapper implements Function {
    public ModifyPwdOauthMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toModifyPwdOauthResult((BaseResponse) obj);
    }
}
