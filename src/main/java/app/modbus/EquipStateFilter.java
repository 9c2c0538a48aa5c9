/*
 * Predicate that keeps signals for which ModbusSignalService.isReadSignal returns true, the exact
 * complement of EquipValidFilter.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

public final class EquipStateFilter implements Predicate {
    public EquipStateFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ModbusSignalService.isReadSignal((Signal) obj);
    }
}
