/*
 * Maps rows of the EquipTypeRes table, keyed by equipment type ID with a version ID, per-language
 * names and an alias signal ID, to EquipTypeRes entities. Reads return either the whole table or
 * the first row matching an ID while ignoring case. Writes insert one row per entity and log
 * failures. Batch deletion uses the BaseDao helper with exact ID matching.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.live.database.CursorHelper;
import app.log.AppLogger;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备名字资源类 Dao
 */
public class EquipTypeResDao extends BaseDao {
    public static final String EQUIP_TYPE_LOG_TAG = "EquipTypeResDao";

    /**
     * SignalDao2 joins against this same table under its own constant, so renaming the table here
     * alone would leave those joins on the old name.
     */
    public static final String EQUIP_TYPE_TABLE = "EquipTypeRes";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public EquipTypeResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 批量删除
     *
     * @param typeIdList 待删除的设备类型ID
     */
    public void deleteEquipTypeRes(@NonNull List<String> typeIdList) {
        // Exact, case-sensitive match on EquipTypeId, unlike the lowered comparison in
        // getEquipTypeRes.
        deleteByEquipTypeIds(typeIdList, EQUIP_TYPE_TABLE);
    }

    /**
     * 获取所有设备名字资源类
     *
     * @return 所有设备名字资源类
     */
    public List<EquipTypeRes> getAllEquipTypeRes() {
        List<EquipTypeRes> list = new ArrayList<>();
        // Unfiltered read; an empty table yields an empty list.
        Cursor cursor = database.rawQuery("select * from " + EQUIP_TYPE_TABLE, new String[]{});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            EquipTypeRes equipTypeRes = new EquipTypeRes();
            equipTypeRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            equipTypeRes.setVersionId(CursorHelper.getString(cursor, "VersionId"));
            equipTypeRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            equipTypeRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            equipTypeRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            equipTypeRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            equipTypeRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            equipTypeRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            equipTypeRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            equipTypeRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            equipTypeRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            equipTypeRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            // The AliasSignalId column fills the alias field, whose name differs from the
            // column's.
            equipTypeRes.setAliasSigId(CursorHelper.getString(cursor, "AliasSignalId"));
            list.add(equipTypeRes);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据设备类型ID获取设备名字资源类
     *
     * @param equipTypeId 设备类型ID
     * @return 设备名字资源类
     */
    public EquipTypeRes getEquipTypeRes(String equipTypeId) {
        // An ID with no matching row returns this empty entity, never null.
        EquipTypeRes equipTypeRes = new EquipTypeRes();
        // lower() on both sides makes "abc" match a stored "ABC"; if several rows match in
        // different case, only the first is used.
        Cursor cursor = database.rawQuery("select * from " + EQUIP_TYPE_TABLE + " where lower(EquipTypeId)=lower(?)",
                new String[]{equipTypeId});
        if (cursor.moveToFirst()) {
            equipTypeRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            // VersionId is not read in this lookup, so the version field stays unset here,
            // although getAllEquipTypeRes fills it.
            equipTypeRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            equipTypeRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            equipTypeRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            equipTypeRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            equipTypeRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            equipTypeRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            equipTypeRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            equipTypeRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            equipTypeRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            equipTypeRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            equipTypeRes.setAliasSigId(CursorHelper.getString(cursor, "AliasSignalId"));
        }
        cursor.close();
        return equipTypeRes;
    }

    /**
     * 批量插入
     *
     * @param equipTypeResList 待插入的设备名字资源类
     */
    public void insertEquipTypeRes(@NonNull List<EquipTypeRes> equipTypeResList) {
        // Rows are inserted one at a time with no transaction in this method; a failed row is
        // logged and skipped.
        for (EquipTypeRes res : equipTypeResList) {
            ContentValues values = new ContentValues();
            values.put("EquipTypeId", res.getEquipTypeId());
            values.put("VersionId", res.getVersionId());
            values.put("NameZh", res.getNameZh());
            values.put("NameEn", res.getNameEn());
            // Only five columns are written; languages beyond NameZh and NameEn get no value from
            // this insert.
            values.put("AliasSignalId", res.getAliasSigId());
            // -1 is the error result of SQLiteDatabase.insert; the failure is logged with the
            // equipment type ID only.
            if (database.insert(EQUIP_TYPE_TABLE, null, values) == -1) {
                AppLogger.error(EQUIP_TYPE_LOG_TAG, "Insert equipTypeRes failed, equipId ", res.getEquipTypeId());
            }
        }
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public EquipTypeResDao(SQLiteDatabase database, int reserved) {
        // The reserved argument is ignored.
        super(database);
    }
}
