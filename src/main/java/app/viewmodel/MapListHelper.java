package app.viewmodel;

import app.device.DeviceApi;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The device list request that DeviceListMapper hands to the device service.
 */
public final class MapListHelper {
    private MapListHelper() {
    }

    public static Observable<BaseResponse<List<Device>>> requestDevices(DeviceApi deviceApi) {
        return deviceApi.getDeviceList();
    }
}
