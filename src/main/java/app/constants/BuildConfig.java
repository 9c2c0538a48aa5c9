package app.constants;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    /**
     * Debug flag
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
  
    /**
     * component package name
     */
    public static final String COMPONENT_PACKAGE = "com.velrotia.comp.cert.impl";
}
