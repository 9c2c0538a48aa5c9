/*
 * Turns an ExportFileDownloadItem into its export file info so it can be used as a raw Function;
 * any other input type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Function;

/**
 * 获取导出文件信息 Function
 *
 */
public final class ExportFileInfoFunction implements Function {

    public ExportFileInfoFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((ExportFileDownloadItem) obj).getExportFileInfo();
    }
}
