package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless. Asks the given FileManagerApi for queryStatus, which the bin file service answers by
 * cancelling the running upload.
 */
public final class FileListFetcher implements Function {
    public FileListFetcher() {
    }

    @Override // Function
    public final Object apply(Object fileManagerApi) {
        return ((FileManagerApi) fileManagerApi).queryStatus();
    }
}
