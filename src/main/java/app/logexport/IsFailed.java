/*
 * Predicate that delegates to LogExportViewModel.isFailed: true when the item's status is -1,
 * which includes reset items.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 导出失败
 *
 */
public final class IsFailed implements java.util.function.Predicate{
    public IsFailed() {
        super();
    }

    public final boolean test(Object obj){
        return LogExportViewModel.isFailed((FileProgressInfo) obj);
    }
}
