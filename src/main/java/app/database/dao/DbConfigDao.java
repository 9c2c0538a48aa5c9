/*
 * Reads the DbConfig table as Attr/Value pairs and copies the DbVersion and LanguageList values
 * into one DbConfig entity; unlike the resource DAOs, it does not extend BaseDao.
 */
package app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.live.database.CursorHelper;
import com.velrotia.app.platform.database.live.entity.DbConfig;

/**
 * 存有语言列表和数据库表的版本号
 *
 */
public class DbConfigDao {
    public static final String DB_CONFIG_TABLE = "DbConfig";

    public static final String DB_VERSION_KEY = "DbVersion";

    public static final String LANGUAGE_LIST_KEY = "LanguageList";

    public SQLiteDatabase database;

    /**
     * 数据库
     *
     * @param database 数据库对象
     */
    public DbConfigDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * 查询数据库表的配置
     *
     * @return 配置
     */
    public DbConfig queryDbConfig() {
        // Returned even when the table is empty or the cursor is null, so an absent key leaves its
        // field unset instead of producing a null result.
        DbConfig dbConfig = new DbConfig();
        Cursor cursor = database.rawQuery("select * from " + DB_CONFIG_TABLE, new String[]{});
        if (cursor != null) {
            int rows = cursor.getCount();

            // 遍历表格每一行
            for (int i = 0; i < rows; i++) {
                cursor.moveToPosition(i);

                // 如果是要查询的关键字，将对应信息获取到
                if (DB_VERSION_KEY.equals(CursorHelper.getString(cursor, "Attr"))) {
                    dbConfig.setDbVersion(cursor.getString(cursor.getColumnIndex("Value")));
                }
                if (LANGUAGE_LIST_KEY.equals(CursorHelper.getString(cursor, "Attr"))) {
                    dbConfig.setLanguageList(cursor.getString(cursor.getColumnIndex("Value")));
                }
            }
            cursor.close();
        }
        return dbConfig;
    }
}
