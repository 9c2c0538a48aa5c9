package appupdate;

/**
 * 自动检查更新的结果回调
 */
public interface AppUpdateCallback {
    /**
     * A newer version was found.
     *
     * @param isCustom true when the update comes from the app's own upgrade server, false for the store
     * @return true to show the update dialog
     */
    boolean onUpdateFound(boolean isCustom);

    /**
     * No newer version.
     */
    void onNoUpdate();
}
