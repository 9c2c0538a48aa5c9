package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Returns getServerAddress of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class ServerAddressFunction implements kj.o_2 {
    public ServerAddressFunction() {
    }

    public ServerAddressFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getServerAddress();
    }
}
