/*
 * Process-wide lazy cache of the LIVE reference tables (alarm signals, config, enums, equipment
 * types, groups, sample, set and plain signals, tips). Each list getter checks its field with
 * Kits.isEmpty, and only when that reports empty does it create a LIVE database through
 * DatabaseFactory. It then reads every row through the matching DAO, stores the result and closes
 * that database before returning the field. The config getter reloads only when its field is null.
 * A table that comes back with no rows stays "empty" and is queried again on every call. clear
 * drops every field, so the next call to each getter reads the database again.
 */
package app.live.database;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import app.connect.SystemType;
import app.database.DatabaseFactory;
import app.database.TransactionDatabase;
import app.database.dao.AlarmSigResDao;
import app.database.dao.DbConfigDao;
import app.database.dao.EnumResDao;
import app.database.dao.EquipTypeResDao;
import app.database.dao.GroupResDao;
import app.database.dao.SampSigDao;
import app.database.dao.SetSigDao;
import app.database.dao.SigResDao;
import app.database.dao.TipResDao;
import com.velrotia.app.platform.database.live.entity.AlarmSigRes;
import com.velrotia.app.platform.database.live.entity.DbConfig;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.database.live.entity.SampSig;
import com.velrotia.app.platform.database.live.entity.SetSig;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.database.live.entity.TipRes;

import java.util.List;

/**
 * 缓存数据
 *
 */
public class LiveDataCache {
    /**
     * Shared instance used by getInstance; the constructor is public too, and any other instance
     * keeps its own separate fields.
     */
    public static final LiveDataCache instance = new LiveDataCache();

    /**
     * Public fields can be set or read directly, which skips the lazy load done by the getters.
     */
    public List<AlarmSigRes> alarmSigs;
    public DbConfig dbConfig;
    public List<EnumRes> enums;
    public List<EquipTypeRes> equipTypes;
    public List<GroupRes> groups;
    public List<SampSig> sampSigs;
    public List<SigRes> sigs;
    public List<SetSig> setSigs;
    public List<TipRes> tips;

    public LiveDataCache() {

    }

    public static LiveDataCache getInstance() {
        return instance;
    }

    /**
     * Only resets references; the next getter call for each table reloads it from the database.
     */
    public void clear() {
        alarmSigs = null;
        dbConfig = null;
        enums = null;
        equipTypes = null;
        groups = null;
        sampSigs = null;
        sigs = null;
        setSigs = null;
        tips = null;
    }

    public List<AlarmSigRes> getAlarmSigs() {
        if (Kits.isEmpty(alarmSigs)) {
            // A new database object is created for each load and closed right after the query, so
            // nothing stays open between calls.
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            alarmSigs = database.getService(AlarmSigResDao.class).getAllAlarmSigRes();
            database.close();
        }

        return alarmSigs;
    }

    public DbConfig getDbConfig() {
        // Unlike the list getters, this uses a plain null check, so a loaded config is kept as is
        // until clear runs.
        if (dbConfig == null) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            dbConfig = database.getService(DbConfigDao.class).queryDbConfig();
            database.close();
        }
        return dbConfig;
    }

    public List<EnumRes> getEnums() {
        // Same load pattern as the alarm signals: query through the DAO only while the cached list
        // is empty.
        if (Kits.isEmpty(enums)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            enums = database.getService(EnumResDao.class).getAllEnumRes();
            database.close();
        }

        return enums;
    }

    public List<EquipTypeRes> getEquipTypes() {
        if (Kits.isEmpty(equipTypes)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            equipTypes = database.getService(EquipTypeResDao.class).getAllEquipTypeRes();
            database.close();
        }

        return equipTypes;
    }

    public List<GroupRes> getGroups() {
        if (Kits.isEmpty(groups)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            groups = database.getService(GroupResDao.class).getAllGroupRes();
            database.close();
        }

        return groups;
    }

    public List<SampSig> getSampSigs() {
        if (Kits.isEmpty(sampSigs)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            // The sample, set, signal and tip DAOs are read with queryAll, while alarm, enum,
            // equipment and group DAOs use their getAll methods.
            sampSigs = database.getService(SampSigDao.class).queryAll();
            database.close();
        }

        return sampSigs;
    }

    public List<SetSig> getSetSigs() {
        if (Kits.isEmpty(setSigs)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            setSigs = database.getService(SetSigDao.class).queryAll();
            database.close();
        }

        return setSigs;
    }

    public List<SigRes> getSigs() {
        if (Kits.isEmpty(sigs)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            sigs = database.getService(SigResDao.class).queryAll();
            database.close();
        }

        return sigs;
    }

    public List<TipRes> getTips() {
        if (Kits.isEmpty(tips)) {
            TransactionDatabase database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
            tips = database.getService(TipResDao.class).queryAll();
            database.close();
        }

        return tips;
    }
}
