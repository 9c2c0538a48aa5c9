/*
 * Builds a new SiteElvomexConnection on each get() call; ServiceRegistry registers this supplier
 * for SystemType.SITE_ELVOMEX.
 */
package app.connector2;

import alarm.SiteElvomexConnection;
import app.connect.ServiceConnector;

import java.util.function.Supplier;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class SiteElvomexServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new SiteElvomexConnection();
    }
}
