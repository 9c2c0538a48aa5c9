/*
 * Consumer that casts its argument to a String path and deletes it through FileUtils.delete.
 */
package app.logexport;

import com.velrotia.app.base.util.FileUtils;

/**
 * app日志/导出的记录文件 删除
 *
 */
public final class FileDeleter implements java.util.function.Consumer{
    public FileDeleter() {
        super();
    }

    public final void accept(Object obj){
        FileUtils.delete((String) obj);
    }
}
