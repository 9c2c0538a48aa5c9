/*
 * Observable source that runs LogExportViewModel.exportZipLogSafely on each subscription, so the
 * app log zip's File, or its error, reaches the subscriber.
 */
package app.logexport;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * app日志/导出的记录文件 Observable
 *
 */
public final class ExportZipLogSource implements ObservableOnSubscribe{
    public ExportZipLogSource() {
        super();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter){
        LogExportViewModel.exportZipLogSafely(emitter);
    }
}
