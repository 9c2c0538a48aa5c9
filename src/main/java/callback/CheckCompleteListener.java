package callback;

/**
 * 版本检查结束回调: told once when an update check has ended, whatever its answer.
 */
public interface CheckCompleteListener {
    /**
     * The check has ended (update dialog shown, no update, or the store failed).
     */
    void onComplete();
}
