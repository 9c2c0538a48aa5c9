/*
 * Consumer that delegates to LogExportViewModel.resetItem: it unchecks the item, clears exporting,
 * and sets status -1 and progress 0.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 重置条目
 *
 */
public final class ResetItem implements java.util.function.Consumer{
    public ResetItem() {
        super();
    }

    public final void accept(Object obj){
        LogExportViewModel.resetItem((FileProgressInfo) obj);
    }
}
