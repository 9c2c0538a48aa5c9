/*
 * Adds session cookies, a roaRand header and a device client-info JSON to outgoing OkHttp
 * requests, and logs in again with a stored refresh token on request. proceedRequest runs a
 * request with those headers and gives a 401 reply the code -50. tryAutoLogin posts either a login
 * call or a token-refresh call, chosen by the connector's service type, to the same scheme, host
 * and port. handleAutoLoginResponse parses a successful reply, and saveLoginInfo stores the new
 * accessToken, roaRand, Set-Cookie values and refresh token. retryRequest then resends the request
 * with headers built from those volatile fields, which every later request also reads.
 */
package alarm;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.ConnParamSummaryMapper;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;

import app.http.retrofit.HttpServiceConnector;
import app.http.retrofit.HttpSessionOutInterceptor;
import app.http.HttpSession;
import app.live.WeakRefUnwrapper;
import app.log.AppLogger;
import app.elvomex.helper.ElvomexUserServiceUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;

import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the session headers to requests and logs in again with the refresh token.
 */
public class AutoLoginInterceptor extends HttpSessionOutInterceptor {
    public static final String LOG_TAG = "n6";

    public static final String SET_COOKIE_HEADER = "Set-Cookie";

    public static final String LOCALE_COOKIE_NAME = "locale";

    public static final String SESSION_COOKIE_NAME = "bspsession";

    public static final String ROA_RAND_HEADER = "roaRand";

    /**
     * Built once in the constructor from fixed device and app values, then sent unchanged as the
     * client-info header.
     */
    public final String clientInfo;

    /**
     * Sent as the bspsession cookie; stays null until saveLoginInfo stores the value from a login
     * reply.
     */
    public volatile String accessToken;
    /**
     * Sent as the roaRand header; set together with accessToken in saveLoginInfo.
     */
    public volatile String roaRand;
    // cookies returned by the last auto login, sent with the next requests
    public volatile HashSet<String> cookies;

    /**
     * 缓存客户端信息
     *
     * @param serviceConnector service connector
     */
    public AutoLoginInterceptor(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
        this.clientInfo = buildClientInfo();
    }

    private RequestBody buildRefreshTokenBody() {
        AppLogger.info(LOG_TAG, "buildAutoLoginRequestBody");
        // If serviceConnector is null, or the unwrapped reference is null, Optional.map yields
        // empty and an empty map is serialized as the body.
        Map<String, String> refreshTokenParams = Optional.ofNullable(serviceConnector).map(new WeakRefUnwrapper())
                .map(this::buildRefreshParams)
                .orElse(new HashMap<>());
        return RequestBody.create(MediaType.get("application/json"), JsonUtil.objectToJson(refreshTokenParams));
    }

    @Override
    public BaseResponse<Response> proceedRequest(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Every request, including a retry, is sent with the current auth headers, not the
        // caller's originals.
        Response response = chain.proceed(addAuthHeaders(request));
        if (response.code() != HttpURLConnection.HTTP_OK) {
            AppLogger.error(LOG_TAG, "request not 200, path:" + request.url().encodedPath()
                    + ", code:" + response.code() + ", x-requested-with:" + request.headers().get("x-requested-with"));
        }
        // 401 is the only status marked with code -50; the Response itself is still carried as
        // data, so the status and body stay readable.
        if (response.code() == 401) {
            return new BaseResponse<>(-50, "", response);
        } else {
            return new BaseResponse<>(response);
        }
    }

    @Override
    public boolean autoLogin(@NonNull Chain chain) throws IOException {
        return tryAutoLogin(chain);
    }

    @Nullable
    @Override
    public Response retryRequest(@NonNull Chain chain) throws IOException {
        // Without either token no retry is attempted and null is returned; one of the two is
        // enough to resend.
        if (roaRand == null && accessToken == null) {
            return null;
        }
        return interceptAndMapResponse(chain);
    }

    /**
     * Add headers
     *
     * @param origRequest 原有的请求
     * @return 新的请求
     */
    public Request addAuthHeaders(@NonNull Request origRequest) {
        Request.Builder builder = origRequest.newBuilder();
        // With accessToken "abc" and cookies {"k=v"}, the header reads
        // "locale=<local_language>;bspsession=abc;k=v"; Set-Cookie strings are appended raw, in
        // HashSet order, which is unspecified.
        if (!StringUtils.isNullSting(accessToken)) {
            StringBuilder cookie = new StringBuilder();
            cookie.append(LOCALE_COOKIE_NAME);
            cookie.append("=");
            cookie.append(BaseApp.getContext().getString(R.string.local_language));
            cookie.append(";");
            cookie.append(SESSION_COOKIE_NAME);
            cookie.append("=");
            cookie.append(accessToken);
            Optional.ofNullable(cookies).orElse(new HashSet<>()).forEach(s -> {
                cookie.append(";");
                cookie.append(s);
            });
            // header() replaces any Cookie header the caller set, while client-info below uses
            // addHeader and so adds to an existing one.
            builder.header("Cookie", cookie.toString());
        }
        if (!TextUtils.isEmpty(roaRand)) {
            builder.header(ROA_RAND_HEADER, roaRand);
        }
        if (!TextUtils.isEmpty(this.clientInfo)) {
            builder.addHeader("client-info", clientInfo);
        }
        return builder.build();
    }

