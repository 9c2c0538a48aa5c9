package app.auth;

/**
 * Region codes used in authentication operations.
 *
 */
public class RegionCodes {
    /**
     * China region codes
     */
    public static final String REGION_CN = "CN";

    /**
     * Global region codes
     */
    public static final String REGION_GLOBAL = "Global";
}
