package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import functions.ThrowingFunction;

/**
 * Queries the file length for the path captured at construction, always passing 6.
 */
public final class FileQueryFunction implements ThrowingFunction {
    public final String path;

    public FileQueryFunction(String path) {
        this.path = path;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).queryFileLength(path, 6);
    }
}
