/*
 * Raw Function that casts each element to ExportFileMultiTypeItem and maps it through
 * ExportFileActivity.mapExportItem, returning whatever that method builds.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Function;

public final class ExportFileItemMapper implements Function {
    public ExportFileItemMapper() {}

    @Override
    public final Object apply(Object object) {
        return ExportFileActivity.mapExportItem((ExportFileMultiTypeItem) object);
    }
}
