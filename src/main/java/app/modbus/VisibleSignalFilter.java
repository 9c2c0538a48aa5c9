/*
 * Predicate that casts each element to Signal and keeps it when
 * ModbusSignalService.isVisibleSignal accepts it.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

public final class VisibleSignalFilter implements Predicate {
    public VisibleSignalFilter() {}

    @Override
    public final boolean test(Object signal) {
        return ModbusSignalService.isVisibleSignal((Signal) signal);
    }
}
