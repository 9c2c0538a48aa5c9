/*
 * Drives the site's login screen on top of the shared LoginActivity flow, supplying the layout,
 * input views, validation, routes and dialogs that the superclass calls through overridden hooks.
 * Typed user name, password and verify code are read back from three DPEditText fields, and the
 * login button is enabled only while the required fields are filled. The verify-code image comes
 * from mViewModel: a click or a failed login asks for a new image or for the need-verify flag, and
 * the observers set up in observeVerifyCode show the image, a placeholder, or hide the row.
 * Certificate errors open a two-button dialog whose labels and actions are chosen by error code,
 * either saving the certificate and retrying login or reopening login with the current
 * connection's address.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.connect.ServiceFacade;
import app.edittext.style.EditTextStyle;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;
import app.site.hm.CertDetailFragment;
import app.site.hm.ErrorClearBinder;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.cert.CertBean;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.ui.login.LoginActivity;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import callbacks.KitsStringFunction;


import popupmenu.PopupMenuHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * LanleRioLoginHistoryActivity returns this same path from getLoginActivityPath, so the two must
 * change together.
 */
@Router(path = "/login/LanleRioLoginActivity")
public class LanleRioLoginActivity extends LoginActivity {
    /**
     * Log tag shared by every AppLogger call in this class.
     */
    public static final String TAG = "LanleRioLoginActivity";
    /**
     * Any toast message containing this substring is shown as the localized request-timeout text
     * instead.
     */
    public static final String TIMEOUT_KEY = "timeout";
    public DPTitleBar titleBar;

    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then.
     */
    public LoadingLayout mLoadingLayout;
    public DPEditText editName;
    public DPEditText editPwd;
    public DPEditText editVerifyCode;
    public ImageView ivImage;
    public DPButton btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_login;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        // The view fields are assigned before super.initView() runs below.
        titleBar = findViewById(R.id.toolBar);
        editName = findViewById(R.id.editName);
        editPwd = findViewById(R.id.editPwd);
        editVerifyCode = findViewById(R.id.editVerifyCode);
        ivImage = findViewById(R.id.ivImage);
        btnLogin = findViewById(R.id.btnLogin);
        DPCardBaseCell dpCardBaseCell = findViewById(R.id.imgContainer);
        dpCardBaseCell.setClickAnimationEnable(false);
        super.initView();
        editName.setBgStyle(EditTextStyle.BUBBLE_WHITE)
                .setClearable(true)
                .getEditText()
                .setHint(getString(R.string.login_account_hint));
        editName.getEditText().setTextAppearance(R.style.dp_text_size_body_1);
        editPwd.setBgStyle(EditTextStyle.BUBBLE_WHITE)
                .setClearable(true)
                .getEditText()
                .setHint(getString(R.string.login_password_hint));
        editPwd.getEditText().setTextAppearance(R.style.dp_text_size_body_1);
        editVerifyCode.setBgStyle(EditTextStyle.BUBBLE_WHITE)
                .setClearable(true)
                .getEditText()
                .setHint(getString(R.string.login_verify_code_hint));
        editPwd.enablePasswordToggle();
        editVerifyCode.getEditText().setTextAppearance(R.style.dp_text_size_body_1);
        ((ViewGroup.MarginLayoutParams) editName.getBinding().editContainer.getLayoutParams()).leftMargin =
                getResources().getDimensionPixelOffset(R.dimen.common_size_8dp);
        ((ViewGroup.MarginLayoutParams) editPwd.getBinding().editContainer.getLayoutParams()).leftMargin =
                getResources().getDimensionPixelOffset(R.dimen.common_size_8dp);
        ((ViewGroup.MarginLayoutParams) editVerifyCode.getBinding().editContainer.getLayoutParams()).leftMargin =
                getResources().getDimensionPixelOffset(R.dimen.common_size_8dp);

