/*
 * Tests a Signal by returning, unchanged, the result of ModbusSignalService.hasDisplayExpr for it.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Predicate;

public final class DelegatingPredicate implements Predicate<Signal> {

    @Override
    public boolean test(Signal top) {
        return ModbusSignalService.hasDisplayExpr(top);
    }
}
