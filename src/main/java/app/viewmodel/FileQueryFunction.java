package app.viewmodel;

import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Exports with the stored code and params. The third argument is always false, and callers cannot
 * change it through this class. Built with a path, it queries the file length for that path,
 * always passing 6.
 */
public final class FileQueryFunction implements Function {
    public final int code;
    public final ExportParams exportParams;
    public final String path;

    public FileQueryFunction(int code, ExportParams exportParams) {
        this.code = code;
        this.exportParams = exportParams;
        this.path = null;
    }

    public FileQueryFunction(String path) {
        this.code = 0;
        this.exportParams = null;
        this.path = path;
    }

    @Override
    public final Object apply(Object obj) {
        if (path != null) {
            return ((FileManagerApi) obj).queryFileLength(path, 6);
        }
        return ((FileManagerApi) obj).exportFileWithProgress(this.code, this.exportParams, false);
    }
}
