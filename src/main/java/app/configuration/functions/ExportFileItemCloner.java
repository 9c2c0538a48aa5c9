/*
 * A raw Function that casts its argument to ExportFileDownloadItem and returns what its clone()
 * yields; other types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Function;

/**
 * 文件下载报表 item的复制
 */
public final class ExportFileItemCloner implements Function {
    public ExportFileItemCloner() {
    }

    @Override
    public Object apply(Object exportFileDownloadItem) {
        return ((ExportFileDownloadItem) exportFileDownloadItem).clone();
    }
}
