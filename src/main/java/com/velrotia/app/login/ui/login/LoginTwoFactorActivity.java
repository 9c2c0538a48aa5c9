/*
 * Runs the second login step: initData reads the user name, app id, factor type and hint path from
 * the launching intent, sets the matching input hint and tip, and closes the screen if a required
 * value is missing. Submitting builds a UserParam from the typed code and calls the view model's
 * doLogin, while resend asks for a new code and starts a 60-second countdown on the resend button.
 * Results come back through three LiveData observers: the two-factor result shows a toast and may
 * close the screen, the load state shows or hides the spinner, and the login response routes to
 * main, returns a message to the caller, or shows a toast. userName and appId, set once in
 * initData, are shared by every later request.
 */
package com.velrotia.app.login.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.login.databinding.TwoFactorBinding;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.login.helper.LoginHistoryUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import app.startup.ConnParamMapper;
import app.startup.IntentExtrasMapper;
import app.startup.OptionalBundleUtil;
import app.log.AppLogger;
import app.login.adapters.LoginViewModel;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import disposable.LifecycleDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 双因子认证界面
 *
 */
@Router(path = "/login/twoFactorActivity")
public class LoginTwoFactorActivity extends MVVMBaseActivity<LoginViewModel, TwoFactorBinding> {
    public static final String TAG = "TwoFactorActivity";

