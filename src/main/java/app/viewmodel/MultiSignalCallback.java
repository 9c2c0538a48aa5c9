/*
 * Callback for one device's request in a batch set. It records that device's outcome in the shared
 * map and asks the view model to publish once every device has answered.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.log.AppLogger;

import java.util.Map;

public class MultiSignalCallback implements IObserverCallBack<Boolean> {
    public final ChargeHostCommonViewModel viewModel;
    public final String devId;
    public final Map map;
    /**
     * setDeviceSignals passes the signals grouped by device here; only its size is read, as the
     * number of devices awaited.
     */
    public final Map result;


    public MultiSignalCallback(ChargeHostCommonViewModel viewModel, String devId, Map map, Map result) {
        this.viewModel = viewModel;
        this.devId = devId;
        this.map = map;
        this.result = result;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppLogger.error("ChargeHostCommonViewModel", "setMultiplesConfigSignal, devId is " + devId + ", result is failed");
        // A failed request counts as false for this device, so the batch's allSucceeded becomes
        // false.
        map.put(devId, false);
        viewModel.notifyIfAllDone(map, result.size());
    }

    @Override
    public void onSucceed(BaseResponse<Boolean> response) {
        AppLogger.info("ChargeHostCommonViewModel", "setMultiplesConfigSignal, devId is " + devId + ", result is " + response.getData());
        map.put(devId, response.getData());
        viewModel.notifyIfAllDone(map, result.size());
    }
}
