package app.charger3;

import functions.ThrowingRunnable;

public final class PlatformTaskRunner implements ThrowingRunnable {
    @Override
    public final void run() throws Throwable {
        // Takes no input; throwables from starting the monitoring propagate.
        LiveBinMonitorService.startMonitoring();
    }
}
