/*
 * Raw Predicate that keeps ExportFileDownloadItem entries whose isCheck flag is set; elements of
 * any other type throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

/**
 * Export file selection
 */
public final class ExportFileCheckedFilter implements Predicate {
    public ExportFileCheckedFilter() {}

    @Override
    public final boolean test(Object object) {
        return ((ExportFileDownloadItem) object).isCheck();
    }
}
