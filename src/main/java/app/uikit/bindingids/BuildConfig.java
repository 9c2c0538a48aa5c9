package app.uikit.bindingids;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE = "com.velrotia.app.uikit";

    public static final String BUILD_TYPE = "release";
}
