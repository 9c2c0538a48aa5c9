/*
 * Sends requests whose path starts with /rest/dp/business/ to the host held by HostHolder, when
 * one is set, keeping scheme, port and path. All other requests pass unchanged.
 */
package app.zone;

import androidx.annotation.NonNull;

import java.io.IOException;

import host.HostHolder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostRewriteInterceptor implements Interceptor {
    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String gateWayHost = HostHolder.getHost();
        if (gateWayHost != null && request.url().encodedPath().startsWith("/rest/dp/business/")) {
            String urlWithNoPort = request.url().url().toString();
            String originalHost = request.url().host();
            String urlWithNewPort = urlWithNoPort.replace(originalHost, gateWayHost);
            request = request.newBuilder()
                    .url(urlWithNewPort)
                    .build();
        }

        return chain.proceed(request);
    }
}
