package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getDescription of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class DescriptionFunction implements Function {
    public DescriptionFunction() {
    }

    public DescriptionFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getDescription();
    }
}
