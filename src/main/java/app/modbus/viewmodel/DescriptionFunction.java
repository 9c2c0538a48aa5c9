package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Returns getDescription of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class DescriptionFunction implements kj.o_2 {
    public DescriptionFunction() {
    }

    public DescriptionFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getDescription();
    }
}
