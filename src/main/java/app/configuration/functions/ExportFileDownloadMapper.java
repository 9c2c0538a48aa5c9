/*
 * Raw java.util.function.Function that casts its input to ExportFileDownloadItem and returns the
 * result of ExportFileActivity.copyDownloadItem for it, for use as a mapping step.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Function;

/**
 * Maps each ExportFileDownloadItem through duplicateDownloadItem.
 */
public final class ExportFileDownloadMapper implements Function {
    public ExportFileDownloadMapper() {
    }

    @Override
    public Object apply(Object t) {
        return ExportFileActivity.copyDownloadItem((ExportFileDownloadItem) t);
    }
}
