/*
 * Shows a dialog fragment with a WebView that displays either the privacy statement or the user
 * agreement, plus agreement checkboxes and confirm and cancel buttons. onCreateView reads the area
 * flag, inflates the binding and runs initView before initListener. initView applies the revoked
 * and preset state, loads the first page and wires the agreement menu, whose clicks switch pages
 * through loadContent. Links tapped inside a page go to openUrl: known asset links open a
 * WebActivity, and any other link is confirmed by the user and then opened through
 * confirmCallBack. Confirm either starts consent withdrawal or requires agreement before calling
 * back.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.monitor.model.ConfirmCallback;
import app.uikit.databinding.PrivacyDialogBinding;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.util.PrivacyStatementUtils;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import app.log.AppLogger;

/**
 * PrivacyStatementDialog
 * 隐私声明弹窗。
 */
public class PrivacyStatementDialog extends BaseDialogFragment2 implements ConfirmCallback {
    public static final String TAG = "PrivacyStatementDialog";

    /**
     * Asset file names chosen by language; history links build their names by replacing "en" with
     * "cn" or "en".
     */
    public static final String PRIVACY_EN_HTML = "privacyInfo_en.html";
    public static final String PRIVACY_CN_HTML = "privacyInfo_cn.html";
    public static final String AGREE_EN_HTML = "agreeInfo_en.html";
    public static final String AGREE_CN_HTML = "agreeInfo_cn.html";
    /**
     * Text zoom percentage passed to WebSettings, which draws page text at 90% of its normal size.
     */
    public static final int TEXT_ZOOM = 90;
    /**
     * Link targets recognised inside the pages. The SDK and collection targets must match exactly,
     * while the history targets only need to be contained in the url; none of them is loaded by
     * the WebView itself.
     */
    public static final String SDK_LIST_PAGE = "file:///android_asset/toSDK";
    public static final String COLLECT_PAGE = "file:///android_asset/toCollect";
    public static final String PRI_HISTORY_PAGE = "file:///android_asset/toPriHistory";
    public static final String USE_HISTORY_PAGE = "file:///android_asset/toUseHistory";
    public static final String SDK_LIST_EN_URL = "file:///android_asset/sdk_list_en_elvomex.html";
    public static final String SDK_LIST_CN_URL = "file:///android_asset/sdk_list_cn_elvomex.html";
    public static final String COLLECT_EN_URL =
            "file:///android_asset/collection_of_personal_data_list_en_elvomex.html";
    public static final String COLLECT_CN_URL =
            "file:///android_asset/collection_of_personal_data_list_cn_elvomex.html";

    /**
     * Null means confirm depends on the dialog's own privacy checkbox. Non-null means it depends
     * on agreed from the agreement view, and false outside withdrawal mode also switches to
     * read-only mode.
     */
    public Boolean checkedPreset;
    public boolean isChinese;
    /**
     * True puts the dialog in withdrawal mode, where confirm asks again before clearing all data
     * and exiting.
     */
    public Boolean revoked = false;
    public PrivacyDialogBinding binding;

    /**
     * Holds the last external link tapped; openUrl sets it and confirmCallBack opens it once the
     * prompt is confirmed.
     */
    public String url; // 用于 webActivity
    /**
     * Custom page for the privacy tab; when empty, initWebView replaces it with the default path.
     */
    public String privacyUrl;
    @Nullable
    public ConfirmCallback callback;
    /**
     * Built the first time an external link is tapped and reused for later links.
     */
    public CommonDialog2 messageDialog;
    /**
     * Mirrors the agreement view's checkbox and is checked by confirm when checkedPreset is
     * non-null.
     */
    public boolean agreed;

    /**
     * When true, the user agreement is shown first instead of the privacy page.
     */
    public boolean hideCheckbox;

    /**
     * PrivacyStatementDialog Construction.<br>
     */
    public PrivacyStatementDialog() {
    }

    /**
     * 带勾选框默认状态
     *
     * @param checkPreset 默认状态 不能为空
     * @param hideCheckbox 是否隐藏勾选框
     */
    public PrivacyStatementDialog(boolean checkPreset, boolean hideCheckbox) {
        this.checkedPreset = checkPreset;
        this.hideCheckbox = hideCheckbox;
    }

