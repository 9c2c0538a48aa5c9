/*
 * Predicate over FileSelectItem elements that forwards to CertificateUploadHelper.isCrlItem;
 * checkParams uses it to confirm a revoke has a CRL file.
 */
package app.belsaza;

import com.velrotia.app.configuration.bean.FileSelectItem;

import java.util.function.Predicate;

public final class CrlFileFilter implements Predicate {
    public CrlFileFilter() {}

    @Override
    public final boolean test(Object obj) {
        return CertificateUploadHelper.isCrlItem((FileSelectItem) obj);
    }
}
