/*
 * RxJava function that turns a FileManagerApi into its exportFileByType call, using type 6 and the
 * ExportParams given at construction. The argument must be a FileManagerApi, or the cast throws
 * ClassCastException.
 */
package app.logexport;

import io.reactivex.rxjava3.functions.Function;

/**
 * app日志/导出的记录文件 按参数导出文件
 *
 */
public final class FileQueryMapper implements Function {
    public final com.velrotia.app.platform.filemanager.ExportParams exportParams;

    public FileQueryMapper(final com.velrotia.app.platform.filemanager.ExportParams exportParams) {
        super();
        this.exportParams = exportParams;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object param1) {
        com.velrotia.app.platform.filemanager.ExportParams exportParams;

        exportParams = this.exportParams;
        return ((com.velrotia.app.platform.filemanager.FileManagerApi) param1).exportFileByType(6, exportParams);
    }
}
