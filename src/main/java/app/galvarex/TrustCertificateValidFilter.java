/*
 * A Predicate that keeps a TrustCertificateBean only when its child fingerprint is empty, by
 * delegating to TrustCertificateViewModel.isChildFingerprintEmpty.
 */
package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.TrustCertificateBean;

import java.util.function.Predicate;

public final class TrustCertificateValidFilter implements Predicate {
    public TrustCertificateValidFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return TrustCertificateViewModel.isChildFingerprintEmpty((TrustCertificateBean) obj);
    }
}
