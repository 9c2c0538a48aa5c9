/*
 * Reads the domain from the CertHttpClient singleton once, when this class is first initialized.
 */
package app.config2;

/**
 * 保存获取到的域名
 */

public class ConfigHolder {
    /**
     * Set once during class initialization; this field never changes afterwards.
     */
    public static final String DEFAULT_CONFIG = CertHttpClient.getInstance().getDomain();
}
