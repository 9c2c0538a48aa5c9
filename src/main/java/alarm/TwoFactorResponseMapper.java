package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class TwoFactorResponseMapper implements o_2 {
    public TwoFactorResponseMapper() {}

    /**
     * Accepts only BaseResponse; the conversion is delegated to toTwoFactorAuthResult.
     */
    @Override
    public final Object apply(Object response)  {
        return ElvomexUserService.toTwoFactorAuthResult((BaseResponse) response);
    }

    public TwoFactorResponseMapper(int i) {}
}
