package app.functions;

import com.velrotia.app.platform.filemanager.FileUploadParams;

import kj.o_2;

/**
 * Mapper form of PmCheckUpgradeViewModel.uploadFileSafe, returning its result unchanged as Object.
 */
public final class FileUploadMapper implements o_2<FileUploadParams, Object> {
    public FileUploadMapper() {}

    public FileUploadMapper(int classId) {}

    @Override
    public Object apply(FileUploadParams params) {
        return PmCheckUpgradeViewModel.uploadFileSafe(params);
    }
}
