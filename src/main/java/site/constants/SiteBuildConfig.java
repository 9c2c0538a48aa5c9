/*
 * Fixed build values for the site module: a release build type, debugging disabled, and the
 * module's package name.
 */
package site.constants;

/**
 * Site module build config.
 *
 */
public final class SiteBuildConfig {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String SITE_PACKAGE_NAME = "com.velrotia.app.site.common";
}
