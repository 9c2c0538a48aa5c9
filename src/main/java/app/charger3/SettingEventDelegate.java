/*
 * ObservableOnSubscribe that runs export on the wrapped Bin4SyncExport for each new subscriber,
 * with false as the first argument and that subscriber's emitter, so export can push items, errors
 * and completion.
 */
package app.charger3;

import app.elabel.Bin4SyncExport;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SettingEventDelegate implements ObservableOnSubscribe {
    public final Bin4SyncExport handler;

    public SettingEventDelegate(Bin4SyncExport bin4SyncExport) {
        this.handler = bin4SyncExport;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        this.handler.export(false, observableEmitter);
    }
}
