/*
 * Writes and reads the connection records in conn_device_info through the RoomDatabase's open
 * helper. It builds ContentValues for inserts and reads cursors column by column. The column names
 * here must match the table's schema and ConnDeviceInfo's fields; renaming one side breaks inserts
 * or makes queryAll throw.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import data.entity.ConnDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of DeviceDao, written by hand because no Room annotation processor runs
 * in this build: the connection records of conn_device_info.
 */
public final class DeviceDao_Impl implements DeviceDao {
    /**
     * The database is not opened here; each call asks its open helper for a readable or writable
     * connection.
     */
    public final RoomDatabase database;

    public DeviceDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(ConnDeviceInfo deviceInfo) {
        ContentValues values = new ContentValues();
        // rowId 0 is left out, so SQLite assigns the next id.
        if (deviceInfo.rowId != 0) {
            values.put("rowId", deviceInfo.rowId);
        }
        values.put("product_family", deviceInfo.productFamily);
        values.put("product_type", deviceInfo.productType);
        values.put("firmware", deviceInfo.firmware);
        values.put("conn_time", deviceInfo.connTime);
        // With CONFLICT_ABORT, a row that breaks a constraint, such as an existing rowId, is
        // rejected and no row is stored.
        database.getOpenHelper().getWritableDatabase()
            .insert("conn_device_info", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Override
    public List<ConnDeviceInfo> queryAll() {
        SupportSQLiteDatabase db = database.getOpenHelper().getReadableDatabase();
        List<ConnDeviceInfo> infos = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a column throws. An empty table
        // gives an empty list.
        try (Cursor cursor = db.query("SELECT * FROM conn_device_info")) {
            while (cursor.moveToNext()) {
                ConnDeviceInfo info = new ConnDeviceInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a
                // column.
                info.rowId = cursor.getInt(cursor.getColumnIndexOrThrow("rowId"));
                info.productFamily = cursor.getString(cursor.getColumnIndexOrThrow("product_family"));
                info.productType = cursor.getString(cursor.getColumnIndexOrThrow("product_type"));
                info.firmware = cursor.getString(cursor.getColumnIndexOrThrow("firmware"));
                int time = cursor.getColumnIndexOrThrow("conn_time");
                // conn_time is nullable: a NULL column stays null instead of becoming 0.
                info.connTime = cursor.isNull(time) ? null : cursor.getLong(time);
                infos.add(info);
            }
        }
        return infos;
    }
}
