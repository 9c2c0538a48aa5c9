/*
 * Wraps a DeviceKpiResult in a new BaseResponse as an RxJava mapper; other input types throw
 * ClassCastException, while null casts through.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.DeviceKpiResult;

import io.reactivex.rxjava3.functions.Function;

/**
 * Device kpi wrapper
 */
public final class DeviceKpiWrapper implements Function {
    public DeviceKpiWrapper() {}

    @Override
    public Object apply(Object deviceKpiResult) {
        return new BaseResponse<>((DeviceKpiResult) deviceKpiResult);
    }
}
