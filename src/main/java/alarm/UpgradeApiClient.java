/*
 * Implements RawCertApi by delegating to an OauthCertApi proxy built from the connector. Every
 * method that takes a token first puts it as the bspsession header on the connector's HttpSession,
 * then passes the session's getToken() to the API instead of the raw token. loginOauth2 sets no
 * header and forwards its arguments plus the device client id. The HttpSession returned by
 * getRetrofit is the state these calls touch.
 */
package alarm;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.CertInfo;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import app.auth.api.OauthCertApi;
import app.auth.api.RawCertApi;
import app.http.HttpSession;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 升级API客户端
 */
public class UpgradeApiClient implements RawCertApi {
    public final ElvomexServiceConnector serviceConnector;

    public final OauthCertApi upgradeApi;

    /**
     * The API proxy is created once here, so the connector must be able to create services when
     * this object is built.
     */
    public UpgradeApiClient(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        upgradeApi = this.serviceConnector.createService(OauthCertApi.class);
    }

    @Override
    public Observable<List<String>> getFirmwareOfferings(String instanceId, String token) {
        HttpSession retrofit = serviceConnector.getRetrofit();
        // The header is set when the method is called, before the returned Observable is
        // subscribed.
        retrofit.putHeader("bspsession", token);
        return upgradeApi.getFirmwareOfferings(instanceId, retrofit.getToken());
    }

    @Override
    public Observable<String> unbindThirdAccount(Map<String, String> map, String token) {
        HttpSession retrofit = serviceConnector.getRetrofit();
        retrofit.putHeader("bspsession", token);
        return upgradeApi.unbindThirdAccount(map, retrofit.getToken());
    }

    @Override
    public Observable<BaseResponse<HoupCertBean>> requestCert(CertInfo info, String token) {
        HttpSession retrofit = serviceConnector.getRetrofit();
        retrofit.putHeader("bspsession", token);
        return upgradeApi.requestCert(info, retrofit.getToken());
    }

    @Override
    public Observable<OauthLoginBean> loginOauth2(String idpType, String code, String scene, String redirectUri) {
        return upgradeApi.loginOauth2(idpType, code, scene, redirectUri, DeviceUtils.getClientId());
    }

    @Override
    public Observable<HoupCertBean> getCertFiles(String token) {
        HttpSession retrofit = serviceConnector.getRetrofit();
        retrofit.putHeader("bspsession", token);
        // The device client id is sent alongside the session token to identify this installation.
        return upgradeApi.getCertFiles(DeviceUtils.getClientId(), retrofit.getToken());
    }

    @Override
    public Observable<FirmWareInfoBean> getFirmwareInfo(String currentVersion, String productType, String token, String productFamily) {
        HttpSession retrofit = serviceConnector.getRetrofit();
        retrofit.putHeader("bspsession", token);
        // Arguments are reordered for the API: productFamily follows productType, then come the
        // client id and the session token.
        return upgradeApi.getFirmwareInfo(currentVersion, productType, productFamily, DeviceUtils.getClientId(),
                retrofit.getToken());
    }
}
