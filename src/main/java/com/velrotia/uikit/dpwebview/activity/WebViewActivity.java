/*
 * Shows a web page inside a loading activity with a toolbar. The URL comes from the launch intent,
 * has its base-URL placeholder swapped for the current server address, and is loaded into the
 * layout's BaseWebView once initView has attached the page callbacks. Those callbacks drive the
 * loading layout, showing success when a page finishes and error when the main frame fails. They
 * also pass page titles to the toolbar model that getToolBarInfo builds and stores. The back key
 * and the toolbar icon share one path that steps back through web history before leaving the
 * activity.
 */
package com.velrotia.uikit.dpwebview.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.iot.signal.ServerUrlUtils;
import app.web.client.BaseChromeClient;
import app.web.client.BaseWebViewClient;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.web.WebActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.uikit.dpwebview.R;
import com.velrotia.uikit.dpwebview.impl.BaseWebView;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.webview.WebViewViewModel;

import app.ui.webview.ActivityDpwebviewBinding;

/**
 * 通过 url 加载网页的 Activity
 */
public class WebViewActivity
        extends MVVMLoadingActivity<WebViewViewModel, ActivityDpwebviewBinding> {
    public static final String TAG = "WebViewActivity";
    public static final String EXTRA_WEB_URL = "webUrl";
    public BaseWebView webView;
    /**
     * Kept from getToolBarInfo so updateTitle can change the title later; updateTitle uses it
     * without a null check.
     */
    public ToolbarViewModel toolBarInfo;

    /**
     * 启动网页页面
     *
     * @param context 上下文
     * @param url 要加载的url
     */
    public static void start(Context context, String url) {
        // The URL travels as the EXTRA_WEB_URL string extra, which getWebUrl reads back.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        context.startActivity(intent);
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
        toolBarInfo = ToolbarViewModel.fromActivity(this).setRoundBottom(false);
        toolBarInfo.setNavigationIconRes(R.drawable.uikit_icon_fork);
        // The left icon runs the same logic as the hardware back key.
        toolBarInfo.setLeftIconClickListener(view -> onBackClick(view));
        return toolBarInfo;
    }

    @Override
    public void initLifecycleObserver() {
        LoginLifeCycleObserver loginLifeCycleObserver = new LoginLifeCycleObserver();
        addObserver(loginLifeCycleObserver);
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        // Listeners are attached before the first load so the callbacks for the initial page reach
        // them.
        initWebViewListeners();
        loadInitialUrl();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onBackPressed() {
        // Without a web view there is no history to walk, so the default back handling runs.
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        // canGoBack 为 false 时不在网页内回退，默认为true
        boolean canGoBack = getIntent().getBooleanExtra("canGoBack", true);
        // Example: with history and no extra, the web view goes back one page; with "canGoBack"
        // set to false the activity closes even if the page has history.
        if (webView.canGoBack() && canGoBack) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public String getWebUrl() {
        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        // A page of the connected server ("{baseUrl}/...", as an agreement's) opens at the server's address.
        return url == null ? null : url.replace(WebActivity.BASE_URL_PLACEHOLDER, ServerUrlUtils.getCurrentBaseUrl());
    }

    /**
     * 初始化回调
     */
    public void initWebViewListeners() {
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.info(TAG, "onPageFinished ");
                // Page callbacks can still arrive after finish(); the loading state of a closing
                // activity is left alone. A page whose main frame failed keeps its error state.
                if (!isFinishing() && !mainFrameFailed) {
                    loadingLayout.showState(LoadState.SUCCEED);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                AppLogger.error(TAG, "onReceivedError : ");
                if (error != null) {
                    AppLogger.error(TAG, error.getClass().getName());
                }
                // Only a failure of the top-level document switches to the error state and marks
                // the page failed; failed sub-resources such as images are only logged.
                if (!isFinishing() && request.isForMainFrame()) {
                    mainFrameFailed = true;
                    loadingLayout.showState(LoadState.ERROR);
                }
            }
        });
        webView.setWebChromeClient(new BaseChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                AppLogger.info(TAG, "onReceivedTitle title : " + title);
                updateTitle(title);
            }
        });
    }

    /**
     * 加载传入的url
     */
    public void loadInitialUrl() {
        String loadUrl = getWebUrl();
        // A null or empty URL is logged and nothing is loaded.
        if (Kits.isEmptySting(loadUrl)) {
            AppLogger.error(TAG, "loadUrl is empty");
            return;
        }
        webView.loadUrl(loadUrl);
    }

    public void updateTitle(String title) {
        if (Kits.isEmptySting(title)) {
            AppLogger.error(TAG, "title is empty");
            return;
        }
        // A title beginning with "http" (which covers "https") is treated as a URL and leaves the
        // current toolbar title unchanged.
        if (title.startsWith("https") || title.startsWith("http")) {
            return;
        }
        toolBarInfo.setTitleSequence(title);
    }
}
