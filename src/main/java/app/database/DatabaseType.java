package app.database;

/**
 * 监控配置数据库的类型 (按 SMU 类型选择), 对应 defaultdb 目录中的缺省数据库.
 */
public enum DatabaseType {
    DB_11C,
    DB_11D,
    DB_DPS
}
