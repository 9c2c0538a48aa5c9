package app.viewmodel;

import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileManagerApi;

/**
 * Exports with the stored code and params. The third argument is always false, and callers cannot
 * change it through this class.
 */
public final class FileQueryFunction implements kj.o_2 {
    public final int code;
    public final ExportParams exportParams;

    public FileQueryFunction(int code, ExportParams exportParams) {
        this.code = code;
        this.exportParams = exportParams;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).exportFileWithProgress(this.code, this.exportParams, false);
    }
}
