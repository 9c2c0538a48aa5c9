/*
 * Extracts the token value from a header string of semicolon-separated name=value entries.
 * parseToken removes newlines, splits on ";" and, in a single pass, records the entries that
 * contain token_header_name and token_value. Later matching entries overwrite earlier ones. The
 * value is returned only when both kinds were found.
 */
package com.velrotia.app.base.util;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * token解析
 *
 */
public class TokenParseUtils {
    private static final String TAG = "TokenParseUtils";

    /**
     * DATA_PARCEL
     */
    public static final Parcel DATA_PARCEL = Parcel.obtain();

    /**
     * token解析
     *
     * @param token header字段之一，内容如下：
     *              token_header_name=CSRFToken;token_value=&lt;token&gt;;token_header_score=7
     * @return :token_value
     */
    public static String parseToken(String token) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(token)) {
            return null;
        }

        // 1.预处理
        token = token.replace("\n", "").trim();

        // 2.拆分
        String[] tokenValues = token.split(";");

        // 3.解析token
        String tokenName = null;
        String tokenValue = null;

        for (String tokenEntry : tokenValues) {
            // The check uses contains, not a prefix test, and runs first, so an entry that holds
            // both words counts as the name.
            if (tokenEntry.contains("token_header_name")) { // 表明这是tokenName
                // Splitting on every "=" keeps only the text between the first and second "=".
                String[] tokenName1 = tokenEntry.split("=");
                if (tokenName1.length >= 2) {
                    tokenName = tokenName1[1];
                }
            } else if (tokenEntry.contains("token_value")) { // 表明这是内容
                // Limit 2 keeps any later "=" inside the value, so "token_value=ab==" gives
                // "ab==".
                String[] tokenValue1 = tokenEntry.split("=", 2);
                if (tokenValue1.length >= 2) {
                    tokenValue = tokenValue1[1];
                }
            }
        }

        // token_header_name must be present, but its value is not returned. For example,
        // "token_header_name=CSRFToken;token_value=AbC" yields "AbC".
        if (tokenValue == null || tokenName == null) { // 若存在空，表明此次token无效
            return null;
        }

        return tokenValue;
    }
}
