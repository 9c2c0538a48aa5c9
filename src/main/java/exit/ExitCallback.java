package exit;

/**
 * 退出回调: what leaving a compulsory app update runs before its page closes.
 */
public interface ExitCallback {
    /**
     * Runs nothing; used when no callback is set.
     */
    ExitCallback EMPTY = () -> {
    };

    void onExit();
}
