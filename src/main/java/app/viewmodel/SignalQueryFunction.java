package app.viewmodel;

import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.SignalService;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Queries signals from the given signal service with the stored index and parameters; built with a
 * DeviceSignalGroup, it calls updateSignal on a DeviceApi with that group.
 */
public final class SignalQueryFunction implements Function {
    public final int index;
    public final Map params;
    public final DeviceSignalGroup manager;

    public SignalQueryFunction(int index, Map params) {
        this.index = index;
        this.params = params;
        this.manager = null;
    }

    public SignalQueryFunction(DeviceSignalGroup manager) {
        this.index = 0;
        this.params = null;
        this.manager = manager;
    }

    /**
     * The argument must be a SignalService, else ClassCastException; index and params are passed
     * through unchanged.
     */
    @Override
    public final Object apply(Object service) {
        if (manager != null) {
            return ((DeviceApi) service).updateSignal(manager);
        }
        return CommonSettingViewModel.querySignalMap(index, params, (SignalService) service);
    }
}
