/*
 * Predicate that delegates to LogExportViewModel.isSucceeded, true when the item's status equals
 * STATUS_SUCCESS, which is 0.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 导出成功
 *
 */
public final class IsSucceeded implements java.util.function.Predicate{
    public IsSucceeded() {
        super();
    }

    public final boolean test(Object obj){
        return LogExportViewModel.isSucceeded((FileProgressInfo) obj);
    }
}
