/*
 * Consumer that delegates to LogExportViewModel.selectItem, which checks the given
 * FileProgressInfo; it is used for the first device record.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 选中条目
 *
 */
public final class SelectItem implements java.util.function.Consumer{
    public SelectItem() {
        super();
    }

    public final void accept(Object obj){
        LogExportViewModel.selectItem((FileProgressInfo) obj);
    }
}
