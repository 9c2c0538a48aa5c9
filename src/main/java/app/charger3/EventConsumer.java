/*
 * RxJava consumer that casts each received value to Disposable and passes it to
 * LiveBinFileManagerService.clearOperationFlag, producing nothing for the chain.
 */
package app.charger3;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final /* synthetic */ class EventConsumer implements Consumer {
    public EventConsumer() {}

    /**
     * Input must be a Disposable.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) throws Throwable {
        LiveBinFileManagerService.clearOperationFlag((Disposable) obj);
    }
}
