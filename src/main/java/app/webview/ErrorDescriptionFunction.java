/*
 * Wraps WebViewClientImpl.getErrorDescription as a Function so an Optional error can be mapped to
 * text.
 */
package app.webview;

import android.webkit.WebResourceError;

import java.util.function.Function;

/**
 * 将网页加载错误转换为描述文本
 */
public final class ErrorDescriptionFunction implements Function<WebResourceError, String> {
    @Override
    public String apply(WebResourceError error) {
        return WebViewClientImpl.getErrorDescription(error);
    }
}
