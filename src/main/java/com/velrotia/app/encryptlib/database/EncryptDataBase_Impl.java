/*
 * Builds Room's open helper for the two encryption tables. On a new file it creates secret_key,
 * encrypted_data and Room's master table, which holds IDENTITY_HASH. On each open it passes the
 * connection to the invalidation tracker. encryptDao lazily builds one EncryptDao_Impl bound to
 * this database, and clearAllTables empties both tables in one transaction.
 */
package com.velrotia.app.encryptlib.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of EncryptDataBase, written by hand because no Room annotation processor
 * runs in this build (Room finds it by the _Impl name). The tables hold the columns of
 * SecretKeyEntity and EncryptedDataEntity.
 */
public final class EncryptDataBase_Impl extends EncryptDataBase {
    /**
     * Schema version passed to RoomOpenHelper; raising it makes Room look for a migration when it
     * opens an older file.
     */
    public static final int VERSION = 1;

    /**
     * Written to room_master_table when the file is created and checked by RoomOpenHelper on open;
     * it is passed below as both the current hash and the legacy hash.
     */
    public static final String IDENTITY_HASH = "encrypt-data-v1";

    private volatile EncryptDao encryptDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `secret_key` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`alias` TEXT, `user_id` TEXT, `root_alias` TEXT, `encrypted_work_key` TEXT, `iv` TEXT, "
                    + "`create_time` INTEGER NOT NULL, `keep_time` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `encrypted_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                    + "NOT NULL, `business_key` TEXT, `alias` TEXT, `user_id` TEXT, `encrypted_content` TEXT, "
                    + "`iv` TEXT)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `secret_key`");
                db.execSQL("DROP TABLE IF EXISTS `encrypted_data`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the opened connection in RoomDatabase's field and starts the tracker;
                // without this step, observers of the two tables are not set up.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports every schema as valid without reading its columns, so only the version
                // and the identity hash are checked when a file opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; the two table names listed are the
        // tables the tracker can watch.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
            "secret_key", "encrypted_data");
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together. If either throws, endTransaction runs without
            // setTransactionSuccessful and the work is rolled back. Deleting rows does not reset
            // AUTOINCREMENT, so new ids keep counting up from the old ones.
            beginTransaction();
            db.execSQL("DELETE FROM `secret_key`");
            db.execSQL("DELETE FROM `encrypted_data`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public EncryptDao encryptDao() {
        // Double-checked locking on the volatile field: the first check skips the lock once the
        // DAO exists, and the second check, inside the lock, stops two threads from building two
        // DAOs.
        if (encryptDao == null) {
            synchronized (this) {
                if (encryptDao == null) {
                    encryptDao = new EncryptDao_Impl(this);
                }
            }
        }
        return encryptDao;
    }
}
