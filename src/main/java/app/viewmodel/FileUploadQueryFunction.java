package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

/**
 * Maps a FileManagerApi to queryUpgradeVersions. The int constructor argument is ignored.
 */
public final class FileUploadQueryFunction implements kj.o_2 {
    public FileUploadQueryFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).queryUpgradeVersions();
    }

    public FileUploadQueryFunction(int i) {
    }
}
