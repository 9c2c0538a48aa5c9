/*
 * Predicate that delegates to ModbusSignalService.isVisibleSignal; an input that is not a Signal
 * throws ClassCastException at the cast.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

/**
 * Keeps only signals that isValueSignal accepts.
 */
public final class FilterPredicate implements Predicate {
    public FilterPredicate() {}

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ModbusSignalService.isVisibleSignal((Signal) obj);
    }
}
