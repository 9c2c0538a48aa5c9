package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import functional.ThrowingFunction;

/**
 * 获取任务
 *
 */
public final class ResponseMapperOne implements ThrowingFunction {
    public ResponseMapperOne() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        // Because apply declares Throwable, exceptions thrown by firstPageTask pass straight to
        // the caller.
        return CommissioningServiceImpl.firstPageTask((BaseResponse) response);
    }

    public ResponseMapperOne(int i) {}
}
