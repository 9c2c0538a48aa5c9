/*
 * Wraps WebViewFragment.getWebUrl as a Function for mapping an Optional of fragment arguments.
 */
package app.webview;

import android.os.Bundle;

import java.util.function.Function;

/**
 * 从页面参数中读取网页地址
 */
public final class UrlFunction implements Function<Bundle, String> {
    @Override
    public String apply(Bundle arguments) {
        return WebViewFragment.getWebUrl(arguments);
    }
}
