package app.config5;

/**
 * Router编译参数配置
 */
public final class RouterBuildConfig {
    /**
     * buildType
     */
    public static final String BUILD_TYPE = "release";

    /**
     * DEBUG
     */
    public static final boolean DEBUG = false;

    /**
     * packageName
     */
    public static final String ROUTER_PACKAGE = "com.didi.drouter";

}
