package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

/**
 * Stateless. Requests the file list from the given FileManagerApi.
 */
public final class FileListFetcher implements o_2 {
    public FileListFetcher() {
    }

    @Override // kj.o_2
    public final Object apply(Object fileManagerApi) {
        return ((FileManagerApi) fileManagerApi).getFileList();
    }

    public FileListFetcher(int i) {
    }
}
