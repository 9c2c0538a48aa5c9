/*
 * RxJava BiFunction that casts both inputs to BaseResponse and returns
 * CommissioningServiceImpl.applyDeviceConfigToTasks applied to them in order.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.BiFunction;

public final class BaseResponsePairMerger implements BiFunction {
    public BaseResponsePairMerger() {}

    @Override
    public Object apply(Object t1, Object t2) throws Throwable {
        return CommissioningServiceImpl.applyDeviceConfigToTasks((BaseResponse) t1, (BaseResponse) t2);
    }
}
