/*
 * Builds a new EccServiceRegistry on each get() call; ServiceRegistry registers this supplier for
 * SystemType.FM.
 */
package app.connector2;

import java.util.function.Supplier;

import app.connect.ServiceConnector;
import app.ecc.EccServiceRegistry;

/**
 * FM
 *
 */
public final class FmServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new EccServiceRegistry();
    }
}
