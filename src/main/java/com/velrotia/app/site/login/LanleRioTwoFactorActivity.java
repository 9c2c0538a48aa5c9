/*
 * Second-factor verification screen. initView finds the code field, resend text and login button,
 * and registerListener wires submit and resend. The inherited LoginTwoFactorActivity flow then
 * calls back into these overrides to read the typed code, toggle the resend text, show the hint
 * and open the main screen. showTwoFactorHint shows the icon and name of the app whose id arrives
 * in the launching intent's "appId" extra.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.ui.login.LoginTwoFactorActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.Optional;

import app.edittext.style.EditTextStyle;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * 2FA认证页面
 */
@Router(path = "/login/LanleRioTwoFactorActivity")
public class LanleRioTwoFactorActivity extends LoginTwoFactorActivity {

    public TextView verifyTextView;
    public EditText verifyCodeEdit;
    public DPButton loginButton;

    /**
     * Static helper that forwards a click to the given activity's onSubmitClicked.
     */
    public static void performSubmit(LanleRioTwoFactorActivity activity, View view) {
        activity.onSubmitClicked(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_two_factor;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        verifyTextView = findViewById(R.id.txtVerify);
        loginButton = findViewById(R.id.btnLogin);
        DPEditText editTextView = findViewById(R.id.editVerifyCode);
        editTextView.setBgStyle(EditTextStyle.BUBBLE_WHITE);
        // verifyCodeEdit is the DPEditText's inner EditText; getVerifyCodeInput reads it and
        // setVerifyCodeHint sets its hint.
        verifyCodeEdit = editTextView.getEditText();
        DPTitleBar titleBar = findViewById(R.id.toolBar);
        titleBar.setSubTitle(getString(R.string.two_factory))
                .getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
    }

    @Override
    public void registerListener() {
        loginButton.setOnClickListener(new DebouncedClickListener(this::onSubmitClicked));
        // Tapping the resend text asks the base class for a new code; setResendEnabled controls
        // whether the text can be clicked.
        verifyTextView.setOnClickListener(this::onResendClick);
    }

    private void onResendClick(View view) {
        requestVerifyCode();
    }

    @Override
    public String getVerifyCodeInput() {
        return verifyCodeEdit.getText().toString();
    }

    @Override
    public void setResendEnabled(boolean enabled) {
        // When disabled, the text is greyed out but keeps whatever setSendCodeButtonText last
        // wrote. Enabling restores the obtain-code label and the blue colour.
        if (enabled) {
            verifyTextView.setText(R.string.login_obtain_verify_code);
            verifyTextView.setTextColor(getColor(R.color.color_007dff));
        } else {
            verifyTextView.setTextColor(getColor(R.color.gray));
        }
        verifyTextView.setClickable(enabled);
    }

    @Override
    public void setSendCodeButtonText(String text) {
        verifyTextView.setText(text);
    }

    @Override
    public void showTwoFactorHint(String hint) {
        Intent intent = getIntent();
        // A missing intent or missing extras falls back to an empty Bundle, so appId becomes null
        // instead of throwing here.
        String appId = Optional.ofNullable(intent)
                .map(Intent::getExtras)
                .orElseGet(Bundle::new)
                .getString("appId");
        AppInfo appInfo = AppUtils.getInstance().getAppById(appId);
        ImageView imgIcon = findViewById(R.id.imgIcon);
        imgIcon.setImageDrawable(appInfo.getAppIcon());
        TextView txtAppName = findViewById(R.id.txtAppName);
        txtAppName.setText(appInfo.getAppName());
        TextView msgTextView = findViewById(R.id.txtValue);
        msgTextView.setText(hint);
    }

    @Override
    public void setVerifyCodeHint(String hint) {
        verifyCodeEdit.setHint(hint);
    }

    @Override
    public void navigateToMain() {
        // The new-task and clear-task flags drop the login screens, so pressing back from the main
        // screen does not return here.
        RouterUtils.startActivity("/LanleRioMainActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
