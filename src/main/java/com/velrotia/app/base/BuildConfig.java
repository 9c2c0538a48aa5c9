package com.velrotia.app.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.velrotia.app.base";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_TIMESTAMP = "2025-04-08 11:31:22";

  public static final String COMMIT_NODE = "ebdcd10d2299fad76dbd22a124ca5ed8eada96df";
}
