/*
 * Re-authenticates a fixed user by password and reports the outcome through a LoginCallback.
 * initView binds the password field and eye toggle and subscribes to the LoginViewModel result.
 * initListener wires the forgot-password link and text watcher, and onStart picks the app variant
 * and sizes the window. Tapping confirm stores the password, starts the login and runs the confirm
 * listener at once. The result arrives later through LiveData: handleLoginResponse dismisses and
 * reports success, offers a change-password page for error code -101, or shows the error text.
 */
package app.timepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.Optional;

import app.common.viewmodel.LoginViewModel;

import app.monitor.model.ConfirmCallback;

import app.log.AppLogger;

/**
 * 重新登录对话框
 */
public class LoginDialog extends CommonDialog2 {
    public static final String TAG = "LoginDialog";

    /**
     * Passed with the change-password route so that the started page's result can be matched to
     * this request.
     */
    public static final int REQUEST_CODE_CHANGE_PWD = 0xC8;
    /**
     * 默认的用户名
     */
    public static final String DEFAULT_USER = "admin";

    /**
     * Set in onStart by comparing the app's package name with a fixed one; when true, the window
     * moves to the bottom and the eye icon stays shown.
     */
    public boolean energyCloudApp;

    public LoginDialog.LoginCallback loginCallback;

    public EditText passwordEdit;
    public ImageView passwordEye;
    public TextView forgotPasswordView;
    public LoginViewModel loginViewModel;
    /**
     * Filled from the field on each confirm tap and read by buildUserParam.
     */
    public String password;

    /**
     * 跳转
     */
    public String routePath = "";

    /**
     * Tracks whether the password is shown as plain text; togglePasswordVisibility flips it.
     */
    public boolean passwordVisible = false;

    /**
     * 是否显示忘记密码
     */
    public boolean showForgotPassword = false;

    /**
     * Constructor
     *
     * @param title msg
     * @param showForgot 是否显示忘记密码
     * @param callback 确认回调
     */
    public LoginDialog(CharSequence title, boolean showForgot, ConfirmCallback callback) {
        super(title);
        setConfirmListener(callback);
        // 禁止截图
        setScreenShotsNotAllowed();
        showForgotPassword = showForgot;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_secret_free_dialog;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Scoped to this dialog, so the view model and its result live only as long as the dialog
        // does.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        passwordEdit = view.findViewById(R.id.et_pwd);
        passwordEye = view.findViewById(R.id.iv_pwd_eye);
        forgotPasswordView = view.findViewById(R.id.forgot_pw);
        passwordEye.setVisibility(View.VISIBLE);
        // Starts with masked text to match passwordVisible being false.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEye.setOnClickListener(this::onPasswordEyeClick);
        initObserver();
    }

