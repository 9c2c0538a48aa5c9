package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class OauthResponseMapper implements o_2 {
    public OauthResponseMapper() {}

    public OauthResponseMapper(int i) {}

    /**
     * Uses toOauthResponse; ResetOauthResponseMapper uses toResetOauthResponse for the same input
     * type.
     */
    @Override
    public Object apply(Object stringBaseResponse) {
        return ElvomexUserService.toOauthResponse((BaseResponse) stringBaseResponse);
    }
}
