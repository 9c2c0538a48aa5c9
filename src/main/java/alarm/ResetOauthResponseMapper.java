package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class ResetOauthResponseMapper implements o_2 {
    public ResetOauthResponseMapper() {}

    public ResetOauthResponseMapper(int i) {}

    /**
     * Uses toResetOauthResponse; OauthResponseMapper uses toOauthResponse for the same input type.
     */
    @Override
    public Object apply(Object stringBaseResponse) {
        return ElvomexUserService.toResetOauthResponse((BaseResponse) stringBaseResponse);
    }
}
