/*
 * OkHttp interceptor that adds a bspsession cookie, made by decrypting the stored access token, to
 * each request except those whose URL contains one of two login or token paths.
 */
package alarm;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import java.io.IOException;

import app.encrypt2.ApiKeyEncryptManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import interceptor.BaseInterceptor;

/**
 * 拦截器，用于将请求的session写入cookie
 *
 */
public class SessionCookieInterceptor extends BaseInterceptor {
    public SessionCookieInterceptor() {}

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException
    {
        Request originalRequest = chain.request();
        String oldUrl = originalRequest.url().toString();
        Request.Builder builder = originalRequest.newBuilder();
        // The match is a substring test on the full URL, so these paths are skipped wherever they
        // appear in it, query string included; such requests proceed without the cookie.
        if (oldUrl.contains("/oauth2/login") || oldUrl.contains("/rest/dp/uidm/auth/v2/app/token")) {
            return chain.proceed(builder.build());
        }
        String accessToken = SharedPreferencesUtils.getInstances().getString("accessToken", "");

        // header() replaces any Cookie header already on the request rather than adding a second
        // one.
        builder.header("Cookie", "bspsession=" + ApiKeyEncryptManager.decrypt(accessToken));
        return chain.proceed(builder.build());
    }
}
