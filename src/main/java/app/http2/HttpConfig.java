/*
 * Build-time constants: a release build with debug turned off.
 */
package app.http2;

/**
 * 模块构建配置
 */
public final class HttpConfig {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String HTTP_IMPL_PACKAGE = "com.velrotia.http.impl";
}
