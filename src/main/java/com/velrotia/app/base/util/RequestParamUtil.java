package com.velrotia.app.base.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数的构造
 */
public final class RequestParamUtil {
    private RequestParamUtil() {
    }

    /**
     * A new mutable map holding the two pairs, so that the caller can add more parameters.
     */
    public static Map<String, String> createPairMap(String key1, String value1, String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }
}
