package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

/**
 * Stateless. Asks the given FileManagerApi for queryStatus, which the bin file service answers by
 * cancelling the running upload.
 */
public final class FileListFetcher implements o_2 {
    public FileListFetcher() {
    }

    @Override // kj.o_2
    public final Object apply(Object fileManagerApi) {
        return ((FileManagerApi) fileManagerApi).queryStatus();
    }

    public FileListFetcher(int i) {
    }
}
