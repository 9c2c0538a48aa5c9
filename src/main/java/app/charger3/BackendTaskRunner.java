package app.charger3;

import functions.ThrowingRunnable;

/**
 * 执行任务运行器
 */
public final class BackendTaskRunner implements ThrowingRunnable {
    @Override
    public final void run() throws Throwable {
        // Takes no input; any throwable raised while setting the flag propagates.
        LiveBinFileManagerService.setOperationFlag();
    }
}
