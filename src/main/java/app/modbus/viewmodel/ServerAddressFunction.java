package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getServerAddress of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class ServerAddressFunction implements Function {
    public ServerAddressFunction() {
    }

    public ServerAddressFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getServerAddress();
    }
}
