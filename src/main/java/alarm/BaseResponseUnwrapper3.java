package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseUnwrapper3 implements o_2 {
    public BaseResponseUnwrapper3() {}

    /**
     * Input must be a BaseResponse; otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object r) {
        return ElvomexUserService.toResetPwdResult((BaseResponse) r);
    }

    public BaseResponseUnwrapper3(int i) {}
}
