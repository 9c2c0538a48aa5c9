/*
 * RxJava function form of the getHostName call; it holds no state, so one instance can be reused
 * across streams.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getHostName of the BusinessPlatformApi argument.
 */
public final class HostNameFunction implements Function {
    public HostNameFunction() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getHostName();
    }
}
