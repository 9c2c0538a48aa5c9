/*
 * Intercepts HTTP traffic for a live session, extending the session-out base class with
 * site-specific rules. proceedRequest forwards each request and flags logout or verification-code
 * URLs as a deliberate logout. It also turns a 404 into code -50. autoLogin sends a user-state
 * check to the server root, with a query built from the connector's user data and a wrapping
 * sequence number. onSessionExpired hands over to the base handling only while neither the
 * loggedOut flag nor the stopped flag is set; both are volatile so reads from other threads see
 * updates.
 */
package app.live;

import androidx.annotation.NonNull;

import app.http.retrofit.HttpServiceConnector;
import app.http.retrofit.HttpSessionOutInterceptor;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.io.IOException;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LiveHttpSessionOutInterceptor extends HttpSessionOutInterceptor {
    /**
     * TAG
     */
    public static final String TAG = "LiveHttpSessionOutInterceptor";
    /**
     * 已注销
     */

    public volatile boolean loggedOut;

    /**
     * 是否已结束
     */
    public volatile boolean stopped;

    /**
     * 请求序号
     */
    public int requestSequence = 1;

    public LiveHttpSessionOutInterceptor(HttpServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public BaseResponse<Response> proceedRequest(@NonNull Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        // Logout and verification-code image URLs set loggedOut, which later turns
        // onSessionExpired into a no-op; the response is passed back unchanged.
        if (url.contains("/action/logout") || url.contains("/images/vercode/")) {
            loggedOut = true;
            return new BaseResponse<>(proceed);
        }
        // A 404 is wrapped with code -50 and an empty message instead of being returned as a plain
        // result.
        if (proceed.code() == 404) {
            return new BaseResponse<>(-50, "", proceed);
        }
        return new BaseResponse<>(proceed);
    }

    @Override
    public Response retryRequest(@NonNull Interceptor.Chain chain) throws IOException {
        return null;
    }

    @Override
    public boolean autoLogin(@NonNull Interceptor.Chain chain) throws IOException {
        if (stopped) {
            return false;
        }
        Request request = chain.request();
        String reqUrl = request.url().scheme() + "://" + request.url().host();
        Request newRequest = request.newBuilder()
            .url(reqUrl + "/request_user_state.asp?" + buildUserStateQuery()).build();
        Response userStateResponse = chain.proceed(newRequest);
        // The body is never read, so the response is closed at once to release the connection; its
        // status code stays readable after closing.
        userStateResponse.close();
        if (userStateResponse.code() != 200) {
            AppLogger.error(TAG, "intercept userStateResponse not 200, code = " + userStateResponse.code());
            return false;
        }
        return true;
    }

    @Override
    public void onSessionExpired() {
        // stopped is set before the base handling runs, so any later expiry returns here early.
        if (loggedOut || stopped) {
            return;
        }
        // 更新状态为停止中
        stopped = true;
        super.onSessionExpired();
    }

    public final String buildUserStateQuery() {
        AppLogger.info(TAG, "buildUserStateParams buildAutoLoginRequestBody");
        // If any step in the chain yields null, the query is empty and the URL ends in a bare "?".
        return Optional.ofNullable(serviceConnector)
            .map(new WeakRefUnwrapper())
            .map(HttpServiceConnector::getUserParam)
            .map(it -> formatUserParams(this, it))
            .orElse("");
    }

    private static String formatUserParams(LiveHttpSessionOutInterceptor instance, UserParam user) {
        // 序号超过 65535 后从 1 重新开始
        if (instance.requestSequence > 65535) {
            instance.requestSequence = 1;
        } else {
            // The counter is raised before formatting, so the first query sends 2; from 65535 it
            // goes to 65536, and the call after that resets it to 1.
            instance.requestSequence++;
        }
        return "type=" + 0 + "&userId=" + user.getUserId() + "&username=" + user.getUserName() + "&number="
            + instance.requestSequence;
    }
}
