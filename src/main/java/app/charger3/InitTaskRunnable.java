/*
 * RxJava Action that calls LiveBinFileManagerService.enableOperationFlagRaw when run;
 * ReleaseTaskRunnable makes the same call.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Action;

public final class InitTaskRunnable implements Action {
    public InitTaskRunnable() {}

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() throws Throwable {
        LiveBinFileManagerService.enableOperationFlagRaw();
    }
}
