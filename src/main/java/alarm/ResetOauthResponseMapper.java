/*
 * Casts a raw BaseResponse and converts it with ElvomexUserService.toResetOauthResponse; input of
 * any other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class ResetOauthResponseMapper implements Function {
    public ResetOauthResponseMapper() {}

    @Override
    public Object apply(Object stringBaseResponse) {
        return ElvomexUserService.toResetOauthResponse((BaseResponse) stringBaseResponse);
    }
}
