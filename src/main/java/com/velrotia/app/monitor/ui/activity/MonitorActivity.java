/*
 * A routed monitor screen that inflates its data-bound layout, does no extra view setup and
 * attaches the login lifecycle observer.
 */
package com.velrotia.app.monitor.ui.activity;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.databinding.MonitorActivityBinding;

/**
 * 监控界面
 */
@Router(path = "/monitor/MonitorActivity")
public class MonitorActivity extends BaseDataBindingActivity<MonitorActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor;
    }

    /**
     * Left empty; this screen needs no view setup beyond inflating the layout.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}
