/*
 * Maps a resolved RawCertApi to its certificate request, sending the stored CertInfo and token;
 * requestHoupCert applies it through flatMap.
 */
package houp.download;

import com.velrotia.app.platform.downupgrade.CertInfo;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

public final class HoupCertRequest implements Function {
    /**
     * 证书信息
     */
    public final CertInfo info;

    /**
     * token
     */
    public final String token;

    public HoupCertRequest(CertInfo info, String token) {
        this.info = info;
        this.token = token;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        CertInfo certInfo = this.info;
        String token = this.token;
        return ((RawCertApi) rawCertApi).requestCert(certInfo, token);
    }
}
