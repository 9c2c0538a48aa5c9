/*
 * Joins four values into one call to CommissioningServiceImpl.combineUploadResults: a
 * DeviceTaskBean, then three BaseResponses passed as the config, result and sign file responses,
 * in that order.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.DeviceTaskBean;
import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function4;

public final class DeviceTaskCombiner implements Function4 {
    public DeviceTaskCombiner() {}

    @Override
    public final Object apply(Object deviceTaskBean, Object configFileResponse, Object resultFileResponse, Object signFileResponse) throws Throwable {
        return CommissioningServiceImpl.combineUploadResults((DeviceTaskBean) deviceTaskBean, (BaseResponse) configFileResponse, (BaseResponse) resultFileResponse, (BaseResponse) signFileResponse);
    }
}
