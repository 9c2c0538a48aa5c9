/*
 * Predicate that delegates to LogExportViewModel.isNotSelected, true for an unchecked
 * FileProgressInfo; updateCheckState uses it for hasUnchecked.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 未选中
 *
 */
public final class IsNotSelected implements java.util.function.Predicate{
    public IsNotSelected() {
        super();
    }

    public final boolean test(Object obj){
        return LogExportViewModel.isNotSelected((FileProgressInfo) obj);
    }
}
