/*
 * Serves as the subscribe logic for the Observable from UpgradeServiceImpl.stop, whose subscriber
 * gets one empty OperationState and then completion.
 */
package app.modbus;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Each subscription cancels the running upgrade through UpgradeServiceImpl.shutdownService.
 */
public final class ReleaseAction implements ObservableOnSubscribe {
    public ReleaseAction() {}

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) throws Throwable {
        UpgradeServiceImpl.shutdownService(emitter);
    }
}
