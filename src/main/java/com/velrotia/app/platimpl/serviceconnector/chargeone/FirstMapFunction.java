/*
 * A java.util.function.Function that casts its input to a raw List and returns
 * ChargerDeviceHttpService.firstMapOf for it.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.List;
import java.util.function.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 取列表中的第一个 Map。
 */
public final class FirstMapFunction implements Function {
    public FirstMapFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.firstMapOf((List) obj);
    }
}
