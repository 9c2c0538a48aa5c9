package app.database;

import android.content.Context;

import app.connect.ServiceFacade;
import app.connect.SystemType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 按系统类型创建数据库的工厂
 */
public class DatabaseFactory {
    /**
     * Only LIVE and NEAR_END_DEVICE are registered. Any other system type makes createDatabaseAt
     * throw.
     */
    public static final Map<SystemType, Supplier<TransactionDatabase>> suppliers = new HashMap<SystemType, Supplier<TransactionDatabase>>();

    static {
        // 按系统类型注册数据库 Supplier
        suppliers.put(SystemType.LIVE, new LiveDatabaseSupplier());
        suppliers.put(SystemType.NEAR_END_DEVICE, new NearEndDatabaseSupplier());
    }

    /**
     * 数据库工厂的标准方法  创建数据库
     *
     * @param systemType 枚举类型
     * @param context    Android 通用上下文
     * @return TransactionDatabase 数据库接口
     */
    public static TransactionDatabase createDatabase(SystemType systemType, Context context) {
        // The path comes from the current connector's supported features, so a connector must be
        // set up before this call.
        String file = ServiceFacade.getConnector().getSupportFeature().getDbFilePath();
        return createDatabaseAt(systemType, context, file);
    }

    /**
     * Creates a database at specific storage file.
     *
     * @param systemType the product system type
     * @param context    the android context
     * @param at         the file location
     * @return the database
     */
    public static TransactionDatabase createDatabaseAt(SystemType systemType, Context context, String at) {
        // A null or unregistered system type yields no supplier and ends in DatabaseException with
        // UNKNOWN_SYSTEM_CODE.
        Supplier<TransactionDatabase> supplier = suppliers.get(systemType);
        if (supplier != null) {
            TransactionDatabase database = supplier.get();
            // Every call returns a new database opened at the given path. The caller is
            // responsible for closing it.
            database.open(context, at);
            return database;
        } else {
            throw new DatabaseException(DatabaseException.UNKNOWN_SYSTEM_CODE, "Unknown system type.");
        }
    }
}
