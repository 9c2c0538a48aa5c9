package jalrevia.constants;

/**
 * Build info
 */
public final class BuildInfo {
    /**
     * Debug build flag
     */
    public static final boolean DEBUG = false;

    /**
     * Application ID
     */
    public static final String APPLICATION_ID = "com.velrotia.jalrevia";

    /**
     * Build Type
     */
    public static final String BUILD_TYPE = "release";
}
