package app.web.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * 网页地址工具: Cookie 所属地址与白名单主机判断.
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * Cookies are kept per origin: "https://a.com:8443/x?y" gives "https://a.com:8443". A URL
     * that cannot be parsed is returned as given.
     */
    public static String getCookieUrl(String url) {
        URI uri = parse(url);
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            return url;
        }
        String origin = uri.getScheme() + "://" + uri.getHost();
        return uri.getPort() < 0 ? origin : origin + ":" + uri.getPort();
    }

    /**
     * The URL's host must equal a white host or be a subdomain of one ("x.a.com" for "a.com").
     * A URL without a host, or no white hosts, is not allowed.
     */
    public static boolean isInWhiteHost(String url, String[] whiteHosts) {
        URI uri = parse(url);
        if (uri == null || uri.getHost() == null || whiteHosts == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase(Locale.ENGLISH);
        for (String whiteHost : whiteHosts) {
            if (whiteHost == null || whiteHost.isEmpty()) {
                continue;
            }
            String allowed = whiteHost.toLowerCase(Locale.ENGLISH);
            if (host.equals(allowed) || host.endsWith("." + allowed)) {
                return true;
            }
        }
        return false;
    }

    private static URI parse(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url.trim());
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
