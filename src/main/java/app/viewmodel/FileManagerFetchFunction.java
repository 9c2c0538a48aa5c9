package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import kj.o_2;

/**
 * Casts the argument to FileManagerApi and returns the result of queryExportFiles.
 */
public final class FileManagerFetchFunction implements o_2 {
    public FileManagerFetchFunction() {}

    // 参数未使用
    public FileManagerFetchFunction(int i) {}

    @Override
    public Object apply(Object param) {
        return ((FileManagerApi) param).queryExportFiles();
    }
}
