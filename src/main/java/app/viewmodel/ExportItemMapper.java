/*
 * A raw Function that casts its input to ExportFileDownloadItem and returns
 * ExportListViewModel.getFileStream for it; other input types throw ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Function;

public final class ExportItemMapper implements Function {
    public ExportItemMapper() {}

    @Override
    public final Object apply(Object item) {
        return ExportListViewModel.getFileStream((ExportFileDownloadItem) item);
    }
}
