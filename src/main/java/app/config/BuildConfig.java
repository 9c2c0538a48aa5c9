package app.config;

/**
 * 编译时的构建信息：
 * {@link #BUILD_TYPE} - 构建类型
 * {@link #DEBUG} - 是否为debug包
 *
 */
public final class BuildConfig {

    /**
     * 证书包名
     */
    public static final String CERT_PACKAGE_NAME = "com.velrotia.comp.cert";

    /**
     * debug
     */
    public static final boolean DEBUG = false;

    /**
     * buildType
     */
    public static final String BUILD_TYPE = "release";
}
