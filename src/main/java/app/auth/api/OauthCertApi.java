/*
 * Declares Retrofit calls for third-party account unbinding, OAuth2 login, device certificate
 * requests and firmware lookup. Apart from loginOauth2, each call takes the session cookie as a
 * per-call Cookie header, and several also add an appclientid header. Responses are read into
 * their own types; only requestCert is wrapped in BaseResponse.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OauthCertApi {
    /**
     * The map is sent as the request body, and the reply is converted to a plain String rather
     * than a bean.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/rest/dp/uidm/oauth/v1/idp/unbound-third-account")
    Observable<String> unbindThirdAccount(@Body Map<String, String> params,
            @Header(value = "Cookie") String cookie);

    /**
     * Returns the offering names as a bare list of strings for the given instanceId.
     */
    @GET("/rest/dp/ota/v1/firmware/offerings")
    @Headers({"Connection:keep-alive", "Accept:*/*"})
    Observable<List<String>> getFirmwareOfferings(@Query("instanceId") String instanceId,
            @Header(value = "Cookie") String cookie);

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
    @GET("/rest/dp/ota/v1/firmware/info")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Observable<FirmWareInfoBean> getFirmwareInfo(@Query("currentVersion") String version,
            @Query("productType") String product,
            @Query("productFamily") String productFamily, @Header("appclientid") String appClientId,
            @Header(value = "Cookie") String cookie);

    /**
     * The static headers listed here are sent together with the per-call Cookie; the CertInfo body
     * goes through the configured converter.
     */
    @POST("/rest/dp/iotdm/lifecycle/v1/cert")
    @Headers({"Accept:*/*", "Connection:keep-alive", "Content-Length:1731",
            "Content-Type:application/json"})
    Observable<BaseResponse<HoupCertBean>> requestCert(@Body CertInfo certInfo,
            @Header(value = "Cookie") String cookie);

    /**
     * Sends the code, scene and redirect_uri as query parameters with the appclientid header and
     * no Cookie.
     */
    @GET("/rest/dp/uidm/oauth/v1/idp/oauth2/login")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Observable<OauthLoginBean> loginOauth2(@Query("idpType") String idpType,
            @Query("code") String code, @Query("scene") String scene,
            @Query("redirect_uri") String redirectUri, @Header("appclientid") String appClientId);

    @GET("/rest/dp/iotdm/lifecycle/v1/cert/files")
    @Headers({"Accept:application/json", "Content-Type:application/json"})
    Observable<HoupCertBean> getCertFiles(
            @Header("appclientid") String appClientId, @Header(value = "Cookie") String cookie);
}
