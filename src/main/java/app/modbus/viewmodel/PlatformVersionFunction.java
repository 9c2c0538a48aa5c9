package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Returns getPlatformVersion of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class PlatformVersionFunction implements kj.o_2 {
    public PlatformVersionFunction() {
    }

    public PlatformVersionFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getPlatformVersion();
    }
}
