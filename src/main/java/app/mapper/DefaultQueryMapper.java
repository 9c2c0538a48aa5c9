/*
 * Casts the input to DeviceApi and asks it for the device map with the fixed key "0xffff".
 */
package app.mapper;

import app.device.DeviceApi;
import io.reactivex.rxjava3.functions.Function;

public final class DefaultQueryMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((DeviceApi) it).getDeviceMap("0xffff");
    }
}
