/*
 * Build-time constants for the HTTP module: the API package name, the build type and the debug
 * flag.
 */
package app.http;

/**
 * Http模块的构建配置
 *
 */
public final class HttpConfig {
    /**
     * Api的包名
     */
    public static final String API_PACKAGE = "com.velrotia.http.api";
    public static final String BUILD_TYPE = "release";
    /**
     * 是否为调试构建
     */
    public static final boolean DEBUG_ENABLED = false;
}
