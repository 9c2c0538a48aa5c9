/*
 * Builds a new UpsServiceConnector on each get() call; ServiceRegistry registers this supplier for
 * SystemType.UPS.
 */
package app.connector2;

import java.util.function.Supplier;

import app.connect.ServiceConnector;
import app.monitor.UpsServiceConnector;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class UpsServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new UpsServiceConnector();
    }
}
