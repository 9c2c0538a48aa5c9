/*
 * Maps a DeviceApi to its device-map request, called with the fixed argument "0xffff".
 * queryConnectStatus flatMaps over this and then filters the returned devices by type before
 * querying their signals.
 */
package app.electricity.meter;

import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;

public final class ConnectSignalMapper implements Function<DeviceApi, ObservableSource<BaseResponse<HashMap<String, Device>>>> {
    @Override
    public ObservableSource<BaseResponse<HashMap<String, Device>>> apply(DeviceApi service) {
        return service.getDeviceMap("0xffff");
    }
}
