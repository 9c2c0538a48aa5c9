/*
 * Raw Function that passes each Signal to ModbusSignalService.buildSignalWithName with the store
 * flag and map captured at construction; input that is not a Signal throws ClassCastException.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.Map;
import java.util.function.Function;

public final class EquipMapFunction implements Function {
    public final ModbusSignalService signalService;
    public final boolean store;
    public final Map stringMap;

    public EquipMapFunction(ModbusSignalService signalService, boolean store, Map entries) {
        this.signalService = signalService;
        this.store = store;
        stringMap = entries;
    }

    @Override
    public final Object apply(Object obj) {
        return signalService.buildSignalWithName((Signal) obj, store, stringMap);
    }
}
