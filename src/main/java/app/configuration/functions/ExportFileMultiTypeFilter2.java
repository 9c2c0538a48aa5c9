/*
 * Raw Predicate over ExportFileMultiTypeItem that returns
 * ExportFileActivity.isMultiItemCheckedFaultType; ExportFileMultiTypeSelector has the same shape
 * but calls isMultiItemCheckedFileType instead.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

public final class ExportFileMultiTypeFilter2 implements Predicate {
    public ExportFileMultiTypeFilter2() {}

    @Override
    public final boolean test(Object item) {
        return ExportFileActivity.isMultiItemCheckedFaultType((ExportFileMultiTypeItem) item);
    }
}
