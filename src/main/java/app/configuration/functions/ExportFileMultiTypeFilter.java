/*
 * Predicate over ExportFileMultiTypeItem that gives the result of
 * ExportFileActivity.isUncheckedMultiItem, so streams of export items can be filtered with it;
 * other types fail the cast.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Predicate;

/**
 * Predicate
 */
public final class ExportFileMultiTypeFilter implements Predicate {
    public ExportFileMultiTypeFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean isUncheckedMultiItem;
        isUncheckedMultiItem = ExportFileActivity.isUncheckedMultiItem((ExportFileMultiTypeItem) obj);
        return isUncheckedMultiItem;
    }
}
