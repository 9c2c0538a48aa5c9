/*
 * Casts a raw BaseResponse and converts it with ElvomexUserService.toOauthResponse; input of any
 * other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class OauthResponseMapper implements Function {
    public OauthResponseMapper() {}

    @Override
    public Object apply(Object stringBaseResponse) {
        return ElvomexUserService.toOauthResponse((BaseResponse) stringBaseResponse);
    }
}
