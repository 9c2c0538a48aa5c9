package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class TwoFactorResponseMapper implements Function {
    public TwoFactorResponseMapper() {}

    /**
     * Accepts only BaseResponse; the conversion is delegated to toTwoFactorAuthResult.
     */
    @Override
    public final Object apply(Object response)  {
        return ElvomexUserService.toTwoFactorAuthResult((BaseResponse) response);
    }
}