    /**
     * 验证码重新发送的倒计时时长（秒）
     */
    public static final int RESEND_INTERVAL = 60;
    /**
     * Holds the current countdown; startCountdown disposes it and replaces it, so only one
     * countdown writes to the resend button at a time.
     */
    public LifecycleDisposable<Long> countdownTimer;
    /**
     * Both fields must be filled by initData before initObserver runs, because the heartbeat check
     * and later requests read them.
     */
    public String userName;
    public String appId;

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_login_two_factory;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.two_factory));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null intent never reaches the mapper; the helper supplies the bundle when the Optional
        // is empty, so the getString calls below do not throw.
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent())
                .map(new IntentExtrasMapper()));
        userName = bundle.getString("login_user_name");
        appId = bundle.getString("appId");
        String twoFactorType = bundle.getString("login_two_factor_type");
        String twoFactorPath = bundle.getString("login_two_factor_path");
        // If any of the three checks fails, the screen shows a toast and closes. twoFactorPath is
        // not checked and is only displayed.
        if (StringUtils.isEmptySting(userName) || StringUtils.isNullSting(twoFactorType)
                || StringUtils.isNullSting(appId)) {
            ToastUtils.show(R.string.login_failed_normal);
            finish();
            return;
        }
        // Only "phone" and "email" get a specific hint. Any other type is logged, gets the generic
        // hint, and returns before showTwoFactorHint, so the app info and tip text stay unset.
        if (Objects.equals(twoFactorType, "phone")) {
            setVerifyCodeHint(getString(R.string.input_phone_verify_code));
        } else if (Objects.equals(twoFactorType, "email")) {
            setVerifyCodeHint(getString(R.string.input_email_verify_code));
        } else {
            AppLogger.error(TAG, "initData unknown type:" + twoFactorType);
            setVerifyCodeHint(getString(R.string.login_verify_code_hint));
            return;
        }
        showTwoFactorHint(twoFactorPath);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // The match ignores case, and a null appId compares false, so the heartbeat starts only
        // for that one app id.
        if ("live_c".equalsIgnoreCase(appId)) {
            mViewModel.startHeartBeat();
        }
        mViewModel.getTwoFactorResult()
                .observe(this, this::handleTwoFactorResult);
        mViewModel.getLoadStateLiveData()
                .observe(this, this::handleLoadState);
        mViewModel.getLoginResult()
                .observe(this, this::handleLoginResponse);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Rapid taps on login are filtered by the debounced listener. The resend button has no
        // debounce and is kept from repeating by the countdown making it unclickable.
        mDataBinding.loginButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onSubmitClicked(v);
            }
        });
        mDataBinding.sendCode.setOnClickListener(this::onResendClicked);
    }

    private UserParam createUserParam() {
        // The user name is passed with an empty second argument, so the typed code and client id
        // are what this request adds.
        UserParam userParam = new UserParam(userName, "");
        userParam.setVerifyCode(mDataBinding.verifyCode.getText().toString());
        userParam.setAppClientId(DeviceUtils.getClientId());
        return userParam;
    }

    /**
     * 获取输入的验证码
     *
     * @return 验证码
     */
    public String getVerifyCodeInput() {
        return mDataBinding.verifyCode.getText().toString();
    }

    /**
     * 处理二因子认证结果
     *
     * @param result the result
     */
    public final void handleTwoFactorResult(BaseResponse<TwoFactorAuthResult> result) {
        if (result == null) {
            ToastUtils.show(R.string.two_factor_auth_failed);
            return;
        }
        // -14 falls through to -12, so both codes close the screen. Every non-null result,
        // including those two, still shows its message in a toast afterwards.
        switch (result.getCode()) {
            case -14:
                // 超过最大的验证次数，需要退出
            case -12:
                // 超过最大的验证次数，需要退出
                finish();
                break;
            default:
                break;
        }
        ToastUtils.show(result.getMsg());
    }

    public void onSubmitClicked(View buttonView) {
        // An empty code stops here, before any request or keyboard change.
        if (TextUtils.isEmpty(getVerifyCodeInput())) {
            ToastUtils.show(getString(R.string.verify_code_not_empty));
            return;
        }
        mViewModel.doLogin(createUserParam());
        // 点击按钮后，隐藏软键盘
        Kits.hideSoftInputFromWindow(buttonView, 0);
    }

    private void onResendClicked(View v) {
        requestVerifyCode();
    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode() {
        // The countdown starts at once without waiting for the response, so the button stays
        // disabled for the full interval even if the request fails.
        mViewModel.queryTwoFactorAuth(DeviceUtils.getClientId(), userName);

        // 开始重新发送的倒计时
        startCountdown();
    }

    public final void startCountdown() {
        // The old countdown is disposed first, otherwise two interval streams would write
        // alternating seconds into the same button.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        countdownTimer = new LifecycleDisposable<>(getLifecycle(), new LifecycleDisposable.Listener() {
            @Override
            public void onUnbind(String filePath, Disposable disposable) {
                setResendEnabled(true);
            }

            @Override
            public void onBind(String filePath, Disposable disposable) {
                setResendEnabled(false);
            }
        });
        // interval(0, 1s) emits its first tick immediately, and take(60) keeps the values 0 to 59.
        // The text therefore runs from 60-1-0 = 59 down to 60-1-59 = 0. observeOn moves each
        // update to the main thread before it touches the view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(RESEND_INTERVAL)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(countdownTimer)
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long value) {
                        String text = getString(R.string.x_seconds_retry,
                                RESEND_INTERVAL - 1 - value);
                        setSendCodeButtonText(text);
                    }
                });
    }

    /**
     * if true  开启验证码获取按钮，否则置灰且不可点击
     *
     * @param enable 是否开启
     */
    public void setResendEnabled(boolean enable) {
        // Disabling only greys the text and leaves the countdown label in place. Enabling restores
        // the original label as well as the colour.
        if (enable) {
            mDataBinding.sendCode.setText(R.string.login_obtain_verify_code);
            mDataBinding.sendCode.setTextColor(getColor(R.color.color_007dff));
        } else {
            mDataBinding.sendCode.setTextColor(getColor(R.color.gray));
        }
        mDataBinding.sendCode.setClickable(enable);
    }

    /**
     * 跳转到主页
     */
    public void navigateToMain() {
        // The task is cleared so that pressing back from main does not return to the login
        // screens.
        RouterUtils.startActivity("/app/mainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void setSendCodeButtonText(String text) {
        mDataBinding.sendCode.setText(text);
    }

    public void showTwoFactorHint(String path) {
        mDataBinding.setAppInfo(AppUtils.getInstance().getAppById(appId));
        mDataBinding.setTipText(path);
    }

    public void setVerifyCodeHint(String hintMessage) {
        mDataBinding.verifyCode.setHint(hintMessage);
    }

    private void handleLoadState(LoadState loadState) {
        // Any state other than LOADING hides the spinner, including error states.
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void handleLoginResponse(BaseResponse response) {
        // The spinner is hidden before any branch, so every response ends the loading display.
        dismissLoading();
        if (response == null) {
            AppLogger.error(TAG, "login response is null.");
            ToastUtils.show(R.string.login_failed_normal);
            finish();
            return;
        }
        // Code 0 is the only success path. Its data is cast to LoginResult.
        if (response.getCode() == 0) {
            onLoginSucceeded((LoginResult) response.getData());
            return;
        }

        // Codes -101 and -16 return the message to the caller under ACTIVITY_RESULT with RESULT_OK
        // and close the screen. Other codes only show a toast and keep the screen open so the user
        // can retry.
        if (response.getCode() == -101
                || response.getCode() == -16) {
            Intent intent = new Intent();
            intent.putExtra("ACTIVITY_RESULT", response.getMsg());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    private void onLoginSucceeded(LoginResult result) {
        String loginAppId = appId;
        // When no connector exists, a default-built ConnectParam is saved, so history always
        // receives a parameter object.
        LoginHistoryUtils.saveLoginInfo(loginAppId, (ConnectParam) Optional
                .ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .orElse(ConnectParam.newBuilder().build()), userName);
        // The main screen is started before this one finishes.
        navigateToMain();
        finish();
    }
}
