/*
 * Function that casts its argument to FileUploadParams and returns
 * LiveBinFileManagerService.buildDownloadItem for it.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import java.util.function.Function;

public final class FileUploadParamsMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinFileManagerService.buildDownloadItem((FileUploadParams) obj);
    }
}
