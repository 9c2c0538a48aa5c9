/*
 * Holds fixed constants for the login module's release build; the debug and login-debug flags are
 * both false.
 */
package app.login;

public final class LoginBuildConfig {
  // Fields from build type: release
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velrotia.app.login";
  public static final String BUILD_TYPE = "release";

  public static final boolean LOGIN_DEBUG = false;
}
