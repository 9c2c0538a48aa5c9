/*
 * Customizes HttpSessionOutInterceptor for ElvoMex. proceedRequest sends the request and maps HTTP
 * 302 and 404 to a BaseResponse coded -50 that carries the raw response. autoLogin posts the
 * stored refresh token to the unified-auth token endpoint on the same scheme and host.
 * handleLoginResponse saves the returned access and refresh tokens encrypted in shared
 * preferences. retryRequest reruns proceedRequest and unwraps its Response. The two token keys in
 * SharedPreferencesUtils are the state shared between buildRenewBody, which reads the refresh
 * token, and handleLoginResponse, which writes both tokens.
 */
package alarm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.common.BaseResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Optional;

import app.encrypt2.ApiKeyEncryptManager;

import app.log.AppLogger;

import app.http.retrofit.HttpSessionOutInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * ElvoMex 会话超时拦截器：oc session 过期时使用 refreshToken 重新登录续期
 */
public class SessionOutInterceptor extends HttpSessionOutInterceptor {
    public static final String LOG_TAG = "ElvoMexUserSessionOutInterceptor";
    // access_token 的存储键
    public static final String ACCESS_TOKEN_KEY = "accessToken";
    // refresh access_token
    public static final String REFRESH_TOKEN_KEY = "refreshToken";

    public static final String COOKIE_HEADER = "Cookie";

    /**
     * URLs containing this path or the token path are the only ones whose Cookie header
     * proceedRequest inspects for a bspsession entry.
     */
    public static final String LOGIN_PATH = "/oauth2/login";

    // 授权类型
    public static final String REFRESH_GRANT_TYPE = "refreshtoken";

    public static final String JSON_MEDIA_TYPE = "application/json";
    /**
     * Key names of the JSON body built by buildRenewBody.
     */
    public static final String GRANT_TYPE_KEY = "grantType";
    public static final String APP_CLIENT_ID_KEY = "appClientId";
    public static final String IS_RENEW_KEY = "isRenew";
    // session_id
    public static final String BSP_SESSION_KEY = "bspsession";

    /**
     * Keeps its own typed reference to the connector in addition to handing it to the superclass.
     */
    public SessionOutInterceptor(ElvomexServiceConnector connector) {
        super(connector);
        serviceConnector2 = connector;
    }

    public final ElvomexServiceConnector serviceConnector2;

    @Override
    public BaseResponse<Response> proceedRequest(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String urlStr = request.url().toString();
        // Only login and token URLs get the bspsession cookie check; all other requests skip
        // straight to sending.
        if (urlStr.contains(LOGIN_PATH) || urlStr.contains("/rest/dp/uidm/auth/v2/app/token")) {
            String cookieStr = request.headers().get(COOKIE_HEADER);
            if (cookieStr != null && cookieStr.contains(BSP_SESSION_KEY)) {
                StringBuilder builder = new StringBuilder();
                String[] cookieArray = cookieStr.split(";");
                for (String cookieItem : cookieArray) {
                    if (!BSP_SESSION_KEY.equals(cookieItem.split("=")[0])) {
                        builder.append(cookieItem);
                    }
                }
                request.newBuilder().addHeader(COOKIE_HEADER, builder.toString());
            }
        }

        Response response = null;
        response = chain.proceed(request);

        int code = response.code();

        AppLogger.info(LOG_TAG, "handleOrgRequest code = " + code);
        // 302 and 404 both yield code -50 with the raw response attached; any other status, 500
        // included, uses the single-argument constructor.
        if (code == 302) {
            return new BaseResponse<>(-50, "", response);
        } else if (code == 404) {
            return new BaseResponse<>(-50, "", response);
        } else {
            return new BaseResponse<>(response);
        }
    }

