/*
 * Wraps WebViewFragment.canGoBack as a Function for mapping an Optional of fragment arguments.
 */
package app.webview;

import android.os.Bundle;

import java.util.function.Function;

/**
 * 从页面参数中读取是否允许返回
 */
public final class CanGoBackFunction implements Function<Bundle, Boolean> {
    @Override
    public Boolean apply(Bundle arguments) {
        return WebViewFragment.canGoBack(arguments);
    }
}
