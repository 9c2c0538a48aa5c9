/*
 * Opens a Room DeviceDatabase and hands out its DAOs; open must run before getService, and close
 * nulls the database so a repeated close does nothing.
 */
package app.device.database;

import android.content.Context;

import androidx.room.Room;

import app.database.TransactionDatabase;

import com.velrotia.app.platform.database.device.DeviceDatabase;

import dao.DeviceDao;

/**
 * device database manager.
 */
public class DeviceDatabaseProvider implements TransactionDatabase {
    public DeviceDatabase database;

    @Override
    public <T> T getService(Class<T> tClass) {
        // True for DeviceDao or any supertype, so Object.class also gets the device DAO; other
        // classes get defaultDao through an unchecked cast.
        if (tClass.isAssignableFrom(DeviceDao.class)) {
            return (T) database.deviceDao();
        }
        return (T) database.defaultDao();
    }

    @Override
    public void open(Context ctx, String databaseName) {
        database = Room.databaseBuilder(ctx.getApplicationContext(), DeviceDatabase.class, databaseName).build();
    }

    @Override
    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
