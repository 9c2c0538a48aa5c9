package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Calls openPort with the key captured at construction on the BusinessPlatformApi argument.
 */
public final class OpenPortFunction implements kj.o_2 {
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
