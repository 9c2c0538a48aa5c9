/*
 * Shows a web page whose URL newInstance stores in the fragment arguments. initView installs the
 * client callbacks and then loads that URL, and the toolbar's left icon steps back through web
 * history. WebViewClientImpl reaches the inherited loadingLayout through getLoadingLayout to show
 * success or error. The chrome client's title callback feeds onTitleReceived, which writes into
 * the toolbar built by getToolBarInfo. Argument reads go through static helpers wrapped in small
 * Function classes, so a missing arguments Bundle falls back to defaults through Optional.
 */
package app.webview;

import android.os.Bundle;
import android.webkit.WebView;

import app.log.AppLogger;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;
import app.ui.webview.ActivityDpwebviewBinding;
import app.web.client.BaseChromeClient;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.uikit.dpwebview.R;

import java.util.Optional;

/**
 * 通用webview页面
 */
public class WebViewFragment extends MVVMLoadingFragment<WebViewViewModel, ActivityDpwebviewBinding> {
    public static final String TAG = "WebViewFragment";

    /**
     * Key under which newInstance stores the URL and getWebUrl reads it back.
     */
    public static final String KEY_WEB_URL = "webUrl";

    /**
     * Assigned in getToolBarInfo and dereferenced in onTitleReceived, so titles rely on
     * getToolBarInfo having run first.
     */
    public ToolbarViewModel toolBar;

    public static WebViewFragment newInstance(String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WEB_URL, webUrl);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static String getWebUrl(Bundle arguments) {
        return arguments.getString(KEY_WEB_URL);
    }

    public static Boolean canGoBack(Bundle arguments) {
        // Defaults to true when the key is absent; newInstance never sets it, so fragments built
        // there allow going back unless a caller adds the flag.
        return arguments.getBoolean("canGoBack", true);
    }

    /**
     * 供WebViewClientImpl访问父类中的加载布局
     */
    public static LoadingLayout getLoadingLayout(WebViewFragment fragment) {
        return fragment.loadingLayout;
    }

    @Override
    public Class<WebViewViewModel> getDefaultVMClass() {
        return WebViewViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dpwebview;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolBar = ToolbarViewModel.fromActivity(requireActivity()).setRoundBottom(false);
        // 返回按钮的icon
        toolBar.setNavigationIconRes(R.drawable.uikit_icon_fork);
        // 返回按钮的点击事件
        toolBar.setLeftIconClickListener(v -> goBackIfPossible());
        return toolBar;
    }

    @Override
    public void initView() {
        // The clients are installed before loading, so callbacks for the first page reach them.
        initWebView();
        loadUrl();
    }

    public void loadUrl() {
        final String url = getUrl();
        // An empty URL, including getUrl's fallback when there are no arguments, is logged and
        // nothing is loaded.
        if (Kits.isEmptySting(url)) {
            AppLogger.error(TAG, "loadUrl is empty");
            return;
        }
        mDataBinding.webView.loadUrl(url);
    }

    /**
     * 初始化WebView
     */
    public void initWebView() {
        // 常见设置
        mDataBinding.webView.setWebViewClient(new WebViewClientImpl(this));
        mDataBinding.webView.setWebChromeClient(new BaseChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AppLogger.info(TAG, "onReceivedTitle title : " + title);
                onTitleReceived(title);
            }
        });
    }

    public void goBackIfPossible() {
        boolean canGoBack = Optional.ofNullable(getArguments())
                .map(new CanGoBackFunction())
                .orElse(true);
        // Both conditions must hold: the WebView has history, and the canGoBack argument (default
        // true) allows it; otherwise the click does nothing.
        if (mDataBinding.webView.canGoBack() && canGoBack) {
            mDataBinding.webView.goBack();
        }
    }

    public void onTitleReceived(String title) {
        if (Kits.isEmptySting(title)) {
            AppLogger.error(TAG, "title is empty");
            return;
        }
        // Titles starting with http, which also covers https, are skipped, so a bare URL never
        // replaces the toolbar title.
        if (title.startsWith("https") || title.startsWith("http")) {
            // 标题为网页链接的时候, 就不显示
            return;
        }
        toolBar.setTitleSequence(title);
    }

    public String getUrl() {
        // Falls back to an empty string when the fragment has no arguments.
        return Optional.ofNullable(getArguments())
                .map(new UrlFunction())
                .orElse("");
    }

    /**
     * Left empty; initView already starts the page load.
     */
    @Override
    public void loadData() {
    }
}
