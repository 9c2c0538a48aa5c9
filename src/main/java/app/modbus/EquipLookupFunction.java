/*
 * Adapts ModbusSignalService.mapSignalWithMo to a raw Function, so a stream can map each Signal
 * using the moId fixed at construction.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Function;

public final class EquipLookupFunction implements Function {
    public final ModbusSignalService signalService;
    public final String moId;

    public EquipLookupFunction(ModbusSignalService store, String moId) {
        signalService = store;
        this.moId = moId;
    }

    @Override
    public final Object apply(Object obj) {
        return signalService.mapSignalWithMo((Signal) obj, moId);
    }
}