    /**
     * Builds the auto login request.
     *
     * @param prefix scheme, host and port of the server
     * @return Request
     */
    public Request buildAutoLoginRequest(String prefix) {
        AppLogger.info(LOG_TAG, "buildAutoLoginRequest");
        Request.Builder builder = new Request.Builder();
        if ("edge_data_center".equals(getServiceType())) {
            builder.url(prefix + "/rest/dp/organization/v5/user/login");
            builder.post(buildLoginRequestBody());
        } else {
            builder.url(prefix + "/rest/elvomex/appauthen/v1/smapp/app/token");
            builder.post(buildRefreshTokenBody());
        }
        return builder.build();
    }

    public final RequestBody buildLoginRequestBody() {
        AppLogger.info(LOG_TAG, "buildAutoLoginRequestBody");
        // Any null link, whether connector, referent or user param, leaves an empty parameter map
        // in the body.
        Map<String, String> refreshTokenParams = Optional.ofNullable(serviceConnector).map(new WeakRefUnwrapper())
                .map(new UserParamGetter())
                .map(this::buildLoginParams)
                .orElse(new HashMap<>());
        return RequestBody.create(MediaType.get("application/json"), JsonUtil.objectToJson(refreshTokenParams));
    }

    public final boolean tryAutoLogin(@NonNull Chain chain) throws IOException {
        // 判断refreshToken 是否存在
        if (Kits.isEmptySting(getRefreshToken())) {
            AppLogger.error(LOG_TAG, "intercept refreshToken is empty");
            return false;
        }
        Request autoLoginRequest = chain.request();
        // 处理自动再登录时的认证问题
        Response autoLoginResponse = chain.proceed(buildAutoLoginRequest(autoLoginRequest.url().scheme() + "://" + autoLoginRequest.url().host()
                + ":" + autoLoginRequest.url().port()));
        if (autoLoginResponse.code() != HttpURLConnection.HTTP_OK) {
            // +自动再登录失败，返回方法执行失败结果
            AppLogger.error(LOG_TAG, "intercept autoLoginResponse not 200");
            // Closing the failed response releases its connection. On the success path the body is
            // consumed by ResponseBody.string(), which closes it.
            autoLoginResponse.close();
            return false;
        } else {
            // +自动再登录成功
            return handleAutoLoginResponse(autoLoginResponse);
        }
    }

    public final String buildClientInfo() {
        JSONObject clientInfoJson = new JSONObject();
        try {
            // putOpt skips null values, so a missing field is left out of the JSON rather than
            // written as null.
            clientInfoJson.putOpt("_manufacturer", Build.MANUFACTURER);
            clientInfoJson.putOpt("_model", Build.MODEL);
            clientInfoJson.putOpt("_os_ver", Build.VERSION.SDK_INT);
            clientInfoJson.putOpt("_os", "Android");
            clientInfoJson.putOpt("_app_ver", Kits.getVersionCode());
            clientInfoJson.putOpt("_package_name", Kits.getPackageName());
        } catch (JSONException e) {
            // On a JSONException the fields added so far are still returned.
            AppLogger.error(LOG_TAG, "JSONException");
        }
        return clientInfoJson.toString();
    }

    public final String getServiceType() {
        // serviceConnector must be non-null here; "" is returned when the referent is gone or a
        // mapping step yields null.
        return (String) Optional.ofNullable(serviceConnector.get())
                .map(new ConnParamGetter())
                .map(new ConnParamSummaryMapper())
                .orElse("");
    }

    public String getRefreshToken() {
        return ElvomexUserServiceUtil.getPushToken(serviceConnector.get());
    }

