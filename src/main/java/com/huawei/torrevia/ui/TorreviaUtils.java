package com.huawei.torrevia.ui;

import android.webkit.CookieManager;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

/**
 * 解析回调参数
 */
public class TorreviaUtils {
    private TorreviaUtils() {
    }

    /**
     * 解析code和state
     *
     * @param url 原文
     * @return 解后的包
     */
    public static TorreviaLoginResBean getLoginRes(String url) {
        TorreviaLoginResBean bean = new TorreviaLoginResBean();
        if (StringUtils.isEmptySting(url) || !url.contains("=")) {
            return bean;
        }
        // Splits the query on "&" and reads each parameter by name: "code" sets authCode and "state"
        // sets state, in any order. For example, "r?code=A&state=B" gives
        // authCode "A" and state "B".
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        String[] split = query.split("&");
        for (String str : split) {
            String[] pair = str.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            if ("code".equals(pair[0])) {
                bean.setAuthCode(pair[1]);
            } else if ("state".equals(pair[0])) {
                bean.setState(pair[1]);
            }
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        // The cookie stays null when the manager has none for this URL.
        if (!Kits.isEmptySting(cookie)) {
            bean.setCookie(cookie);
        }
        return bean;
    }
}
