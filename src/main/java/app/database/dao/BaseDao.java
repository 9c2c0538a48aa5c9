/*
 * Holds the SQLiteDatabase shared by the resource DAOs that extend it, and provides the
 * delete-by-equipment-type helper that they route their batch deletes through.
 */
package app.database.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import java.util.List;

/**
 * 基类
 *
 */
public class BaseDao {
    public static final String LOG_TAG = "BaseDao";

    public final SQLiteDatabase database;

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * 从指定实体信息表中根据实体类型信息ID批量删除
     *
     * @param typeIdList 实体类型信息ID列表
     * @param table      实体信息表名
     */
    public void deleteByEquipTypeIds(@NonNull List<String> typeIdList, @NonNull String table) {
        int count = 0;
        for (String typeId : typeIdList) {
            String[] args = new String[]{typeId};
            // One delete per ID with exact, case-sensitive matching; the affected-row counts are
            // summed for the single log line, so a duplicate ID adds zero the second time.
            count += database.delete(table, "EquipTypeId=?", args);
        }
        AppLogger.info(LOG_TAG, "Delete ", count, " rows from ", table);
    }
}
