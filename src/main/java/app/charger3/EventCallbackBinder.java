/*
 * Defers a file download until an RxJava Observable built from this object is subscribed. It then
 * calls downloadFile on the stored service with the stored config and hands over the emitter.
 */
package app.charger3;

import app.export.config.FileDownloadConfig;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class EventCallbackBinder implements ObservableOnSubscribe {
    public final LiveBinFileManagerService handler;
    public final FileDownloadConfig option;

    public EventCallbackBinder(LiveBinFileManagerService liveBinFileManagerService, FileDownloadConfig fileDownloadConfig) {
        this.handler = liveBinFileManagerService;
        this.option = fileDownloadConfig;
    }

    @Override // ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // Runs on every subscription, so each subscriber starts its own downloadFile call, always
        // with true as the third argument.
        this.handler.downloadFile(this.option, emitter, true);
    }
}
