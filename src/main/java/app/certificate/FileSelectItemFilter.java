/*
 * Predicate that holds when CertificateManageSystemActivity.isItemFilePathEmpty reports the given
 * FileSelectItem as having an empty path; other types fail the cast.
 */
package app.certificate;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.configuration.cer.CertificateManageSystemActivity;

import java.util.function.Predicate;

public final class FileSelectItemFilter implements Predicate {
    public FileSelectItemFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return CertificateManageSystemActivity.isItemFilePathEmpty((FileSelectItem) obj);
    }
}
