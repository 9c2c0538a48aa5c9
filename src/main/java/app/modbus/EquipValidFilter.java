/*
 * Predicate that keeps signals for which ModbusSignalService.isReadSignal returns false, the exact
 * negation of EquipStateFilter.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

public final class EquipValidFilter implements Predicate {
    public EquipValidFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return !ModbusSignalService.isReadSignal((Signal) obj);
    }
}
