/*
 * Runs a login screen that sends either a username and password or a phone number and SMS code,
 * with an optional image verify code, then leads the user through agreement signing into the next
 * activity. Clicks that need the server first store an action code in pendingAction and request
 * server info, and the code runs later when the connect-state LiveData reports success. A
 * successful login response is kept in loginResult; the agreement lists, the signing results and
 * the connection callbacks all read that field before finishLoginAndEnterApp saves login history
 * and starts the next screen. Apps with id "charge_one" use CommonAgreementViewModel for
 * agreements, and any other app id uses the main LoginViewModel. The screen also lets the user
 * change the server address, replace the .cer certificate and switch the language, and it sets
 * FLAG_SECURE on its window.
 */
package com.velrotia.app.login.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.helper.UpgradeHelper;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.login.adapters.LoginViewModel;
import app.login.adapters.LoginViewModel2;
import app.login.adapters.ResultMapper;
import app.login.adapters.ServerInfoMapper;
import app.login.adapters.UserNameFunction;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.login.databinding.LoginChargeOneActivityBinding;
import app.login.helper.AgreementDialogBuilder;
import app.login.helper.LoginHistoryUtils;
import app.login.LoginResultHolder;
import app.log.AppLogger;
import app.monitor.model.ConfirmCallback;
import app.monitor.model.SingleChoicePopup;
import app.dalvilia.TextEditDialog;
import app.startup.ConnParamMapper;
import app.common.viewmodel.CommonAgreementViewModel;
import app.common.viewmodel.ConnectViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * ChargeOne 登录页面
 */
@Router(path = "/login/ChargeOneLoginActivity")
public class ChargeOneLoginActivity extends CertRelatedActivity<LoginViewModel, LoginChargeOneActivityBinding> {
    /**
     * Value put under the "/app/mainActivity" key in the fallback bundle that
     * finishLoginAndEnterApp uses when no activity info exists for nextActivityId.
     */
    public static final String CHARGE_PILE_OWNER = "charge_pile_owner";

    /**
     * Intent extra that more() reads to decide whether the popup menu offers the server-setting
     * dialog.
     */
    public static final String ENABLE_IP_SETTING = "enableIpSetting";

    /**
     * Intent extra read in initData; it shows nextButton, which opens the retrieve-secret flow.
     */
    public static final String ENABLE_FORGET_SECRET_CODE = "enableForgetSecretCode";

    /**
     * Intent extra read in initData; when false, contentLayout is INVISIBLE rather than GONE, so
     * it still takes up its layout space.
     */
    public static final String ENABLE_SWITCH_LANGUAGE = "enableSwitchLanguage";

    public static final String TAG = "ChargeOneLoginActivity";

    /**
     * Upper limit in bytes (1024 × 1024 = 1,048,576) for a certificate file in handleCertFile; a
     * file of exactly 1,048,576 bytes passes and one of 1,048,577 bytes is rejected.
     */
    public static final int MAX_CERT_FILE_SIZE = 1024 * 1024;

    /**
     * Request code that onActivityResult handles; a certificate path is read from the returned
     * intent.
     */
    public static final int REQUEST_CODE_SELECT_CERT = 0x2711;

    /**
     * Request code used when starting the modify-secret activity; onActivityResult adds no
     * handling for it beyond the superclass call.
     */
    public static final int REQUEST_CODE_MODIFY_SECRET = 0x2712;

    /**
     * Suffix that a certificate path must end with; String.endsWith is case-sensitive, so a path
     * ending in ".CER" is rejected.
     */
    public static final String CERT_SUFFIX = ".cer";

    public static final String LOGO_IMG_KEY = "logoImg";

    public static final String LOGO_NAME_KEY = "logoName";

    /**
     * Intent extra holding the activity id that startRegisterFlow looks up before it falls back to
     * the default register route.
     */
    public static final String REGISTER_ACTIVITY_ID_KEY = "registerActivityId";

    /**
     * Intent extra that sets supportVerifyCodeLogin, which controls whether updateLoginHint shows
     * the mode-toggle button.
     */
    public static final String SUPPORT_VERIFY_CODE_LOGIN_KEY = "supportVerificationCodeLogin";

    /**
     * Created lazily on the first showServerSettingDialog call and reused afterwards; its input is
     * refilled with the current address each time it opens.
     */
    public TextEditDialog serverSettingDialog;

    /**
     * Drives the connection: connect2 after certificate handling and startConnect with a new
     * address.
     */
    public ConnectViewModel sessionViewModel;

    /**
     * Holds the form state (username, password, phone-field code, image code, mode flag, the
     * getLoading value, countdown) that the data binding and the watchers share.
     */
    public LoginViewModel2 loginFormViewModel;

    /**
     * Used only for apps with id "charge_one": common agreement query, signing, and the update
     * results.
     */
    public CommonAgreementViewModel accountViewModel;

