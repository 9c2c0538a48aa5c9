package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import gj.i0_2;

public final class EmptyResponseFactory {
    // Emits a single empty response.
    public static i0_2 emptyResponse() {
        // A new BaseResponse is built per call, so callers never share one.
        return i0_2.H3(new BaseResponse<>());
    }
}
