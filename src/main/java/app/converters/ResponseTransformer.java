/*
 * Maps a BaseResponse through LiveHttpsUserService.loginExpiredResponseUnchecked and returns that
 * result as an RxJava Function.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function;

public final class ResponseTransformer implements Function {
    public ResponseTransformer() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpsUserService.loginExpiredResponseUnchecked((BaseResponse) obj);
    }
}
