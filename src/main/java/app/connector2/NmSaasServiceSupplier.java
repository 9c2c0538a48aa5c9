/*
 * Returns the connector from ElvomexServiceConnector.createSaas() on each get(); ServiceRegistry
 * binds it to SystemType.NMSAAS.
 */
package app.connector2;

import alarm.ElvomexServiceConnector;
import app.connect.ServiceConnector;

import java.util.function.Supplier;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class NmSaasServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return ElvomexServiceConnector.createSaas();
    }
}
