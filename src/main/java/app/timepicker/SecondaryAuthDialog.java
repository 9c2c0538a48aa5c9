/*
 * Asks the user to re-enter their password and checks it with the server. Confirming with
 * non-empty input closes the dialog and loads the user info. It then sends a change-password
 * request whose user name comes from that info and whose old and new passwords are both the typed
 * text. The result goes to authListener on the main thread. initListener attaches a watcher to
 * passwordEdit, so initView must have run first to find that field. The eye icon appears only
 * while the field has text, and it toggles masking.
 */
package app.timepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.ToastUtils;
import app.configuration.functions.SelectionMenuHelper;
import app.connect.ServiceFacade;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.OnAuthListener;
import app.usermanager.api.UserApi;
import app.userprofile.UserInfoCall;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 二次鉴权dialog
 */
public class SecondaryAuthDialog extends BaseDialogFragment2 implements View.OnClickListener {
    public EditText passwordEdit;
    public ImageView eyeIcon;
    /**
     * Optional; every use checks it for null.
     */
    public OnAuthListener authListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_secondary_auth;
    }

    @Override
    public void initListener(View parentView) {
        // All three clicks go to onClick, which picks the action by view id.
        parentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        parentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        parentView.findViewById(R.id.iv_pwd_eye).setOnClickListener(this);
        passwordEdit.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // GONE hides the eye icon entirely while the field is empty.
                eyeIcon.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        super.initListener(parentView);
    }

    @Override
    public void initView(View parentView) {
        // Optional.map runs makeWindowTransparent right away when a window exists; the function
        // returns a value only because map needs one.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(SecondaryAuthDialog::makeWindowTransparent);

        passwordEdit = parentView.findViewById(R.id.et_pwd);
        eyeIcon = parentView.findViewById(R.id.iv_pwd_eye);
        SelectionMenuHelper.disableSelectionMenu(passwordEdit);
    }

    static Boolean makeWindowTransparent(Window window) {
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            dismiss();
        } else if (viewId == R.id.btn_confirm) {
            String inputPwd = passwordEdit.getText().toString();
            // Empty input shows a toast and keeps the dialog open. Otherwise the dialog is
            // dismissed, the request is subscribed, and only then is onStartAuth called.
            if (validatePassword(inputPwd)) {
                dismiss();
                verifyPassword(inputPwd);
                if (authListener != null) {
                    authListener.onStartAuth();
                }
            }
        } else if (viewId == R.id.iv_pwd_eye) {
            togglePasswordVisibility(passwordEdit, eyeIcon);
        }
    }

    private boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_not_empty);
            return false;
        }
        return true;
    }

    /**
     * 设置鉴权监听器
     *
     * @param authListener 监听器，用于处理鉴权结果
     */
    public void setAuthListener(OnAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * 验证输入密码
     */
    public void verifyPassword(String password) {
        // User info is loaded first, and its response feeds the change-password call. Work is
        // subscribed on the io scheduler, and callbacks are observed on the main thread, so they
        // can arrive after the dialog is gone.
        loadUserInfo()
                .flatMap(baseResponse -> buildChangePwdRequest(password, baseResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String msg) {
                        if (authListener != null) {
                            authListener.onAuthFailed();
                        }
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Integer> data) {
                        // Results are ignored if no listener is set.
                        if (authListener == null) {
                            return;
                        }
                        // result code that counts as a successful check
                        if (data.getCode() == 0 && data.getData().intValue() == 196878) {
                            // Each success hands the listener a newly built, default
                            // ConfigSignalInfo.
                            authListener.onAuthSuccess(new ConfigSignalInfo());
                        } else {
                            authListener.onAuthFailed();
                        }
                    }
                }));
    }

    /**
     * Gets the UserApi asynchronously, then flatMaps it through UserInfoCall to get the user info
     * response.
     */
    public final Observable<BaseResponse<UserInfo>> loadUserInfo() {
        return ServiceFacade.getServiceAsync(UserApi.class).flatMap(new UserInfoCall());
    }

    /**
     * The response data must be a UserInfo. buildUserParam supplies the user name, and the typed
     * password fills both the old and new password fields.
     */
    public final ObservableSource buildChangePwdRequest(String inputPwd, BaseResponse baseResponse) throws Throwable {
        UserParam userParam = buildUserParam((UserInfo) baseResponse.getData(), inputPwd);
        ChangePwdBean changePwdBean = new ChangePwdBean();
        changePwdBean.setUserName(userParam.getUserName());
        changePwdBean.setOldPwd(inputPwd);
        changePwdBean.setNewPwd(inputPwd);
        return ServiceFacade.getServiceAsync(UserApi.class).flatMap(api -> callChangePwd(changePwdBean, api));
    }

    public static ObservableSource callChangePwd(ChangePwdBean changePwdBean, UserApi api) throws Throwable {
        return api.changePassword(changePwdBean);
    }

    public final UserParam buildUserParam(UserInfo userInfo, String password) {
        String userName = userInfo.getUserName();
        UserParam userParam = new UserParam(userName, password);
        userParam.setAppClientId(DeviceUtils.getClientId());
        return userParam;
    }

    /**
     * 切换密码可见性
     */
    private void togglePasswordVisibility(EditText passwordInput, ImageView toggleButton) {
        // The icon's tag holds the state, with "close" meaning masked. The tag must already be set
        // before the first click, because equals is called on it.
        if (toggleButton.getTag().equals("close")) {
            toggleButton.setImageResource(R.drawable.icon_eye_open);
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleButton.setTag("open");
        } else {
            toggleButton.setImageResource(R.drawable.skin_icon_eye_closed);
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleButton.setTag("close");
        }
        // Puts the cursor at the end of the trimmed text after switching masking; for example,
        // "abc " leaves it at 3.
        passwordInput.setSelection(passwordInput.getText().toString().trim().length());
    }
}
