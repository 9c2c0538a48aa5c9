package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.downupgrade.CertInfo;
import com.velrotia.app.platform.downupgrade.HoupCertBean;
import com.velrotia.app.platform.downupgrade.OauthLoginBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

import gj.i0_2;

import java.util.List;
import java.util.Map;

import ux.a_2;
import ux.f_2;
import ux.i_2;
import ux.k_2;
import ux.o_2;
import ux.t_2;

/**
 * The cookie is passed per call as a header argument. Methods without a cookie parameter, such as
 * loginOauth2, send none from here.
 */
public interface OauthCertApi {
    /**
     * Returns the raw body as a String, not a BaseResponse.
     */
    @k_2({"Content-Type:application/json"})
    @o_2("/rest/dp/uidm/oauth/v1/idp/unbound-third-account")
    i0_2<String> unbindThirdAccount(@a_2 Map<String, String> params,
            @i_2(value = "Cookie") String cookie);

    @f_2("/rest/dp/ota/v1/firmware/offerings")
    @k_2({"Connection:keep-alive", "Accept:*/*"})
    i0_2<List<String>> getFirmwareOfferings(@t_2("instanceId") String instanceId,
            @i_2(value = "Cookie") String cookie);

    /**
     * 获取固件信息
     *
     * @param version           当前版本
     * @param product           当前产品
     * @param productFamily     当前产品大类
     * @param appClientId       appclientid头
     * @param cookie            cookie头
     * @return 响应最新固件信息
     */
    @f_2("/rest/dp/ota/v1/firmware/info")
    @k_2({"Accept:application/json", "Content-Type:application/json"})
    i0_2<FirmWareInfoBean> getFirmwareInfo(@t_2("currentVersion") String version,
            @t_2("productType") String product,
            @t_2("productFamily") String productFamily, @i_2("appclientid") String appClientId,
            @i_2(value = "Cookie") String cookie);

    /**
     * The only method here whose result is wrapped in BaseResponse.
     */
    @o_2("/rest/dp/iotdm/lifecycle/v1/cert")
    @k_2({"Accept:*/*", "Connection:keep-alive", "Content-Length:1731",
            "Content-Type:application/json"})
    i0_2<BaseResponse<HoupCertBean>> requestCert(@a_2 CertInfo certInfo,
            @i_2(value = "Cookie") String cookie);

    /**
     * redirect_uri is sent under that exact query name. Only the appclientid header is passed; no
     * cookie is passed.
     */
    @f_2("/rest/dp/uidm/oauth/v1/idp/oauth2/login")
    @k_2({"Accept:application/json", "Content-Type:application/json"})
    i0_2<OauthLoginBean> loginOauth2(@t_2("idpType") String idpType,
            @t_2("code") String code, @t_2("scene") String scene,
            @t_2("redirect_uri") String redirectUri, @i_2("appclientid") String appClientId);

    /**
     * Takes only header arguments and no query values.
     */
    @f_2("/rest/dp/iotdm/lifecycle/v1/cert/files")
    @k_2({"Accept:application/json", "Content-Type:application/json"})
    i0_2<HoupCertBean> getCertFiles(
            @i_2("appclientid") String appClientId, @i_2(value = "Cookie") String cookie);
}
