package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getPlatformVersion of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class PlatformVersionFunction implements Function {
    public PlatformVersionFunction() {
    }

    public PlatformVersionFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getPlatformVersion();
    }
}
