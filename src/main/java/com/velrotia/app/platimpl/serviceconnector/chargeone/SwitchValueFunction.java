/*
 * A java.util.function.Function that casts its input to a raw Map and returns
 * ChargerDeviceHttpService.getSwitchValue for it.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.Map;
import java.util.function.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 从 Map 中取开关值。
 */
public final class SwitchValueFunction implements Function {
    public SwitchValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.getSwitchValue((Map) obj);
    }
}
