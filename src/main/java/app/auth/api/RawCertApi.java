/*
 * Carries no Retrofit annotations, so its calls are not bound to any path or header here; it
 * repeats the OauthCertApi method names and result types.
 */
package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.CertInfo;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface RawCertApi {
    Observable<List<String>> getFirmwareOfferings(String instanceId, String cookie);

    Observable<String> unbindThirdAccount(Map<String, String> params, String cookie);

    Observable<BaseResponse<HoupCertBean>> requestCert(CertInfo certInfo, String cookie);

    /**
     * Unlike OauthCertApi, loginOauth2 here takes no appClientId, and getCertFiles and
     * getFirmwareInfo take no cookie.
     */
    Observable<OauthLoginBean> loginOauth2(
            String idpType, String code, String scene, String redirectUri);

    Observable<HoupCertBean> getCertFiles(String appClientId);

    Observable<FirmWareInfoBean> getFirmwareInfo(
            String version, String product, String productFamily, String appClientId);
}
