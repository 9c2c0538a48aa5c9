/*
 * RxJava Consumer that takes a Disposable, the type doOnSubscribe callbacks receive, and passes it
 * to LiveBinFileManagerService.clearOperationFlagAsync.
 */
package app.charger3;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class EventConsumer2 implements Consumer {
    public EventConsumer2() {}

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) throws Throwable {
        LiveBinFileManagerService.clearOperationFlagAsync((Disposable) obj);
    }
}
