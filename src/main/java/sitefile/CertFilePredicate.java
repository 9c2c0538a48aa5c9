/*
 * Raw Predicate that casts each item to FileSelectItem and tests it with
 * LanleRioCerManageActivity.isItemPathEmpty2; any other type throws ClassCastException.
 */
package sitefile;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.site.file.LanleRioCerManageActivity;

import java.util.function.Predicate;

/**
 * FileItem过滤filter
 */
public final class CertFilePredicate implements Predicate{
    @Override
    public final boolean test(Object item) {
        return LanleRioCerManageActivity.isItemPathEmpty2((FileSelectItem)item);
    }
}
