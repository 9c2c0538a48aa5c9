/*
 * Builds a new SmartLiConnector on each get() call; ServiceRegistry registers this supplier for
 * SystemType.BATTERY.
 */
package app.connector2;

import java.util.function.Supplier;

import app.alarm.adapter.SmartLiConnector;
import app.connect.ServiceConnector;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class BatteryServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new SmartLiConnector();
    }
}
