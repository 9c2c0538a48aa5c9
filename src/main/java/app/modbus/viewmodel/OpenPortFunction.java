/*
 * RxJava function that passes the key captured at construction to openPort on the
 * BusinessPlatformApi argument and returns that result unchanged.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

public final class OpenPortFunction implements Function {
    public final String key;

    public OpenPortFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object arg) {
        String key = this.key;
        return ((BusinessPlatformApi) arg).openPort(key);
    }
}
