package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.CertInfo;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import gj.i0_2;

import java.util.List;
import java.util.Map;

/**
 * Has the same method names as OauthCertApi but no annotations. loginOauth2 and getCertFiles take
 * no appClientId or cookie, and getFirmwareInfo takes no cookie.
 */
public interface RawCertApi {
    i0_2<List<String>> getFirmwareOfferings(String instanceId, String cookie);

    i0_2<String> unbindThirdAccount(Map<String, String> params, String cookie);

    i0_2<BaseResponse<HoupCertBean>> requestCert(CertInfo certInfo, String cookie);

    i0_2<OauthLoginBean> loginOauth2(
            String idpType, String code, String scene, String redirectUri);

    i0_2<HoupCertBean> getCertFiles(String appClientId);

    i0_2<FirmWareInfoBean> getFirmwareInfo(
            String version, String product, String productFamily, String appClientId);
}
