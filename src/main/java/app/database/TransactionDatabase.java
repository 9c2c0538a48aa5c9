package app.database;

import android.content.Context;

/**
 * 数据库接口, 由 DatabaseFactory 创建
 */
public interface TransactionDatabase {

    /**
     * Open database from file
     *
     * @param context the android context
     * @param dbPath  the database file path
     */
    void open(Context context, String dbPath);

    /**
     * Get service
     *
     * @param clazz the Service Class
     * @param <T>   Service Type
     * @return Object of service
     */
    <T> T getService(Class<T> clazz);

    /**
     * Closed the database
     */
    void close();

    /**
     * The transaction hooks do nothing by default. This lets callers run begin, mark successful
     * and end on every implementation, including those without transactions.
     */
    default void beginTransaction() {
    }

    default void setTransactionSuccessful() {
    }

    default void endTransaction() {
    }
}
