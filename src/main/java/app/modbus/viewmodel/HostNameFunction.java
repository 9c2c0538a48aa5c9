package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getHostName of the BusinessPlatformApi argument; the int constructor ignores its value.
 */
public final class HostNameFunction implements Function {
    public HostNameFunction() {
    }

    public HostNameFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getHostName();
    }
}
