/*
 * Static helper with no instances, for reading cursor columns that may be absent.
 */
package app.live.database;

import android.database.Cursor;

/**
 * 游标读取工具: 按列名读字符串, 列不存在 (旧版本数据库缺少的语言列) 时返回 null.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static String getString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // getColumnIndex gives -1 for an unknown column, so this check must come before isNull.
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }
}
