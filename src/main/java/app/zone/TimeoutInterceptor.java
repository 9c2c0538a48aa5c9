/*
 * Applies per-endpoint timeouts listed in an asset JSON file. The first rule whose URL equals the
 * request's encoded path and whose method matches, both ignoring case, sets connect, read and
 * write timeouts in seconds for this call only. With no match, the client's defaults apply.
 */
package app.zone;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.TimeoutBean;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    public static final String TIMEOUT_CONFIG_FILE = "special_timeout_url_bean_list.json";
    /**
     * Loaded once at construction; a null result from the asset reader becomes an empty list, so
     * no rule matches.
     */
    public final List<TimeoutBean> timeoutRules = loadTimeoutRules();

    /**
     * 加载超时规则列表
     */
    public final List<TimeoutBean> loadTimeoutRules() {
        List<TimeoutBean> rules = Kits.getListFromAssetFile(TimeoutBean.class, TIMEOUT_CONFIG_FILE);
        return rules == null ? Collections.emptyList() : rules;
    }

    /**
     * 判断 URL 和方法是否同时匹配
     */
    public static boolean matchesRule(String path, Request request, TimeoutBean bean) {
        // An exact match, not a prefix: a rule for "/rest/a" does not apply to "/rest/a/b", and
        // the query string is not part of the path.
        return bean.getUrl().equalsIgnoreCase(path)
                && bean.getMethod().equalsIgnoreCase(request.method());
    }

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();

        // 查找匹配的超时规则
        int timeoutSeconds = (Integer) timeoutRules.stream()
                .filter(bean -> matchesRule(encodedPath, request, bean))
                .findFirst()
                .map(new TimeoutValueExtractor())
                .orElse(-1);

        // 没有匹配的规则，直接放行
        if (timeoutSeconds <= -1) {
            return chain.proceed(request);
        }

        // 应用超时设置并放行
        TimeUnit seconds = TimeUnit.SECONDS;
        // Only -1 or below means no rule; a 0 passes on here, and OkHttp treats a 0 timeout as no
        // timeout.
        return chain.withConnectTimeout(timeoutSeconds, seconds)
                .withReadTimeout(timeoutSeconds, seconds)
                .withWriteTimeout(timeoutSeconds, seconds)
                .proceed(request);
    }
}
