/*
 * Raw Predicate that casts each element to ExportFileMultiTypeItem and keeps it only when
 * ExportFileActivity.acceptExportItem returns true.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

public final class ExportFileNameFilter implements Predicate {
    public ExportFileNameFilter() {}

    @Override
    public final boolean test(Object object) {
        return ExportFileActivity.acceptExportItem((ExportFileMultiTypeItem) object);
    }
}
