package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

/**
 * Wraps a Response's string body via buildDismissResponse, and its exceptions propagate to the caller.
 */
public final class ResponseToResultMapper implements Function<Response<String>, BaseResponse<String>> {
    public ResponseToResultMapper() {
    }

    @Override
    public BaseResponse<String> apply(Response<String> response) throws Throwable {
        return LiveHttpMonitorService.buildDismissResponse(response);
    }
}
