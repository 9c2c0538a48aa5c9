/*
 * Builds POST requests. buildBody, which the PUT and DELETE factories share, picks one of three
 * encodings from the params and the content type.
 */
package app.net.request;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import net.http.Request2;

import java.util.Optional;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequestFactory extends BaseRequestFactory {
    public PostRequestFactory() {}

    @Override
    public void applyMethod(Request.Builder builder, Request2 request2) {
        builder.post(buildBody(request2));
    }

    public RequestBody buildBody(Request2 request2) {
        RequestBody body;
        if (Kits.isEmpty(request2.getParams())) {
            // Empty params still yield a body, with the content type as its media type, or none
            // when the content type is null.
            body = RequestBody.create(request2.getContentType() == null ? null : MediaType.parse(request2.getContentType()), "");
            return body;
        }
        // Any content type containing application/json selects JSON; a null serialization becomes
        // an empty body.
        if (request2.getContentType() != null && request2.getContentType().contains("application/json")) {
            String jsonStr = Optional.ofNullable(JsonUtil.objectToJson(request2.getParams())).orElse("");
            return RequestBody.create(MediaType.parse(request2.getContentType()), jsonStr);
        }
        // Otherwise the params are form-encoded, each value through toString, and the request's
        // content type is not used.
        FormBody.Builder formBuilder = new FormBody.Builder();
        request2.getParams().forEach((key, value) -> appendFormField(formBuilder, key, value));

        body = formBuilder.build();
        return body;
    }

    public static void appendFormField(FormBody.Builder formBuilder, String k, Object v) {
        formBuilder.add(k, v.toString());
    }
}
