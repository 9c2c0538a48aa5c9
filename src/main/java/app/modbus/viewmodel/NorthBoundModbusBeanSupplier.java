package app.modbus.viewmodel;

import com.velrotia.app.platform.renbedor.bean.NorthBoundModbusBean;

import java.util.function.Supplier;

/**
 * Creates a new NorthBoundModbusBean on every get call.
 */
public final class NorthBoundModbusBeanSupplier implements Supplier {
    public NorthBoundModbusBeanSupplier() {
    }

    @Override
    public final Object get() {
        return new NorthBoundModbusBean();
    }
}
