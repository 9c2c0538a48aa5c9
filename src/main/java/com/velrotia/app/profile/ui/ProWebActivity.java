/*
 * Renders agreement text as HTML in a web view and intercepts every link the page tries to follow.
 * Each navigation goes to onUnhandledUrl, which first offers the URL to handleAssetUrl and then to
 * handleHistoryUrl. These turn the known asset pseudo-URLs into real pages opened in
 * /uikit/WebActivity, choosing the file by app package and Chinese or English environment. Any URL
 * they decline gets a dialog that must be confirmed before it is opened outside the app. The
 * toolbar title comes from the ProfileInfo held by the base class, and the web view is cleared
 * from its root view on destroy.
 */
package com.velrotia.app.profile.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.web.BaseWebView;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/profile/ProWebActivity")
public class ProWebActivity extends WebLocalActivity {
    /**
     * Pseudo-URLs that agreement pages link to. handleAssetUrl matches the first two exactly;
     * handleHistoryUrl matches the history ones as substrings, and each is replaced by a real
     * page.
     */
    public static final String TO_SDK_URL = "file:///android_asset/toSDK";
    public static final String TO_COLLECT_URL = "file:///android_asset/toCollect";

    public static final String PRIVACY_HISTORY_URL = "file:///android_asset/toPriHistory";

    public static final String USE_HISTORY_URL = "file:///android_asset/toUseHistory";

    /**
     * Bundled list pages chosen by LanguageUtils.isChineseEnv: a Chinese environment gets the CN
     * file and every other environment gets the EN file.
     */
    public static final String SDK_LIST_CN_URL = "file:///android_asset/sdk_list_cn_elvomex.html";
    public static final String SDK_LIST_EN_URL = "file:///android_asset/sdk_list_en_elvomex.html";

    public static final String PERSONAL_DATA_CN_URL = "file:///android_asset/collection_of_personal_data_list_cn_elvomex.html";
    public static final String PERSONAL_DATA_EN_URL = "file:///android_asset/collection_of_personal_data_list_en_elvomex.html";

    /**
     * Found in initView and passed with the web view to BaseWebView.clearWeb in onDestroy.
     */
    public RelativeLayout webViewRoot;

