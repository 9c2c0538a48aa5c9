/*
 * RxJava Function that casts the response to BaseResponse and returns
 * CommissioningServiceImpl.firstPageTask of it. Exceptions propagate because apply declares
 * Throwable.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 获取任务
 *
 */
public final class ResponseMapperOne implements Function {
    public ResponseMapperOne() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        return CommissioningServiceImpl.firstPageTask((BaseResponse) response);
    }
}
