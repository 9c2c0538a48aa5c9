/*
 * Supplies the open helper, the invalidation tracker, table clearing and the DAO for
 * CommissioningDatabase. createOpenHelper builds a RoomOpenHelper whose delegate creates both
 * tables and Room's master table on first open. On every open, the delegate stores the connection
 * and starts change tracking. The DAO is created lazily, once per database object, and shares this
 * database.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.commissioning.TaskDao;
import app.commissioning.TaskDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * The Room implementation of CommissioningDatabase, written by hand because no Room annotation
 * processor runs in this build (Room finds it by the _Impl name). The tables hold the columns that
 * TaskDaoImpl writes and reads.
 */
public final class CommissioningDatabase_Impl extends CommissioningDatabase {
    /**
     * Given to the delegate as the schema version that the open helper expects.
     */
    public static final int VERSION = 1;

    /**
     * Written into Room's master table when the file is created, and given to RoomOpenHelper as
     * both the identity and the legacy hash. On later opens the stored value is compared with this
     * string, so changing it makes an existing file fail that check.
     */
    public static final String IDENTITY_HASH = "commissioning-task-info-v1";

    /**
     * Volatile so the double-checked creation in taskDao() publishes a fully built object to other
     * threads.
     */
    public volatile TaskDao taskDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes this a no-op when the table is already there. The columns
                // marked INTEGER NOT NULL reject inserts that give them null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `task_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`device_id` TEXT, `device_esn` TEXT, `device_type` TEXT, `site_id` TEXT, `site_name` TEXT, "
                    + "`creator_id` TEXT, `creator_name` TEXT, `create_time` TEXT, `update_time` TEXT, "
                    + "`result_attach` TEXT, `config_attach` TEXT, `report_result_attach` TEXT, "
                    + "`report_config_attach` TEXT, `review_status` TEXT, `reviewer` TEXT, `remark` TEXT, "
                    + "`operation_log` TEXT, `check_file_path` TEXT, `report_file_path` TEXT, "
                    + "`check_submit` INTEGER NOT NULL, `report_submit` INTEGER NOT NULL, "
                    + "`parallel_system` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT, "
                    + "`user_name` TEXT, `pdf_path` TEXT, `child_num` INTEGER NOT NULL, `task_type` TEXT, "
                    + "`components_esn` TEXT, `support_cloud` INTEGER NOT NULL, `task_config` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `task_temp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
                    + "NOT NULL, `device_id` TEXT, `check_file_path` TEXT, `report_file_path` TEXT)");
                // The master table and its hash row are created together with the data tables, so
                // the next open finds the identity to compare.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the two data tables are dropped; Room's master table stays.
                db.execSQL("DROP TABLE IF EXISTS `task_info`");
                db.execSQL("DROP TABLE IF EXISTS `task_temp_info`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Storing the connection lets the base class run its queries and transactions on
                // it. The tracker has to be started here, after the tables exist.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so a file whose columns differ from the
                // CREATE statements above passes this step.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The factory from the builder's configuration creates the actual SQLite helper, using the
        // database name from the builder and the callback above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(openCallback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Passes empty shadow-table and view maps, and watches only the two task tables for
        // changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
            "task_info", "task_temp_info");
    }

    @Override
    public void clearAllTables() {
        // getOpenHelper() opens the file and creates the tables if needed before the deletes run.
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction. setTransactionSuccessful is reached only if
            // both succeed, so endTransaction in finally rolls back a partial clear.
            beginTransaction();
            db.execSQL("DELETE FROM `task_info`");
            db.execSQL("DELETE FROM `task_temp_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public TaskDao taskDao() {
        // Double-checked on this instance, so concurrent callers get the same TaskDaoImpl.
        if (taskDao == null) {
            synchronized (this) {
                if (taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
            }
        }
        return taskDao;
    }
}
