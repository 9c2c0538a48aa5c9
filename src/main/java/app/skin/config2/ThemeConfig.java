/*
 * Compile-time constants for the debug flag, build type and theme package name.
 */
package app.skin.config2;

public final class ThemeConfig {
    public static final boolean IS_DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String THEME_PACKAGE = "com.velrotia.app.skin.theme";
}
