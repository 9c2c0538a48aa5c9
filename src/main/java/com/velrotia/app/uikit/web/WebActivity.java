/*
 * Shows a web page described by the launching Intent. initView reads the url or inline HTML, an
 * optional layout, two client flags and a data-loader class name. initWebView then builds a new
 * ElvoMexWebView and ElvoMexWebViewClient, registers this activity as every listener, and starts
 * loading. Urls the client does not support go through a confirm dialog to an external viewer.
 * Page scripts reach the activity through a JavaScript bridge, and onResume rebuilds the WebView
 * after its renderer process is gone.
 */
package com.velrotia.app.uikit.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.uikit.databinding.UikitActivityWebBinding;
import app.log.AppLogger;
import app.iot.signal.ServerUrlUtils;
import app.monitor.model.ConfirmCallback;
import app.monitor.model.ToolbarViewModel;

import java.util.Locale;

/**
 * 公用的webView 任意页面都可以用此activity加载
 */
@Router(path = "/uikit/WebActivity")
public class WebActivity extends BaseDataBindingActivity<UikitActivityWebBinding> implements
        BaseWebViewClient.ProcessGoneListener, BaseWebViewClient.PageLoadFinishListener,
        BaseWebViewClient.LoadErrorListener, BaseWebViewClient.NotSupportLoadListener,
        ConfirmCallback, BaseWebView.OnProgressListener {
    public static final String AGREEMENT_TYPE = "agreementType";
    public static final String REVOKE_CONFIRM_MSG = "revokeConfirmMsg";
    public static final String TAG = "WebActivity";
    public static final String BASE_URL_PLACEHOLDER = "{baseUrl}"; // 需要替换url中的前缀用
    public static final String LANGUAGE_PLACEHOLDER = "{language}"; // 配置url中多语言的占位符
    /**
     * Rebuilt by every initWebView call; it stays null if initView returns early, which is why
     * most callbacks check it.
     */
    public ElvoMexWebView webView;
    public ElvoMexWebViewClient webViewClient;
    public String url;
    public String htmlText;
    public boolean openHwMode;
    public boolean loadDataWithAppCert;
    public CommonDialog2 confirmDialog;
    /**
     * Url shown in the latest confirm dialog, opened by confirmCallBack when the user confirms.
     */
    public String confirmUrl;
    /**
     * Set by onProcessGone and cleared at the end of initWebView; onResume rebuilds the page while
     * it is true.
     */
    public boolean webProcessCrashed = false;
    /**
     * Chosen in initView and handed to the client created in initWebView, so it must be set before
     * that call.
     */
    public WebViewDataLoader dataLoader;

    @Override
    public void initView() {
        super.initView();
        // Returning here leaves bottomLayout empty, so the next onResume calls initView again.
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(TAG, "initView intent is null");
            return;
        }
        url = getUrlFromIntent();
        htmlText = intent.getStringExtra("htmlText");
        // An empty, unknown or non-loader class name falls back to DefaultWebViewDataLoader.
        dataLoader = WebViewDataLoader.create(intent.getStringExtra("webViewDataLoaderClass"),
                new DefaultWebViewDataLoader());
        // -1 means no custom layout; otherwise the inflated view replaces every child of
        // rootLayout, and a null inflation aborts before any WebView exists.
        int layoutId = intent.getIntExtra("PARAM_KEY", -1);
        if (layoutId != -1) {
            View view = LayoutInflater.from(this).inflate(layoutId, null);
            if (view == null) {
                return;
            }
            mDataBinding.rootLayout.removeAllViews();
            mDataBinding.rootLayout.addView(view);
        }
        // Tapping the root layout reloads the current page once a WebView exists.
        mDataBinding.rootLayout.setOnClickListener((v) -> {
            if (webView != null) {
                webView.reload();
            }
        });
        openHwMode = intent.getBooleanExtra("PARAM_KEY_1", true);
        loadDataWithAppCert = intent.getBooleanExtra("PARAM_KEY_2", true);
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_web;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        if (isThemeUx2()) {
            getTheme().applyStyle(R.style.SkinAppTheme_Ux2_FlatPage, true);
        }
    }

    /**
     * Subclasses may return false so back always leaves the activity instead of walking WebView
     * history.
     */
    public boolean isBackAllowed() {
        return true;
    }

    public void setWebViewClient(WebView webView, WebViewClient webViewClient) {
        if (webView == null || webViewClient == null) {
            return;
        }
        webView.setWebViewClient(webViewClient);
    }

    /**
     * 根据拦截器拦截的Url进行跳转
     *
     * @param url 拦截的url
     */
    public final void showUrlDialog(String url) {
        showConfirmDialog(url);
    }

    /**
     * 加载URL
     */
    public void startWebLoadData() {
        if (webView == null) {
            return;
        }
        // Nothing loads when both are empty; a non-empty url wins over htmlText.
        if (Kits.isEmptySting(url) && Kits.isEmptySting(htmlText)) {
            return;
        }
        if (Kits.isEmptySting(url)) {
            // 没有url，html纯文本显示
            webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
        } else {
            // Example: url "{baseUrl}/help?l={language}" with base url "B" and language "en" loads
            // "B/help?l=en"; a url without placeholders loads unchanged.
            String newUrlSubfix = url.replace(BASE_URL_PLACEHOLDER, ServerUrlUtils.getCurrentBaseUrl());
            String currentLanguage = LanguageUtil.getCurrentLanguage().getLanguage();
            String newUrl;
            if (url.contains(LANGUAGE_PLACEHOLDER)) {
                newUrl = newUrlSubfix.replace(LANGUAGE_PLACEHOLDER, currentLanguage);
            } else {
                newUrl = newUrlSubfix;
            }
            webView.loadUrl(newUrl);
        }
    }

    public final void showConfirmDialog(String url) {
        // The dialog is built once and reused, so repeated calls only change confirmUrl, and the
        // latest url is the one opened.
        if (confirmDialog == null) {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.title = "";
            builder.message = getString(R.string.uikit_intent_to_web);
            builder.confirmListener = this;
            confirmDialog = builder.buildMsgDialog();
        }
        confirmDialog.show(getSupportFragmentManager(), CommonDialog2.class.getSimpleName());
        this.confirmUrl = url;
    }

    public final void reloadWebView() {
        webView.reload();
    }

    @Override
    public void onLoadError(String url, boolean isMainFrame, WebResourceError error) {
        AppLogger.error(TAG, "onEachUrlLoadError "
                + " errorCode= " + error.getErrorCode()
                + " des= " + error.getDescription());
    }

    @Override
    public void onMainFrameError(String url, WebResourceError error) {
        AppLogger.error(TAG, "onFirstClickUrlLoadError "
                + " errorCode= " + error.getErrorCode()
                + " des= " + error.getDescription());
        // Raises the loading flag, which only a successful loadFinish lowers again.
        mDataBinding.setLoading(true);
    }

    @Override
    public void onProcessGone(WebView view, boolean didCrash) {
        AppLogger.error(TAG, "onProcessGone didCrash= " + didCrash);
        // WebView 进程已退出，onResume时重新初始化WebView
        webProcessCrashed = true;
    }

    @Override
    public void onNotSupportLoad(String url) {
        // runOnUiThread makes the dialog run on the UI thread whichever thread reports the url.
        runOnUiThread(() -> showConfirmDialog(url));
    }

    @Override
    public void confirmCallBack() {
        // Clearing component and selector leaves an implicit ACTION_VIEW intent resolved from the
        // url alone; startActivityIfNeeded launches only when another activity would handle it,
        // and request code -1 asks for no result.
        Intent intent = new Intent();
        intent.setData(Uri.parse(confirmUrl));
        intent.setAction(Intent.ACTION_VIEW);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivityIfNeeded(intent, -1);
    }

    /**
     * Returns Locale.getDefault(), not the LanguageUtil language used for url placeholders.
     */
    @JavascriptInterface
    public Locale getLocal() {
        return Locale.getDefault();
    }

    @Override
    public void loadFinish(String url, boolean success) {
        // A failed load leaves the loading flag set.
        if (success) {
            mDataBinding.setLoading(false);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Clearing first discards a previous WebView, because initView reruns from onResume after
        // a renderer crash.
        mDataBinding.bottomLayout.removeAllViews();
        webView = new ElvoMexWebView(BaseApp.getContext());
        // Zero height with weight 1 lets the WebView take the height left over in a vertical
        // LinearLayout.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        webView.setLayoutParams(params);

        // The subclass layout hook runs before the client is set up, on every rebuild.
        initWebViewLayout();
        webViewClient = new ElvoMexWebViewClient(dataLoader);
        String baseIp = ServerUrlUtils.getCurrentBaseUrl();
        webViewClient.setBaseIp(baseIp);
        webViewClient.setPageLoadFinishListener(this);
        webViewClient.setLoadErrorListener(this);
        webViewClient.setOpenHwMode(openHwMode);
        webViewClient.setLoadDataWithAppCert(loadDataWithAppCert);
        webViewClient.setNotSupportLoadListener(this);
        webViewClient.registerProcessGoneListener(this);
        setWebViewClient(webView, webViewClient);
        startWebLoadData();

        // Page scripts reach this activity as ElvoMex; only its @JavascriptInterface methods are
        // callable from them.
        webView.addJavascriptInterface(this, "ElvoMex");
        webView.setOnProgressListener(this);
        // Cleared last so onResume stops rebuilding once a fresh WebView is in place.
        webProcessCrashed = false;

        mDataBinding.bottomLayout.addView(webView);
    }

    /**
     * 当前url需要额外的布局显示时，子类重写此方法
     */
    public void initWebViewLayout() {
        // 需要额外布局子类单独实现
    }

    public String getUrlFromIntent() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onResume() {
        super.onResume();
        int childCount = mDataBinding.bottomLayout.getChildCount();
        // An empty bottomLayout means no WebView was built, and a gone renderer needs a new one;
        // both cases rebuild through initView, and otherwise the existing view resumes.
        if (webProcessCrashed || childCount <= 0) {
            initView();
        } else {
            webView.onResume();
            // Undoes pauseTimers from onStop; these timers are shared by all WebViews in the
            // process.
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * js调用获取颜色值
     *
     * @return Int 颜色值
     */
    @JavascriptInterface
    public int getColor(String name) {
        // Empty names give 0; a name that is not a color resource of this package resolves to id
        // 0, on which getColor throws Resources.NotFoundException.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        int id = getResources().getIdentifier(name, "color", getPackageName());
        return getColor(id);
    }

    @JavascriptInterface
    public int getAttarColor(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // Looks the name up as a theme attribute of this package and lets Kits.getAttarColor
        // resolve its color.
        int id = getResources().getIdentifier(name, "attr", getPackageName());
        return Kits.getAttarColor(this, id);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            // pauseTimers halts timers for every WebView in the process until onResume resumes
            // them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onBackPressed() {
        // Falls back to default back handling when there is no WebView history or isBackAllowed
        // returns false.
        if (webView != null && webView.canGoBack() && isBackAllowed()) {
            // 覆写BackPressed，实现页面的back:反向调转
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHandleSessionBroadCast(false);
    }

    @Override
    public void onDestroy() {
        // The client data is cleared and the WebView is removed via BaseWebView.clearWeb, both
        // before super.onDestroy.
        if (webViewClient != null) {
            webViewClient.clearData();
        }
        if (webView != null) {
            BaseWebView.clearWeb(webView, mDataBinding.bottomLayout);
        }
        super.onDestroy();
    }

    @JavascriptInterface
    public float getSize(String dimen) {
        if (TextUtils.isEmpty(dimen)) {
            return 0;
        }
        return getResources().getDimension(getResources().getIdentifier(dimen, "dimen", getPackageName()));
    }

    @JavascriptInterface
    public String getString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Resolves the name to a string resource id and calls the inherited getString(int)
        // overload, not this one.
        return getString(getResources().getIdentifier(str, "string", getPackageName()));
    }

    @JavascriptInterface
    public void info(String tag, String msg) {
        // Skips only when both are empty; a single empty value is still logged.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(msg)) {
            return;
        }
        AppLogger.info(tag, msg);
    }

    @JavascriptInterface
    public void reload() {
        if (null != webView) {
            // Bridge calls run on a background thread, so the reload is posted to the UI thread.
            runOnUiThread(this::reloadWebView);
        }
    }

    @Override
    public void onProgress(int progress) {
        mDataBinding.setProgressValue(progress);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return ToolbarViewModel.fromActivity(this);
        }

        boolean legacyStyle = intent.getBooleanExtra("toolBarInLegacyStyle", false);
        String title = Kits.getString(intent.getStringExtra("toolBarTitle"));
        boolean isHsMetaData = Kits.getIsHsMetaData();
        AppLogger.info(TAG, "getToolBarInfo legacyStyle = " + legacyStyle + " isHsMetaData = " + isHsMetaData);
        final ToolbarViewModel toolBarMode = ToolbarViewModel.fromActivity(this);
        // The legacy style sets only a plain title and a rounded bottom; the other style adds an
        // optional one-key close button that finishes the activity.
        if (legacyStyle) {
            toolBarMode.setTitle(title)
                    .setRoundBottom(intent.getBooleanExtra("toolBarSupportsRadius", false));
            // Both branches apply the same title color, back icon and background when
            // Kits.getIsHsMetaData is true.
            if (isHsMetaData) {
                toolBarMode.setTitleColor(Kits.getColor(R.color.uikit_ups_page_title_text_color))
                        .setNavigationIconRes(R.drawable.ups_page_back)
                        .setBackgroundColor(Kits.getColor(R.color.uikit_ups_page_title_bg_color));
            }
            return toolBarMode;
        }

        toolBarMode
                .setTitleSequence(title)
                .setLeftTitleShown(intent.getBooleanExtra("toolBarEnableOneKeyClose", false))
                .setLeftTitleClickListener(this::onToolbarCloseClick)
                .setRoundBottom(intent.getBooleanExtra("toolBarSupportsRadius", false));
        if (isHsMetaData) {
            toolBarMode.setTitleColor(Kits.getColor(R.color.uikit_ups_page_title_text_color))
                    .setNavigationIconRes(R.drawable.ups_page_back)
                    .setBackgroundColor(Kits.getColor(R.color.uikit_ups_page_title_bg_color));
        }
        return toolBarMode;
    }

    private void onToolbarCloseClick(View view) {
        finish();
    }
}
