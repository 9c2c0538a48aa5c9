/*
 * RxJava Function adapter that casts its input to FileUploadParams and delegates to a static
 * UpgradeViewModel method, returning its result.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileUploadParams;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps FileUploadParams through UpgradeViewModel.uploadFileObservable.
 */
public final class FileUploadMapper implements Function {
    public FileUploadMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Exceptions from the delegate propagate, because apply declares throws Throwable.
        return UpgradeViewModel.uploadFileObservable((FileUploadParams) obj);
    }
}
