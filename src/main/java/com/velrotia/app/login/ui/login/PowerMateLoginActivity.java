/*
 * Runs the login screen: it reads the account, password and an optional verify code, checks them,
 * and asks for fine location on Android Q and later before calling LoginViewModel.login. The view
 * model reports back through LiveData streams bound in initObserver: login result, verify image,
 * whether a verify code is needed, load state, certificate errors and connection state.
 * Forgot-password and register first run a connection check, and loginAction records which action
 * to resume after the connection result or certificate decision arrives. A successful login saves
 * the login history and opens the main screen in a cleared task.
 */
package com.velrotia.app.login.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.databinding.PmActivityPowerMateLoginBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.common.viewmodel.ConnectViewModel;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.login.helper.LoginHistoryUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.startup.ConnParamMapper;

import app.login.adapters.LoginViewModel;

import app.monitor.model.BottomListDialog;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingDialogFragment;

/**
 * 登录界面
 *
 */
@Router(path = "/login/PowerMateLoginActivity")
public class PowerMateLoginActivity extends CertRelatedActivity<LoginViewModel, PmActivityPowerMateLoginBinding>
        implements PermissionHelper.PermissionRequestCallback {
    /**
     * 日志标识
     */
    public static final String TAG = "PowerMateLoginActivity";

    /**
     * Passed when the change-password screen is started; onActivityResult acts only on
     * REQUEST_CODE_SELECT_CERT, so results for this code do nothing here.
     */
    public static final int REQUEST_CODE_CHANGE_PWD = 10002;

    public static final String CERT_SUFFIX = ".cer";
    public static final int REQUEST_CODE_SELECT_CERT = 10001;
    /**
     * 1024 * 1024 = 1,048,576 bytes; a selected certificate file longer than this is rejected in
     * handleCertSelected.
     */
    public static final int MAX_CERT_SIZE = 1024 * 1024;

    /**
     * Pending action for handleActionType: 1 means login, 2 forgot password, 3 register. It is set
     * by startCheckConnection and loginWithCurrentInput, and read once the connection result or
     * certificate decision comes back.
     */
    public int loginAction;

    /**
     * Compared with equalsIgnoreCase in validateInput, so "Admin" and "ADMIN" are refused as well.
     */
    public static final String ADMIN_USER = "admin";
    public PermissionHelper permissionHelper;
    /**
     * Created in initViewModel; onCertHandled calls connect2 on it.
     */
    public ConnectViewModel connectViewModel;

    public String appId;

    /**
     * Returns null when the extra is absent; onActivityResult turns that into "".
     */
    public static String getSelectedFilePath(Intent intent) {
        return intent.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    /**
     * Starts false; initView toggles it twice, so the screen opens with the password masked.
     */
    public boolean passwordVisible = false;

    private void clearUserName(View view) {
        mDataBinding.userAccount.setText("");
    }

    private void onPasswordToggleClick(View view) {
        togglePasswordVisibility();
    }

    private void onSettingsClick(View view) {
        showMoreMenu();
    }

    private void onVerifyImageClick(View view) {
        refreshVerifyCode();
    }

    private void onRoleSelectClick(View view) {
        startCheckConnection(3);
    }

    private void onForgetPasswordClick(View view) {
        startCheckConnection(2);
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCertHandled(boolean isAllow) {
        // Reconnects whatever the choice was, but resumes the pending loginAction only when the
        // user allowed the certificate.
        connectViewModel.connect2();
        if (isAllow) {
            handleActionType();
        }
    }

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_activity_power_mate_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        appId = getIntent().getStringExtra("appId");
        // A missing or null-like extra falls back to "power_cube_m". The value is stored in shared
        // preferences and later passed to device debug and to the login history.
        if (StringUtils.isNullSting(appId)) {
            appId = "power_cube_m";
        }
        SharedPreferencesUtils.getInstances().putString("connected_app_info_type", appId);
        mDataBinding.userAccount.setText(getIntent().getStringExtra("userName"));
        // The helper holds the activity weakly and reports back through permissionCancel,
        // permissionDenied and permissionGranted.
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // Each stream is observed with this activity as lifecycle owner, so callbacks arrive only
        // while the activity's lifecycle is active.
        mViewModel.getLoginResult().observe(this, this::handleLoginResponse);

        mViewModel.getVerifyImage().observe(this, this::showVerifyImage);

        mViewModel.getFirstTimeLogin().observe(this, this::handleVerifyCodeState);

        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);

        mViewModel.getCertError().observe(this, this::handleCertError);

        mViewModel.getConnectState().observe(this, this::handleConnectResult);
    }

    @Override
    public void initView() {
        super.initView();
        // Called twice: the first call makes the password visible and the second masks it again,
        // leaving the closed-eye icon and passwordVisible false.
        togglePasswordVisibility();
        mDataBinding.viewVerifyCode.setVisibility(View.GONE);
        mDataBinding.ivUserClear.setVisibility(View.GONE);
        mDataBinding.ivUserClear.setVisibility(View.GONE);
        // Reuses a loading dialog that already exists. Key cancel is turned off so the back key
        // cannot dismiss the dialog while a request runs.
        if (mLoadingFragment == null) {
            mLoadingFragment = new LoadingDialogFragment();
        }

        mLoadingFragment.setCanKeyCancel(false);

        togglePasswordVisibility();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        connectViewModel = createViewModel(ConnectViewModel.class);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE stops screenshots and screen recording of the window, so the password field
        // does not show up in captures.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public final void changeCertificate(String selectedFilePath) {
        mViewModel.changeCertificate(selectedFilePath);
    }

    public final void handleLoadState(LoadState state) {
        // Every state other than LOADING hides the dialog.
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void handleCertError(CertException e) {
        dismissLoading();
        // 错误弹窗
        showCertWarnDialog(e);
    }

    public final void showVerifyImage(Bitmap image) {
        // A null bitmap or one with zero height shows the placeholder drawable.
        if (image == null || image.getHeight() <= 0) {
            mDataBinding.verifyCodeImg.setImageResource(R.drawable.no_verify_code);
        } else {
            mDataBinding.verifyCodeImg.setImageBitmap(image);
        }
    }

    public final void handleVerifyCodeState(Boolean needShow) {
        // When a code is needed, the verify area is shown and a fresh image is requested right
        // away.
        if (needShow) {
            mDataBinding.viewVerifyCode.setVisibility(View.VISIBLE);
            refreshVerifyCode();
        } else {
            mDataBinding.viewVerifyCode.setVisibility(View.GONE);
        }
    }

    private void showMoreMenu() {
        // List order sets the menu positions. For example, position 2 maps back to
        // certificate_management in handleMoreMenuSelect.
        List<Integer> strIdList = Arrays.asList(R.string.login_user_manual, R.string.login_device_debug,
                R.string.certificate_management);
        BottomListDialog bottomListDialog = new BottomListDialog(getApplication(), strIdList);
        bottomListDialog.listener = (position) -> handleMoreMenuSelect(strIdList, position);
        showDialogFragment(bottomListDialog, PowerMateLoginActivity.class.getSimpleName());
    }

    /**
     * Matches on the string id rather than the position, so reordering strIdList keeps each entry
     * routed correctly.
     */
    public final void handleMoreMenuSelect(List<Integer> strIdList, int position) {
        Integer id = strIdList.get(position);
        if (id == R.string.login_user_manual) {
            RouterUtils.startActivity("/uikit/UserManualActivity", null);
        } else if (id == R.string.certificate_management) {
            launchCertManager();
        } else if (id == R.string.login_device_debug) {
            // 跳转设备调试
            startDeviceDebug();
        } else {
            // 其它, 仅仅记录日志即可
            AppLogger.info(TAG, "error id");
        }
    }

    private void startDeviceDebug() {
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        RouterUtils.startMediatorActivity("/power/IntermediateActivity", bundle);
    }

    /**
     * Clears any typed code because a new image replaces the old challenge. The image is requested
     * with the device client id, which buildUserParam also sends with the login.
     */
    private void refreshVerifyCode() {
        mDataBinding.viewVerifyCode.setVisibility(View.VISIBLE);
        mDataBinding.verifyCode.setText("");
        mViewModel.sendVerifyImage(DeviceUtils.getClientId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_CERT) {
            // A missing data intent or extra becomes "", which handleCertSelected rejects with the
            // select-right-cer toast.
            String selectedFilePath = Optional.ofNullable(data)
                    .map(PowerMateLoginActivity::getSelectedFilePath).orElse("");
            handleCertSelected(selectedFilePath);
        }
    }

    private void handleCertSelected(String selectedFilePath) {
        // The checks run in order: non-empty path ending in ".cer" (case-sensitive), file exists,
        // size at most MAX_CERT_SIZE, FileUtils.checkCertValid. Only a file that passes all of
        // them reaches the confirm dialog, and replacement happens only on confirm.
        if (StringUtils.isNullSting(selectedFilePath) || !selectedFilePath.endsWith(CERT_SUFFIX)) {
            ToastUtils.show(R.string.select_right_cer);
            return;
        }
        File file = new File(selectedFilePath);
        if (!file.exists() || file.length() > MAX_CERT_SIZE || !FileUtils.checkCertValid(selectedFilePath)) {
            ToastUtils.show(R.string.invalid_cer);
            return;
        }
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.sure_replace_the_cer, file.getName()));
        dialog.confirmListener = () -> changeCertificate(selectedFilePath);
        // The dialog's hashCode is used as the fragment tag.
        showDialogFragment(dialog, String.valueOf(dialog.hashCode()));
    }

    @Override
    public void onBackPressed() {
        // 离开当前界面时，关闭连接
        ConnectViewModel connectViewModel = createViewModel(ConnectViewModel.class);
        connectViewModel.disconnect();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passed to the helper first so the permission callbacks run before the base class handles
        // the result.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复当前连接工厂名
        ServiceFacade.restoreConnector("iSitePower-M");
    }

    @Override
    public void permissionCancel(int requestCode, String... permissions) {
        // For request code 16, cancelling still goes on to login, so location is not required to
        // sign in; other codes are ignored.
        if (requestCode == 16) {
            loginWithCurrentInput();
        }
    }

    @Override
    public void permissionDenied(int requestCode, String... permissions) {
        // Same as cancel: a denial for request code 16 still logs in.
        if (requestCode == 16) {
            loginWithCurrentInput();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        // Any granted request code goes on to login.
        loginWithCurrentInput();
    }

    public final void showForceModifyPasswordDialog(String serverMsg) {
        // Cancel re-queries the user record with the current input; confirm opens the
        // change-password screen with these extras.
        CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.pm_force_modify_default_pwd));
        Bundle bundle = new Bundle();
        bundle.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
        bundle.putString("MODIFY_PWD_TYPE", "modify_force_user_password");
        commonDialog2.cancelListener = this::queryUserRecord;
        commonDialog2.confirmListener = () -> startChangePasswordActivity(bundle);
        showDialogFragment(commonDialog2, TAG);
    }

    public final void queryUserRecord() {
        mViewModel.queryUserRecordAsync(buildUserParam(), false);
    }

    public final void startChangePasswordActivity(Bundle bundle) {
        // The password field is cleared right after the screen is launched, so the old password is
        // not left on this screen.
        RouterUtils.startActivityForResult(this, "/profile/ChangePasswordActivity",
                REQUEST_CODE_CHANGE_PWD, bundle);
        // 跳转页面后清除已输入的密码
        mDataBinding.passwordInput.setText("");
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.ivUserClear.setOnClickListener(this::clearUserName);
        mDataBinding.ivPwdState.setOnClickListener(this::onPasswordToggleClick);
        mDataBinding.ivMore.setOnClickListener(this::onSettingsClick);

        // The clear icon is shown only while the account field holds text.
        mDataBinding.userAccount.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mDataBinding.ivUserClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE
                        : View.VISIBLE);
            }
        });

        mDataBinding.verifyCodeImg.setOnClickListener(this::onVerifyImageClick);
        mDataBinding.btnAccountRegister.setOnClickListener(this::onRoleSelectClick);
        mDataBinding.btnForgetPassword.setOnClickListener(this::onForgetPasswordClick);
        // Debounced so quick repeat taps do not start several logins. The button hides the
        // keyboard, validates the input and goes to the permission check without a connection
        // check.
        mDataBinding.btnLogin.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AppLogger.info(TAG, "registerListener login onClick");
                Kits.hideSoftInputFromWindow(v, 0);
                if (validateInput()) {
                    checkPermissionAndLogin();
                }
            }
        });
        mDataBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    public final void togglePasswordVisibility() {
        // Switches between masked and plain display along with the eye icon.
        if (passwordVisible) {
            passwordVisible = false;
            mDataBinding.ivPwdState.setImageResource(R.drawable.skin_icon_eye_closed);
            mDataBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            mDataBinding.ivPwdState.setImageResource(R.drawable.icon_eye_open);
            mDataBinding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        mDataBinding.passwordInput.setSelection(mDataBinding.passwordInput.getText().length());
    }

    private void startCheckConnection(int type) {
        // Records the intended action and shows loading; handleConnectResult dismisses it and
        // resumes the action.
        loginAction = type;
        showLoading();
        mViewModel.checkConnection();
    }

    private void handleConnectResult(boolean isConnected) {
        dismissLoading();
        if (isConnected) {
            handleActionType();
        } else {
            // On failure, a single-button dialog is shown (left button hidden) and loginAction is
            // kept.
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getString(R.string.login_connect_server_failed);
            builder.hideLeftButton = true;

            showDialogFragment(builder.build(), "continueOperation");
        }
    }

    private void handleActionType() {
        // Action 1 is reached again here when, for example, a login hit a certificate error and
        // the user then allowed the certificate; input is re-validated before retrying.
        if (loginAction == 1) {
            // 连接服务器- 前往登录
            if (validateInput()) {
                checkPermissionAndLogin();
            }
        } else if (loginAction == 2) {
            // 连接服务器 - 忘记密码
            RouterUtils.startActivity("/power/PmForgetPassActivity");
        } else if (loginAction == 3) {
            // 连接服务器 - 注册
            RouterUtils.startActivity("/power/PmRoleSelectionActivity");
        } else {
            AppLogger.info(TAG, "unknown type");
        }
    }

    private void checkPermissionAndLogin() {
        // On Android 10 and later, fine location is requested first and login continues from the
        // helper callbacks; on older versions login starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionHelper.requestPermission(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        } else {
            loginWithCurrentInput();
        }
    }

    private void loginWithCurrentInput() {
        showLoading();
        // Set to 1 so a later certificate decision in onCertHandled retries the login.
        loginAction = 1;
        mViewModel.login(buildUserParam());
    }

    private UserParam buildUserParam() {
        String name = mDataBinding.userAccount.getText().toString();
        String pwd = mDataBinding.passwordInput.getText().toString();
        UserParam param = new UserParam(name, pwd);
        // The verify code is sent only while the verify area is visible; the client id is always
        // added.
        if (mDataBinding.viewVerifyCode.getVisibility() == View.VISIBLE) {
            param.setVerifyCode(mDataBinding.verifyCode.getText().toString());
        }
        param.setAppClientId(DeviceUtils.getClientId());
        return param;
    }

    private boolean validateInput() {
        // Checks run in order: empty name, admin name, empty password, then an empty code while
        // the verify area is visible. The first failure shows a toast and returns false.
        String userName = mDataBinding.userAccount.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(getString(R.string.user_name_not_empty));
            return false;
        }
        if (ADMIN_USER.equalsIgnoreCase(userName)) {
            // admin用户不允许登录
            ToastUtils.show(getString(R.string.login_admin_not_allow));
            return false;
        }
        String pwd = mDataBinding.passwordInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(getString(R.string.password_not_empty));
            return false;
        }
        String verifyCode = mDataBinding.verifyCode.getText().toString();
        if (mDataBinding.viewVerifyCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(getString(R.string.verify_code_not_empty));
            return false;
        }
        return true;
    }

    private void handleLoginResponse(BaseResponse<LoginResult> loginResponse) {
        dismissLoading();
        // A null response shows a generic failure toast; code 0 means success, and any other code
        // goes to handleLoginError.
        if (loginResponse == null) {
            AppLogger.error(TAG, "login response is null.");
            ToastUtils.show(R.string.login_failed_normal);
            return;
        }
        if (loginResponse.getCode() == 0) {
            navigateToMain(loginResponse.getData());
        } else {
            handleLoginError(loginResponse.getCode(), loginResponse.getMsg(), loginResponse.getData());
        }
    }

    private void navigateToMain(LoginResult operateLoginResult) {
        String userName = mDataBinding.userAccount.getText().toString();
        // Maps the current connector into a ConnectParam, or uses an empty built one when there is
        // no connector, and saves it with appId and the user name.
        ConnectParam connectParam = (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .orElse(ConnectParam.newBuilder().build());
        LoginHistoryUtils.saveLoginInfo(appId, connectParam, userName);
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack; finish closes it too.
        RouterUtils.startActivity("/power/PmMainActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
    }

    private void handleLoginError(int code, String message, LoginResult data) {
        // -150 shows nothing. -11 refreshes the image only if it is already shown. -14 always
        // refreshes it. -15 shows the verify area with a need-verify message if it was hidden. -16
        // and -101 open the forced password change dialog. Any other code toasts the server
        // message.
        switch (code) {
            case -150:
                break;
            case -11:
                if (mDataBinding.viewVerifyCode.getVisibility() == View.VISIBLE) {
                    refreshVerifyCode();
                }
                ToastUtils.show(message);
                break;
            case -14:
                refreshVerifyCode();
                ToastUtils.show(message);
                break;
            case -15:
                // Visibility is read before refreshVerifyCode makes the area visible; reversing
                // the order would always pick the server message.
                String currentErrorMsg = (mDataBinding.viewVerifyCode.getVisibility() != View.VISIBLE)
                        ? getString(R.string.login_need_verify_code) : message;
                refreshVerifyCode();
                ToastUtils.show(currentErrorMsg);
                break;
            case -16:
            case -101:
                showForceModifyPasswordDialog(message);
                break;
            default:
                ToastUtils.show(message);
                break;
        }
        // The password is cleared after every error code, -150 included.
        mDataBinding.passwordInput.setText("");
    }
}
