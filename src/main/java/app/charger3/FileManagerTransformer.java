/*
 * ObservableTransformer for use with compose(): it replaces the upstream Observable with whatever
 * LiveBinFileManagerService.trackUploadOperation returns for it, and keeps no state of its own.
 */
package app.charger3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class FileManagerTransformer implements ObservableTransformer {
    public FileManagerTransformer() {}

    @Override
    public final ObservableSource apply(Observable observable) {
        // Hands the observable straight to LiveBinFileManagerService.trackUploadOperation.
        return LiveBinFileManagerService.trackUploadOperation(observable);
    }
}
