/*
 * Reads and writes rows of the AlarmSigRes table through the SQLiteDatabase held by BaseDao,
 * mapping each row to an AlarmSigRes entity column by column. Lookups by signal ID and full-table
 * reads build entities from cursors and close the cursor before returning. Writes insert one row
 * per entity and log any row the database rejects. Deletion by equipment type ID goes through the
 * shared BaseDao helper, which matches IDs exactly, while the lookup here ignores case.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.iot.signal.SignalExpressionUtils;
import app.live.database.CursorHelper;
import app.log.AppLogger;
import com.velrotia.app.platform.database.live.entity.AlarmSigRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警信号资源类 Dao
 *
 */
public class AlarmSigResDao extends BaseDao {
    public static final String ALARM_LOG_TAG = "AlarmSigResDao";

    /**
     * Concatenated directly into every SQL string of this class, so it has to stay a plain table
     * identifier.
     */
    public static final String ALARM_TABLE = "AlarmSigRes";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public AlarmSigResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 批量删除
     *
     * @param typeIdList 待删除的ID
     */
    public void deleteAlarmSigRes(@NonNull List<String> typeIdList) {
        // Removes every row whose EquipTypeId equals one of the given IDs; an empty list deletes
        // nothing and logs a count of zero.
        deleteByEquipTypeIds(typeIdList, ALARM_TABLE);
    }

    /**
     * 获取指定sigId的数据信息
     *
     * @param sigId 信号ID
     * @return 告警信号资源
     */
    public AlarmSigRes getAlarmSigRes(String sigId) {
        // Created before the query so that a missing signal yields an entity with unset fields
        // rather than null; callers cannot test for null to detect absence.
        AlarmSigRes alarmSigRes = new AlarmSigRes();
        // Both sides are lowered, so "sig1" matches a stored "SIG1"; the ID is bound as an
        // argument rather than concatenated into the SQL.
        Cursor cursor = database.rawQuery("select * from " + ALARM_TABLE + " where lower(SigId) = lower(?)",
                new String[]{sigId});
        // Only the first matching row is read; further rows with the same ID, in another case or
        // under another equipment type, are ignored.
        if (cursor.moveToFirst()) {
            alarmSigRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            alarmSigRes.setSigId(CursorHelper.getString(cursor, "SigId"));
            alarmSigRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            alarmSigRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            alarmSigRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            alarmSigRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            alarmSigRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            alarmSigRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            alarmSigRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            alarmSigRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            alarmSigRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            alarmSigRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            alarmSigRes.setNameNl(CursorHelper.getString(cursor, "NameNl"));
            alarmSigRes.setNamePl(CursorHelper.getString(cursor, "NamePl"));
            alarmSigRes.setNameHu(CursorHelper.getString(cursor, "NameHu"));
            // The SubReasonResID column fills the reason-detail field, whose name differs from the
            // column's.
            alarmSigRes.setAlarmReasonDetailInfo(CursorHelper.getString(cursor, "SubReasonResID"));
            alarmSigRes.setAlarmCauseResId(CursorHelper.getString(cursor, "AlarmCauseResID"));
            // The display expression passes through SignalExpressionUtils.normalizeExpression, so
            // the entity holds the normalized text, not the raw column.
            alarmSigRes.setDisplayExp(SignalExpressionUtils.normalizeExpression(CursorHelper.getString(cursor,
                    "DisplayExp")));
            alarmSigRes.setAlarmEnable(CursorHelper.getString(cursor, "AlarmEnable"));
        }
        cursor.close();
        return alarmSigRes;
    }

    /**
     * 获取所有告警信号资源
     *
     * @return 所有告警信号资源
     */
    public List<AlarmSigRes> getAllAlarmSigRes() {
        List<AlarmSigRes> list = new ArrayList<>();
        // Unfiltered read of the whole table; an empty table gives an empty list.
        Cursor cursor = database.rawQuery("select * from " + ALARM_TABLE, new String[]{});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            AlarmSigRes alarmSigRes = new AlarmSigRes();
            alarmSigRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            alarmSigRes.setSigId(CursorHelper.getString(cursor, "SigId"));
            alarmSigRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            alarmSigRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            alarmSigRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            alarmSigRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            alarmSigRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            alarmSigRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            alarmSigRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            alarmSigRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            alarmSigRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            alarmSigRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            alarmSigRes.setNameNl(CursorHelper.getString(cursor, "NameNl"));
            alarmSigRes.setNamePl(CursorHelper.getString(cursor, "NamePl"));
            alarmSigRes.setNameHu(CursorHelper.getString(cursor, "NameHu"));
            // Unlike getAlarmSigRes, this loop does not read SubReasonResID or AlarmCauseResID, so
            // those two fields stay unset in the listed entities.
            alarmSigRes.setDisplayExp(SignalExpressionUtils.normalizeExpression(CursorHelper.getString(cursor,
                    "DisplayExp")));
            alarmSigRes.setAlarmEnable(CursorHelper.getString(cursor, "AlarmEnable"));
            list.add(alarmSigRes);
        }
        cursor.close();
        return list;
    }

    /**
     * 批量插入
     *
     * @param alarmSigResList 待插入的对象
     */
    public void insertAlarmSigRes(@NonNull List<AlarmSigRes> alarmSigResList) {
        // Each entity is its own insert with no transaction in this method, so a failing row does
        // not stop later rows and earlier rows stay written.
        for (AlarmSigRes res : alarmSigResList) {
            ContentValues values = new ContentValues();
            // Only these six columns are written; the other language names, DisplayExp and
            // AlarmEnable are not set by this insert.
            values.put("EquipTypeId", res.getEquipTypeId());
            values.put("SigId", res.getSigId());
            values.put("NameZh", res.getNameZh());
            values.put("NameEn", res.getNameEn());
            values.put("SubReasonResID", res.getAlarmReasonDetailInfo());
            values.put("AlarmCauseResID", res.getAlarmCauseResId());
            // SQLiteDatabase.insert reports an error by returning -1 instead of throwing, so the
            // failure is only logged with the equipment and signal IDs.
            if (database.insert(ALARM_TABLE, null, values) == -1) {
                AppLogger.error(ALARM_LOG_TAG, "Insert alarmSigRes failed, equipId ", res.getEquipTypeId(),
                        ", sigId ", res.getSigId());
            }
        }
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public AlarmSigResDao(SQLiteDatabase database, int reserved) {
        // The second argument is ignored; this behaves like the single-argument constructor.
        super(database);
    }
}
