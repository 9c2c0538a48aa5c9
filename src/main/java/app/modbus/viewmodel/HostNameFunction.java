package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Returns getHostName of the BusinessPlatformApi argument; the int constructor ignores its value.
 */
public final class HostNameFunction implements kj.o_2 {
    public HostNameFunction() {
    }

    public HostNameFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getHostName();
    }
}
