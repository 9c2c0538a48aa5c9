package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Calls isStateEnabled with the key captured at construction on the BusinessPlatformApi argument.
 */
public final class StateEnabledFunction implements kj.o_2 {
    public final String key;

    public StateEnabledFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object arg) {
        String key = this.key;
        return ((BusinessPlatformApi) arg).isStateEnabled(key);
    }
}
