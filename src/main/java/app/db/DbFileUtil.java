package app.db;

import app.database.DatabaseType;
import android.database.sqlite.SQLiteDatabase;

import app.log.AppLogger;

import java.io.File;

/**
 * 数据库文件工具: 缺省数据库的路径, 以及转换前准备目标数据库文件.
 */
public final class DbFileUtil {
    private static final String TAG = "DbFileUtil";

    /**
     * The signal dictionary's tables, with the columns that the live DAOs (app.database.dao) write
     * and read.
     */
    private static final String[] DICTIONARY_TABLES = {
        "DbConfig (Attr text, Value text)",
        "EquipTypeRes (EquipTypeId text, VersionId text, NameZh text, NameEn text, AliasSignalId text)",
        "AlarmSigRes (EquipTypeId text, SigId text, NameZh text, NameEn text, SubReasonResID text, "
            + "AlarmCauseResID text, DisplayExp text, AlarmEnable text)",
        "EnumRes (EquipTypeId text, SigId text, EnumId text, NameZh text, NameEn text)",
        "GroupRes (EquipTypeId text, GroupId text, NameZh text, NameEn text)",
        "SigRes (EquipTypeId text, SigId text, SigCategory2 text, NameZh text, NameEn text)",
        "TipRes (EquipTypeId text, SigId text, NameZh text, NameEn text)",
        "SampSig (EquipTypeId text, SigId text, Unit text, DataType text, DataLength text, Accuracy text, "
            + "DisplayExp text, Enum text, GroupId text)",
        "SetSig (EquipTypeId text, SigId text, Unit text, DataType text, DataLength text, Accuracy text, "
            + "Control text, Tip text, ResultTip text, DisplayExp text, MinValue text, MaxValue text, MinExp text, "
            + "MaxExp text, SetExp text, Enum text, GroupId text, StaticVerifyRule text)"
    };

    private DbFileUtil() {
    }

    /**
     * The default database of a type is the file named after the type in dir, e.g. DB_DPS.db.
     */
    public static String getDbFilePath(DatabaseType dbType, String dir) {
        return dir + File.separator + dbType.name() + ".db";
    }

    /**
     * Creates the parent directory and replaces an earlier database with a fresh one holding the
     * dictionary's empty tables, into which the conversion writes.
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
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        for (String table : DICTIONARY_TABLES) {
            database.execSQL("create table if not exists " + table);
        }
        database.close();
    }
}