    public ToolbarViewModel toolBarInfo;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The base class builds the model first, then the title is overwritten with the title of
        // the base class's ProfileInfo.
        toolBarInfo = super.getToolBarInfo();
        updateToolBarTitle();
        return toolBarInfo;
    }

    public final void updateToolBarTitle() {
        toolBarInfo.setTitle(getProfileInfo().getTitle());
    }

    @Override
    public void initView() {
        super.initView();
        webViewRoot = findViewById(R.id.web_view_root_view);
        getWebView().getSettings().setUseWideViewPort(false);
        getWebView().setBackgroundColor(Kits.getColor(R.color.transparent));

        ScrollView scrollView = findViewById(R.id.scr_view);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        // Applies 16dp side margins and an 8dp top margin only when the scroll view's params
        // support margins; otherwise the layout stays as inflated.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DisplayUtils.dp2px(this, 16.0F);
            marginLayoutParams.leftMargin = DisplayUtils.dp2px(this, 16.0F);
            marginLayoutParams.topMargin = DisplayUtils.dp2px(this, 8.0F);
            scrollView.setLayoutParams(marginLayoutParams);
        }

        // Every link tap is cancelled by returning true and sent to onUnhandledUrl, which either
        // opens an asset page or asks before leaving the app.
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                onUnhandledUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The web view is cleared from its root before super.onDestroy runs.
        BaseWebView.clearWeb(getWebView(), webViewRoot);
        super.onDestroy();
    }

    @Override
    public void onUnhandledUrl(String url) {
        // Asset pseudo-URLs are handled first; only URLs that handleAssetUrl declines reach the
        // external-browser dialog.
        if (handleAssetUrl(url)) {
            return;
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = getString(R.string.uikit_intent_to_web);
        builder.msgTextColor = Kits.getColor(R.color.color_333);
        CommonDialog2 commonDialog = builder
                .setColoredText(this, getString(
                        R.string.uikit_dialog_confirm), R.attr.themeColorAccent, true)
                .setTypeface(Typeface.create(getString(R.string.dp_text_font_family_medium), Typeface.NORMAL))
                .setGravity(Gravity.CENTER)
                .buildMsgDialog();
        commonDialog.setConfirmListener(() -> AppUtils.turnToWeb(ProWebActivity.this, url));
        commonDialog.show(getSupportFragmentManager(), CommonDialog2.class.getSimpleName());
    }

    public final void openInBrowser(String url) {
        AppUtils.turnToWeb(this, url);
    }

    public final boolean handleAssetUrl(String url) {
        boolean isNotEnergyApp = !ContextUtils.isTargetApp("com.velrotia.app");
        boolean isNotSiteApp = !ContextUtils.isTargetApp("com.velrotia.app.site");
        boolean isNotIscanApp = !ContextUtils.isTargetApp("com.huawei.iscan.common");
        boolean isNotSmartSite = !ContextUtils.isTargetApp("com.brand.smartsite");

        // The four not-this-app flags go to Kits.multiAndLogical; when it returns true, no URL is
        // handled here and the caller shows the dialog.
        if (Kits.multiAndLogical(isNotEnergyApp, isNotSiteApp, isNotIscanApp, isNotSmartSite)) {
            return false;
        }
        if (TO_SDK_URL.equals(url)) {
            // TO_SDK_URL 第三方列表，跳转到对应APP的第三方列表web
            String sdkUrl;
            // When isNotIscanApp is false, the SDK page path comes from a string resource instead
            // of the bundled language files.
            if (isNotIscanApp) {
                sdkUrl = LanguageUtils.isChineseEnv() ? SDK_LIST_CN_URL : SDK_LIST_EN_URL;
            } else {
                sdkUrl = getString(R.string.default_sdk_path_fm);
            }
            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle",
                    Kits.getString(R.string.uikit_third_part_sdk_list));
            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", sdkUrl);
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        }
        if (TO_COLLECT_URL.equals(url)) {
            // TO_COLLECT_URL 个人信息收集清单，跳转到对应APP的个人信息收集清单web
            String collectUrl;
            // Three-way choice: a string resource when isNotIscanApp is false, the bundled
            // language file when neither site flag matches, and the site resource path otherwise.
            // Example: running as the site package gives default_collection_path_site.
            if (!isNotIscanApp) {
                collectUrl = getString(R.string.default_collection_path_fm);
            } else if (isNotSiteApp && isNotSmartSite) {
                collectUrl = LanguageUtils.isChineseEnv() ? PERSONAL_DATA_CN_URL : PERSONAL_DATA_EN_URL;
            } else {
                collectUrl = getString(R.string.default_collection_path_site);
            }
            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle",
                    Kits.getString(R.string.uikit_personal_collect_info_list));
            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", collectUrl);
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        }
        return handleHistoryUrl(url);
    }

    public final boolean handleHistoryUrl(String url) {
        String[] pathSegments = url.split("/");
        if (pathSegments.length < 1) {
            return false;
        }
        String historyTime = pathSegments[pathSegments.length - 1];
        String language = LanguageUtils.isChineseEnv() ? "cn" : "en";

        // Matches by substring, so the prefix followed by extra segments still matches. The
        // privacy prefix is checked before the terms-of-use prefix.
        if (url.contains(PRIVACY_HISTORY_URL)) {
            // PRIVACY_HISTORY_URL 隐私历史说明
            Bundle bundle = new Bundle();
            String privacyHistoryUrl = "file:///android_asset/history/" + historyTime + "/privacyInfo_" + language + ".html";
            bundle.putString("toolBarTitle",
                    Kits.getString(R.string.uikit_privacy_statement_history));
            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", privacyHistoryUrl);
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        }

        if (url.contains(USE_HISTORY_URL)) {
            // USE_HISTORY_URL 使用条款历史说明
            Bundle bundle = new Bundle();
            String useHistoryUrl = "file:///android_asset/history/" + historyTime + "/agreeInfo_" + language + ".html";
            bundle.putString("toolBarTitle",
                    Kits.getString(R.string.uikit_terms_of_use_history));
            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", useHistoryUrl);
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        }
        // Returns false for an unrecognized URL, which makes onUnhandledUrl fall back to the
        // dialog.
        return false;
    }

    @Override
    public void loadContent(@NonNull ProfileInfo profileInfo) {
        String data = AppInfoUtils.loadAgreementText(ProWebActivity.this, profileInfo.getContent(), false);
        getWebView().loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
