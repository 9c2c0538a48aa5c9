package app.converters;

import io.reactivex.rxjava3.disposables.Disposable;

import functions.Consumer2;

/**
 * Receives a Disposable and passes it to handleDisposable; returns nothing.
 */
public final class ConsumeEventAction implements Consumer2 {
    @Override
    public final void accept( Object obj ) {
        LiveHttpFileManager.handleDisposable( (Disposable) obj );
    }
}
