/*
 * Stateless RxJava function returning getServerAddress of its argument, which must be a
 * BusinessPlatformApi or the cast throws ClassCastException.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getServerAddress of the BusinessPlatformApi argument.
 */
public final class ServerAddressFunction implements Function {
    public ServerAddressFunction() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getServerAddress();
    }
}
