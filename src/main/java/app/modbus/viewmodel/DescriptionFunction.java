/*
 * RxJava function form of the getDescription call, usable as a stream step; a
 * non-BusinessPlatformApi argument throws ClassCastException.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getDescription of the BusinessPlatformApi argument.
 */
public final class DescriptionFunction implements Function {
    public DescriptionFunction() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getDescription();
    }
}
