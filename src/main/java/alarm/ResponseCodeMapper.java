/*
 * Extracts the code from a BaseResponse, boxed and typed as Object; a null response throws
 * NullPointerException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

/**
 * Response code mapper
 */
public final class ResponseCodeMapper implements Function<BaseResponse, Object> {
    public ResponseCodeMapper() {}

    @Override
    public Object apply(BaseResponse baseResponse) {
        return baseResponse.getCode();
    }
}
