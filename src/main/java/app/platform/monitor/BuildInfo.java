/*
 * Compile-time build constants: a release build with DEBUG off, plus the application id, build
 * type, build time and commit id.
 */
package app.platform.monitor;

/**
 * Constant BuildInfo
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velrotia.app.platform";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2025-04-08 11:31:22";
    public static final String COMMIT_ID = "ebdcd10d2299fad76dbd22a124ca5ed8eada96df";
}
