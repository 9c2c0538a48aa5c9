/*
 * Compile-time build constants: debugging off, a release build type, and one package name.
 */
package app.config6;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String PROFILE_PACKAGE = "com.velrotia.app.profile";
    public static final String BUILD_TYPE = "release";
}
