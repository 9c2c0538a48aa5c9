/*
 * Predicate that delegates to LogExportViewModel.isDeviceRecord, so it is true for a
 * FileProgressInfo of file type 11.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 设备记录类型
 *
 */
public final class IsDeviceRecord implements java.util.function.Predicate{
    public IsDeviceRecord() {
        super();
    }

    public final boolean test(Object obj){
        return LogExportViewModel.isDeviceRecord((FileProgressInfo) obj);
    }
}
