/*
 * Watches HTTP responses and flags the app as out of zone. intercept passes every request on and
 * returns its response unchanged, and only on a 500 does it send a second GET to the session
 * endpoint on the same scheme, host and port. When that call returns 200 with a body that passes
 * the predicate and extractor chain in checkOutOfZone, true is stored under key_is_out_of_zone in
 * MessageHolder.
 */
package app.zone;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import app.platform.monitor.MessageHolder;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;

import java.io.IOException;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * dp interceptor
 *
 */
public class ZoneDpInterceptor implements Interceptor {
    public static final String TAG = "ElvoMexZoneDpInterceptor";

    public ZoneDpInterceptor() {
    }

    public final void handleOutOfZone(@NonNull Chain chain) throws IOException {
        boolean isOutOfZone = checkOutOfZone(chain);
        if (isOutOfZone) {
            AppLogger.error(TAG, "code 500 and out of zone");
            MessageHolder.getInstance().putMessage("key_is_out_of_zone", true);
        }
    }

    public final boolean checkOutOfZone(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // newBuilder keeps the original headers, and only the URL and method change.
        // HttpUrl.port() yields the scheme default when none is given, so the URL always has a
        // port.
        Request.Builder builder = request.newBuilder();
        StringBuilder url = new StringBuilder(request.url().scheme())
            .append("://")
            .append(request.url().host())
            .append(":")
            .append(request.url().port())
            .append("/rest/dpcloud/privilege/er/v2/session");
        Request newRequest = builder.url(url.toString())
            .get()
            .build();
        Response response = chain.proceed(newRequest);
        if (response.code() != 200) {
            AppLogger.error(TAG, "isOutOfZone code:" + response.code());
            // Closed here because its body is never read.
            response.close();
            return false;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return false;
        }
        DpResponseBean<RoleBean> roleBeanDpResponseBean = null;
        BufferedSource source = responseBody.source();
        if (source.isOpen()) {
            // string() reads the whole body and closes it.
            roleBeanDpResponseBean = JsonUtil.jsonToObject(new RoleResponseType(), responseBody.string());
        }
        // True only when the parsed response passes DpResponseSuccessPredicate, both extractors
        // return non-null values, and EmptyListPredicate accepts the result; a body that was not
        // read leaves this false.
        return Optional.ofNullable(roleBeanDpResponseBean)
            .filter(new DpResponseSuccessPredicate())
            .map(new RoleBeanDataExtractor())
            .map(new RolesExtractor())
            .filter(new EmptyListPredicate())
            .isPresent();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // An IOException from the extra session call propagates, so the caller gets the exception
        // instead of this 500 response.
        Response response = chain.proceed(chain.request());
        if (response.code() == 500) {
            AppLogger.debug(TAG, "zone interceptor, code 500");
            handleOutOfZone(chain);
        }
        return response;
    }

    /**
     * Subclassing fixes the generic type DpResponseBean<RoleBean> for JsonUtil.
     */
    public static class RoleResponseType extends BaseTypeReference<DpResponseBean<RoleBean>> {
        public RoleResponseType() {
        }
    }
}
