/*
 * Generic Room DAO base for an entity type T. Room implements the abstract members from their
 * annotations, while deleteAll, getAll and count2 build raw SQL from getTableName and run it
 * through the @RawQuery methods. Those three rely on the table carrying the entity class's simple
 * name and on the class hierarchy depth that getTableName assumes.
 */
package app.database.dao2;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 基础Dao，实现通用的增删改查操作
 */
public abstract class BaseDao<T> {
    /** 增-获取到自增ID */
    @Insert
    public abstract long insert(T entity);

    /** 增 */
    @Insert
    public abstract void insertItems(List<T> items);

    /** 增-获取到自增ID RoomConflictStrategy.REPLACE 作为替换冲突策略*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertOrReplace(T entity);

    /** 增 RoomConflictStrategy.REPLACE 作为替换冲突策略 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrReplaceItems(List<T> items);

    /** 删除 */
    @Delete
    public abstract void delete(T item);

    /** 删除 */
    @Delete
    public abstract void deleteItems(List<T> items);

    /** 删除 */
    @Transaction
    public int deleteAll() {
        // The table name is concatenated rather than bound, because SQLite cannot bind identifiers
        // as parameters.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("delete from " + getTableName());
        return executeRawUpdate(query);
    }

    /** 更新 onConflict = OnConflictStrategy.REPLACE 包含判断当前数据是否已经存在 */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateOrReplace(T entity);

    /** 更新 onConflict = OnConflictStrategy.REPLACE */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateOrReplaceItems(List<T> items);

    /**
     * 获取表名，表名与实体类名一致
     *
     * @return 表名
     */
    public String getTableName() {
        String tableName = "";
        // getClass() is the runtime DAO, and its superclass is expected to be the class that
        // extends BaseDao with a concrete entity type, as when Room generates the implementation
        // as a subclass; with no superclass the empty name is returned.
        Class<?> aClass = getClass().getSuperclass();
        if (aClass == null) {
            return tableName;
        }
        Type type = aClass.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // For FooDao_Impl extends FooDao extends BaseDao<Foo>, the first type argument is Foo
            // and the name is "Foo"; if the superclass is not parameterized the name stays empty.
            Class<?> entityClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            tableName = entityClass.getSimpleName();
        }
        return tableName;
    }

    /**
     * 读取所有数据
     *
     * @return 返回数据
     */

    @Transaction
    public List<T> getAll() {
        // Rows are mapped to T by queryList, so the table's columns must match the entity.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("select * from " + getTableName());
        return queryList(query);
    }

    /**
     * 获取条数
     *
     * @return 条数
     */
    @Transaction
    public long count2() {
        // count(*) yields one row with one column, which executeRawCount returns as a long.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("select count(*) from  " + getTableName());
        return executeRawCount(query);
    }

    /**
     * 通过 sql查询，返回数据列表
     *
     * @param query 查询条件
     * @return 查询出的数据
     */
    @RawQuery
    public abstract List<T> queryList(SupportSQLiteQuery query);

    /**
     * 执行 sql，返回次数
     *
     * @param query 查询条件
     * @return 返回次数
     */
    @RawQuery
    public abstract int executeRawWrite(SupportSQLiteQuery query);

    /**
     * Runs a raw query and returns its single result column as a long; count2 relies on it.
     */
    @RawQuery
    public abstract long executeRawCount(SupportSQLiteQuery query);

    /**
     * update delete insert 其余 rawquery
     *
     * @param query 查询条件
     * @return 返回值
     */
    @RawQuery
    public abstract int executeRawUpdate(SupportSQLiteQuery query);

    /**
     * 通过 sql查询，返回单个数据
     *
     * @param query 查询条件
     * @return 返回的第一个数据
     */
    @RawQuery
    public abstract T queryOne(SupportSQLiteQuery query);
}