    @Override
    public boolean autoLogin(@NonNull Interceptor.Chain chain) throws IOException {
        // 唯一认证的刷新网管地址
        AppLogger.info(LOG_TAG, "renewalSession start ..");
        Request request = chain.request();
        // The token endpoint is built from the original scheme and host only; the original path,
        // query and port are not carried over.
        String urlStr = request.url().scheme() + "://" + request.url().host();
        Request.Builder uniReqBuilder = new Request.Builder();
        uniReqBuilder.url(urlStr + "/rest/dp/uidm/auth/v2/app/token");
        uniReqBuilder.post(buildRenewBody());
        // Sent through chain.proceed, so the renewal runs through the rest of the same interceptor
        // chain.
        Response loginResponse = chain.proceed(uniReqBuilder.build());

        int code = loginResponse.code();

        AppLogger.info(LOG_TAG, "renewalSession code = " + code);
        // Only HTTP 200 is parsed, and reading it with string() closes the body; any other status
        // closes the response here and reports failure.
        if (code == HttpURLConnection.HTTP_OK) {
            // 处理登录的返回
            return handleLoginResponse(loginResponse);
        }
        loginResponse.close();
        return false;
    }

    @Override
    @Nullable
    public Response retryRequest(@NonNull Interceptor.Chain chain) throws IOException {
        // proceedRequest here always returns a BaseResponse whose data is the response, so this
        // returns that Response even for 302 or 404.
        return (Response) Optional.ofNullable(proceedRequest(chain))
                .map(new ResponseDataExtractor())
                .orElse(null);
    }


    /**
     * 构造刷新token参数
     *
     * @return requestBody
     */
    public final RequestBody buildRenewBody() {
        // The refresh token must already have been stored encrypted, by handleLoginResponse or an
        // earlier login; the body then carries grantType refreshtoken, the client id, isRenew
        // false and the decrypted token.
        String refreshToken = ApiKeyEncryptManager.decrypt(
                SharedPreferencesUtils.getInstances().getString(REFRESH_TOKEN_KEY, ""));
        HashMap<String, Object> data = new HashMap<>();
        MediaType mediaType = MediaType.get(JSON_MEDIA_TYPE);
        data.put(GRANT_TYPE_KEY, REFRESH_GRANT_TYPE);
        data.put(APP_CLIENT_ID_KEY, DeviceUtils.getClientId());
        data.put(IS_RENEW_KEY, false);
        data.put(REFRESH_TOKEN_KEY, refreshToken);
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        return RequestBody.create(mediaType, JsonUtil.objectToJson(data));
    }

    /**
     * 处理登录的返回
     *
     * @param loginResponse response
     */
    public final boolean handleLoginResponse(Response loginResponse) {
        AppLogger.info(LOG_TAG, "handleLoginResponse start ");
        ResponseBody responseBody = loginResponse.body();
        if (responseBody == null) {
            AppLogger.error(LOG_TAG, "handleLoginResponse responseBody is null");
            return false;
        }
        try {
            String loginResponseBodyString = responseBody.string();
            JSONObject responseBodyJo = new JSONObject(loginResponseBodyString);
            // getJSONObject throws when data is missing or not an object, which lands in the catch
            // and returns false.
            JSONObject data = responseBodyJo.getJSONObject("data");
            String accessToken = data.optString(ACCESS_TOKEN_KEY);
            String refreshToken = data.optString(REFRESH_TOKEN_KEY);
            // Both tokens must be non-empty and are stored only together, so a reply missing
            // either leaves the stored pair unchanged.
            if (!Kits.isEmptySting(accessToken) && !Kits.isEmptySting(refreshToken)) {
                SharedPreferencesUtils.getInstances()
                        .putString(ACCESS_TOKEN_KEY, ApiKeyEncryptManager.encrypt(accessToken));
                SharedPreferencesUtils.getInstances()
                        .putString(REFRESH_TOKEN_KEY, ApiKeyEncryptManager.encrypt(refreshToken));
                return true;
            } else {
                AppLogger.error(LOG_TAG, "handleLoginResponse token or refreshToken is empty");
                return false;
            }
        } catch (Exception ex) {
            AppLogger.error(LOG_TAG, "handleLoginResponse exception = " + ex);
            return false;
        }
    }
}
