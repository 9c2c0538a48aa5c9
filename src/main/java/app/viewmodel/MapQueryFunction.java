/*
 * An RxJava Function that casts its input to DeviceApi and returns addDevice called with the map
 * stored at construction.
 */
package app.viewmodel;

import java.util.Map;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class MapQueryFunction implements Function {
    public final Map map;

    public MapQueryFunction(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).addDevice(map);
    }
}
