package app.config4;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Boolean DEFAULT_FLAG = false;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velrotia.app.platimpl";
  public static final String BUILD_TYPE = "release";
}
