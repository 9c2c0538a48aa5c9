/*
 * Takes a BaseResponse's data and casts it to an OkHttp Response;
 * SessionOutInterceptor.retryRequest maps through it.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

import okhttp3.Response;

public final class ResponseDataExtractor implements Function {
    public ResponseDataExtractor() {}

    @Override
    public Object apply(Object t) {
        return (Response) ((BaseResponse) t).getData();
    }
}
