/*
 * Hooks for extra request headers and body text that default to a new empty map and an empty
 * string, plus a helper that tidies a semicolon-separated header value.
 */
package app.net.interceptor;

import com.velrotia.app.base.util.Kits;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加请求头接口
 *
 */
public interface HeaderUtil {
    /**
     * 添加请求头
     *
     * @return 请求头信息
     */
    default Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * 添加请求body内容
     *
     * @return 请求body内容
     */
    default String getBody() {
        return "";
    }

    /**
     * 格式化请求头的值
     *
     * @param value 请求头对应键的value
     * @return String
     */
    static String joinHeaderValues(String value) {
        // Splits on ';', trims each part, skips the parts Kits.isEmptySting rejects and joins the
        // rest with "; ". For example, "a; ;b" becomes "a; b". A null value throws
        // NullPointerException at split.
        StringBuilder stringBuilder = new StringBuilder();
        String[] ps = value.split(";");
        for (int i = 0; i < ps.length; i++) {
            String s = ps[i].trim();
            if (!Kits.isEmptySting(s)) {
                stringBuilder.append(s);
                if (i != ps.length - 1) {
                    stringBuilder.append("; ");
                }
            }
        }
        return stringBuilder.toString();
    }
}