    @Override
    public void initListener(View view) {
        Optional.ofNullable(getDialog())
                .ifPresent(dialog ->
                        allowCancelOnTouchOutside(dialog));
        // showForgotPassword is set only in the constructor, so the link's visibility is fixed for
        // the dialog's life.
        forgotPasswordView.setVisibility(showForgotPassword ? View.VISIBLE : View.GONE);
        forgotPasswordView.setOnClickListener(this::onForgotPasswordClick);
        passwordEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the eye icon while the field is empty, except in the variant flagged by
                // energyCloudApp.
                if (!energyCloudApp) {
                    passwordEye.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
    }

    public static void allowCancelOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    public static void enableCancelOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    private void onForgotPasswordClick(View view) {
        jumpToRoute();
    }

    private UserParam buildUserParam() {
        // Logs in as DEFAULT_USER, with the password last read by onConfirmClicked and this
        // device's client id.
        final UserParam userParam = new UserParam(DEFAULT_USER, password);
        userParam.setAppClientId(DeviceUtils.getClientId());
        return userParam;
    }

    private void handleLoginResponse(BaseResponse baseResponse) {
        // loginCallback is used without a null check, so setLoginCallback must be called before
        // any result arrives; loading is dismissed and the field cleared for every result,
        // including null and failed ones.
        loginCallback.dismissLoading();
        passwordEdit.setText("");
        if (baseResponse == null) {
            AppLogger.error(TAG, "login response is null.");
            Kits.showToast(R.string.login_failed_normal);
            return;
        }

        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(baseResponse,
                new StringBuilder("Callback result after user login, The result code is = ")));
        // Code 0 counts as success; any other code goes to handleLoginError with the response data
        // cast to LoginResult.
        if (baseResponse.getCode() == 0) {
            dismiss();
            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                Kits.showToast(baseResponse.getMsg());
            }
            loginCallback.onLoginSuccess();
            return;
        }
        handleLoginError(baseResponse.getCode(), baseResponse.getMsg(), (LoginResult) baseResponse.getData());
    }

    private void initObserver() {
        // Tied to the view lifecycle owner, so results stop arriving once the dialog's view is
        // destroyed.
        loginViewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::handleLoginResponse);
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public void setLoginCallback(LoginDialog.LoginCallback callback) {
        loginCallback = callback;
    }

    private void handleLoginError(int errorCode, String errorMsg, LoginResult loginResult) {
        // For -101 this dialog closes and loginCallback receives a new dialog carrying the server
        // message; confirming that dialog opens the change-password page with the bundle below.
        // Any other code only shows the message as a toast.
        if (errorCode == -101) {
            CommonDialog2 dialog = new CommonDialog2(errorMsg);
            // 跳转修改密码页面所需参数
            Bundle bundle = new Bundle();
            // 不校验前一次密码
            bundle.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
            // 需要输入旧密码
            bundle.putBoolean("MODIFY_PWD_NEED_OLD_PWD", true);
            bundle.putString("login_user_name", "admin");
            bundle.putString("MODIFY_PWD_TYPE", "modify_force_user_password");
            // 确认后跳转修改密码页面
            dialog.confirmListener = () -> startChangePassword(bundle);
            dismiss();
            loginCallback.showDialog(dialog);
        } else {
            Kits.showToast(errorMsg);
        }
    }

    public final void startChangePassword(Bundle bundle) {
        // The route depends on Kits.getIsHsMetaData(); both routes use REQUEST_CODE_CHANGE_PWD.
        RouterUtils.startActivityForResult(getActivity(),
                Kits.getIsHsMetaData() ? "/ups/UpsChangePassWordActivity" : "/profile/ChangePasswordActivity",
                REQUEST_CODE_CHANGE_PWD, bundle);
    }

    @Override
    public void bindButtonClicks(Button negativeButton, Button positiveButton) {
        super.bindButtonClicks(negativeButton, positiveButton);
        positiveButton.setOnClickListener(this::onConfirmClicked);
        negativeButton.setOnClickListener(this::onCloseClick);
    }

    public final void onConfirmClicked(View view) {
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Kits.showToast(R.string.plt_password_not_empty);
            return;
        }
        // Login runs asynchronously, so the confirm listener below runs before any result is
        // known.
        loginViewModel.login(buildUserParam());

        if (getConfirmListener() == null) {
            return;
        }
        getConfirmListener().confirmCallBack();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    private void onPasswordEyeClick(View view) {
        togglePasswordVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        energyCloudApp = "com.velrotia.app.energycloud".equals(BaseApp.getBaseApp().getPackageName());
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).map(window -> adjustWindow(window));
    }

    private Boolean adjustWindow(Window window) {
        // Returns TRUE without changes when the dialog is not attached to an activity; the Boolean
        // return type lets this sit inside Optional.map.
        if (getActivity() == null) {
            return Boolean.TRUE;
        }
        if (energyCloudApp) {
            window.setGravity(Gravity.BOTTOM);
        }
        final WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen width, and the decor view gets 16dp padding on its
        // left, right and bottom sides so the content is inset from the edges.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.dimAmount = .2f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int padding = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        int padding16 = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        window.getDecorView().setPadding(padding, 0, padding, padding16);
        window.setAttributes(lp);
        return Boolean.TRUE;
    }

    /**
     * 密码显示切换
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEye.setImageResource(R.drawable.skin_icon_eye_closed);
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            passwordEye.setImageResource(R.drawable.icon_eye_open);
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the text after the switch.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    /**
     * 跳转页面
     */
    private void jumpToRoute() {
        // Opens the path given to setRoutePath, then closes this dialog.
        RouterUtils.startActivity(routePath);
        dismiss();
    }

    /**
     * loginCallback
     */
    public interface LoginCallback {
        /**
         * onLoginSuccess
         */
        void onLoginSuccess();

        /**
         * showDialog
         *
         * @param dialog dialog
         */
        void showDialog(CommonDialog2 dialog);

        /**
         * 收到登录结果时回调
         */
        void dismissLoading();
    }
}
