/*
 * Maps a DeviceApi to its device-map request, called with the fixed argument "0xffff".
 * buildWriteRequest searches the returned devices for the target device before writing signals.
 */
package app.electricity.meter;

import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;

public final class StatusSignalMapper implements Function<DeviceApi, ObservableSource<BaseResponse<HashMap<String, Device>>>> {
    @Override
    public ObservableSource<BaseResponse<HashMap<String, Device>>> apply(DeviceApi service) {
        return service.getDeviceMap("0xffff");
    }
}
