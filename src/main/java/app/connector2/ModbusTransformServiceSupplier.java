/*
 * Builds a new ModbusTransformConnector on each get() call; ServiceRegistry registers this
 * supplier for SystemType.MODBUS_TRANSFORM.
 */
package app.connector2;

import app.charger2.ModbusTransformConnector;
import app.connect.ServiceConnector;

import java.util.function.Supplier;

/**
 * Modbus转换连接器提供者
 *
 */
public final class ModbusTransformServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new ModbusTransformConnector();
    }
}
