/*
 * Builds a new HoupDownServiceConnector on each get() call; ServiceRegistry registers this
 * supplier for SystemType.HOUP.
 */
package app.connector2;

import java.util.function.Supplier;

import app.connect.ServiceConnector;
import app.caldetor.HoupDownServiceConnector;

/**
 * 用于创建一个新的ServiceConnector
 */
public final class HoupServiceSupplier implements Supplier<ServiceConnector> {
    @Override
    public ServiceConnector get() {
        return new HoupDownServiceConnector();
    }
}
