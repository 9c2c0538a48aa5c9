/*
 * Reads the charge-connect value from a DeviceApi as an RxJava mapping function, returning it
 * typed as plain Object.
 */
package app.configuration.opensite;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * data extract
 */
public final class DataExtractFunction implements Function<DeviceApi, Object> {
    public DataExtractFunction() {
    }

    @Override
    public Object apply(DeviceApi deviceApi) {
        return deviceApi.getChargeConnect();
    }
}
