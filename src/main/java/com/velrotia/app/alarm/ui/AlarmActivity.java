/*
 * Hosts the current-alarm screen: it inflates activity_alarm, sets the toolbar title to the
 * current-alarm string with navigation icon resource 0, and adds a LoginLifeCycleObserver.
 */
package com.velrotia.app.alarm.ui;

import android.os.Bundle;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.alarm.databinding.ActivityAlarmBinding;
import app.monitor.model.ToolbarViewModel;

/**
 * 告警主页面
 */
@Router(path = "/alarm/alarmActivity")
public class AlarmActivity extends BaseDataBindingActivity<ActivityAlarmBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.current_alarm))
                .setNavigationIconRes(0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        // The observer is registered through the base activity's addObserver when the base class
        // sets up lifecycle observers.
        addObserver(new LoginLifeCycleObserver());
    }

}