    /**
     * 处理再登录结果
     *
     * @param autoLoginResponse 响应内容
     * @return boolean true:再登录成功,false：再登录失败
     */
    public boolean handleAutoLoginResponse(Response autoLoginResponse) {
        if (autoLoginResponse == null) {
            AppLogger.info(LOG_TAG, "handleAutoLoginResponse response is null");
            return false;
        }

        ResponseBody responseBody = autoLoginResponse.body();
        if (responseBody == null) {
            AppLogger.info(LOG_TAG, "handleAutoLoginResponse responsebody is null");
            return false;
        }
        try {
            // The body can be read only once; everything below works from this string.
            String responseBodyString = responseBody.string();
            BaseResponse<ElvomexLoginResult> baseResponse;
            // An edge_data_center reply is a bare ElvomexLoginResult and is wrapped here; other
            // servers reply with a BaseResponse envelope that LoginResponseType lets the parser
            // type.
            if ("edge_data_center".equals(getServiceType())) {
                ElvomexLoginResult result = JsonUtil.jsonToObject(ElvomexLoginResult.class, responseBodyString);
                baseResponse = new BaseResponse<>(result);
            } else {
                baseResponse = JsonUtil.jsonToObject(new LoginResponseType(), responseBodyString);
            }
            if (baseResponse == null || baseResponse.getData() == null) {
                AppLogger.info(LOG_TAG, "handleAutoLoginResponse result is null");
                return false;
            }
            ElvomexLoginResult resultBean = baseResponse.getData();
            // Any non-empty exceptionId counts as failure, even if tokens are present.
            if (!StringUtils.isNullSting(resultBean.getExceptionId())) {
                AppLogger.info(LOG_TAG, "handleAutoLoginResponse exception= " + resultBean.getExceptionId());
                return false;
            }
            // Cookies are replaced only when the reply carries Set-Cookie headers; otherwise the
            // previous set is kept.
            if (!autoLoginResponse.headers(SET_COOKIE_HEADER).isEmpty()) {
                this.cookies = new HashSet<>(autoLoginResponse.headers(SET_COOKIE_HEADER));
            }
            saveLoginInfo(resultBean);
            return true;
        } catch (IOException e) {
            AppLogger.error(LOG_TAG, "handleAutoLoginResponse IOException:" + e.toString());
            return false;
        }
    }

    public final Map<String, String> buildRefreshParams(HttpServiceConnector connector) {
        // Capacity 4 matches the four keys; orgName and appClientId become "" when their source is
        // null.
        Map<String, String> map = new ArrayMap<>(4);
        map.put("grantType", "refreshtoken");
        map.put("orgName", (String) Optional.ofNullable(connector.getConnParam()).map(new ConnParamFunction()).orElse(""));
        map.put("appClientId", (String) Optional.ofNullable(connector.getUserParam()).map(new AppClientIdExtractor()).orElse(""));
        map.put("refreshToken", getRefreshToken());
        return map;
    }

    public final Map<String, String> buildLoginParams(UserParam userParam) {
        // A null userParam never reaches here, because the Optional chain in buildLoginRequestBody
        // stops first.
        HashMap<String, String> params = new HashMap<>(6);
        params.put("identity", userParam.getUserName());
        params.put("appClientId", userParam.getAppClientId());
        params.put("source", "app");
        params.put("mode", "refreshToken");
        params.put("grantType", "refreshtoken");
        params.put("refreshToken", getRefreshToken());
        return params;
    }

    public final void setTokensToInterceptor(HttpSession session) {
        AppLogger.info(LOG_TAG, "set token and roaRand to interceptor");
        // The session receives locale and bspsession as headers but roaRand as a param, unlike
        // addAuthHeaders, which sends roaRand as a header.
        session.putHeader("locale", BaseApp.getContext().getString(R.string.local_language));
        session.putHeader("bspsession", accessToken);
        session.putParam("roaRand", roaRand);
    }

    @Nullable
    public final Response interceptAndMapResponse(@NonNull Chain chain) throws IOException {
        // Returns the Response held as data in proceedRequest's result, or null if
        // ResponseDataExtractor yields null.
        return (Response) Optional.ofNullable(proceedRequest(chain)).map(new ResponseDataExtractor()).orElse(null);
    }

    /**
     * 记录并设置登录信息
     *
     * @param resultBean {@link ElvomexLoginResult}
     */
    public final void saveLoginInfo(@NonNull ElvomexLoginResult resultBean) {
        // Both fields are overwritten even with null, so a reply lacking roaRand leaves only
        // accessToken set and skips the session update below.
        accessToken = resultBean.getAccessToken();
        roaRand = resultBean.getRoaRand();
        if (accessToken != null && roaRand != null) {
            Optional.ofNullable(serviceConnector)
                    .map(new WeakRefUnwrapper())
                    .map(new RetrofitGetter())
                    .ifPresent(this::setTokensToInterceptor);
        }
        // An empty refresh token in the reply keeps the stored one for the next auto login.
        if (!Kits.isEmptySting(resultBean.getRefreshToken())) {
            ElvomexUserServiceUtil.savePushToken(serviceConnector.get(), resultBean.getRefreshToken());
        }
    }

    /**
     * Login response type
     */
    public static class LoginResponseType extends BaseTypeReference<BaseResponse<ElvomexLoginResult>> {
        /**
         * Subclassing fixes the generic argument BaseResponse<ElvomexLoginResult> that
         * JsonUtil.jsonToObject parses the refresh reply into.
         */
        public LoginResponseType() {}
    }
}
