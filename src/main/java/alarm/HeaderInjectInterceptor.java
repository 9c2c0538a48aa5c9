/*
 * OkHttp interceptor that, once an ApplicationBean is set, adds instance-id, app-id, zone-id and a
 * fixed x-context-scene header to each request; before that, requests pass through unchanged.
 */
package alarm;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.rennorel.bean.ApplicationBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求头注入拦截器
 */
public class HeaderInjectInterceptor implements Interceptor {

    /**
     * Read on every intercept call, so setApplication affects all requests made after it.
     */
    public ApplicationBean application;

    /**
     * 请求头注入拦截器
     *
     * @param serviceConnector 服务连接器
     */
    public HeaderInjectInterceptor(ElvomexServiceConnector serviceConnector) {

    }

    public void setApplication(ApplicationBean application) {
        this.application = application;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (application == null) {
            return chain.proceed(chain.request());
        }
        // addHeader appends rather than replaces, so an existing header of the same name keeps its
        // value alongside the new one; a null id from the bean makes addHeader throw.
        return chain.proceed(chain.request()
            .newBuilder()
            .addHeader("instance-id", application.getInstanceId())
            .addHeader("app-id", application.getAppId())
            .addHeader("zone-id", application.getZoneId())
            .addHeader("x-context-scene", "oc-scene")
            .build());
    }
}
