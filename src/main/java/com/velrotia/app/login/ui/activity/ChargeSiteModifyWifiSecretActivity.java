/*
 * Charge-site Wi-Fi password screen. Tapping the tip text opens a Wi-Fi scan screen for a result,
 * and a scanned password is written into both the password and confirm fields. It also shows the
 * verification rule's description and passes the rule's maximum length to the binding. Every
 * binding access is guarded by an instanceof check, so with any other binding type these steps are
 * skipped.
 */
package com.velrotia.app.login.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import app.login.databinding.ChargeSiteModifyWifiSecretBinding;
import app.log.AppLogger;
import app.login.adapter.RuleDescriptionFunction;

import java.util.Optional;

/**
 * 修改wifi密码
 */
@Router(path = "/login/ChargeSiteModifyWifiSecretActivity")
public class ChargeSiteModifyWifiSecretActivity extends ModifyWifiSecretV2Activity {

    public static final String TAG = "ChargeSiteModifyWifiSecretActivity";

    /**
     * Request code that handleScanResult checks to recognise the scan screen's reply.
     */
    public static final int REQUEST_SCAN_WIFI = 36881;

    private void onScanWifiClick(View view) {
        RouterUtils.startActivityForResult(this, "/ChargeOneOm/ChargeSiteWifiScanActivity", REQUEST_SCAN_WIFI);
    }

    /**
     * Writes the same value to both fields so the confirmation matches the entry.
     */
    public final void setWifiPassword(String password) {
        if (mDataBinding instanceof ChargeSiteModifyWifiSecretBinding) {
            ChargeSiteModifyWifiSecretBinding binding = (ChargeSiteModifyWifiSecretBinding) mDataBinding;
            binding.confirmInput.setText(password);
            binding.secretInput.setText(password);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_site_modify_wifi_secret;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        if (mDataBinding instanceof ChargeSiteModifyWifiSecretBinding) {
            ChargeSiteModifyWifiSecretBinding binding = (ChargeSiteModifyWifiSecretBinding) mDataBinding;
            binding.tipText.setOnClickListener(this::onScanWifiClick);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is dropped before any code check.
        Optional.ofNullable(data).ifPresent(it -> handleScanResult(resultCode, requestCode, data));
    }

    public final void handleScanResult(int resultCode, int requestCode, Intent data) {
        // Only an OK result for REQUEST_SCAN_WIFI is read. If the scan_wifi_pwd_result extra is
        // missing, both fields stay unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN_WIFI) {
            Optional.ofNullable(data.getStringExtra("scan_wifi_pwd_result"))
                    .ifPresent(this::setWifiPassword);
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each verification rule the view model emits is applied as it arrives.
        mViewModel.getVerificationRule().observe(this, this::applyVerificationRule);
        if (mDataBinding instanceof ChargeSiteModifyWifiSecretBinding) {
            ((ChargeSiteModifyWifiSecretBinding) mDataBinding).setSite(mViewModel);
        }
    }

    public final void applyVerificationRule(VerificationRuleInfo verificationRuleInfo) {
        if (mDataBinding instanceof ChargeSiteModifyWifiSecretBinding) {
            ChargeSiteModifyWifiSecretBinding binding = (ChargeSiteModifyWifiSecretBinding) mDataBinding;
            // A null rule, or a rule whose description maps to null, gives an empty wifiSecret
            // text.
            binding.setWifiSecret((String) Optional.ofNullable(verificationRuleInfo)
                    .map(new RuleDescriptionFunction())
                    .orElse(""));
            // The max length is set only when a rule exists, so a null rule keeps the type value
            // from before.
            if (verificationRuleInfo != null) {
                int maxLength = verificationRuleInfo.getMaxLen();
                binding.setType(maxLength);
                AppLogger.info(TAG, "initObserver maxLength= " + maxLength);
            }
        }
    }
}
