/*
 * RxJava mapping function that turns a resolved FileManagerApi into the result of its
 * queryExportFiles call; the input must be a FileManagerApi.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

public final class FileManagerFetchFunction implements Function {
    public FileManagerFetchFunction() {}

    @Override
    public Object apply(Object param) {
        return ((FileManagerApi) param).queryExportFiles();
    }
}
