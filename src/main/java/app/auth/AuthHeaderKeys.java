package app.auth;

/**
 * Authentication related header keys constants.
 *
 */
public class AuthHeaderKeys {
    /**
     * CSRF Token header key
     */
    public static final String CSRF_TOKEN = "csrf-token";

    /**
     * Roarand header key
     */
    public static final String ROARAND = "roarand";

    /**
     * Fresh Access Token header key
     */
    public static final String FRESH_ACCESS_TOKEN = "fresh_access_token";

    /**
     * Country region header key
     */
    public static final String COUNTRY_REGION = "country_region";
}
