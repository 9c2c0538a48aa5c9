/*
 * Predicate over FileSelectItem elements that forwards to
 * CertificateUploadHelper.hasFileOrKeyValue; it is the loose check in checkParams.
 */
package app.belsaza;

import com.velrotia.app.configuration.bean.FileSelectItem;

import java.util.function.Predicate;

public final class KeyOrFileFilter implements Predicate {
    public KeyOrFileFilter() {}

    @Override
    public final boolean test(Object obj) {
        return CertificateUploadHelper.hasFileOrKeyValue((FileSelectItem) obj);
    }
}
