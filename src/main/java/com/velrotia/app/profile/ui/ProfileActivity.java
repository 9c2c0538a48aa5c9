/*
 * Profile center screen that shows the activity_profile layout with a toolbar titled from
 * profile_label, and adds a LoginLifeCycleObserver through the base observer hook.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.model.ToolbarViewModel;

import app.profile.databinding.ActivityProfileBinding;

/**
 * 个人中心
 * Profile center
 */

@Router(path = "/profile/ProfileActivity")
public class ProfileActivity extends BaseDataBindingActivity<ActivityProfileBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Left empty: this class binds and fills in no views of its own.
     */
    @Override
    public void initView() {
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.profile_label)).setNavigationIconRes(0);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}
