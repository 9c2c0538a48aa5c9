/*
 * Build-time constants marking a non-debug release build and its application id.
 */
package app.monitor.generated;

public final class MonitorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velrotia.app.monitor";
  public static final String BUILD_TYPE = "release";
}
