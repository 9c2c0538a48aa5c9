/*
 * An RxJava function used as the flatMap step of TrustCertificateViewModel.removeCertificate: it
 * takes the BusinessPlatformApi from the stream and uploads the list given at construction.
 */
package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * 证书列表移除
 *
 */
public final class CertificateListRemover implements Function {
    /**
     * Fixed at construction, so each apply uploads this same bean and its remove entries.
     */
    private final TrustCertificateListBean certificateList;

    public CertificateListRemover(TrustCertificateListBean trustCertificateListBean) {
        this.certificateList = trustCertificateListBean;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).uploadTrustCertificates(this.certificateList);
    }
}
