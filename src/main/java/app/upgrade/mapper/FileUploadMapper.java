/*
 * RxJava Function that uploads a fixed set of parameters through whichever FileManagerApi it
 * receives.
 */
package app.upgrade.mapper;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.functions.Function;

public final class FileUploadMapper implements Function {
    /**
     * Captured once, so every apply call uploads the same parameters.
     */
    public final FileUploadParams upgradeFile;

    public FileUploadMapper(FileUploadParams upgradeFile) {
        this.upgradeFile = upgradeFile;
    }

    public Object apply(Object o) {
        FileUploadParams upgradeFile = this.upgradeFile;
        return ((FileManagerApi) o).uploadFile(upgradeFile);
    }
}
