package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileUploadParams;

/**
 * Maps FileUploadParams through UpgradeViewModel.uploadFileObservable. The int constructor
 * argument is ignored.
 */
public final class FileUploadMapper implements kj.o_2 {
    public FileUploadMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UpgradeViewModel.uploadFileObservable((FileUploadParams) obj);
    }

    public FileUploadMapper(int i) {
    }
}
