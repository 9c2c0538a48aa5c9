package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseSucceedMapper implements o_2 {
    public BaseResponseSucceedMapper() {}

    public BaseResponseSucceedMapper(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Takes any object without a cast and wraps it with BaseResponse.succeed.
        return BaseResponse.succeed(obj);
    }
}