        // mAppId comes from the superclass; when no AppInfo matches it, the icon and app name keep
        // whatever the layout shows.
        AppInfo appInfo = AppUtils.getInstance().getAppById(mAppId);
        if (appInfo != null) {
            ((ImageView) findViewById(R.id.imgIcon)).setImageDrawable(appInfo.getAppIcon());
            ((TextView) findViewById(R.id.txtAppName)).setText(appInfo.getAppName());
        }
        // Floating detection is applied to the wrapper views here and to their inner EditTexts in
        // registerListener.
        FloatingDetectUtil.setupFloatingDetectDefault(editName);
        FloatingDetectUtil.setupFloatingDetectDefault(editPwd);
        FloatingDetectUtil.setupFloatingDetectDefault(editVerifyCode);
    }

    @Override
    public void registerListener() {
        FloatingDetectUtil.setupFloatingDetectDefault(editName.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(editPwd.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(editVerifyCode.getEditText());
        List<DPEditText> itemViews = new ArrayList<>();
        itemViews.add(editName);
        itemViews.add(editPwd);
        itemViews.add(editVerifyCode);
        // Each field change runs updateLoginButtonState, so the button follows the current input.
        ErrorClearBinder.bindAll(itemViews, this::updateLoginButtonState);
        btnLogin.setOnClickListener(new DebouncedClickListener(this::onLoginClick));
        ivImage.setOnClickListener(this::onVerifyCodeImageClick);
        // The button starts disabled and stays so until updateLoginButtonState finds the required
        // fields filled.
        btnLogin.setEnabled(false);
    }

    @Override
    public void updateRightMenu() {
        // The title bar is set up here, not through getToolBarInfo; both the menu icon and the
        // back icon use debounced listeners.
        titleBar.setSubTitle(getString(R.string.login_login))
                .setRightIcon(R.drawable.uikit_ic_menu, new DebouncedClickListener(this::onMenuClick))
                .getBinding().navIcon.setOnClickListener(new DebouncedClickListener(this::onBackClick));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void showToastMessage(String msg) {
        // Empty or null messages are dropped without a toast.
        if (Kits.isEmptySting(msg)) {
            return;
        }
        // For example, a message such as "connect timeout" contains "timeout" and is replaced by
        // the plf_account_request_timeout string.
        if (msg.contains(TIMEOUT_KEY)) {
            Kits.showToast(Kits.getString(R.string.plf_account_request_timeout));
            return;
        }
        Kits.showToast(msg);
    }

    @Override
    public void showLoading() {
        if (mLoadingLayout == null) {
            mLoadingLayout = new LoadingLayout(findViewById(R.id.contentContainer));
        }
        // The dismissed flag is cleared before showing, so a layout that was dismissed earlier can
        // be shown again.
        mLoadingLayout.setDismissed(false);
        mLoadingLayout.showLoading();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.dismiss();
        }
    }

    @Override
    public String getUserName() {
        return editName.getTextValue();
    }

    @Override
    public String getPassword() {
        return editPwd.getTextValue();
    }

    @Override
    public String getVerifyCode() {
        return editVerifyCode.getTextValue();
    }

    /**
     * 获取验证码是不是弹出
     *
     * @return boolean 返回
     */
    @Override
    public boolean isVerifyCodeShown() {
        // Shown means the verify row had a positive height at its last measure, so before the
        // first layout pass this returns false.
        return findViewById(R.id.contentVerify).getMeasuredHeight() > 0;
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return false;
    }

    @Override
    public boolean isBindingReady() {
        return false;
    }

    @Override
    public TextView getLoginButton() {
        return btnLogin;
    }

    @Override
    public boolean checkInputValid() {
        // Checks run in the order name, password, verify code; only the first empty field gets an
        // error, and the verify code is checked only while its row is shown.
        if (TextUtils.isEmpty(getUserName())) {
            editName.setError(getString(R.string.user_name_not_empty));
            return false;
        }
        if (TextUtils.isEmpty(getPassword())) {
            editPwd.setError(getString(R.string.password_not_empty));
            return false;
        }
        if (isVerifyCodeShown() && TextUtils.isEmpty(editVerifyCode.getTextValue())) {
            editVerifyCode.setError(getString(R.string.verify_code_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public void openTwoFactorActivity(Bundle bundle) {
        // Opens the two-factor screen by route, for a result with request code 10003.
        RouterUtils.startActivityForResult(getActivityContext(), "/login/LanleRioTwoFactorActivity", 10003, bundle);
    }

    @Override
    public void openProfileDetailActivity(Bundle bundle) {
        RouterUtils.startActivity("/mine/LanleRioProfileDetailActivity", bundle);
    }

    @Override
    public void openForceUpdatePassword() {
        startActivity(new Intent(this, LanleRioForceUpdateDefaultPassActivity.class));
    }

    @Override
    public String getChangePasswordRoute() {
        return "/login/LanleRioChangePwdActivity";
    }

    @Override
    public String getLiBatteryFindRoute() {
        return "/monitor/LithiumBatteryMonitorFragment";
    }

    private void onMenuClick(View view) {
        showTopMenu();
    }

    /**
     * 显示证书弹出框
     *
     * @param certException 证书异常
     */
    @Override
    public void showCertExpireDialog(CertException certException) {
        // A null exception shows no dialog.
        if (certException == null) {
            return;
        }
        CertBean certBean = certException.getCertBean();
        String iErrorCode = certException.getErrorCode();
        CertDetailFragment certDetailFragment = new CertDetailFragment(certBean, iErrorCode);
        // 获取按钮信息
        String leftText = getCertLeftButtonText(iErrorCode);
        String rightText = getCertRightButtonText(iErrorCode);
        // Button labels are resolved before the dialog is built, and the buttons are added through
        // the fragment's buttonSetting callback.
        certDetailFragment.buttonSetting(buttons -> showCertButtons(leftText, iErrorCode, certDetailFragment, rightText, certBean, buttons));
        showDialogFragment(certDetailFragment, "cert_expire_dialog");
    }

    private void showCertButtons(String leftText, String iErrorCode, CertDetailFragment certDetailFragment, String rightText, CertBean certBean, DPCombineButton b) {
        // The left flat button goes to onCertReplaceClick and the right button to
        // onCertAcceptClick, with the labels picked by getCertLeftButtonText and
        // getCertRightButtonText.
        b.appendFlatButton(2, leftText, v -> onCertReplaceClick(iErrorCode, certDetailFragment, v))
                .appendBottomRightButton(2, rightText, v -> onCertAcceptClick(certDetailFragment, iErrorCode, certBean, v));
    }

    private void onCertAcceptClick(CertDetailFragment certDetailFragment, String iErrorCode, CertBean certBean, View v) {
        certDetailFragment.dismiss();
        // For "3003" the right button is labelled cancel, so it only closes the dialog without
        // saving a certificate or retrying login.
        if (TextUtils.equals(iErrorCode, "3003"))
        {
            return;
        }
        // The certificate is stored before requestLogin, so the retried login runs with the file
        // already written.
        saveCertFile(certBean, iErrorCode);
        requestLogin();
    }

    private void onCertReplaceClick(String iErrorCode, CertDetailFragment certDetailFragment, View v) {
        // Only "3003" reopens login from the left button; for every other code the left button
        // just closes the dialog.
        if (TextUtils.equals(iErrorCode, "3003"))
        {
            afterCertDialogAction(iErrorCode);
        }
        certDetailFragment.dismiss();
    }

    public final void afterCertDialogAction(String iErrorCode) {
        // Codes "3001" and "3003" lead to openLoginWithConfig; any other code does nothing.
        if (TextUtils.equals(iErrorCode, "3001")
                || TextUtils.equals(iErrorCode, "3003")) {
            openLoginWithConfig();
        }
    }

    public final String getCertRightButtonText(String iErrorCode) {
        // Right label: "3001" gives OK, "3003" gives cancel, and any other code, null included,
        // gives the continue-with-warning text.
        if (TextUtils.equals(iErrorCode, "3001")) {
            return getString(R.string.uikit_ok);
        }
        if (TextUtils.equals(iErrorCode, "3003")) {
            return getString(R.string.cancel);
        }
        return getString(R.string.cmp_cert_accept_warn_continue);
    }

    public final String getCertLeftButtonText(String iErrorCode) {
        // Left label: "3003" gives replace-certificate; "3001" and every other code give cancel.
        if (TextUtils.equals(iErrorCode, "3001")) {
            return getString(R.string.uikit_cancel);
        }
        if (TextUtils.equals(iErrorCode, "3003")) {
            return getString(R.string.cmp_cert_replaceCert);
        }
        return getString(R.string.uikit_cancel);
    }

    public void initExtraView() {

    }

    public void initExtraListener() {

    }

    @Override
    public void handleLoginFailed(int iCode, String iErrMsg, LoginResult loginResult) {
        super.handleLoginFailed(iCode, iErrMsg, loginResult);
        // The row is measured again after the superclass has handled the failure.
        boolean isVerifyCodeShown = isVerifyCodeShown();
        AppLogger.info(TAG, "handleLoginFailed needVerifyCode: " + isVerifyCodeShown);
        // When the verify row is visible, the need-verify flag is queried again, and its observer
        // then fetches a new image or hides the row.
        if (isVerifyCodeShown) {
            mViewModel.queryFirstTimeLogin();
        }
    }

    /**
     * Time of the last accepted verify-image click, in milliseconds, used to throttle clicks.
     */
    public long mLastVerifyRequestTime = 0;
    /**
     * Set by onVerifyCodeLoaded; tells onNeedVerifyCodeChanged to show the placeholder instead of
     * fetching again.
     */
    public boolean mLastBitmapEmpty = false;
    /**
     * Cleared when a fetch starts and set again when an image result arrives, so only one fetch is
     * pending at a time.
     */
    public boolean verifyCodeClickable = true;

    private void onVerifyCodeImageClick(View view) {
        AppLogger.info(TAG, "showVerifyCode clickable: " + verifyCodeClickable);
        long l = System.currentTimeMillis() - this.mLastVerifyRequestTime;
        // A click is ignored while a fetch is pending or within 500 ms of the last accepted one;
        // for example, clicks at 1000 ms and 1300 ms give an offset of 300, so the second is
        // dropped.
        if (!this.verifyCodeClickable || l < 500L) {
            AppLogger.info(TAG, "showVerifyCode offset: " + l);
            return;
        }
        this.verifyCodeClickable = false;
        this.mLastVerifyRequestTime = System.currentTimeMillis();
        refreshVerifyCode();
    }

    @Override
    public void observeVerifyCode() {
        // Both observers are tied to this activity's lifecycle and pass each new value to a
        // handler below.
        mViewModel.getVerifyImage().observe(this, bitmap -> {
            onVerifyCodeLoaded(bitmap);
        });
        mViewModel.getFirstTimeLogin().observe(this, flag -> {
            onNeedVerifyCodeChanged(flag);
        });
    }

    private void onVerifyCodeLoaded(Bitmap bitmap) {
        verifyCodeClickable = true;
        // A null bitmap or one with zero height counts as empty, and instead of showing it the
        // need-verify flag is queried again.
        mLastBitmapEmpty = bitmap == null || bitmap.getHeight() == 0;
        if (mLastBitmapEmpty) {
            AppLogger.error(TAG, "getVerifyCode bitmap is null");
            mViewModel.queryFirstTimeLogin();
        } else {
            ivImage.setImageBitmap(bitmap);
        }
    }

    private void onNeedVerifyCodeChanged(Boolean aBoolean) {
        AppLogger.info(TAG, "getIsNeedVerifyCode need: " + aBoolean + " mLastBitmapEmpty: " + mLastBitmapEmpty);
        // If a verify code is needed and the last image was empty, the placeholder is shown rather
        // than fetching again, which keeps an empty image from starting another query-and-fetch
        // round.
        if (aBoolean) {
            if (mLastBitmapEmpty) {
                ivImage.setImageResource(R.drawable.no_verify_code);
            } else {
                refreshVerifyCode();
            }
        } else {
            // When no code is needed, the verify row is hidden, which also drops it from the
            // checks in checkInputValid and updateLoginButtonState.
            findViewById(R.id.contentVerify).setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshVerifyCode() {
        int viewId = R.id.contentVerify;
        ConstraintLayout contentVerify = (ConstraintLayout) findViewById(viewId);
        // The row is made visible at once and again in a posted task on the main handler, after
        // any cleared animation has stopped.
        contentVerify.clearAnimation();
        new Handler().post(() -> contentVerify.setVisibility(View.VISIBLE));
        findViewById(viewId).setVisibility(View.VISIBLE);
        // The old input is cleared because it belongs to the image being replaced.
        editVerifyCode.getEditText().setText("");
        // The new image is requested for this device's client id and arrives through the
        // getVerifyImage observer.
        mViewModel.sendVerifyImage(DeviceUtils.getClientId());
    }

    @Override
    public void showTopMenu() {
        Collection menuList = getMenuNames();
        // An empty or missing menu list is logged and no popup is shown.
        if (Kits.isEmpty(menuList)) {
            AppLogger.error(TAG, "showMenuAction list is empty");
            return;
        }
        PopupMenuHelper.OnItemClickListener2 popupListener = this::onMenuItemSelected;
        // The popup is anchored to the title bar's oneIcon, and the names are turned into strings
        // through KitsStringFunction.
        PopupMenuHelper.showSimpleMenu(titleBar.getBinding().oneIcon, null, null,
                (List) menuList.stream().map(new KitsStringFunction()).collect(Collectors.toList()), popupListener);
    }

    private void onMenuItemSelected(int position) {
        // Indexes getMenuList by the position in the getMenuNames list, so both lists must
        // have the same order and size.
        onFunItemSelected(getMenuList().get(position));
    }

    public final void openLoginWithConfig() {
        // An empty string is used when there is no connector or when either mapper returns null,
        // because Optional.map yields empty on a null result.
        String ip = (String) Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper()).orElse("");
        turnReplaceCert(ip, this);
    }

    /**
     * 保存证书文件
     *
     * @param certBean 证书实体
     * @param errorCode 分类码
     */
    public final void saveCertFile(CertBean certBean, String errorCode) {
        // "3002" stores the certificate in the accept directory; any other code, null included,
        // stores it in the overdue directory, and the result is only logged.
        if (TextUtils.equals(errorCode, "3002")) {
            AppLogger.info(TAG, "performDialog addCertToPath res " + FileUtils.addCertToPath(certBean, CrlUtil.getAcceptDir()));
        } else {
            AppLogger.info(TAG, "performDialog getOverdueDir res " + FileUtils.addCertToPath(certBean, CrlUtil.getOverdueDir()));
        }
    }

    public final void updateLoginButtonState() {
        // The user name and password must both be non-empty; the verify code is added to the check
        // only while its row is shown.
        boolean enabled = Kits.multiAndLogical(!Kits.isEmptySting(getUserName()), !Kits.isEmptySting(getPassword()));
        if (isVerifyCodeShown()) {
            enabled = Kits.multiAndLogical(enabled, !Kits.isEmptySting(getVerifyCode()));
        }
        btnLogin.setEnabled(enabled);
    }

    @Override
    public void navigateAfterLogin(LoginResult loginResult, int modifyClientId) {
        String configPath = ContProviderUtils.get("key_config_file_path", "");
        AppLogger.info(TAG, "handleSuccessOther configPath: " + configPath);
        String protocol = FeatureUtils.getProtocol();
        // The toast appears when no config file path is stored and the protocol contains "http",
        // which "https" also matches; navigation still continues through the superclass either
        // way.
        if (TextUtils.isEmpty(configPath) && protocol.contains("http")) {
            ToastUtils.show(getString(R.string.login_xml_download_fail));
        }
        super.navigateAfterLogin(loginResult, modifyClientId);
    }
}
