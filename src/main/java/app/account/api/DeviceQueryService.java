/*
 * Subclasses ElvomexMonitorService to answer monitor calls with fixed results instead of real
 * data. The device, KPI-group and user-state getters return null rather than an Observable.
 * queryInfo and deleteDevices each emit one success response and then complete. No method reads
 * its arguments, and the class keeps no state of its own beyond what its constructor hands to the
 * superclass.
 */
package app.account.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.usermanager.bean.UserState;

import alarm.ElvomexMonitorService;
import alarm.ElvomexServiceConnector;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public class DeviceQueryService extends ElvomexMonitorService {
    /**
     * Both arguments go straight to the superclass unchanged; nothing in this class reads them
     * again.
     */
    public DeviceQueryService(ElvomexServiceConnector serviceConnector, boolean isSaas) {
        super(serviceConnector, isSaas);
    }

    @Override
    public Observable<BaseResponse<Device>> getDevice(String devId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(String devTypeId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(String devFatherId, int scope) {
        return null;
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        return null;
    }

    @Override
    public ObservableSource<BaseResponse<String>> queryInfo(Map<String, Object> params) {
        // Integer.toString(0) gives the payload "0" whatever params holds, including null or an
        // empty map.
        return Observable.just(BaseResponse.succeed(
                Integer.toString(0)));
    }

    @Override
    public Observable<BaseResponse<Void>> deleteDevices(Map<String, Object> params) {
        return Observable.just(BaseResponse.succeed(null));
    }
}
