/*
 * Stateless RxJava function returning getPlatformVersion of its BusinessPlatformApi argument; any
 * other argument type throws ClassCastException on the cast.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getPlatformVersion of the BusinessPlatformApi argument.
 */
public final class PlatformVersionFunction implements Function {
    public PlatformVersionFunction() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getPlatformVersion();
    }
}
