/*
 * Supplies a new DeviceDatabaseProvider on each get call; the factory registers it under the
 * near-end device system type.
 */
package app.database;

import app.device.database.DeviceDatabaseProvider;

import java.util.function.Supplier;

/**
 * 近端设备系统类型的数据库 Supplier
 */
public final class NearEndDatabaseSupplier implements Supplier {
    public NearEndDatabaseSupplier() {
    }

    @Override
    public final Object get() {
        return new DeviceDatabaseProvider();
    }
}
