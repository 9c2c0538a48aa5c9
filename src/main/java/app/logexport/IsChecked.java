/*
 * Predicate that is true for a FileProgressInfo whose checked flag is set; any other argument type
 * fails the cast.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 已选中
 *
 */
public final class IsChecked implements java.util.function.Predicate{
    public IsChecked() {
        super();
    }

    public final boolean test(Object obj){
        return ((FileProgressInfo) obj).isChecked();
    }
}
