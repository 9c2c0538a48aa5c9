/*
 * Predicate that delegates to LogExportViewModel.isUnchecked, true for an unchecked item;
 * toggleItem uses it for hasUnchecked.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 未选中
 *
 */
public final class IsUnchecked implements java.util.function.Predicate{
    public IsUnchecked() {
        super();
    }

    public final boolean test(Object obj){
        return LogExportViewModel.isUnchecked((FileProgressInfo) obj);
    }
}
