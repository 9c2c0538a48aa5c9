/*
 * Maps a DeviceApi to its device-map request, called with the fixed argument "0xffff".
 * startReadConnectStatus uses it on each tick to fetch devices before findMeterSignals picks the
 * meter.
 */
package app.electricity.meter;

import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;

public final class IterationSignalMapper implements Function<DeviceApi, ObservableSource<BaseResponse<HashMap<String, Device>>>> {
    @Override
    public ObservableSource<BaseResponse<HashMap<String, Device>>> apply(DeviceApi service) {
        return service.getDeviceMap("0xffff");
    }
}
