/*
 * Hosts the system settings screen with a login lifecycle observer. It keeps the display awake
 * while the connected device's summary is "ups_machine".
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.ActivityConfigBinding;

import android.view.WindowManager;

import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.util.Optional;

/**
 * 系统设置界面
 */
@Router(path = "/configuration/ConfigActivity")
public class ConfigActivity extends BaseDataBindingActivity<ActivityConfigBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_config;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // With no connector, or with an empty mapping, the chain falls back to "", so the
        // keep-screen-on flag is not set.
        String deviceName = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper())
            .map(new ConnParamSummaryMapper())
            .orElse("");
        if ("ups_machine".equals(deviceName)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
