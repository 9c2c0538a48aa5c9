/*
 * Supplies a new LiveCompatDatabase on each get call; the factory registers it for the LIVE system
 * type.
 */
package app.database;

import app.live.database.LiveCompatDatabase;

import java.util.function.Supplier;

/**
 * LIVE 系统类型的数据库 Supplier
 */
public final class LiveDatabaseSupplier implements Supplier {
    public LiveDatabaseSupplier() {
    }

    @Override
    public final Object get() {
        return new LiveCompatDatabase();
    }
}
