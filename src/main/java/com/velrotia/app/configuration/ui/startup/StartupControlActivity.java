/*
 * Drives the scan-to-power-on screen: it shows the serial number and verification code delivered
 * through MessageHolder, takes a power-on password and sends it to the view model. The confirm
 * button stays disabled until the trimmed password is non-empty, and a click sends the password
 * and shows loading. When the password result comes back true, the login route starts with this
 * intent's extras and the screen closes. The window is marked secure, and pressing back
 * disconnects before leaving.
 */
package com.velrotia.app.configuration.ui.startup;

import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import java.util.Map;
import java.util.Optional;

import databinding.ActivityStartupControlBinding;

import pelviren.PelviRen;

import app.monitor.model.ToolbarViewModel;

import app.platform.monitor.MessageHolder;

import app.configuration.startup.StartupControlViewModel;
import app.configuration.startup.ToastObserver;

import app.common.viewmodel.ConnectViewModel;

/**
 * 扫码开机页面
 */
@Router(path = "/ChargeOneOm/StartupControlActivity")
public class StartupControlActivity extends MVVMBaseActivity<StartupControlViewModel, ActivityStartupControlBinding> {
    /**
     * Request code passed with the login route in jumpToLogin.
     */
    public static final int LOGIN_REQUEST_CODE = 0x300;

    /**
     * Milliseconds to wait before focusing the password field and opening the keyboard.
     */
    public static final int FOCUS_DELAY_MS = 200;

    public static final int PASSWORD_TEXT_SIZE = 14;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_startup_control));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_startup_control;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Each message update rewrites both cells, and a missing key yields null text. The code
        // cell's first child is made selectable so the user can copy the code.
        MessageHolder.getInstance().getMessages().observe(this, messages -> {
            String sn = (String) messages.get("key_startup_sn");
            String code = (String) messages.get("key_startup_code");
            mDataBinding.snItem.setTextContent("", sn, null);
            mDataBinding.verifyCodeItem.setTextContent("", code, null);
            ((TextView) mDataBinding.verifyCodeItem.getChildViewAt(0)).setTextIsSelectable(true);
        });
        mViewModel.getMessage().observe(this, new ToastObserver());
        mViewModel.getPasswordResult().observe(this, this::onCheckResult);
    }

    @Override
    public void initView() {
        super.initView();
        PelviRen.getInstance().setShutdownReconnect(true);
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays; when
        // getWindow returns null the flag is simply not set.
        Optional.ofNullable(getWindow()).ifPresent(StartupControlActivity::addSecureFlag);
        mDataBinding.snItem.setTitle(getString(R.string.uikit_sn)).setShowBottomLine(true).setTextContent("", "", null);
        mDataBinding.snItem.getBinding().itemContainer.setBackgroundColor(getColor(R.color.theme_default_color_app_background));
        mDataBinding.verifyCodeItem.setTitle(getString(R.string.uikit_verification_code)).setShowBottomLine(true)
                .setTextContent("", "", null);
        mDataBinding.verifyCodeItem.getBinding().itemContainer
                .setBackgroundColor(getColor(R.color.theme_default_color_app_background));
        mDataBinding.passwordItem.setTitle(getString(R.string.cfg_power_on_password)).setShowBottomLine(true)
                .setEditContent(getString(R.string.uikit_edit_text_common_hint), "");
        mDataBinding.passwordItem.getBinding().itemContainer
                .setBackgroundColor(getColor(R.color.theme_default_color_app_background));
        // Starts disabled; the text watcher added in registerListener enables it once the field
        // has real input.
        mDataBinding.confirmButton.setEnabled(false);
        // Child 1 of the password item is its edit field; registerListener and onConfirmClick use
        // the same index.
        EditText editText = (EditText) mDataBinding.passwordItem.getChildViewAt(1);
        // 密码输入框字号为14sp
        editText.setTextSize(PASSWORD_TEXT_SIZE);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.postDelayed(() -> {
            // 延迟获取焦点并弹出软键盘
            focusAndShowKeyboard(editText);
        }, FOCUS_DELAY_MS);
        isNeedShowDisconnectDialog = true;
    }

    @Override
    public void onBackPressed() {
        // 返回键断开连接
        ConnectViewModel connectViewModel = createViewModel(ConnectViewModel.class);
        connectViewModel.disconnect();
        super.onBackPressed();
    }

    /**
     * Makes the field focusable, focuses it, puts the cursor after any existing text and opens the
     * soft keyboard.
     */
    public static void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        editText.setSelection(editText.getText().length());
        Kits.showSoftInput(editText, 0);
    }

    @Override
    public Class<StartupControlViewModel> getDefaultVMClass() {
        return StartupControlViewModel.class;
    }

    public static void addSecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.confirmButton.setOnClickListener(this::onConfirmClick);
        ((EditText) mDataBinding.passwordItem.getChildViewAt(1)).addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Input made only of spaces counts as empty, so typing three spaces leaves the
                // button disabled.
                mDataBinding.confirmButton.setEnabled(s != null && !Kits.isEmptySting(s.toString().trim()));
            }
        });
    }

    private void onConfirmClick(View view) {
        EditText editText = (EditText) mDataBinding.passwordItem.getChildViewAt(1);
        // Trimmed in the same way as the enable check, so surrounding spaces are not sent.
        String password = editText.getText().toString().trim();
        mViewModel.deliverStartupPassword(password);
        showLoading();
    }

    /**
     * Loading is dismissed for both outcomes; only a true result leads on to login, and false
     * leaves this screen open.
     */
    public final void onCheckResult(BaseResponse response) {
        dismissLoading();
        if ((boolean) response.getData()) {
            jumpToLogin();
        }
    }

    private void jumpToLogin() {
        // This intent's extras are forwarded to the login screen, and the activity finishes right
        // after starting it.
        RouterUtils.startActivityForResult(this, "/login/loginActivity", LOGIN_REQUEST_CODE, getIntent().getExtras());
        finish();
    }
}
