/*
 * Casts its input to a raw List and returns ChargerDeviceHttpService.firstSignalForUpdate for it.
 * Non-List input throws ClassCastException before that method runs.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.List;
import java.util.function.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 取列表中用于更新的信号。
 */
public final class FirstSignalForUpdateFunction implements Function {
    public FirstSignalForUpdateFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.firstSignalForUpdate((List) obj);
    }
}
