/*
 * Maps rows of the EnumRes table, which hold an equipment type ID, enum ID, signal ID and
 * per-language names, to EnumRes entities and back. Reads return the whole table. Writes insert
 * one row per entity and log rejected rows. Batch deletion goes through BaseDao by equipment type
 * ID.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.live.database.CursorHelper;
import app.log.AppLogger;
import com.velrotia.app.platform.database.live.entity.EnumRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号枚举的国际化资源类 Dao
 *
 */
public class EnumResDao extends BaseDao {
    public static final String ENUM_LOG_TAG = "EnumResDao";

    public static final String ENUM_TABLE = "EnumRes";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public EnumResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 批量删除
     *
     * @param typeIdList 待删除的设备类型ID
     */
    public void deleteEnumRes(@NonNull List<String> typeIdList) {
        // Matches EquipTypeId exactly and case-sensitively; an empty list deletes nothing.
        deleteByEquipTypeIds(typeIdList, ENUM_TABLE);
    }

    /**
     * 获取信号枚举的国际化资源类
     *
     * @return 所有信号枚举的国际化资源类
     */
    public List<EnumRes> getAllEnumRes() {
        List<EnumRes> list = new ArrayList<>();
        // No filter, so the list has one entity per table row in cursor order, and it is empty for
        // an empty table.
        Cursor cursor = database.rawQuery("select * from " + ENUM_TABLE, new String[]{});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            EnumRes enumRes = new EnumRes();
            enumRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            enumRes.setEnumId(CursorHelper.getString(cursor, "EnumId"));
            enumRes.setSigId(CursorHelper.getString(cursor, "SigId"));
            enumRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            enumRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            enumRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            enumRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            enumRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            enumRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            enumRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            enumRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            enumRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            // Names are mapped only up to NameTu; no further language columns are read here.
            enumRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            list.add(enumRes);
        }
        cursor.close();
        return list;
    }

    /**
     * 插入信号枚举的国际化资源类
     *
     * @param enumResList 待插入的信号枚举的国际化资源类
     */
    public void insertEnumRes(@NonNull List<EnumRes> enumResList) {
        // There is no transaction in this method, so a rejected row is logged and the loop
        // continues with the remaining entities.
        for (EnumRes res : enumResList) {
            ContentValues values = new ContentValues();
            // Only the three IDs plus NameZh and NameEn are written; the other language columns
            // get no value from this insert.
            values.put("EquipTypeId", res.getEquipTypeId());
            values.put("SigId", res.getSigId());
            values.put("EnumId", res.getEnumId());
            values.put("NameZh", res.getNameZh());
            values.put("NameEn", res.getNameEn());
            // insert signals failure by returning -1, which is why the result is compared here
            // rather than an exception being caught.
            if (database.insert(ENUM_TABLE, null, values) == -1) {
                AppLogger.error(ENUM_LOG_TAG, "Insert enumRes failed, equipId ", res.getEquipTypeId(), ", sigId ",
                        res.getSigId());
            }
        }
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public EnumResDao(SQLiteDatabase database, int reserved) {
        // The reserved argument is ignored.
        super(database);
    }
}
