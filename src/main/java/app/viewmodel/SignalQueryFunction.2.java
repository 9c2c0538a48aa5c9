package app.viewmodel;

import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;

import app.device.DeviceApi;

import functions.ThrowingFunction;

/**
 * Calls updateSignal on a DeviceApi with the group captured at construction.
 */
public final class SignalQueryFunction implements ThrowingFunction {
    public final DeviceSignalGroup manager;

    public SignalQueryFunction(DeviceSignalGroup manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).updateSignal(manager);
    }
}
