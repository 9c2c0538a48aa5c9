package app.modbus.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

/**
 * Returns getRegionCode of the BusinessPlatformApi argument; the int constructor ignores its
 * value.
 */
public final class RegionCodeFunction implements kj.o_2 {
    public RegionCodeFunction() {
    }

    public RegionCodeFunction(int i) {
    }

    @Override
    public final Object apply(Object arg) {
        return ((BusinessPlatformApi) arg).getRegionCode();
    }
}
