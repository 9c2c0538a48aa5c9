package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import functions.ThrowingFunction;

/**
 * {@link ThrowingFunction}封装
 */
public final class FileDownloadThrowingFunction implements ThrowingFunction {
    public FileDownloadThrowingFunction() {
    }

    @Override
    public final Object apply(Object _data) throws Throwable {
        return ExportListViewModel.handleLastBinaryResult((FileDownloadItem) _data);
    }
}
