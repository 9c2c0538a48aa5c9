/*
 * RxJava mapping step that calls getBatteryCells on the emitted BatteryInfoApi with the key fixed
 * at construction, so one instance always queries the same key.
 */
package app.battery;

import app.device.BatteryInfoApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryFunction2 implements Function {
    public final String key;

    public SignalQueryFunction2(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object o) {
        String key = this.key;
        return ((BatteryInfoApi) o).getBatteryCells(key);
    }
}
