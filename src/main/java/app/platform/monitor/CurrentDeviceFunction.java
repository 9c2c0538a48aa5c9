/*
 * Maps a ChargerDeviceApi to the result of getCurrentDevice, for use in java.util.function mapping
 * chains.
 */
package app.platform.monitor;

import java.util.function.Function;

import app.renbedor.api.ChargerDeviceApi;

public final class CurrentDeviceFunction implements Function {
    public CurrentDeviceFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ChargerDeviceApi) obj).getCurrentDevice();
    }
}
