/*
 * Raw Predicate over ExportFileMultiTypeItem that returns
 * ExportFileActivity.isMultiItemCheckedFileType; it differs from ExportFileMultiTypeFilter2 only
 * in calling the file-type check rather than the fault-type one.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

public final class ExportFileMultiTypeSelector implements Predicate {
    public ExportFileMultiTypeSelector() {}

    @Override
    public final boolean test(Object item) {
        return ExportFileActivity.isMultiItemCheckedFileType((ExportFileMultiTypeItem) item);
    }
}
