package app.scan.config;

/**
 * 扫码组件的配置文件
 */
public final class ScanBuildConfig {
    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * 扫码组件包名
     */
    public static final String SCAN_PACKAGE_NAME = "com.velrotia.app.scan";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
