package app.netconfig;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function for obtaining a device connection status from the DeviceApi.
 */
public final class ConnectStatusMapper implements Function {
    public ConnectStatusMapper() {
    }

    /**
     * Applies the device connection status from the provided device API.
     *
     * @param deviceApi The device API
     * @return the connection status of the device
     */
    @Override
    public Object apply(Object deviceApi) {
        // Input that is not a DeviceApi throws ClassCastException; the Boolean result is returned
        // boxed as Object.
        return ((DeviceApi) deviceApi).isConnected();
    }
}
