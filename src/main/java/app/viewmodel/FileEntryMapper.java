package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

/**
 * Maps a FileManagerApi to its upload parameters.
 */
public final class FileEntryMapper implements o_2 {
    public FileEntryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).getUploadParams();
    }

    /**
     * The int argument is ignored.
     */
    public FileEntryMapper(int unused) {}
}