    /**
     * Activity id read from the "nextActivityId" extra; finishLoginAndEnterApp resolves it and
     * falls back to the main-activity route when it can't.
     */
    public String nextActivityId;

    /**
     * 登录结果信息
     */
    public LoginResult loginResult;

    /**
     * 是否需要 app选择与登录历史
     */
    public boolean needAppSelect;

    /**
     * 是否支持短信验证码登录
     */
    public boolean supportVerifyCodeLogin;

    /**
     * Action code that runs once the connection succeeds: 1 login, 2 retrieve secret, 3 register,
     * 4 send SMS code; -1 or any other value only logs "unknown type".
     */
    public int pendingAction;

    /**
     * 清空输入的验证码并重新获取图片验证码
     */
    private void resetLoginForm() {
        // Setting the getLoading value to true is what isVerifyCodeEnabled reads, so after a reset
        // the image code becomes required and is added to UserParam.
        loginFormViewModel.setLoading(true);
        loginFormViewModel.getCode().set("");
        // Asks for a new image code for this client id; the bitmap arrives through getVerifyImage
        // and showVerifyCodeImage.
        mViewModel.sendVerifyImage(DeviceUtils.getClientId());
    }

    /**
     * Validates the form for the current mode and shows a toast for the first check that fails. In
     * SMS mode the phone field is the one checked, because buildUserParam sends that field as the
     * password. The image-code check runs only while isVerifyCodeEnabled is true.
     */
    private boolean checkLoginInput() {
        if (!validateUserName()) {
            return false;
        }
        if (isPasswordLogin()) {
            if (TextUtils.isEmpty(loginFormViewModel.getPassword().get())) {
                ToastUtils.show(getString(R.string.password_not_empty));
                return false;
            }
        } else if (TextUtils.isEmpty(loginFormViewModel.getPhone().get())) {
            ToastUtils.show(getString(R.string.verify_code_not_empty));
            return false;
        }
        if (isVerifyCodeEnabled() && TextUtils.isEmpty(loginFormViewModel.getCode().get())) {
            ToastUtils.show(getString(R.string.verify_code_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_charge_one_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDataBinding.titleText.setText(LanguageUtil.getCurrentLanguage().getDisplay());
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        this.nextActivityId = bundle.getString("nextActivityId", "");
        final String logoImg = bundle.getString(LOGO_IMG_KEY);
        if (logoImg != null) {
            mDataBinding.logoImage.setImageDrawable(Kits.getDrawable(logoImg));
        }
        final String logoName = bundle.getString(LOGO_NAME_KEY);
        if (logoName != null) {
            mDataBinding.nameLabel.setText(Kits.getString(logoName));
        }
        // Also decides whether more() offers the "select other app" and "login history" menu
        // entries.
        this.needAppSelect = bundle.getBoolean("need_app_select_and_history", false);
        if (needAppSelect) {
            // 更新检测,也是放在登录的生命周期里面
            UpgradeHelper.getInstance(getLifecycle()).autoToUpgrade();
        }
        this.supportVerifyCodeLogin = bundle.getBoolean(SUPPORT_VERIFY_CODE_LOGIN_KEY, false);
        boolean enableForgetSecretCode = bundle.getBoolean(ENABLE_FORGET_SECRET_CODE, false);
        mDataBinding.nextButton.setVisibility(enableForgetSecretCode ? View.VISIBLE : View.GONE);
        boolean enableSwitchLanguage = bundle.getBoolean(ENABLE_SWITCH_LANGUAGE, false);
        mDataBinding.contentLayout.setVisibility(enableSwitchLanguage ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initLifecycleObserver() {
        // The observer is created with false; its meaning is defined in LoginLifeCycleObserver.
        this.addObserver(new LoginLifeCycleObserver(false));
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        mViewModel.getLoginResult().observe(this, this::onLoginResponse);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        mViewModel.getCertError().observe(this, this::handleCertError);
        mViewModel.getConnectState().observe(this, this::handleConnectionResult);
        mViewModel.getVerifyImage().observe(this, this::showVerifyCodeImage);
        mViewModel.getFirstTimeLogin().observe(this, this::handleVerifyCodeSwitch);
        // 发送验证码
        mViewModel.getSendVerifyResult().observe(this, this::handleVerifyCodeResponse);
        mViewModel.getServerInfo().observe(this, this::updateLoginHint);
        mViewModel.getAgreements().observe(this, this::handleAgreementList);
        mViewModel.getAgreementResult().observe(this, this::handleConnectivity);
        bindLoginData();
        accountViewModel.getSignResult().observe(this, this::onLoginSucceeded);
        accountViewModel.getUpdateAgreementResult().observe(this, this::handleUpdateAgreementResult);
        accountViewModel.getCommonAgreementsResult().observe(this, this::handleCommonAgreements);
        // 语言切换
        mViewModel.getLanguageLive().observe(this, this::applyLanguage);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        sessionViewModel = createViewModel(ConnectViewModel.class);
        loginFormViewModel = createViewModel(LoginViewModel2.class);
        // 公共协议viewModel
        accountViewModel = createViewModel(CommonAgreementViewModel.class);
    }

    @Override
    public void initWindow() {
        LoginResult holder = new LoginResult();
        holder.setAccessToken(getString(R.string.app_charge_one_description));
        LoginResultHolder.getInstance().loginResult.setValue(holder);
        super.initWindow();
    }

    /**
     * Returns the selected file path from the file-manager result intent; onActivityResult maps a
     * null result to an empty string, which handleCertFile rejects.
     */
    public static String getFileManagerPath(Intent intent) {
        return intent.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    /**
     * 禁止截屏
     */
    public static void addSecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 根据登录参数执行操作
     *
     * @param action 操作
     */
    public final void setPendingActionAndLoad(int action) {
        this.pendingAction = action;
        showLoading();
        mViewModel.requestServerInfo();
    }

    /**
     * Runs the stored action and then resets pendingAction to -1 in every branch, so a later
     * connect-state update does not run the same action again.
     */
    public final void executePendingAction() {
        // For 1 the form is checked again here; doLogin checks it a second time and sets
        // pendingAction to 1 again, and the reset below clears it.
        if (pendingAction == 1) {
            if (checkLoginInput()) {
                doLogin();
            }
        } else if (pendingAction == 2) {
            RouterUtils.startActivity("/ChargeOne/RetrieveSecretCodeActivity");
        } else if (pendingAction == 3) {
            startRegisterFlow();
        } else if (pendingAction == 4) {
            if (validateUserName()) {
                mViewModel.sendVerifyCode(loginFormViewModel.getUsername().get());
            }
        } else {
            AppLogger.info(TAG, "unknown type");
        }
        pendingAction = -1;
    }

    private void onRegisterClick(View view) {
        setPendingActionAndLoad(3);
    }

    /**
     * Tries the app-specific register activity from the REGISTER_ACTIVITY_ID_KEY extra; if there
     * is no activity info or goToActivity returns false, it opens the default ChargeOne register
     * route.
     */
    public final void startRegisterFlow() {
        final AppUtils appUtils = AppUtils.getInstance();
        final String activityId = getIntent().getStringExtra(REGISTER_ACTIVITY_ID_KEY);
        final Boolean result = appUtils.getActivityInfo(mAppId, activityId)
                .map(activityInfo -> goToRegisterActivity(appUtils, activityInfo))
                .orElse(false);
        if (!result) {
            RouterUtils.startActivity("/ChargeOne/RegisterActivity");
        }
    }

    private void onRetrieveSecretClick(View view) {
        setPendingActionAndLoad(2);
    }

    /**
     * Sends the SMS code right away, without the server round trip, after hiding the keyboard; 4
     * is recorded so a later connect success would send it again through executePendingAction.
     */
    private void onGetVerifyCodeClick(View view) {
        Kits.hideSoftInputFromWindow(view, 0);
        if (validateUserName()) {
            pendingAction = 4;
            mViewModel.sendVerifyCode(loginFormViewModel.getUsername().get());
        }
    }

    public final void onResetClick(View view) {
        resetLoginForm();
    }

    /**
     * A null mode flag counts as password mode. The username is always cleared; the phone and
     * password fields are cleared only when leaving password mode, so switching back from SMS mode
     * keeps any typed password. The flag then flips.
     */
    public final void onToggleLoginMode(View view) {
        boolean isPasswordMode = Optional.ofNullable(loginFormViewModel.getModeFlag().get())
                .orElse(true);
        loginFormViewModel.getUsername().set("");
        if (isPasswordMode) {
            loginFormViewModel.getPhone().set("");
            loginFormViewModel.getPassword().set("");
        }
        loginFormViewModel.getModeFlag().set(!isPasswordMode);
    }

    private void onLoginClick(View view) {
        doLogin();
    }

    /**
     * Sets pendingAction to 1 before validation, so a failed check still leaves login as the
     * pending action. A password login calls login, while SMS mode calls doLoginDirect, both with
     * the same UserParam built from the form.
     */
    public final void doLogin() {
        pendingAction = 1;
        if (!checkLoginInput()) {
            return;
        }
        if (isPasswordLogin()) {
            UserParam userParams = buildUserParam();
            mViewModel.login(userParams);
        } else {
            AppLogger.info(TAG, "login, verifyCodeAuthLogin.");
            UserParam userParams = buildUserParam();
            mViewModel.doLoginDirect(userParams);
        }
    }

    public final void showServerSettingDialog() {
        if (serverSettingDialog == null) {
            serverSettingDialog = new TextEditDialog(this, true, true)
                    .addTitle(getString(R.string.longin_sever_set))
                    .addTwoButtons(Kits.getString(R.string.uikit_cancel), this::dismissServerDialog,
                            Kits.getString(R.string.uikit_sure), this::confirmServerAddress);
        }
        // The dialog takes a list of values; a single entry holds the current address, or "" when
        // there is no connector.
        serverSettingDialog.updateAllData(Collections.singletonList(getServerAddress()));
        serverSettingDialog.show();
    }

    public final void dismissServerDialog(View view, String string) {
        serverSettingDialog.dismiss();
    }

    /**
     * The dialog stays open when the address is rejected, so the user can correct it.
     */
    public final void confirmServerAddress(View view, String string) {
        if (applyServerAddress(string)) {
            serverSettingDialog.dismiss();
        }
    }

    /**
     * Runs as the cancel action of the forced password-change dialog: it queries the user record
     * with the current form values, passing false as the second argument.
     */
    public final void submitPasswordChange() {
        mViewModel.queryUserRecordAsync(buildUserParam(), false);
    }

    /**
     * Clears the typed password right after launching the modify screen, so the old password does
     * not stay in the form.
     */
    public final void startModifySecretCode(Bundle bundle) {
        RouterUtils.startActivityForResult(this, "/ChargeOne/ModifySecretCodeActivity",
                REQUEST_CODE_MODIFY_SECRET, bundle);
        loginFormViewModel.getPassword().set("");
    }

    /**
     * Shown for login error codes -101 and -16. The bundle turns off the "must differ" check and
     * marks the change as forced; confirm opens the modify screen and cancel calls
     * submitPasswordChange.
     */
    public final void showModifyPasswordDialog() {
        final CommonDialog2 dialog = new CommonDialog2(getString(R.string.first_login_need_modify_psw));
        final Bundle bundle = new Bundle();
        bundle.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
        bundle.putString("MODIFY_PWD_TYPE", "modify_force_user_password");
        dialog.cancelListener = this::submitPasswordChange;
        dialog.confirmListener = () -> startModifySecretCode(bundle);
        showDialogFragment(dialog, "to_change_secret_dialog");
    }

    /**
     * Checks run in order: non-null path with the .cer suffix, then the file exists, is at most
     * MAX_CERT_FILE_SIZE and passes FileUtils.checkCertValid. The certificate is replaced only
     * after the user confirms the dialog.
     */
    public final void handleCertFile(String path) {
        // 必须是.cer证书
        if (StringUtils.isNullSting(path) || !path.endsWith(CERT_SUFFIX)) {
            ToastUtils.show(R.string.select_right_cer);
            return;
        }
        // cer证书大小不能超过1M
        File file = FileUtils.getFile(path);
        if (file == null || !file.exists() || file.length() > MAX_CERT_FILE_SIZE || !FileUtils.checkCertValid(path)) {
            ToastUtils.show(R.string.invalid_cer);
            return;
        }
        CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.sure_replace_the_cer, file.getName()));
        commonDialog2.confirmListener = () -> replaceCertificate(path);
        showDialogFragment(commonDialog2, "cer_dialog");
    }

    public final void replaceCertificate(String path) {
        mViewModel.changeCertificate(path);
    }

    /**
     * 登录界面需要数据绑定
     */
    public final void bindLoginData() {
        // Starts the username field from the "userName" intent extra, which is null when the extra
        // is absent.
        loginFormViewModel.getUsername().set(getIntent().getStringExtra("userName"));
        mDataBinding.setWifiConfig(mViewModel);
        mDataBinding.setDeviceInfo(loginFormViewModel);
    }

    @Override
    public void onCertHandled(boolean isConnected) {
        sessionViewModel.connect2();
        if (isConnected) {
            showLoading();
            mViewModel.requestServerInfo();
            mViewModel.queryRegisterEnable();
        }
    }

    /**
     * Accepts an HTTP URL or an IP address. It returns true even when there is no connector, in
     * which case nothing reconnects but the dialog still closes.
     */
    public final boolean applyServerAddress(String address) {
        if (!RegexUtils.checkHttpUrl(address) && !RegexUtils.checkIpAddress(address)) {
            ToastUtils.show(getString(R.string.err_address));
            return false;
        }
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ServerInfoMapper())
                .ifPresent((builder) -> applyServerConfig(address, (ConnectParam.Builder) builder));
        return true;
    }

    /**
     * Sets pendingAction to -1 first, so the connect-state result of this reconnection runs no
     * stored action. The builder carries the current connection params with only the address
     * replaced.
     */
    public final void applyServerConfig(String address, ConnectParam.Builder builder) {
        showLoading();
        this.pendingAction = -1;
        builder.withAddress(address);
        sessionViewModel.startConnect(builder.build());
        mViewModel.requestServerInfo();
        mViewModel.queryRegisterEnable();
    }

    /**
     * Each error code has its own branch. -150 shows nothing; -101 and -16 open the forced
     * password dialog; -15 shows a fixed "needs verify code" text if the image code was off, and
     * resetLoginForm then turns it on. Every branch ends by clearing the password.
     */
    public final void handleLoginError(int errorCode, String errorMessage) {
        if (errorCode == -150) {
            // 该错误码不提示，仅清除密码
        } else if (errorCode == -101 || errorCode == -16) {
            showModifyPasswordDialog();
        } else if (errorCode == -15) {
            if (!isVerifyCodeEnabled()) {
                errorMessage = getString(R.string.login_need_verify_code);
            }
            ToastUtils.show(errorMessage);
            resetLoginForm();
        } else if (errorCode == -14 || errorCode == -13) {
            resetLoginForm();
            ToastUtils.show(errorMessage);
        } else {
            // For any other code the image code is refreshed only if it was already on; the error
            // message is shown either way.
            if (isVerifyCodeEnabled()) {
                // 此分支认为是在开启验证码的情况下登录
                resetLoginForm();
            }
            ToastUtils.show(errorMessage);
        }
        // 清除登录密码
        loginFormViewModel.getPassword().set("");
    }

    private void onLoginResponse(BaseResponse<LoginResult> response) {
        dismissLoading();
        handleLoginResponse(response);
    }

    /**
     * A non-zero code goes to handleLoginError. On success the data is kept in loginResult,
     * because every later agreement and connection handler reads that field rather than receiving
     * the result again.
     */
    public final void handleLoginResponse(BaseResponse<LoginResult> response) {
        if (response == null) {
            AppLogger.error(TAG, "login response is null.");
            ToastUtils.show(R.string.login_failed_normal);
            return;
        }
        if (response.getCode() != 0) {
            handleLoginError(response.getCode(), response.getMsg());
            return;
        }
        // 保存result
        loginResult = response.getData();
        // The app id chooses the agreement source. "charge_one" queries common agreements through
        // accountViewModel, with the answer in handleCommonAgreements; other ids query agreements
        // for the logged-in user, with the answer in handleAgreementList.
        if ("charge_one".equals(mAppId)) {
            accountViewModel.requestCommonAgreements(mAppId);
        } else {
            mViewModel.queryAgreementsAsync(loginResult.getUserName());
        }
    }

    /**
     * A null mode flag counts as password mode, the same default that onToggleLoginMode uses.
     */
    public final boolean isPasswordLogin() {
        return Optional.ofNullable(loginFormViewModel.getModeFlag().get()).orElse(true);
    }

    /**
     * Reads the getLoading LiveData of the form model; resetLoginForm sets it true and
     * handleVerifyCodeSwitch sets it false, and unset means false.
     */
    public final boolean isVerifyCodeEnabled() {
        return Optional.ofNullable(loginFormViewModel.getLoading().getValue()).orElse(false);
    }

    public final Boolean goToAgreementActivity(Bundle bundle, AppActivityInfo activityInfo) {
        activityInfo.setOwnBundle(bundle);
        return AppUtils.getInstance().goToActivity(this, mAppId, activityInfo);
    }

    public final Boolean goToRegisterActivity(AppUtils appUtils, AppActivityInfo activityInfo) {
        return appUtils.goToActivity(this, mAppId, activityInfo);
    }

    /**
     * The flags are stored on the activity info before navigation; finishLoginAndEnterApp passes
     * NEW_TASK | CLEAR_TASK so the login screen is not left on the back stack.
     */
    public final Boolean goToMainActivity(int flags, AppUtils appUtils, AppActivityInfo activityInfo) {
        activityInfo.setIntentFlag(flags);
        return appUtils.goToActivity(this, mAppId, activityInfo);
    }

    /**
     * 进入需要登录的界面
     *
     * @param loginResult 登录信息
     */
    public final void finishLoginAndEnterApp(LoginResult loginResult) {
        final String userName = (String) Optional.ofNullable(loginResult)
                .map(new UserNameFunction()).orElse(loginFormViewModel.getUsername().get());

        LoginHistoryUtils.saveLoginInfo(mAppId, (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper()).orElse(ConnectParam.newBuilder().build()),
                userName);
        final AppUtils appUtils = AppUtils.getInstance();
        final Boolean result = appUtils.getActivityInfo(mAppId, nextActivityId)
                .map(activityInfo -> goToMainActivity(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, appUtils, activityInfo))
                .orElse(false);
        if (!result) {
            // 跳转到首页
            Bundle bundle = new Bundle();
            bundle.putBoolean("configFileVerifyResult", true);
            bundle.putString("/app/mainActivity", CHARGE_PILE_OWNER);
            RouterUtils.startActivity("/app/mainActivity", bundle,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        finish();
    }

    /**
     * Only the "edge_data_center" app id changes anything. Deployment in China shows the "username
     * or phone" hint and the mode-toggle button when SMS login is supported; otherwise the button
     * is hidden and the hint reads "username or email".
     */
    public final void updateLoginHint(ServerInfo info) {
        if (info == null) {
            return;
        }
        if (!"edge_data_center".equals(mAppId)) {
            return;
        }
        final boolean isInner = info.isDeployInChina();
        if (isInner) {
            mDataBinding.setPassword(getString(R.string.login_user_name_or_phone));
            mDataBinding.skipButton.setVisibility(supportVerifyCodeLogin ? View.VISIBLE : View.GONE);
        } else {
            mDataBinding.skipButton.setVisibility(View.GONE);
            mDataBinding.setPassword(getString(R.string.login_user_name_or_email));
        }
    }

    /**
     * A null bitmap or one with zero height shows the no-verify-code drawable in place of an
     * image.
     */
    public final void showVerifyCodeImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.getHeight() <= 0) {
            mDataBinding.eyeIcon.setImageResource(R.drawable.no_verify_code);
        } else {
            mDataBinding.eyeIcon.setImageBitmap(bitmap);
        }
    }

    /**
     * A null response and a failure with an empty message both show the same fallback toast.
     * Success starts the form countdown from 60.
     */
    public final void handleVerifyCodeResponse(BaseResponse<Boolean> response) {
        if (response == null) {
            ToastUtils.show(R.string.login_verify_code_response_fail_mention_error_phone);
            return;
        }
        boolean success = Optional.ofNullable(response.getData()).orElse(false);
        if (success) {
            loginFormViewModel.startCountdown(60);
            ToastUtils.show(R.string.login_verify_code_response_success);
            return;
        }
        if (Kits.isEmptySting(response.getMsg())) {
            ToastUtils.show(R.string.login_verify_code_response_fail_mention_error_phone);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * A true value turns on the image code and fetches a new image; null or false turns it off.
     */
    public final void handleVerifyCodeSwitch(Boolean isOpen) {
        if (isOpen != null && isOpen) {
            resetLoginForm();
        } else {
            loginFormViewModel.setLoading(false);
        }
    }

    public final void handleCertError(CertException e) {
        dismissLoading();
        showBottomCertWarning(e);
    }

    /**
     * Any state other than LOADING, including null, hides the loading indicator.
     */
    public final void handleLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Success runs the stored pendingAction. Failure shows a bottom message dialog that has only
     * one button.
     */
    public final void handleConnectionResult(boolean isConnected) {
        dismissLoading();
        if (isConnected) {
            executePendingAction();
        } else {
            CommonDialog2.Builder bottomBuilder = new CommonDialog2.BottomBuilder();
            bottomBuilder.message = getString(R.string.login_connect_server_failed);
            bottomBuilder.hideLeftButton = true;
            showDialogFragment(bottomBuilder.buildMsgDialog(), "connection_failed_dialog");
        }
    }

    /**
     * Reached through handleConnectivity once agreements are dealt with in the non-"charge_one"
     * flow; on success it enters the app with the stored loginResult.
     */
    public final void handleServerConnect(boolean isConnected) {
        if (isConnected) {
            finishLoginAndEnterApp(loginResult);
        } else {
            ToastUtils.show(R.string.uikit_connect_failed);
        }
    }

    public final void handleAgreementList(List<AgreementInfo> agreementInfoList) {
        handleNeedSignAgreements("", agreementInfoList);
    }

    /**
     * 处理公共协议查询结果
     *
     * @param response 协议查询结果
     */
    public final void handleCommonAgreements(BaseResponse<List<AgreementInfo>> response) {
        if (!response.isSuccess()) {
            showDialogFragment(DialogHelper.createDialog(getString(R.string.uikit_register_privacy_clause),
                    response.getMsg(), null), "handleCommonAgreementsResult");
            return;
        }
        final List<AgreementInfo> agreements = response.getData();
        if (CollectionUtil.isEmpty(agreements)) {
            showDialogFragment(DialogHelper.createDialog(getString(R.string.uikit_register_privacy_clause),
                    getString(R.string.request_fail), null), "handleCommonAgreementsResult");
            return;
        }

        handleNeedSignAgreements("", agreements);
    }

    /**
     * Needs loginResult, so it does nothing before a successful login response. An empty list
     * enters the app directly. Otherwise the signing dialog opens: confirm calls
     * onAgreementsSigned, and cancel calls loginAsUser with the same username.
     */
    public final void handleNeedSignAgreements(String title, List<AgreementInfo> agreementInfoList) {
        if (loginResult == null) {
            AppLogger.error(TAG, "handleNeedSignAgreements but LoginResult is null");
            return;
        }
        if (Kits.isEmpty(agreementInfoList)) {
            finishLoginAndEnterApp(loginResult);
        } else {
            String userName = Optional.ofNullable(loginResult.getUserName())
                    .orElse(loginFormViewModel.getUsername().get());
            showSignAgreementDialog(title, userName, () -> onAgreementsSigned(userName, agreementInfoList),
                    agreementInfoList);
        }
    }

    /**
     * "charge_one" signs through accountViewModel, and its getSignResult goes to onLoginSucceeded.
     * Other app ids pass the list to checkAgreements.
     */
    public final void onAgreementsSigned(String userName, List<AgreementInfo> agreementInfoList) {
        if ("charge_one".equals(mAppId)) {
            accountViewModel.signAgreements(mAppId);
        } else {
            // 签署协议
            mViewModel.checkAgreements(userName, agreementInfoList);
        }
    }

    /**
     * 签署协议成功处理
     *
     * @param baseResponse 协议操作结果
     */
    public final void onLoginSucceeded(BaseResponse baseResponse) {
        finishLoginAndEnterApp(loginResult);
    }

    /**
     * 连接处理
     */
    public final void handleConnectivity(Boolean isConnected) {
        // A null value counts as not connected, so handleServerConnect shows the failure toast.
        final Boolean result = Optional.ofNullable(isConnected).orElse(false);
        handleServerConnect(result);
    }

    /**
     * 协议更新结果处理
     */
    public final void handleUpdateAgreementResult(BaseResponse<Object> baseResponse) {
        if (!baseResponse.isSuccess()) {
            showDialogFragment(DialogHelper.createDialog("", baseResponse.getMsg(), null),
                    "handleUpdateAgreementListRes");
            return;
        }
        finishLoginAndEnterApp(loginResult);
    }

    /**
     * The dialog cannot be dismissed with a key, so the user must confirm or cancel. Opening an
     * agreement first tries the app's detail activity and falls back to the builder's own
     * openAgreement when that returns false.
     */
    public final void showSignAgreementDialog(String title, String userName,
            ConfirmCallback confirmCallback, List<AgreementInfo> agreements) {
        CommonDialog2.Builder agreementDialogBuilder = new AgreementDialogBuilder() {
            @Override
            public void openAgreement(AgreementInfo agreementInfo) {
                final Boolean result = handleAgreementDetail(ChargeOneLoginActivity.this, agreementInfo);
                if (!result) {
                    // 调用基类方法
                    super.openAgreement(agreementInfo);
                }
            }
        }.buildTitledAgreementDialog(title, this, agreements)
                .setCancelListener(() -> loginAsUser(userName))
                .setConfirmListener(confirmCallback);
        BaseDialogFragment2 agreementDialogFragment2 = agreementDialogBuilder.build();
        agreementDialogFragment2.setCanKeyCancel(false);
        showDialogFragment(agreementDialogFragment2, "signAgreementDialog");
    }

    public static boolean handleAgreementDetail(ChargeOneLoginActivity activity, AgreementInfo agreementInfo) {
        return activity.openAgreementDetail(agreementInfo);
    }

    /**
     * URL content goes under "url" and any other content type under "htmlText". It returns false
     * when there is no activity info for the "agreementDetailActivityId" extra or when navigation
     * fails.
     */
    public final boolean openAgreementDetail(AgreementInfo agreementInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("toolBarTitle", agreementInfo.getName());
        if ("htmlUrl".equals(agreementInfo.getContentType())) {
            bundle.putString("url", agreementInfo.getContent());
        } else {
            bundle.putString("htmlText", agreementInfo.getContent());
        }
        final String activityId = getIntent().getStringExtra("agreementDetailActivityId");
        return AppUtils.getInstance().getActivityInfo(mAppId, activityId)
                .map(activityInfo -> goToAgreementActivity(bundle, activityInfo))
                .orElse(false);
    }

    /**
     * Password mode only requires a non-empty username. SMS mode requires the username to pass
     * RegexUtils.isPhoneNumber, so the username field holds the phone number there.
     */
    public final boolean validateUserName() {
        String userName = loginFormViewModel.getUsername().get();
        if (isPasswordLogin()) {
            if (TextUtils.isEmpty(loginFormViewModel.getUsername().get())) {
                ToastUtils.show(getString(R.string.user_name_not_empty));
                return false;
            }
        } else if (!RegexUtils.isPhoneNumber(userName)) {
            ToastUtils.show(getString(R.string.login_input_phone_num));
            return false;
        }
        return true;
    }

    /**
     * The second UserParam value is the password in password mode and the phone field in SMS mode.
     * The image code is added only while it is enabled, with null turned into "".
     */
    public final UserParam buildUserParam() {
        String password = isPasswordLogin() ? loginFormViewModel.getPassword().get() : loginFormViewModel.getPhone()
                .get();
        UserParam userParams = new UserParam(loginFormViewModel.getUsername().get(), password);
        userParams.setAppClientId(DeviceUtils.getClientId());
        if (isVerifyCodeEnabled()) {
            userParams.setVerifyCode(Optional.ofNullable(loginFormViewModel.getCode().get()).orElse(""));
        }
        return userParams;
    }

    /**
     * Returns "" when there is no connector; the mappers pull the address out of the connection
     * params.
     */
    public final String getServerAddress() {
        return (String) Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper())
                .map(new ResultMapper())
                .orElse("");
    }

    /**
     * Runs when the agreement dialog is cancelled: it clears the password and queries the user
     * record for the username alone, passing false as the second argument.
     */
    public final void loginAsUser(String userName) {
        loginFormViewModel.getPassword().set("");
        UserParam userParam = new UserParam();
        userParam.setUserName(userName);
        userParam.setAppClientId(DeviceUtils.getClientId());
        mViewModel.queryUserRecordAsync(userParam, false);
    }

    /**
     * 面向用户提供语言设置接口
     */
    public void switchLanguage(View view) {
        // The display list is built in the same order as simpleLanguageList, so the index that the
        // popup returns picks the matching LanguageType in onLanguageSelected.
        List<String> languages = new ArrayList<>();
        LanguageType[] simpleLanguageList = LanguageType.getSimpleLanguageList();
        for (LanguageType languageType : simpleLanguageList) {
            languages.add(languageType.getDisplay());
        }
        SingleChoicePopup.showStringMenu(view, languages, ((text, index) -> onLanguageSelected(simpleLanguageList,
                text, index)));
    }

    public final void onLanguageSelected(LanguageType[] simpleLanguageList, String text, int index) {
        mViewModel.setLanguage(simpleLanguageList[index]);
    }

    public final void applyLanguage(LanguageType type) {
        // Runs when the view model's language LiveData changes, after setLanguage has been called
        // from the menu.
        LanguageUtil.switchLanguage(this, type);
        // The language entry shows the language now in use, as initData shows it.
        mDataBinding.titleText.setText(LanguageUtil.getCurrentLanguage().getDisplay());
    }

    public void more(View view) {
        // LinkedHashMap keeps insertion order, so the popup lists certificate management first,
        // then the server setting, then the app entries. Picking a title looks up its action by
        // text, so two titles with the same text would keep only the action put last.
        Map<String, Consumer<String>> menu = new LinkedHashMap<>();
        menu.put(getString(R.string.certificate_management), text -> launchCertManagerWithDefaultStyle());
        Bundle bundle = Optional.ofNullable(getIntent().getExtras()).orElseGet(Bundle::new);
        if (bundle.getBoolean(ENABLE_IP_SETTING, false)) {
            menu.put(getString(R.string.longin_sever_set), (text) -> showServerSettingDialog());
        }
        if (needAppSelect) {
            menu.put(getString(R.string.select_other_app), (text) -> onSelectOtherApp());
            menu.put(getString(R.string.histrot_app_info), (text) -> onLoginHistory());
        }
        List<String> titles = new ArrayList<>(menu.keySet());
        SingleChoicePopup.showStringMenu(view, titles,
                (text, index) -> Optional.ofNullable(menu.get(text))
                        .ifPresent((fuc) -> fuc.accept(text)));
    }

    /**
     * onBackPressed here also calls endApp for the current app id after starting the select-app
     * screen.
     */
    private void onSelectOtherApp() {
        RouterUtils.startActivity("/login/selectAppActivity", false, true);
        onBackPressed();
    }

    private void onLoginHistory() {
        RouterUtils.startActivity("/login/loginHistoryActivity", false, true);
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消结果码
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_CERT) {
            if (data == null) {
                ToastUtils.show(R.string.select_right_cer);
                return;
            }
            handleCertFile(Optional.of(data).map(ChargeOneLoginActivity::getFileManagerPath).orElse(""));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.getInstance().endApp(mAppId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window; it is added on every
        // create, including recreation.
        Optional.ofNullable(getWindow()).ifPresent(ChargeOneLoginActivity::addSecureFlag);
        // On recreation from saved state this method returns here, after the secure flag. The
        // three queries below run only on a fresh start.
        if (savedInstanceState != null) {
            return;
        }
        mViewModel.queryFirstTimeLogin();
        mViewModel.requestServerInfo();
        mViewModel.queryRegisterEnable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the connector stored for "charge_one" each time the screen returns to the
        // foreground.
        ServiceFacade.restoreConnector("charge_one");
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // The same watcher type on username, password and the status-view input refreshes the
        // button state after every edit.
        mDataBinding.nameInput.addTextChangedListener(new FormTextWatcher());
        mDataBinding.passwordInput.addTextChangedListener(new FormTextWatcher());
        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.passwordInput);
        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.statusView.inputEdit);
        mDataBinding.statusView.inputEdit.addTextChangedListener(new FormTextWatcher());
        // The wiring runs as written: eyeIcon refreshes the image code, cancelButton runs doLogin,
        // loginButton starts registration, nextButton retrieves the secret, and skipButton toggles
        // the login mode.
        mDataBinding.eyeIcon.setOnClickListener(this::onResetClick);
        mDataBinding.cancelButton.setOnClickListener(this::onLoginClick);
        mDataBinding.loginButton.setOnClickListener(this::onRegisterClick);
        mDataBinding.nextButton.setOnClickListener(this::onRetrieveSecretClick);
        mDataBinding.skipButton.setOnClickListener(this::onToggleLoginMode);
        mDataBinding.statusView.obtainButton.setOnClickListener(this::onGetVerifyCodeClick);
    }

    /**
     * Inner, not static, so it can reach the activity's loginFormViewModel after each edit.
     */
    public class FormTextWatcher extends DefaultTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            ChargeOneLoginActivity.this.loginFormViewModel.updateButtonState();
        }
    }
}
