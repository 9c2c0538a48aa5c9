package config;

/**
 * App-wide UI settings. The active alarm list shows a back arrow in its toolbar when forceShowBack
 * is set, whatever its arguments ask for.
 */
public class UiConfig {
    private static final UiConfig INSTANCE = new UiConfig();

    private boolean forceShowBack;

    public static UiConfig getInstance() {
        return INSTANCE;
    }

    public boolean isForceShowBack() {
        return forceShowBack;
    }
}
