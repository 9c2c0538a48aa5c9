/*
 * RxJava Function that maps a FileDownloadItem through ExportListViewModel.handleLastBinaryResult;
 * unlike java.util.function.Function, its apply may throw any Throwable, which RxJava turns into
 * an onError signal.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * {@link Function}封装
 */
public final class FileDownloadThrowingFunction implements Function {
    public FileDownloadThrowingFunction() {
    }

    @Override
    public final Object apply(Object _data) throws Throwable {
        return ExportListViewModel.handleLastBinaryResult((FileDownloadItem) _data);
    }
}
