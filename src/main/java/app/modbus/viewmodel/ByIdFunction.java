/*
 * RxJava function that casts its argument to BusinessPlatformApi and returns that API's switchMode
 * result for the device id captured at construction.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

public final class ByIdFunction implements Function {
    public final String deviceId;

    public ByIdFunction(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final Object apply(Object arg) {
        String deviceId = this.deviceId;
        return ((BusinessPlatformApi) arg).switchMode(deviceId);
    }
}
