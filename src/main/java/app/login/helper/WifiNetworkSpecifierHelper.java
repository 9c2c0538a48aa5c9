package app.login.helper;

/**
 * 创建 WifiNetworkSpecifier.Builder 的帮助类
 *
 */
public final class WifiNetworkSpecifierHelper {
    /**
     * create builder
     *
     * @return WifiNetworkSpecifier.Builder
     */
    public static android.net.wifi.WifiNetworkSpecifier.Builder createBuilder() {
        // Each call returns a new builder. WifiNetworkSpecifier exists from API 29.
        return new android.net.wifi.WifiNetworkSpecifier.Builder();
    }
}
