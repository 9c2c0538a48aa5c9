package app.modbus.viewmodel;

import com.velrotia.app.platform.renbedor.bean.NorthBoundModbusBean;

import java.util.function.Supplier;

/**
 * Creates a new NorthBoundModbusBean on every get call; the int constructor ignores its argument.
 */
public final class NorthBoundModbusBeanSupplier implements Supplier {
    public NorthBoundModbusBeanSupplier() {
    }

    public NorthBoundModbusBeanSupplier(int i) {
    }

    @Override
    public final Object get() {
        return new NorthBoundModbusBean();
    }
}
