package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

public final class ResponseTransformer implements kj.o_2 {
    public ResponseTransformer() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a BaseResponse; anything else throws ClassCastException.
        return LiveHttpsUserService.loginExpiredResponseUnchecked((BaseResponse) obj);
    }

    public ResponseTransformer(int i) {}
}
