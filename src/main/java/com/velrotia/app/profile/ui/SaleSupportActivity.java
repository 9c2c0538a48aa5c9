/*
 * Static sales and technical support page: the layout carries the content and the toolbar sets
 * only the title. initView is overridden with an empty body, so the base class's initDataBinding
 * step does not run for this page.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.model.ToolbarViewModel;

import app.profile.databinding.ActivitySaleSupportBinding;

/**
 * 我 - 销售技术支持
 */
@Router(path = "/profile/SaleSupportActivity")
public class SaleSupportActivity extends BaseDataBindingActivity<ActivitySaleSupportBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_support;
    }

    @Override
    public void initView() {
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.profile_sale_support));
    }
}
