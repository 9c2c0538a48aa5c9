/*
 * Fixed build-time constants: debug off, the application id, and the release build type.
 */
package app.skin.config;

public final class SkinBuildConfig {
  public static final boolean DEBUG_ENABLED = false;

  public static final String APPLICATION_ID = "com.velrotia.app.skin.energy";

  public static final String BUILD_TYPE = "release";
}
