/*
 * Builds the Room plumbing for DeviceDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates or drops the single conn_device_info table and records IDENTITY_HASH in Room's
 * master table. createInvalidationTracker registers that table for change tracking, and deviceDao
 * lazily makes one DeviceDao_Impl per database. Room calls the two factory methods while building
 * the database, and onOpen then hands the opened connection to the base class before DAO queries
 * run.
 */
package com.velrotia.app.platform.database.device;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DeviceDao;
import dao.DeviceDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of DeviceDatabase, written by hand because no Room annotation processor
 * runs in this build (Room finds it by the _Impl name). Its table holds the ConnDeviceInfo records.
 */
public final class DeviceDatabase_Impl extends DeviceDatabase {
    /**
     * Passed to the delegate as the schema version, so raising it makes RoomOpenHelper treat the
     * next open of an older file as an upgrade.
     */
    public static final int VERSION = 1;

    /**
     * Written into Room's master table when the tables are created and compared with the stored
     * value on later opens, so a mismatch stops the open.
     */
    public static final String IDENTITY_HASH = "near-end-device-conn-info-v1";

    /**
     * volatile so the double-checked lazy set-up in deviceDao publishes a fully built DAO to other
     * threads.
     */
    public volatile DeviceDao deviceDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // rowId autoincrements, so each inserted record gets a fresh id. The other columns
                // have no NOT NULL and may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conn_device_info` (`rowId` INTEGER PRIMARY KEY "
                    + "AUTOINCREMENT NOT NULL, `product_family` TEXT, `product_type` TEXT, `firmware` TEXT, "
                    + "`conn_time` INTEGER)");
                // Creates Room's master table and stores the identity hash in it for later opens
                // to check.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the device table is dropped here, and the master table stays.
                db.execSQL("DROP TABLE IF EXISTS `conn_device_info`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Gives the base class the open connection, then sets up change tracking on that
                // same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports every existing file as valid, so its table layout is not compared
                // against the CREATE statement above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper comes from the factory in the config, is named by config.name, and uses the
        // callback above for create, open and validation.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps, so conn_device_info is the one table observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
            "conn_device_info");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The DELETE runs inside the base class's transaction. It is committed only if it
        // completes, and endTransaction in finally closes the transaction even when it throws.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `conn_device_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public DeviceDao deviceDao() {
        // The unlocked check skips the lock after the first call, and the second check inside the
        // lock stops two threads from each creating a DAO.
        if (deviceDao == null) {
            synchronized (this) {
                if (deviceDao == null) {
                    deviceDao = new DeviceDao_Impl(this);
                }
            }
        }
        return deviceDao;
    }
}
