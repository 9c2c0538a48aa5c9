/*
 * Passes each Disposable it receives to LiveHttpFileManager.handleDisposable; non-Disposable input
 * fails on the cast.
 */
package app.converters;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumeEventAction implements Consumer {
    @Override
    public final void accept( Object obj ) {
        LiveHttpFileManager.handleDisposable( (Disposable) obj );
    }
}
