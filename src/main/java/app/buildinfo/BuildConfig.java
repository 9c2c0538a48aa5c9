package app.buildinfo;

public final class BuildConfig {
    public final static boolean DEBUG = false;

    public final static String  BUILD_TYPE = "release";

    public final static String  ENCRYPT_LIB_PACKAGE = "com.velrotia.app.encryptlib";
}
