/*
 * Serves DeviceApi requests from the device map that the Modbus connector holds, with no network
 * call. Only getDeviceMap returns data. It answers either with the whole map or with a one-entry
 * map for the requested id. Every other method returns an Observable that fails at once with
 * UnsupportedOperationException.
 */
package app.charger2;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.usermanager.bean.UserState;

import app.device.DeviceApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public class DeviceRepositoryImpl implements DeviceApi {

    /**
     * Special id that makes getDeviceMap return the connector's whole map instead of a single
     * entry.
     */
    private static final String ALL_DEVICES_ID = "0xffff";
    private ModbusTransformConnector connector;

    public DeviceRepositoryImpl(ModbusTransformConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<HashMap<String, Device>>> getDeviceMap(String devId) {
        // A null or empty map fails the request before the id is checked, so even the all-devices
        // id gets an error.
        HashMap<String, Device> devices = connector.getDevices();
        if (devices == null || devices.isEmpty()) {
            return Observable.error(new IllegalStateException("device map is empty"));
        }
        if (ALL_DEVICES_ID.equals(devId)) {
            // Wraps the connector's own map object, not a copy.
            return Observable.just(new BaseResponse<>(devices));
        }
        if (devices.containsKey(devId)) {
            // Builds a new one-entry map, so the caller sees only the requested device under its
            // own id.
            HashMap<String, Device> device2 = new HashMap<>();
            device2.put(devId, devices.get(devId));
            return Observable.just(new BaseResponse<>(device2));
        }
        // An unknown id, including null, ends here with an error.
        return Observable.error(new IllegalStateException("can not find device"));
    }

    @Override
    public Observable<BaseResponse<Device>> getDevice(@NonNull String devId) {
        // Fails on subscription; callers must use getDeviceMap instead.
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(@NonNull String devTypeId) {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String devFatherId, int scope) {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String deviceId, @NonNull String deviceTypeId) {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }
}
