/*
 * Maps a BaseResponse through UserAuthServiceImpl.toFailedFlagResponse as a
 * java.util.function.Function; other input types fail the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class BaseResponseDataMapper implements Function {
    public BaseResponseDataMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UserAuthServiceImpl.toFailedFlagResponse((BaseResponse) obj);
    }
}
