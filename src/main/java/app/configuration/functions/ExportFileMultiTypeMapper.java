/*
 * Maps an ExportFileMultiTypeItem to the ExportFileDownloadItem returned by
 * ExportFileActivity.asBaseItem, so a stream of multi-type items can be turned into download
 * items.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Function;

/**
 * Function
 */
public final class ExportFileMultiTypeMapper implements Function {
    public ExportFileMultiTypeMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ExportFileDownloadItem asBaseItem;
        asBaseItem = ExportFileActivity.asBaseItem((ExportFileMultiTypeItem) obj);
        return asBaseItem;
    }
}
