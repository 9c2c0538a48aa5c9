/*
 * Static helpers for URIs: copying a string map into a Bundle, reading query parameters into a
 * map, cutting the query off a path, building a lookup key from scheme, host and path, and
 * checking strings for emptiness or for characters other than word characters and slash. A null
 * argument gives an empty or default result in every method except putAllToBundle, which iterates
 * its map directly.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * uri处理类
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UriUtils {

    /**
     * 将所有{@link Map<String, String>}中所有的键值加入bundle
     *
     * @param bundle Bundle实例
     * @param extra  待加入的Map实例
     */
    public static void putAllToBundle(Bundle bundle, Map<String, String> extra) {
        for (Map.Entry<String, String> extraEntry : extra.entrySet()) {
            // A key already present in the bundle is overwritten by the map's value.
            bundle.putString(extraEntry.getKey(), extraEntry.getValue());
        }
    }

    /**
     * 避免null
     *
     * @param value string
     * @return 为null将返回空字符串，不为null返回自身
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 剥离带参的 path
     *
     * @param path 待处理字符串
     * @return 剥离query部分的string
     */
    public static String stripQuery(String path) {
        String normalizedPath = path;
        if (path != null) {
            // Cuts at the first '?', so "a/b?x=1?y=2" gives "a/b"; a string without '?' is
            // returned unchanged.
            int strippedQueryParamsPos = path.indexOf("?");
            if (strippedQueryParamsPos != -1) {
                normalizedPath = path.substring(0, strippedQueryParamsPos);
            }
        }
        return normalizedPath;
    }

    /**
     * 获取{@link Uri}的参数键值Map
     *
     * @param uri uri对象实例
     * @return Map中为Uri中的参数的键值列表，不会为null. Uri为null将返回空的不可修改的Map实例.
     */
    @NonNull
    public static Map<String, String> getQueryParams(Uri uri) {
        if (uri == null) {
            // This map is immutable, so callers must not add to the result when the uri is null.
            return Collections.emptyMap();
        }

        Map<String, String> queryParams = new ArrayMap<>();
        Set<String> queryParamNames = uri.getQueryParameterNames();
        for (String queryParamName : queryParamNames) {
            // For a repeated name, getQueryParameter returns the first decoded value, so
            // "?a=1&a=2" maps "a" to "1".
            queryParams.put(queryParamName, uri.getQueryParameter(queryParamName));
        }

        return queryParams;
    }

    /**
     * 构建一个识别Uri的key用于存储该Uri，多个在{@link Uri#getScheme()}，{@link Uri#getHost()}，{@link Uri#getPath()}都相同的Uri会被看作关联到同一个
     *
     * @param uri uri对象实例
     * @return 给定的Uri实例的键、唯一识别值，不会为null. uri参数为null则返回"@@$$"
     */
    @NonNull
    public static String buildUriKey(Uri uri) {
        if (uri == null) {
            // Equals the key of a Uri whose scheme, host and path are all null, since each becomes
            // "".
            return "@@$$";
        }
        // Example: scheme "app", host "home", path "/list" gives "app@@home$$/list"; query and
        // fragment do not affect the key.
        return new StringBuilder().append(nullToEmpty(uri.getScheme())).append("@@")
                .append(nullToEmpty(uri.getHost())).append("$$")
                .append(nullToEmpty(uri.getPath())).toString();
    }

    /**
     * 该字符序列是否为空，区别于空白
     *
     * @param cs char seq
     * @return 为null或{@link CharSequence#length()}为0的返回true
     */
    public static boolean isEmpty(@Nullable CharSequence cs) {
        // Whitespace counts as content, so " " returns false.
        return cs == null || cs.length() == 0;
    }

    /**
     * 支持[\w]，字符 /
     * @param value 需要进行检查的值，可以为 null
     * @return 含有不安全字符则返回true，若value为null，不做处理，返回false
     */
    public static boolean hasUnsafeChars(String value) {
        if (value != null) {
            // 支持字母、数字、下划线以及正斜杠
            return !value.matches("[\\w/]*");
        }
        return false;
    }
}
