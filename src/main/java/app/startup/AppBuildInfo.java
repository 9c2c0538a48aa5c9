/*
 * Fixed build values that callers can read without any lookup; FLAVOR_VERSION_CODE is defined from
 * VERSION_CODE, so both read 2.
 */
package app.startup;

/**
 * 应用构建信息常量。
 */
public final class AppBuildInfo {
    public static final String PACKAGE_NAME = "com.velrotia.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 2;
    public static final int FLAVOR_VERSION_CODE = VERSION_CODE;
}
