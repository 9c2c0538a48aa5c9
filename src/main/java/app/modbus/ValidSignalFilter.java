package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

/**
 * Keeps only signals that ModbusSignalService treats as valid. A non-Signal argument throws
 * ClassCastException.
 */
public final class ValidSignalFilter implements Predicate {
    public ValidSignalFilter() {}

    @Override
    public final boolean test(Object arg0) {
        return ModbusSignalService.isVisibleSignal((Signal) arg0);
    }

    public ValidSignalFilter(int i) {}
}
