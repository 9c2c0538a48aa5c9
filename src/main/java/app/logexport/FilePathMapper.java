/*
 * Function that maps a FileProgressInfo to its file path; getSelectedFilePaths applies it after
 * filtering for checked items.
 */
package app.logexport;

import app.logfile.FileProgressInfo;

/**
 * app日志/导出的记录文件 获取到路径
 *
 */
public final class FilePathMapper implements java.util.function.Function{
    public FilePathMapper() {
        super();
    }

    public final java.lang.Object apply(java.lang.Object obj){
        return ((FileProgressInfo) obj).getFilePath();
    }
}
