package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.log.AppLogger;
import app.web.client.BaseWebViewClient;

import com.velrotia.app.uikit.bean.LoadState;

import java.util.Optional;

/**
 * 自定义WebViewClient
 *
 */
public class WebViewClientImpl extends BaseWebViewClient {
    public final WebViewFragment webViewFragment;

    /**
     * The fragment is kept to reach its loading layout in the callbacks below.
     */
    public WebViewClientImpl(WebViewFragment webViewFragment) {
        super();
        this.webViewFragment = webViewFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppLogger.info(WebViewFragment.TAG, "onPageFinished ");
        // The loading state is changed only while the fragment is not hidden, and a page whose
        // main frame failed keeps its error state.
        if (!webViewFragment.isHidden() && !mainFrameFailed) {
            WebViewFragment.getLoadingLayout(webViewFragment).showState(LoadState.SUCCEED);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A null error is logged as "null" instead of failing.
        final String errorDescription = Optional.ofNullable(error)
                .map(new ErrorDescriptionFunction())
                .orElse(null);
        AppLogger.error(WebViewFragment.TAG, "onReceivedError : " + errorDescription);
        // 加载网页出现错误
        if (!webViewFragment.isHidden() && request.isForMainFrame()) {
            // This callback can also fire for failed subresources, so only a failed main frame
            // shows the error state for the whole page.
            mainFrameFailed = true;
            WebViewFragment.getLoadingLayout(webViewFragment).showState(LoadState.ERROR);
        }
    }

    public static String getErrorDescription(WebResourceError error) {
        // 以错误对象的类名作为描述
        return getErrorClassName(error);
    }

    /**
     * Expects a non-null error; onReceivedError reaches it only through a null-checked Optional.
     */
    public static String getErrorClassName(WebResourceError error) {
        return error.getClass().getName();
    }
}
