package app.log;

/**
 * 日志库构建常量。
 */
public final class LogConstants {

    /** 日志库包名 */
    public static final String PACKAGE_NAME = "com.velrotia.loglibrary";

    /** 构建类型 */
    public static final String BUILD_TYPE = "release";

    /**
     * 是否为调试构建。
     */
    public static final boolean DEBUG_ENABLED = false;
}
