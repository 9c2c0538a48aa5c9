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
        // Splits on every "=". A part containing "&" sets authCode to the text before the "&"; any
        // other part sets state, so the last such part wins. For example, "r?code=A&state=B" gives
        // authCode "A" and state "B".
        String[] split = url.split("=");
        for (String str : split) {
            if (str.contains("&")) {
                bean.setAuthCode(str.split("&")[0]);
            } else {
                bean.setState(str);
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
