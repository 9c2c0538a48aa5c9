package app.config2;

import com.velrotia.app.base.util.Kits;

/**
 * Where the upgrade server (HOUP) is: https:// and the domain that houp_environment.json names
 * (this machine here).
 */
public final class HoupConfig {
    public static String BASE_URL = "https://"
            + Kits.getMapFromAssetFile(String.class, String.class, "houp_environment.json").get("domain");

    private HoupConfig() {
    }
}
