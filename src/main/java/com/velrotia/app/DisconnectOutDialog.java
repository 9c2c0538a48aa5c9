/*
 * Shows a dialog-styled activity with the exit_activity layout, the text of
 * R.string.tcp_disconnect and a confirm button. Pressing confirm starts a logout request in the
 * background, clears the disconnect-dialog flag in DialogUtils and then hands navigation to
 * BaseActivity. The Back key is swallowed, so the confirm button is the only way forward this
 * screen offers.
 */
package com.velrotia.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.DefaultObserverSubscriber;
import app.usermanager.api.UserApi;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.DialogUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 断链弹窗页面
 */
@Router(path = "/app/disconnectOutDialog")
public class DisconnectOutDialog extends BaseDataBindingActivity<ViewDataBinding> {
    public static final String TAG = "DisconnectOutDialog";

    @Override
    public int getLayoutId() {
        return R.layout.exit_activity;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        setTheme(R.style.Dialog_timeout);
    }

    @Override
    public void initLifecycleObserver() {
        // 1.添加生命周期注册
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizing the window to WRAP_CONTENT with no background drawable keeps the themed layout at
        // its own size instead of filling the screen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(null);
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wl);
        }
    }

    @Override
    public void initView(){
        TextView textView = findViewById(R.id.content);
        textView.setText(getString(R.string.tcp_disconnect));

        View btnConfirm = findViewById(R.id.btn_confirm);
        // The logout is only started here and its result is not awaited, so the flag reset and
        // navigation run at once on the main thread.
        btnConfirm.setOnClickListener(view -> {
            AppLogger.info(TAG, "initView user click confirm button.");
            requestLogout();
            DialogUtils.setShowDisconnectDialog(false);
            BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
        });
    }

    private void requestLogout() {
        // subscribeOn(Schedulers.io()) moves both the service lookup and the logout call off the
        // main thread; results and errors go to the default observer, not back to this screen.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(DisconnectOutDialog::logoutUser)
                .subscribeOn(Schedulers.io()));
    }

    public static ObservableSource logoutUser(UserApi api) {
        // The logout parameter carries only this device's client ID from DeviceUtils.
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        return api.logout(param);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so it neither closes this screen nor reaches the base
        // class handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void initOrientation() { }
}