    /**
     * 带拒绝按钮。
     *
     * @param revoked 标记点击拒绝。
     */
    public PrivacyStatementDialog(boolean revoked) {
        // Passes a null url, so initWebView fills in the default privacy path.
        this(null, revoked);
    }

    /**
     * 指定地址。
     *
     * @param privacyUrl 指定地址。
     * @param revoked 标记点击拒绝。
     */
    public PrivacyStatementDialog(String privacyUrl, boolean revoked) {
        this.privacyUrl = privacyUrl;
        this.revoked = revoked;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_statement;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        // Runs after initView from onCreateView, so binding already exists. The privacy checkbox
        // here only recolours confirm; the agreement view's checkbox is wired in setupMenu.
        binding.confirmButton.setOnClickListener(v -> onConfirmClicked());
        binding.privacyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> updateTextColor(isChecked));
        binding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initView(View rootView) {
        binding.setRevoked(revoked);
        binding.setCheckedPreset(checkedPreset);
        binding.cancelButton.setTextColor(Kits.getAttarColor(getContext(), R.attr.colorAccent));
        setDialogBackground();
        // In withdrawal mode confirm is coloured active from the start, since no agreement is
        // checked there.
        updateTextColor(revoked);
        boolean scanAgreeHideCheckbox = revoked && AppUtils.isElvoMexApp();
        // Read-only mode applies when not withdrawing with a preset of false, or when withdrawing
        // in the ElvoMex app. The agreement row and confirm are hidden, cancel takes the confirm
        // label, and the binding is switched to revoked.
        if ((!revoked && checkedPreset != null && !checkedPreset) || scanAgreeHideCheckbox) {
            binding.agreementLayout.setVisibility(View.GONE);
            binding.confirmButton.setVisibility(View.GONE);
            binding.cancelButton.setText(Kits.getString(R.string.uikit_dialog_confirm));
            binding.setRevoked(true);
        }
        // isChinese has already been read in onCreateView, so the first page loaded here matches
        // the stored language.
        initWebView();
        setupMenu();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // Read before inflation and initView because every language-dependent path depends on it;
        // a missing key means English.
        isChinese = SharedPreferencesUtils.getInstances()
                .getBoolean("shared_pre_key_area_code", false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        View view = binding.getRoot();
        initView(view);
        initListener(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Optional chain skips the adjustment when there is no dialog or no window yet.
        Optional.ofNullable(getDialog()).map(dialog -> dialog.getWindow()).map(window -> adjustWindow(window));
    }

    /**
     * 添加背景
     */
    public void setDialogBackground() {
        binding.dialogContainer.setBackgroundResource(R.drawable.bg_dialog);
    }

    private Boolean adjustWindow(Window window) {
        // A transparent window background lets only the container's bg_dialog drawable show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        int dp16px = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);

        // Screen width minus a 16dp margin on each side; for example, 1080px with 16dp = 48px
        // gives 984px.
        int wmLayoutWidth = getResources().getDisplayMetrics().widthPixels - dp16px * 2;
        ViewGroup.LayoutParams decorLayoutParams = window.getDecorView().getLayoutParams();
        decorLayoutParams.width = wmLayoutWidth;

        return true;
    }

    /**
     * 隐私同意选框靠左对齐。
     */
    public void adjustCheckboxLayout() {
        // Only applies inside a ConstraintLayout. It pins the checkbox to the parent's start,
        // drops its end constraint and sets a 16dp left margin, and setLayoutParams applies the
        // change.
        ViewGroup.LayoutParams layoutParams = binding.privacyCheckbox.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            constLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            constLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            constLayoutParams.leftMargin = DisplayUtils.dp2px(getContext(), 16);
            binding.privacyCheckbox.setLayoutParams(constLayoutParams);
        }
    }

    private void initWebView() {
        WebView webView = binding.webView;

        // Turns off JavaScript, file access, content access and geolocation for the displayed
        // pages.
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptEnabled(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setTextZoom(TEXT_ZOOM);

        // Filling privacyUrl with the default here lets loadContent tell a custom url apart from
        // the default one.
        if (TextUtils.isEmpty(privacyUrl)) {
            privacyUrl = getDefaultPrivacyPath();
        }

        // Every navigation is passed to openUrl, and returning true keeps the WebView on the
        // current page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                openUrl(request.getUrl().toString());
                return true;
            }
        });
        // hideCheckbox false opens the privacy page; true opens the user agreement.
        loadContent(!hideCheckbox);
    }

    /**
     * 设置协议菜单及点击事件。
     */
    public final void setupMenu() {
        String privacyMenu = Kits.getString(R.string.uikit_privacy_menu);
        String policyMenu = Kits.getString(R.string.user_agreement);
        String agreeDefault = Kits.getString(R.string.uikit_user_agreement_privacy);
        // Gives the agreement view the two link labels and the default prompt text.
        binding.termUsePolicyView.setData(privacyMenu, policyMenu, agreeDefault);
        binding.termUsePolicyView.setOnMenuClickListener(this::onMenuSelected);
        binding.termUsePolicyView.setOnCheckedChangeListener(this::onAgreementChecked);
    }

    public final void onMenuSelected(View view, TermUsePolicyView.LinkType linkType) {
        // POLICY loads the privacy page, and any other link type loads the user agreement.
        loadContent(linkType == TermUsePolicyView.LinkType.POLICY);
    }

    public final void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        agreed = isChecked;
        updateTextColor(isChecked);
    }

    public final void loadContent(boolean isPolicy) {
        if (isPolicy) {
            binding.titleText.setText(Kits.getString(R.string.uikit_privacy_menu));
            // An empty url, or one equal to the default, resolves to the flavour-specific page
            // through getPrivacyPagePath. For example, a build that is not isElvoMexApp, not site
            // family and not fm, with isChinese true, gets privacyInfo_cn.html; any other url is
            // used as given.
            String pagePath = TextUtils.isEmpty(privacyUrl) || privacyUrl.equals(getDefaultPrivacyPath())
                    ? getPrivacyPagePath() : privacyUrl;
            String html = AppInfoUtils.loadHtmlWithAppName(getContext(), pagePath);
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return;
        }

        binding.titleText.setText(Kits.getString(R.string.user_agreement));
        String agreementPagePath = getAgreementPath();
        String html = AppInfoUtils.loadAgreementText(getContext(), agreementPagePath, false);
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void onConfirmClicked() {
        // Withdrawal mode does not dismiss here. A second dialog calls withdrawPrivacyConsent only
        // if the user confirms it.
        if (revoked) {
            CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.revoked_privacy_statement_tips),
                    getString(R.string.uikit_confirm));
            commonDialog2.confirmListener = () -> withdrawPrivacyConsent();
            commonDialog2.show(getChildFragmentManager(), CommonDialog2.class.getSimpleName());
            return;
        }

        // Agreement comes from the agreement view when a preset was given, and from the dialog's
        // own checkbox otherwise. Without agreement the tap does nothing and the dialog stays
        // open.
        if (checkedPreset != null) {
            if (!agreed) {
                return;
            }
        } else if (!binding.privacyCheckbox.isChecked()) {
            return;
        }
        // The callback is optional; once agreement is given, the dialog is dismissed either way.
        if (callback != null) {
            callback.confirmCallBack();
        }
        dismiss();
    }

    /**
     * 取消按钮点击处理
     */
    public final void onCancelClick(View view) {
        // cancelCallback is inherited from the base dialog; when set, it runs before dismissal.
        if (cancelCallback != null) {
            cancelCallback.cancelCallBack();
        }
        dismiss();
    }

    /**
     * 隐私声明撤销同意。
     */
    public static void withdrawPrivacyConsent() {
        AppLogger.info(TAG, "privacyStatementDialog, withdrawal of consent to privacy.");
        // Data is cleared before the app exits.
        BaseApp.clearAllData();
        BaseApp.exitAPP();
    }

    /**
     * 处理隐私声明页面中点击的链接
     */
    public void openUrl(String url) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLogger.error(TAG, "onNotSupportLoadListener, activity is empty.");
            return;
        }

        // Known asset links are handled inside the app, and any other link goes through the
        // confirmation prompt.
        if (handleInternalLink(url)) {
            return;
        }

        if (messageDialog == null) {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.title = "";
            builder.message = Kits.getString(R.string.uikit_intent_to_web);
            // This dialog acts as the prompt's confirm listener, so confirming the prompt runs
            // confirmCallBack with the url stored below.
            builder.confirmListener = this;
            messageDialog = builder.buildMsgDialog();
        }
        messageDialog.show(activity.getSupportFragmentManager(), CommonDialog2.class.getSimpleName());
        // Stored after showing the prompt; it is read only when the user confirms, so it always
        // holds the latest link.
        this.url = url;
    }

    private boolean handleInternalLink(String url) {
        boolean isVelroTia = ContextUtils.isTargetApp("com.velrotia.app");
        boolean isSite = ContextUtils.isTargetApp("com.velrotia.app.site");
        boolean isHsmart = ContextUtils.isTargetApp("com.brand.smartsite");
        boolean isFm = ContextUtils.isTargetApp("com.huawei.iscan.common");
        // Links are handled in the app only for the four listed packages; when none of them
        // matches, false sends every link to the external prompt.
        if (Kits.multiAndLogical(!isVelroTia, !isSite, !isFm, !isHsmart)) {
            return false;
        }
        if (SDK_LIST_PAGE.equals(url)) {
            // ElvoMex uses its own list. Otherwise fm has its own resource, and the rest choose by
            // language.
            String defaultSdkPath = isFm ? getString(R.string.default_sdk_path_fm)
                    : isChinese ? SDK_LIST_CN_URL : SDK_LIST_EN_URL;
            String sdkPath = AppUtils.isElvoMexApp()
                    ? "file:///android_asset/" + PrivacyStatementUtils.getSdkListUrl() : defaultSdkPath;

            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle", Kits.getString(R.string.uikit_third_part_sdk_list));

            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", sdkPath);
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        } else if (COLLECT_PAGE.equals(url)) {
            // Collection list: fm has its own resource, the isSite and isHsmart builds share one,
            // and the rest choose by language. isElvoMexApp builds override all of these with
            // their own file.
            String defaultCollectPath = isFm ? getString(R.string.default_collection_path_fm)
                    : isSite || isHsmart ? getString(R.string.default_collection_path_site)
                            : isChinese ? COLLECT_CN_URL : COLLECT_EN_URL;
            String collectionPath = AppUtils.isElvoMexApp() ? "file:///android_asset/"
                    + PrivacyStatementUtils.getPersonalDataListFileName() : defaultCollectPath;

            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle", Kits.getString(R.string.uikit_personal_collect_info_list));

            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", collectionPath);
            // Reaches the same WebActivity route as the SDK list, only through startWebActivity.
            startWebActivity(bundle);
            return true;
        } else {
            return handleHistoryLink(url);
        }
    }

    /**
     * 尝试 url 来之更始历史，并且打开
     *
     * @param url 要打开的更始类型以及版本
     * @return 是否打开成功
     */
    private boolean handleHistoryLink(String url) {
        String[] split = url.split("/");
        // A url made only of slashes splits into no parts and is not handled.
        if (split.length < 1) {
            return false;
        }
        String version = split[split.length - 1];
        String lang = isChinese ? "cn" : "en";
        // Privacy history is checked first; a url that contains neither prefix is not handled.
        if (url.contains(PRI_HISTORY_PAGE)) {
            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle", Kits.getString(R.string.uikit_privacy_statement_history));

            bundle.putBoolean("toolBarInLegacyStyle", true);
            // Replacing "en" with the language code turns privacyInfo_en.html into
            // privacyInfo_cn.html, or leaves it unchanged for English.
            bundle.putString("url", "file:///android_asset/history/" + version + "/" + PRIVACY_EN_HTML.replace("en",
                    lang));
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        } else if (url.contains(USE_HISTORY_PAGE)) {
            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitle", Kits.getString(R.string.uikit_user_agreement_history));

            bundle.putBoolean("toolBarInLegacyStyle", true);
            bundle.putString("url", "file:///android_asset/history/" + version + "/" + AGREE_EN_HTML.replace("en",
                    lang));
            RouterUtils.startActivity("/uikit/WebActivity", bundle);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动 WebActivity
     *
     * @param bundle WebActivity 所需的 bundle
     */
    public void startWebActivity(Bundle bundle) {
        RouterUtils.startActivity("/uikit/WebActivity", bundle);
    }

    @Override
    public void confirmCallBack() {
        // Runs when the external-link prompt is confirmed and opens the stored url. If the
        // fragment has no activity, it logs and stops.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLogger.error(TAG, "confirmCallBack, activity is empty.");
            return;
        }
        AppUtils.turnToWeb(activity, url);
    }

    /**
     * 设置勾选框预设置状态
     *
     * @param checkedPreset 勾选框预设置状态
     */
    public void setCheckedPreset(Boolean checkedPreset) {
        this.checkedPreset = checkedPreset;
    }

    /**
     * 更新确认颜色
     */
    public final void updateTextColor(boolean isChecked) {
        // When checked, the button uses the accent colour if isHsMetaData is true and the
        // activated text colour otherwise; when unchecked, it always uses the disabled colour.
        int colorId = isHsMetaData() ? R.attr.colorAccent : R.attr.themeTextColorPrimaryActivated;
        binding.confirmButton.setTextColor(isChecked ? Kits.getAttarColor(getContext(), colorId) : Kits.getAttarColor(
                getContext(), R.attr.themeTextColorDisable));
    }

    /**
     * 是否启用 HS 元数据
     *
     * @return boolean true是 false否
     */
    public boolean isHsMetaData() {
        return Kits.getIsHsMetaData();
    }

    /**
     * 设置回调。
     *
     * @param callback 回调
     */
    public void setCallback(@Nullable ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取当前html隐私文件位置.
     *
     * @return htmlPath, like "privacyInfo_en.html"
     */
    public final String getPrivacyPagePath() {
        // ElvoMex returns its path before any context checks, so it works without a context.
        if (AppUtils.isElvoMexApp()) {
            return PrivacyStatementUtils.getElvoMexPrivacyStatementUrl();
        }
        Context context = getContext();
        if (context == null) {
            // Without a context or a package manager the path is empty.
            return "";
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return "";
        }

        // Starts from the language default. The site-family path overrides it, or else the fm
        // flavour read from the manifest metadata key flavorsName does; a failed lookup keeps the
        // language default.
        String dfPath = isChinese ? PRIVACY_CN_HTML : PRIVACY_EN_HTML;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String flavorsName = ai.metaData.getString("flavorsName", "");
            if (AppUtils.isSiteFamily()) {
                dfPath = getString(R.string.uikit_site_privacy_path);
            } else if ("fm".equalsIgnoreCase(flavorsName)) {
                dfPath = getString(R.string.default_privacy_path_fm);
            }

        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getPrivacyPagePath: get application info error");
        }
        return dfPath;
    }

    /**
     * 获取默认的当前html隐私文件位置.
     *
     * @return 默认隐私文件路径
     */
    public String getDefaultPrivacyPath() {
        // Unlike getPrivacyPagePath, this default ignores language and flavour; loadContent
        // compares privacyUrl against it.
        if (AppUtils.isElvoMexApp()) {
            return PrivacyStatementUtils.getElvoMexPrivacyStatementUrl();
        }
        return getString(R.string.default_privacy_path);
    }

    /**
     * getAgreementPath: 获取隐私的协议文件位置.
     *
     * @return htmlPath, like "agreeInfo_en.html"
     */
    public final String getAgreementPath() {
        // As with the privacy page, ElvoMex skips the context checks.
        if (AppUtils.isElvoMexApp()) {
            return PrivacyStatementUtils.getAgreementFileName();
        }
        Context context = getContext();
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return "";
        }

        // Uses the same order as the privacy page: language default, then site family, then the fm
        // flavour.
        String dfPath = isChinese ? AGREE_CN_HTML : AGREE_EN_HTML;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String flavorsName = ai.metaData.getString("flavorsName", "");
            if (AppUtils.isSiteFamily()) {
                dfPath = getString(R.string.uikit_site_agree_path);
            } else if ("fm".equalsIgnoreCase(flavorsName)) {
                dfPath = getString(R.string.default_agree_path_fm);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getPrivacyPagePath: get application info error");
        }
        return dfPath;
    }
}
