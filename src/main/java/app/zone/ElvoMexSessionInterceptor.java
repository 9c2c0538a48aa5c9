/*
 * Keeps the backend session in userBean, rebuilt from stored tokens at construction, and puts it
 * on requests as a Cookie header plus client headers. proceedRequest sends each request with those
 * headers and sorts failures. A 401 gives -50. A 302 to a login page, or a 500 whose body reports
 * an authentication failure, gives -50 when a follow-up session check fails, and -1 otherwise. A
 * 200 or any other code is wrapped without a code. Renewal posts the refresh token to the token
 * endpoint, and handleAutoLoginResponse stores the returned tokens through updateSession.
 */
package app.zone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.AppLogger;
import app.config4.BuildConfig;
import app.net.interceptor.HeaderUtil;
import alarm.AutoLoginInterceptor;
import alarm.ElvomexServiceConnector;
import app.iot.signal.UserSessionUtils;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.cloud.bean.ExceptionBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.antohill.common.bean.EnergyAuthParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexLoginResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.GzipSource;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Holds the ElvoMex session and puts it on each request as a cookie plus headers. It also maps
 * error codes to the -50 or -1 results the base class acts on.
 */
public class ElvoMexSessionInterceptor extends AutoLoginInterceptor implements HeaderUtil {
    public static final String TAG = "ElvoMexSessionDpInterceptor";
    public static final String COOKIE_SEPARATOR = ";";
    public static final String CANARY_TAG = "canary";
    /**
     * One minute in milliseconds that must pass between two forwarded onSessionExpired calls.
     */
    public static final long MIN_RENEW_INTERVAL_MS = 60_000L;
    /**
     * Time of the last forwarded onSessionExpired; it is volatile so a value written on one
     * request thread is seen on others, and starting at 0 lets the first call through.
     */
    public volatile long lastRenewTime = 0;
    /**
     * Current session; updateSession swaps in a whole new bean, and getHeaders, getBody,
     * addAuthHeaders and getRefreshToken read it.
     */
    public ElvoMexDpUserBean userBean;

    public ElvoMexSessionInterceptor(ElvomexServiceConnector serviceConnector) {
        super(serviceConnector);
        SharedPreferencesUtils util = SharedPreferencesUtils.getInstances();
        // Rebuilds the session from stored values: access token, refresh token, gray tag (empty
        // string when none is saved) and user id.
        userBean = new ElvoMexDpUserBean();
        userBean.setDpSession(UserSessionUtils.getAccessToken());

        String refreshToken = UserSessionUtils.getRefreshToken();
        if (Kits.isEmptySting(refreshToken)) {
            refreshToken = UserSessionUtils.getRefreshToken();
        }
        // Logs only whether a refresh token exists, not the token.
        AppLogger.info(TAG, "init refreshToken: " + !Kits.isEmptySting(refreshToken));
        userBean.setRefreshToken(refreshToken);
        userBean.setGrayTag(util.getString("x-gray-tag", ""));
        userBean.setUserId(UserSessionUtils.getDecryptedString("user_id"));
    }

    /**
     * Used by getHeaders to put the value under the header name roarand.
     */
    public static void putRoaRand(Map map, String roarand) {
        map.put("roarand", roarand);
    }

    public static Charset utf8CharsetOf(MediaType type) {
        return type.charset(StandardCharsets.UTF_8);
    }

    /**
     * CharsetFromMediaType calls this for readBody.
     */
    public static Charset charsetOf(MediaType type) {
        return type.charset(StandardCharsets.UTF_8);
    }

    /**
     * 刷新登录令牌时的请求参数
     *
     * @return 请求体
     */
    public final RequestBody buildRefreshTokenBody() {
        AppLogger.info(TAG, "buildRefreshTokenRequestBody");
        // Wraps the current refresh token ("" when there is no session bean) in the refresh-token
        // parameter object and sends it as JSON; buildAutoLoginRequest posts this body.
        EnergyAuthParam authParam = EnergyAuthParam.getRefreshTokenParam(getRefreshToken());
        String json = JsonUtil.objectToJson(authParam);
        MediaType mediaType = MediaType.get("application/json");
        return RequestBody.create(mediaType, json);
    }

    /**
     * 删除 Cookie 中的 dp-session
     */
    public final String removeDpSession(String cookieHeader) {
        // Removes the first dp-session entry together with its trailing ";". For
        // "a=1;dp-session=x;b=2" the start is 4 and the separator is at 16, so the end is 17 and
        // the result is "a=1;b=2". When the entry is last, as in "a=1;dp-session=x", everything
        // from it on is cut, giving "a=1;". Null, empty or dp-session-free values come back
        // unchanged.
        if (Kits.isEmptySting(cookieHeader)) {
            return cookieHeader;
        }
        if (!cookieHeader.contains("dp-session")) {
            return cookieHeader;
        }
        AppLogger.info(TAG, "deleteDpSessionIfAny");
        int dpSessionStart = cookieHeader.indexOf("dp-session");
        int dpSessionEnd = cookieHeader.indexOf(COOKIE_SEPARATOR, dpSessionStart);
        if (dpSessionEnd >= 0) {
            dpSessionEnd += 1;
        } else {
            dpSessionEnd = cookieHeader.length();
        }
        return cookieHeader.substring(0, dpSessionStart) + cookieHeader.substring(dpSessionEnd);
    }

