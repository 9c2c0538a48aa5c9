/*
 * Opens a SQLite file at the given path and registers DAOs against that one shared handle, so
 * callers reach table access through the base class's getService. DbConfigDao takes only the
 * handle, and each other DAO also gets a second argument of 0. The transaction methods pass
 * through to the handle and are skipped while it is null, which is the case before open, after
 * close, or when opening threw. close runs the base class close first and then closes and clears
 * the handle, which lets a later open start over.
 */
package app.live.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.database.AbstractTransactionDatabase;

import app.database.dao.AlarmSigResDao;
import app.database.dao.DbConfigDao;
import app.database.dao.EnumResDao;
import app.database.dao.EquipTypeResDao;
import app.database.dao.GroupResDao;
import app.database.dao.SampSigDao;
import app.database.dao.SetSigDao;
import app.database.dao.SigResDao;
import app.database.dao.SignalDao;
import app.database.dao.SignalDao2;
import app.database.dao.TipResDao;

import app.log.AppLogger;

/**
 * LIVE兼容
 */
public class LiveCompatDatabase extends AbstractTransactionDatabase {
    /**
     * Null until open succeeds and again after close; every DAO registered in open holds this same
     * handle, so they all stop working once it is closed.
     */
    public SQLiteDatabase database;

    public LiveCompatDatabase() {}

    @Override
    public void open(Context context, String path) {
        // A second open while a handle exists does nothing, so the path of that call is ignored
        // until close has run.
        if (database != null) {
            return;
        }

        try {
            // The flags contain no read-only bit, so the file is opened read-write, without the
            // localized collator setup.
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            registerService(DbConfigDao.class, new DbConfigDao(database));
            registerService(EquipTypeResDao.class, new EquipTypeResDao(database, 0));
            registerService(AlarmSigResDao.class, new AlarmSigResDao(database, 0));
            registerService(SigResDao.class, new SigResDao(database, 0));
            registerService(EnumResDao.class, new EnumResDao(database, 0));
            registerService(GroupResDao.class, new GroupResDao(database, 0));
            registerService(SampSigDao.class, new SampSigDao(database, 0));
            registerService(TipResDao.class, new TipResDao(database, 0));
            registerService(SetSigDao.class, new SetSigDao(database, 0));
            registerService(SignalDao2.class, new SignalDao2(database, 0));
            registerService(SignalDao.class, new SignalDao(database, 0));
        } catch (SQLiteException e) {
            // If openDatabase throws, database stays null and no DAO is registered; the error is
            // only logged and no exception reaches the caller.
            AppLogger.error("LiveCompatDatabase", "the database cannot be opened");
        }
    }

    @Override
    public void beginTransaction() {
        if (database != null) {
            database.beginTransaction();
        }
    }

    @Override
    public void close() {
        // The base class close runs while the handle is still open.
        super.close();
        if (database != null) {
            database.close();
            // Clearing the field is what lets the guard in open allow a fresh open later.
            database = null;
        }
    }

    @Override
    public void endTransaction() {
        if (database != null) {
            database.endTransaction();
        }
    }

    @Override
    public void setTransactionSuccessful() {
        if (database != null) {
            database.setTransactionSuccessful();
        }
    }
}
