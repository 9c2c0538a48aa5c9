/*
 * Turns a Request2 into an OkHttp Request. createRequest sets the resolved URL, then lets a
 * subclass apply the HTTP method and body through applyMethod, then copies the headers and builds.
 * Relative URLs are joined to the base URL of the session obtained when the factory is
 * constructed.
 */
package app.net.request;

import app.http.HttpSession;
import app.http2.HttpManager;
import net.http.Request2;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import okhttp3.Request;

public abstract class BaseRequestFactory implements RequestFactory {
    /**
     * Obtained once per factory instance; its base URL feeds both resolveUrl and getTag.
     */
    public final HttpSession session = new HttpManager().getSessionFor("DEFAULT_TAG");

    public abstract void applyMethod(Request.Builder builder, Request2 request2);

    @Override
    public Request createRequest(Request2 request) {
        Request.Builder builder = new Request.Builder();

        builder.url(resolveUrl(request.getUrl()));

        // Runs after the URL is set, so a subclass may overwrite it, as the GET factory does when
        // it appends a query string.
        applyMethod(builder, request);

        applyHeaders(builder, request);
        return builder.build();
    }

    public final void applyHeaders(Request.Builder builder, Request2 request) {
        // A null header map is skipped, so no headers are added.
        Optional.ofNullable(request.getHeaders())
                .map(Map::entrySet)
                .ifPresent(entrySet -> addHeaders(builder, entrySet));
    }

    public static void addHeaders(Request.Builder builder, Set<Map.Entry<String, String>> entrySet) {
        entrySet.forEach(entry -> addHeaderEntry(builder, entry));
    }

    public static void addHeaderEntry(Request.Builder builder, Map.Entry<String, String> entry) {
        builder.addHeader(entry.getKey(), entry.getValue());
    }

    public final String getTag() {
        return session.getBaseUrl();
    }

    /**
     * URLs starting with http in any letter case pass through unchanged. Others get exactly one
     * slash between base and path, e.g. base host/api/ with items or with /items both give
     * host/api/items.
     */
    public final String resolveUrl(String url) {
        if (url.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            return url;
        }
        String host = session.getBaseUrl();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        if (!url.startsWith("/")) {
            host = host + "/";
        }
        return host + url;
    }
}
