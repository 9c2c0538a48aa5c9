/*
 * Shows a login web page in a WebView and returns the login result to the caller through
 * setResult. startActivity packs the start URL, the redirect prefix and the URL-rewrite settings
 * into the Intent. initData reads them back, builds a TorreviaConfigBean for
 * TorreviaWebViewClient, builds the view tree and loads the start URL. The client reports
 * intercepted URLs to onUrlLoad, which waits for one that begins with the redirect prefix, turns
 * it into an auth code, state and cookie, and finishes with RESULT_OK.
 */
package com.huawei.torrevia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.jalrevia.progressbar.DPWebProgressBar;
import com.velrotia.uikit.dpwebview.impl.BaseWebView;
import com.huawei.torrevia.R;
import com.huawei.torrevia.bean.TorreviaConfigBean;
import com.huawei.torrevia.databinding.ActivityTorreviaBinding;

import app.toast.ToastUtil;

import app.log.AppLogger;

/**
 * uniport登录web UI
 */
public class TorreviaActivity extends MVVMBaseActivity<TorreviaViewModel, ActivityTorreviaBinding>
        implements TorreviaWebViewClient.UrlLoadListener {
    private static final String TAG = "TorreviaActivity";
    /**
     * Created in initData through initWebView and null before that, which is why onBackPressed,
     * startWebLoadData and onDestroy check it.
     */
    private BaseWebView mWebView;
    private String mUrl;
    /**
     * Prefix that onUrlLoad uses to detect the end of the login flow.
     */
    private String mRedirectUrl;
    /**
     * Added to the root ahead of the web view; the chrome client reaches it through
     * getProgressBar.
     */
    private DPWebProgressBar torreviaProgressBar;

    // 禁止截屏和录屏功能
    private void forbiddenScreenCapture() {
        Window window = getWindow();
        // getWindow can return null when the activity has no window yet, and then the flag is
        // skipped.
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void initWebView(TorreviaConfigBean config) {
        torreviaProgressBar = new DPWebProgressBar(TorreviaActivity.this);
        // Clears whatever the layout put in the root, so only the progress bar and the web view
        // remain, in that order.
        mDataBinding.torreviaRoot.removeAllViews();
        mWebView = new BaseWebView(BaseApp.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        mWebView.setLayoutParams(params);
        TorreviaWebViewClient torreviaWebViewClient = new TorreviaWebViewClient(config);
        // The activity registers itself, so intercepted URLs reach onUrlLoad.
        torreviaWebViewClient.setListener(this);
        setWebViewClient(mWebView, torreviaWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载时设置进度条的值,为100时隐藏
                TorreviaActivity.getProgressBar(TorreviaActivity.this).setProgress(newProgress);
                // For example, progress 40 shows the bar at 40, and 100 hides it until a later
                // load reports less than 100 again.
                if (newProgress == 100) {
                    TorreviaActivity.getProgressBar(TorreviaActivity.this).setVisibility(View.GONE);
                } else {
                    TorreviaActivity.getProgressBar(TorreviaActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
        mDataBinding.torreviaRoot.addView(torreviaProgressBar);
        mDataBinding.torreviaRoot.addView(mWebView);
    }

    /**
     * Static accessor that the anonymous chrome client uses to reach this activity's bar.
     */
    public static DPWebProgressBar getProgressBar(TorreviaActivity activity) {
        return activity.torreviaProgressBar;
    }

    private void setWebViewClient(WebView webView, WebViewClient webViewClient) {
        // If either is null, the web view keeps whatever client it already had.
        if (webView == null || webViewClient == null) {
            return;
        }
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 启动UniportalActivity
     *
     * @param activity 上下文
     * @param domain 配置文件类
     * @param requestCode activity回调使用
     */
    public static void startActivity(Activity activity, DoMainConfigBean domain, int requestCode) {
        String startUrl = (Kits.isDebug() ? domain.getBetaUrl() : domain.getPublishUrl())
                + System.currentTimeMillis();

        Intent intent = new Intent(activity, TorreviaActivity.class);
        intent.putExtra("TORREVIA_LOGIN_URL", startUrl);
        intent.putExtra("TORREVIA_REDIRECT_URL", domain.getRedirectUrl());
        intent.putExtra("TORREVIA_REPLACEMENT_URL", domain.getReplacement());
        intent.putExtra("TORREVIA_URL", domain.getUrl());
        intent.putExtra("TORREVIA_REGEX_URL", domain.getRegex());
        // The caller gets the result in onActivityResult under requestCode, carrying the extras
        // set in onUrlLoad.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_torrevia;
    }

    @Override
    public Class<TorreviaViewModel> getDefaultVMClass() {
        return TorreviaViewModel.class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.info(TAG, "initData intent is null");
            return;
        }
        mUrl = intent.getStringExtra("TORREVIA_LOGIN_URL");
        mRedirectUrl = intent.getStringExtra("TORREVIA_REDIRECT_URL");
        // The bundle is read only when getStringExtra returned an empty value.
        Bundle extras = intent.getExtras();
        if (TextUtils.isEmpty(mUrl) && null != extras) {
            mUrl = extras.getString("TORREVIA_LOGIN_URL");
        }
        if (TextUtils.isEmpty(mRedirectUrl) && null != extras) {
            mRedirectUrl = extras.getString("TORREVIA_REDIRECT_URL");
        }
        // With an empty start URL the user sees a failure toast and the activity finishes;
        // startWebLoadData then skips loading because mUrl is empty.
        if (TextUtils.isEmpty(mUrl)) {
            AppLogger.error(TAG, "initData extras mUrl is null");
            ToastUtil.showShortToast(TorreviaActivity.this,
                    getString(R.string.uikit_footer_failed));
            finish();
        }
        String replacement = intent.getStringExtra("TORREVIA_REPLACEMENT_URL");
        String regex = intent.getStringExtra("TORREVIA_REGEX_URL");
        String url = intent.getStringExtra("TORREVIA_URL");

        // The rewrite settings go into a bean that the web view client keeps for its whole life.
        TorreviaConfigBean torreviaConfigBean = new TorreviaConfigBean();
        torreviaConfigBean.setRegex(regex);
        torreviaConfigBean.setUrl(url);
        torreviaConfigBean.setReplacement(replacement);
        initWebView(torreviaConfigBean);
        startWebLoadData();
    }

    @Override
    public void initObserver() {
    }

    private void startWebLoadData() {
        if (mWebView == null) {
            return;
        }
        if (Kits.isEmptySting(mUrl)) {
            return;
        }
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        if (mWebView == null) {
            super.onBackPressed();
            return;
        }
        // startActivity never sets canGoBack, so it defaults to true there and Back first steps
        // through web history; a caller that passes false makes Back close the activity at once.
        boolean canBack = getIntent().getBooleanExtra("canGoBack", true);
        if (mWebView.canGoBack() && canBack) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window already has FLAG_SECURE when the base activity
        // sets up.
        forbiddenScreenCapture();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onUrlLoad(String url) {
        // Intercepted URLs that do not start with the redirect prefix are ignored, and the page
        // keeps loading as the client decided.
        if (!url.startsWith(mRedirectUrl)) {
            return;
        }
        TorreviaLoginResBean torreviaLoginResBean = TorreviaUtils.getLoginRes(url);
        Intent intent = new Intent();
        intent.putExtra("TORREVIA_AUTH_CODE", torreviaLoginResBean.getAuthCode());
        intent.putExtra("TORREVIA_STATE", torreviaLoginResBean.getState());
        intent.putExtra("TORREVIA_COOKIE", torreviaLoginResBean.getCookie());
        // Any of the three extras may be null when the URL or the cookie store lacks it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // clearWeb is given the root container as well as the web view, before the base class
            // tears down.
            com.velrotia.app.uikit.web.BaseWebView.clearWeb(mWebView, mDataBinding.torreviaRoot);
        }
        super.onDestroy();
    }
}
