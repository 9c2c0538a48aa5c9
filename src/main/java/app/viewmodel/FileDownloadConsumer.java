/*
 * Consumer that casts each item to FileDownloadItem and hands it to
 * ExportListViewModel.logBinaryQueryResult; any other input type throws ClassCastException at the
 * cast.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Consumer;

/**
 * {@link Consumer}封装
 */
public final class FileDownloadConsumer implements Consumer {
    public FileDownloadConsumer() {
    }

    @Override
    public final void accept(Object _data) {
        ExportListViewModel.logBinaryQueryResult((FileDownloadItem) _data);
    }
}
