/*
 * Raw Predicate that keeps ICommonSettingData items whose isItemSupportExport returns true; any
 * other element fails the cast with ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

/**
 * Support export screening
 */
public final class ExportSupportFilter implements Predicate {
    public ExportSupportFilter() {}

    @Override
    public final boolean test(Object object) {
        return ((ICommonSettingData) object).isItemSupportExport();
    }
}
