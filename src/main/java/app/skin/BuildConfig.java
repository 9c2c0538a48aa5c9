package app.skin;

/**
 * 构建配置
 */
public final class BuildConfig {
    /**
     * 是否为调试构建
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.velrotia.app.skin.def";
}
