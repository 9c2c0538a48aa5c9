/*
 * A Consumer that calls dispose on each Disposable it receives; a null element throws
 * NullPointerException.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Consumer;

public final class DisposeConsumer implements Consumer<Disposable> {
    @Override
    public final void accept(Disposable disposable) {
        disposable.dispose();
    }
}
