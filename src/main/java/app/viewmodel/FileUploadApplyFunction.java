/*
 * RxJava Function that, applied to a FileManagerApi, uploads with the FileUploadParams captured at
 * construction and returns that call's result.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import io.reactivex.rxjava3.functions.Function;

public final class FileUploadApplyFunction implements Function {
    /**
     * Passed unchanged to every uploadFile call made through this instance.
     */
    public final FileUploadParams params;

    public FileUploadApplyFunction(FileUploadParams params) {
        this.params = params;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).uploadFile(this.params);
    }
}