    public BaseResponse<Response> handleRedirect(@NonNull Chain chain, Response response) throws IOException {
        // The extra session check runs only when Location is a login URL; a failed check there
        // gives -50, and any other redirect gives -1.
        String location = response.header("location");
        BaseResponse<Response> result;
        if (isLoginUrl(location) && !isSessionAlive(chain)) {
            result = new BaseResponse(-50, "", response);
        } else {
            result = new BaseResponse<>(-1, "", response);
        }
        return result;
    }

    public BaseResponse<Response> handleUnauthorized(@NonNull Chain chain, Response response) {
        // Every 401 gives -50 without a session check.
        return new BaseResponse(-50, "", response);
    }

    public BaseResponse<Response> handleServerError(@NonNull Chain chain, Response response) throws IOException {
        BaseResponse<Response> result = null;
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            result = new BaseResponse<>(-1, "", response);
        } else {
            // readBody reads a copy of the buffered body, so the response handed on in the result
            // can still be read.
            String body = readBody(response);
            // Bodies without "exceptionId" are not parsed. Only the exception id
            // oms.core.exception.authen.failed together with a failed session check gives -50;
            // everything else gives -1.
            if (!StringUtils.isEmptySting(body) && body.contains("exceptionId")) {
                ExceptionBean exceptionBean = JsonUtil.jsonToObject(ExceptionBean.class, body);
                AppLogger.error(TAG, "handleOrgRequest exceptionBean= " + JsonUtil.objectToJson(exceptionBean));
                if (exceptionBean != null && "oms.core.exception.authen.failed".equals(exceptionBean.getExceptionId())) {
                    boolean sessionExist = isSessionAlive(chain);
                    AppLogger.info(TAG, "handleOrgRequest sessionExist= " + sessionExist);
                    if (!sessionExist) {
                        result = new BaseResponse<>(-50, "", response);
                    } else {
                        result = new BaseResponse<>(-1, "", response);
                    }
                } else {
                    result = new BaseResponse<>(-1, "", response);
                }
            } else {
                result = new BaseResponse<>(-1, "", response);
            }
        }
        return result;
    }

    /**
     * 检查用户会话是否存在
     *
     * @param chain 请求链
     * @return 存在返回 true, 否则返回 false
     */
    public final boolean isSessionAlive(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().scheme() + "://" + original.url().host() + ":" + original.url().port()
                + "/rest/dpcloud/auth/v1/is-session-alive";
        // Sent as a GET with the current session cookie and headers through the rest of the chain;
        // any code other than 200 counts as no session.
        Request request = addAuthHeaders(original.newBuilder().url(url).get().build());
        Response response = chain.proceed(request);
        AppLogger.info(TAG, "isSessionExist code = " + response.code());
        if (response.code() != 200) {
            AppLogger.error(TAG, "isSessionExist code= " + response.code());
            return false;
        } else {
            ResponseBody body = response.body();
            if (body == null) {
                return false;
            }
            DpResponseBean<Boolean> result = null;
            // body.string() consumes the body, so it is read only while the source is open;
            // otherwise result stays null and the answer is false.
            if (body.source().isOpen()) {
                String data = body.string();
                result = JsonUtil.jsonToObject(new SessionCheckTypeRef(), data);
            }
            if (result == null) {
                return false;
            }
            boolean success = result.isSuccess();
            Boolean exist = result.getData();
            // True only when the response reports success and its data is Boolean.TRUE; null data
            // counts as false.
            return success && exist != null && exist;
        }
    }

    public final boolean isLoginUrl(String text) {
        // Matches Location values that start with the logout or auth paths, such as
        // "/unisess/v1/auth?x=1", or that contain the login page fragment anywhere; null or empty
        // gives false.
        return !StringUtils.isEmptySting(text)
                && (text.startsWith("/unisess/v1/logout") || text.startsWith("/unisess/v1/auth")
                || text.contains("/dpcloud/index.html#/login"));
    }

    public final boolean isLoginRedirect(String location) {
        return isLoginUrl(location);
    }

    public final String readBody(Response response) throws IOException {
        // Expects a non-null body; handleServerError checks this before calling.
        ResponseBody body = response.body();
        BufferedSource bufferedSource = body.source();
        if (!bufferedSource.isOpen()) {
            return "";
        }
        // Loads the whole body into the source's buffer; the clones below leave that buffer
        // intact, so the body can be read again later.
        bufferedSource.request(Long.MAX_VALUE);
        Buffer buffer = bufferedSource.getBuffer();
        String acceptEncoding = response.headers().get("Content-Encoding");
        if ("gzip".equalsIgnoreCase(acceptEncoding)) {
            // For gzip content a copy of the compressed bytes is inflated into a fresh buffer; the
            // header value is compared ignoring case.
            GzipSource gzipSource = new GzipSource(buffer.clone());
            buffer = new Buffer();
            buffer.writeAll(gzipSource);
        }
        // Uses the Content-Type charset, such as ISO-8859-1 from "text/plain; charset=ISO-8859-1",
        // and UTF-8 when there is no content type or no charset parameter.
        Charset charset = (Charset) Optional.ofNullable(body.contentType())
                .map(new CharsetFromMediaType())
                .orElse(StandardCharsets.UTF_8);
        return buffer.clone().readString(charset);
    }

    public void updateSession(ElvoMexDpUserBean userBean) {
        // Null is ignored. Otherwise the bean replaces the session, and its token, refresh token,
        // gray tag and user id are written to storage.
        if (userBean == null) {
            return;
        }
        this.userBean = userBean;
        AppLogger.debug(TAG, "intercepter: update session");
        AppLogger.debug(TAG, "dp-session:" + !Kits.isEmptySting(this.userBean.getDpSession()));
        AppLogger.debug(TAG, "userId:" + this.userBean.getUserId());
        // The token, refresh token and gray tag go to the stores the constructor reads, so a new
        // interceptor starts from this session.
        UserSessionUtils.setAccessToken(this.userBean.getDpSession());
        UserSessionUtils.setRefreshToken(this.userBean.getRefreshToken());
        SharedPreferencesUtils util = SharedPreferencesUtils.getInstances();
        util.putString("x-gray-tag", this.userBean.getGrayTag());
        UserSessionUtils.setUserId(this.userBean.getUserId());
    }

    @Override
    public Map<String,String> getHeaders() {
        // A new map on every call; addAuthHeaders adds each entry with addHeader, so the entries
        // join, rather than replace, headers of the same name already on the request.
        Map<String, String> map = new HashMap<>();
        map.put("user-agent", "Android");
        map.put("client-version", Kits.getVersionName());

        // clientInfo comes from the base class; the header is left out when it is empty.
        if (!Kits.isEmptySting(clientInfo)) {
            map.put("client-info", clientInfo);
        }
        // When the build flag is set, every request carries canary, matching the gray tag getBody
        // puts in the cookie.
        if (BuildConfig.DEFAULT_FLAG) {
            map.put("x-gray-tag", CANARY_TAG);
        }

        // roarand is added only when there is a session bean and its roaRand is non-null, because
        // Optional.map turns a null result into an empty Optional.
        Optional.ofNullable(userBean)
                .map(new RoaRandExtractor())
                .ifPresent(s -> putRoaRand(map, (String) s));

        return map;
    }

    @Override
    public String getBody() {
        if (userBean == null) {
            return "";
        }
        String grayTag;
        // Same rule as getHeaders: the build flag forces canary, otherwise the stored tag is used.
        if (BuildConfig.DEFAULT_FLAG.booleanValue()) {
            grayTag = CANARY_TAG;
        } else {
            grayTag = userBean.getGrayTag();
        }
        // Three entries, each ending in ";": locale from the app's language string, dp-session
        // from the bean, then the gray tag.
        String cookieStr = "locale=" + Kits.getString(R.string.local_language) + COOKIE_SEPARATOR
                + "dp-session=" + userBean.getDpSession() + COOKIE_SEPARATOR
                + "x-gray-tag=" + grayTag + COOKIE_SEPARATOR;
        return cookieStr;
    }

    @Override
    public BaseResponse<Response> proceedRequest(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        request = addAuthHeaders(request);
        Response response = chain.proceed(request);
        // A 200 is wrapped without a result code.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            return new BaseResponse(response);
        }
        AppLogger.error(TAG, request.url().encodedPath(), " handleOrgRequest not 200, code = " + response.code());
        BaseResponse<Response> result;
        // Only 401, 302 and 500 are mapped; any other code is wrapped the same way as a 200.
        if (response.code() == 401) {
            result = handleUnauthorized(chain, response);
        } else if (response.code() == 302) {
            result = handleRedirect(chain, response);
        } else if (response.code() == 500) {
            result = handleServerError(chain, response);
        } else {
            result = new BaseResponse(response);
        }
        return result;
    }

    @Override
    public boolean autoLogin(@NonNull Chain chain) throws IOException {
        AppLogger.info(TAG, "renewalSession");
        // tryAutoLogin comes from the base class; only a log line is added here.
        return tryAutoLogin(chain);
    }

    @Nullable
    @Override
    public Response retryRequest(@NonNull Chain chain) throws IOException {
        return interceptAndMapResponse(chain);
    }

    @Override
    public void onSessionExpired() {
        // Calls within one minute of the last forwarded one are dropped. If one was forwarded at
        // 100000 ms, a call at 130000 is skipped (30000 < 60000) and one at 170000 goes through.
        // lastRenewTime is set only after super returns.
        long now = System.currentTimeMillis();
        if (now - lastRenewTime < MIN_RENEW_INTERVAL_MS) {
            return;
        }
        super.onSessionExpired();
        lastRenewTime = now;
    }

    @Override
    public Request addAuthHeaders(@NonNull Request request) {
        // Without a session bean the request is sent unchanged.
        if (userBean == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        String header = getBody();
        String cookieHeader = request.header("Cookie");
        // With no Cookie header, the session cookie becomes the whole header. Otherwise any old
        // dp-session entry is cut and getBody's string is appended after ";", so "a=1" becomes
        // "a=1;" followed by the locale, dp-session and gray-tag entries.
        if (Kits.isEmptySting(cookieHeader)) {
            builder.header("Cookie", HeaderUtil.joinHeaderValues(header));
        } else {
            cookieHeader = removeDpSession(cookieHeader);
            cookieHeader = cookieHeader + COOKIE_SEPARATOR + header;
            builder.header("Cookie", HeaderUtil.joinHeaderValues(cookieHeader));
        }
        getHeaders().forEach(builder::addHeader);
        return builder.build();
    }

    @Override
    public Request buildAutoLoginRequest(String baseUrl) {
        AppLogger.info(TAG, "buildAutoLoginRequest");
        Request.Builder builder = new Request.Builder();
        // LoginThrottleInterceptor matches this same path to let one renewal at a time reach the
        // server.
        builder.url(baseUrl + "/rest/dp/uidm/auth/v2/app/token");
        builder.header("appClientId", DeviceUtils.getClientId());
        builder.post(buildRefreshTokenBody());
        return builder.build();
    }

    @Override
    public String getRefreshToken() {
        // Returns "" when there is no session bean; otherwise returns whatever the bean holds.
        String refreshToken = "";
        if (userBean != null) {
            refreshToken = userBean.getRefreshToken();
        }
        AppLogger.info(TAG, "getRefreshToken: " + !Kits.isEmptySting(refreshToken));
        return refreshToken;
    }

    @Override
    public boolean handleAutoLoginResponse(Response response) {
        boolean isSuccess = false;
        if (response == null) {
            AppLogger.info(TAG, "handleAutoLoginResponse response is null");
            return false;
        }
        ResponseBody body = response.body();
        if (body == null) {
            AppLogger.info(TAG, "handleAutoLoginResponse responseBody is null");
            return false;
        }
        try {
            // body.string() consumes the body; an IOException while reading is logged and reported
            // as failure.
            String str = body.string();
            BaseResponse<ElvomexLoginResult> baseResponse = JsonUtil.jsonToObject(new LoginResultTypeRef(), str);
            if (baseResponse == null || baseResponse.getData() == null) {
                AppLogger.info(TAG, "handleAutoLoginResponse result is null");
                return false;
            }
            ElvomexLoginResult result = baseResponse.getData();
            // A result carrying an exception id fails the renewal and keeps the old session.
            if (!(StringUtils.isNullSting(result.getExceptionId()))) {
                AppLogger.info(TAG, "handleAutoLoginResponse exception= " + result.getExceptionId());
                return false;
            }
            // 刷新 Session
            ElvoMexDpUserBean userBean = new ElvoMexDpUserBean();
            // Tokens and roaRand come from the login result, while user id and gray tag are
            // carried over from storage; updateSession then stores the new bean.
            userBean.setDpSession(result.getAccessToken());
            userBean.setRefreshToken(result.getRefreshToken());
            userBean.setRoaRand(result.getRoaRand());
            userBean.setUserId(UserSessionUtils.getUserId());
            userBean.setGrayTag(SharedPreferencesUtils.getInstances().getString("x-gray-tag", ""));
            updateSession(userBean);
            isSuccess = true;
        } catch (IOException e) {
            AppLogger.error(TAG, "handleAutoLoginResponse IOException:" + e);
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Fixes the generic type JsonUtil parses for the session check in isSessionAlive.
     */
    public static class SessionCheckTypeRef extends BaseTypeReference<DpResponseBean<Boolean>> {
    }

    /**
     * Fixes the generic type JsonUtil parses for the token response in handleAutoLoginResponse.
     */
    public static class LoginResultTypeRef extends BaseTypeReference<BaseResponse<ElvomexLoginResult>> {
    }
}
