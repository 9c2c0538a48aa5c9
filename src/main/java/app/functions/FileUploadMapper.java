/*
 * RxJava Function that passes each FileUploadParams to PmCheckUpgradeViewModel.uploadFileSafe and
 * returns its result unchanged, for use as a stream mapping step.
 */
package app.functions;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.functions.Function;

public final class FileUploadMapper implements Function<FileUploadParams, Object> {
    public FileUploadMapper() {}

    @Override
    public Object apply(FileUploadParams params) {
        return PmCheckUpgradeViewModel.uploadFileSafe(params);
    }
}
