/*
 * Builds GET requests by appending the params as a URL-encoded query string; OkHttp's builder
 * already defaults to GET, so no method call is made.
 */
package app.net.request;

import android.net.Uri;

import com.velrotia.app.base.util.Kits;
import net.http.Request2;

import java.util.Map;

import okhttp3.Request;

public class GetRequestFactory extends BaseRequestFactory {
    public GetRequestFactory() {}

    @Override
    public void applyMethod(Request.Builder builder, Request2 request2) {
        Map<String, Object> params = request2.getParams();
        // With no params, the URL set by createRequest is kept.
        if (Kits.isEmpty(params)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        params.forEach((key, value) -> appendQueryParam(sb, key, value));

        // Drops the trailing ampersand, e.g. params a=1 and b=2 give ?a=1&b=2.
        String query = sb.substring(0, sb.length() - 1);
        builder.url(resolveUrl(request2.getUrl()) + query);
    }

    public static void appendQueryParam(StringBuilder sb, String key, Object value) {
        sb.append(Uri.encode(key));
        sb.append('=');
        // A null value becomes the text null through String.valueOf.
        sb.append(Uri.encode(String.valueOf(value)));
        sb.append('&');
    }
}
