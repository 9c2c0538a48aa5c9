package app.log;

/**
 * 功能描述：
 * <p>
 * 调用 AppLogger.checkLogs() 的任务
 * </p>
 *
 */
public final class LogFlushTask implements Runnable {

    /**
     * Lets AppLogger.checkLogs() run wherever a Runnable is accepted.
     */
    @Override
    public final void run() {
        AppLogger.checkLogs();
    }
}
