/*
 * Holds fixed build metadata: a package identifier, a build type string and a debug flag.
 */
package app.config2;

/**
 * 构建信息类
 *
 */

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.example.comp.houp";

    public static final String BUILD_TYPE = "release";

    /**
     * A compile-time constant, so Java copies its value into the code that reads it; those classes
     * must be recompiled if it changes.
     */
    public static final boolean DEBUG_MODE = false;
}
