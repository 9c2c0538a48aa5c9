package app.db;

import app.database.DatabaseType;
import app.log.AppLogger;

import java.io.File;

/**
 * 数据库文件工具: 缺省数据库的路径, 以及转换前准备目标数据库文件.
 */
public final class DbFileUtil {
    private static final String TAG = "DbFileUtil";

    private DbFileUtil() {
    }

    /**
     * The default database of a type is the file named after the type in dir, e.g. DB_DPS.db.
     */
    public static String getDbFilePath(DatabaseType dbType, String dir) {
        return dir + File.separator + dbType.name() + ".db";
    }

    /**
     * Creates the parent directory and removes an earlier database, so that the conversion writes
     * into a fresh file.
     */
    public static void prepareDbFile(String dbFilePath) {
        File dbFile = new File(dbFilePath);
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            AppLogger.error(TAG, "prepareDbFile: mkdirs failed");
        }
        if (dbFile.exists() && !dbFile.delete()) {
            AppLogger.error(TAG, "prepareDbFile: delete old db failed");
        }
    }
}
