package update;

/**
 * 手动检查更新的结果回调
 */
public interface UpdateCallback {
    /**
     * The check has ended, whatever its answer.
     */
    void onCheckFinish();

    /**
     * The installed version is the latest one.
     */
    void onLatestVersion();
}
