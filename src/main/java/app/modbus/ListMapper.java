/*
 * RxJava function that binds a service, an index and a key, and turns each emitted List into the
 * result of service.readSignalValues with those bound arguments.
 */
package app.modbus;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ListMapper implements Function {
    public final ModbusSignalService service;
    public final int index;
    public final String key;

    public ListMapper(ModbusSignalService service, int index, String key) {
        this.service = service;
        this.index = index;
        this.key = key;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The raw List cast does not check element types.
        return this.service.readSignalValues((List) obj, this.index, this.key);
    }
}
