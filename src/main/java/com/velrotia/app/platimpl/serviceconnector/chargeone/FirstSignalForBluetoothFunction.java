/*
 * Casts its input to a raw List and returns ChargerDeviceHttpService.firstSignalForBluetooth for
 * it. Non-List input throws ClassCastException before that call.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.List;
import java.util.function.Function;

/**
 * 类型映射器：由 ChargerDeviceHttpService 取列表中用于蓝牙的信号。
 */
public final class FirstSignalForBluetoothFunction implements Function {
    public FirstSignalForBluetoothFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceHttpService.firstSignalForBluetooth((List) obj);
    }
}
