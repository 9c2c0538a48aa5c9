/*
 * Build-time constants marking a non-debug release build and its application id.
 */
package app.camera;

public final class CameraBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velrotia.app.camera";
  public static final String BUILD_TYPE = "release";
}
