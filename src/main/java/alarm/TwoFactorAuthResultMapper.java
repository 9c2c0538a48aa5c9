/*
 * An RxJava function that casts each item to BaseResponse and returns
 * ElvomexUserService.toTwoFactorAuthResult of it; anything that converter throws passes out of
 * apply.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class TwoFactorAuthResultMapper implements Function {
    public TwoFactorAuthResultMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toTwoFactorAuthResult((BaseResponse) obj);
    }
}
