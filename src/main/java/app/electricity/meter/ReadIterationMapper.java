/*
 * Turns each tick count of startIterationPolling's interval into a pollConnectStatus call, which
 * logs the count and returns the device-map request for that tick.
 */
package app.electricity.meter;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;

public final class ReadIterationMapper implements Function<Long, ObservableSource<BaseResponse<HashMap<String, Device>>>> {
    @Override
    public ObservableSource<BaseResponse<HashMap<String, Device>>> apply(Long times) throws Throwable {
        return ElectricityMeterManageViewModel.pollConnectStatus(times);
    }
}
