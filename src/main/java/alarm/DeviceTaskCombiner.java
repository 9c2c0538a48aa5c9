package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.DeviceTaskBean;
import com.velrotia.app.platform.common.BaseResponse;

/**
 * Four-argument combiner with a fixed argument order: the DeviceTaskBean first, then three
 * BaseResponse results passed to combineUploadResults in the same order.
 */
public final class DeviceTaskCombiner implements kj.i_2 {
    public DeviceTaskCombiner() {}

    @Override
    public final Object apply(Object deviceTaskBean, Object configFileResponse, Object resultFileResponse, Object signFileResponse) throws Throwable {
        return CommissioningServiceImpl.combineUploadResults((DeviceTaskBean) deviceTaskBean, (BaseResponse) configFileResponse, (BaseResponse) resultFileResponse, (BaseResponse) signFileResponse);
    }

    public DeviceTaskCombiner(int i) {}
}
