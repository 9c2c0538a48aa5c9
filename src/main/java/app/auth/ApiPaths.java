package app.auth;

/**
 * API endpoint path constants for authentication operations.
 *
 */
public class ApiPaths {
    /**
     * App credential ready callback path
     */
    public static final String ON_APP_CREDENTIAL_READY_PATH = "/rest/dpcloud/auth/v2/on-app-credential-ready";

    /**
     * Session keep alive path
     */
    public static final String KEEP_ALIVE_PATH = "/rest/dpcloud/auth/v1/keep-alive";

    /**
     * Session is alive check path
     */
    public static final String IS_SESSION_ALIVE_PATH = "/rest/dpcloud/auth/v1/is-session-alive";

    /**
     * Session path
     */
    public static final String SESSION_PATH = "/rest/dpcloud/privilege/er/v2/session";

    /**
     * Logout path
     */
    public static final String LOGOUT_PATH = "/rest/dpcloud/auth/v1/logout";

    /**
     * Account information path
     */
    public static final String ACCOUNT_INFO_PATH = "/rest/dpcloud/usermgnt/er/v1/users/accountinfo";

    /**
     * Basic profile path
     */
    public static final String BASIC_PROFILE_PATH = "/rest/dpcloud/usermgnt/er/v1/users/basicprofile";

    /**
     * Personal information path
     */
    public static final String PERSONAL_INFO_PATH = "/rest/dpcloud/usermgnt/er/v1/users/personalinfo";

    /**
     * Access token path
     */
    public static final String ACCESS_TOKEN_PATH = "/rest/dp/uidm/auth/v1/account/access-token";

    /**
     * App token path
     */
    public static final String APP_TOKEN_PATH = "/rest/dp/uidm/auth/v2/app/token";

    /**
     * OAuth2 login path
     */
    public static final String OAUTH2_LOGIN_PATH = "/oauth2/login";
}
