/*
 * Defines three public string constants so callers share one spelling of each key.
 */
package app.connect;

public class ConfigKeys {

    public static final String UPLOAD_COUNTRY_KEY = "UPLOAD_COUNTRY";

    public static final String PUSH_CHANNEL_KEY = "PHONE_PUSH_CHANNEL";

    public static final String FAQ_PATH_KEY = "CHARGEONE_APP_FAQ_PATH";
}
