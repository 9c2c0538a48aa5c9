package app.charger3;

import functions.ThrowingRunnable;

public final class QueryTaskRunner implements ThrowingRunnable {
    @Override
    public final void run() throws Throwable {
        // Takes no input; throwables from stopping the monitoring propagate.
        LiveBinMonitorService.stopMonitoring();
    }
}
