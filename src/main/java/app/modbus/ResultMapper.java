/*
 * Function that binds a ModbusSignalService and key so each Signal is passed to
 * service.mapSignalFromMo, signal first and key second.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Function;

public final class ResultMapper implements Function {
    public final ModbusSignalService service;
    public final String key;

    public ResultMapper(ModbusSignalService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.service.mapSignalFromMo((Signal) obj, this.key);
    }
}
