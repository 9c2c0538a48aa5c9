/*
 * RxJava function that casts its input to FileManagerApi and returns that service's
 * getUploadParams result as is.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

public final class FileEntryMapper implements Function {
    public FileEntryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).getUploadParams();
    }
}
