/*
 * Uncaught-exception handler that passes the failing thread and throwable straight to
 * UpgradeChecker.handleUncaught and keeps no state.
 */
package app.upgrade3;

/**
 * Forwards every uncaught exception to UpgradeChecker.handleUncaught.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public CrashHandler() {
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        UpgradeChecker.handleUncaught(thread, th);
    }
}
