/*
 * Builds a new TorreViaConnector on each get() call; ServiceRegistry registers this supplier for
 * SystemType.TORREVIA.
 */
package app.connector2;

import java.util.function.Supplier;

import app.connect.ServiceConnector;
import app.torrevia.login.TorreViaConnector;

/**
 * Uniportal连接器提供者
 *
 */
public final class TorreviaServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new TorreViaConnector();
    }
}
