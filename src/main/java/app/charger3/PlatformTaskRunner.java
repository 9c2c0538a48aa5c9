/*
 * RxJava Action that calls LiveBinMonitorService.startMonitoring each time it runs.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Action;

public final class PlatformTaskRunner implements Action {
    @Override
    public final void run() throws Throwable {
        LiveBinMonitorService.startMonitoring();
    }
}
