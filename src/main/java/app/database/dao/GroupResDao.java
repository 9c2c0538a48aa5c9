/*
 * Maps rows of the GroupRes table, which pair an equipment type ID and a group ID with
 * per-language names, to GroupRes entities. It reads either every row or only the rows of one
 * equipment type. It inserts one row per entity and logs failures, and it deletes by equipment
 * type through BaseDao.
 */
package app.database.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.live.database.CursorHelper;
import app.log.AppLogger;
import com.velrotia.app.platform.database.live.entity.GroupRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号分组的国际化资源类 Dao
 */
public class GroupResDao extends BaseDao {
    public static final String GROUP_LOG_TAG = "GroupResDao";

    public static final String GROUP_TABLE = "GroupRes";

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public GroupResDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 批量删除
     *
     * @param typeIdList 要删除的设备类型ID
     */
    public void deleteGroupRes(@NonNull List<String> typeIdList) {
        // Exact match on EquipTypeId; the read by type below ignores case, so an ID that differs
        // only in case is found there but not deleted here.
        deleteByEquipTypeIds(typeIdList, GROUP_TABLE);
    }

    /**
     * 获取所有信号分组的国际化资源类
     *
     * @return 信号分组的国际化资源类
     */
    public List<GroupRes> getAllGroupRes() {
        List<GroupRes> list = new ArrayList<>();
        // Unfiltered read in cursor order; an empty table gives an empty list.
        Cursor cursor = database.rawQuery("select * from " + GROUP_TABLE, new String[]{});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            GroupRes groupRes = new GroupRes();
            groupRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            groupRes.setGroupId(CursorHelper.getString(cursor, "GroupId"));
            groupRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            groupRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            groupRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            groupRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            groupRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            groupRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            groupRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            groupRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            groupRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            // Names stop at NameTu; no further language columns are mapped.
            groupRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            list.add(groupRes);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据设备类型ID，获取信号分组的国际化资源类
     *
     * @param typeId 设备类型ID
     * @return 信号分组的国际化资源类
     */
    public List<GroupRes> getGroupResByEquipType(String typeId) {
        // Starts empty, so a type with no groups returns an empty list rather than null.
        List<GroupRes> list = new ArrayList<>();
        // Both sides are lowered, so the match ignores case, and every matching row becomes an
        // entity, not just the first.
        Cursor cursor = database.rawQuery("select * from " + GROUP_TABLE + " where lower(EquipTypeId) = lower(?)",
                new String[]{typeId});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            // This mapping repeats getAllGroupRes column for column; a column added to one loop
            // has to be added to the other to keep both results alike.
            GroupRes groupRes = new GroupRes();
            groupRes.setEquipTypeId(CursorHelper.getString(cursor, "EquipTypeId"));
            groupRes.setGroupId(CursorHelper.getString(cursor, "GroupId"));
            groupRes.setNameZh(CursorHelper.getString(cursor, "NameZh"));
            groupRes.setNameEn(CursorHelper.getString(cursor, "NameEn"));
            groupRes.setNameJa(CursorHelper.getString(cursor, "NameJa"));
            groupRes.setNameRu(CursorHelper.getString(cursor, "NameRu"));
            groupRes.setNameSp(CursorHelper.getString(cursor, "NameSp"));
            groupRes.setNamePo(CursorHelper.getString(cursor, "NamePo"));
            groupRes.setNameFr(CursorHelper.getString(cursor, "NameFr"));
            groupRes.setNameIt(CursorHelper.getString(cursor, "NameIt"));
            groupRes.setNameDe(CursorHelper.getString(cursor, "NameDe"));
            groupRes.setNameTu(CursorHelper.getString(cursor, "NameTu"));
            list.add(groupRes);
        }
        cursor.close();
        return list;
    }

    /**
     * 批量插入
     *
     * @param groupResList 要插入信号分组的国际化资源类
     */
    public void insertGroupRes(@NonNull List<GroupRes> groupResList) {
        // Each entity is its own insert with no transaction in this method; a failed insert
        // neither stops the loop nor undoes earlier rows.
        for (GroupRes res : groupResList) {
            ContentValues values = new ContentValues();
            // Only four columns are written, so names in languages other than NameZh and NameEn
            // are not set by this path.
            values.put("EquipTypeId", res.getEquipTypeId());
            values.put("GroupId", res.getGroupId());
            values.put("NameZh", res.getNameZh());
            values.put("NameEn", res.getNameEn());
            // insert returns -1 on error rather than throwing, so the failure is logged with both
            // IDs and the loop moves on.
            if (database.insert(GROUP_TABLE, null, values) == -1) {
                AppLogger.error(GROUP_LOG_TAG, "Insert groupRes failed, equipId ", res.getEquipTypeId(),
                        " groupId ", res.getGroupId());
            }
        }
    }

    /**
     * 数据库
     *
     * @param database 数据库对象
     * @param reserved 未使用
     */
    public GroupResDao(SQLiteDatabase database, int reserved) {
        // The reserved argument is ignored.
        super(database);
    }
}
