package alarm;

import com.velrotia.app.platform.common.BaseResponse;

public final class BaseResponsePairMerger implements kj.c {
    public BaseResponsePairMerger() {}

    /**
     * Both inputs must be BaseResponse, in this order, for applyDeviceConfigToTasks.
     */
    @Override
    public Object apply(Object t1, Object t2) throws Throwable {
        return CommissioningServiceImpl.applyDeviceConfigToTasks((BaseResponse) t1, (BaseResponse) t2);
    }

    public BaseResponsePairMerger(int i) {}
}
