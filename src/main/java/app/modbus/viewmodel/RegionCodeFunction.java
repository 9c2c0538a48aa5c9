/*
 * RxJava function form of the getRegionCode call; it keeps no fields, so a single instance can
 * serve any number of streams.
 */
package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Returns getRegionCode of the BusinessPlatformApi argument.
 */
public final class RegionCodeFunction implements Function {
    public RegionCodeFunction() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getRegionCode();
    }
}
