/*
 * Routed settings screen that reuses the shared united-setting activity, swapping in its own
 * layout, dropping the toolbar model and naming the fragment route the base class opens by
 * default.
 */
package com.velrotia.app.site.configuration;

import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.app.configuration.ui.UnitedSettingActivity;
import com.velrotia.app.site.R;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/LanleRioUnitedSettingActivity")
public class LanleRioUnitedSettingActivity extends UnitedSettingActivity<ViewDataBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_united_setting;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        // Status-bar and layout-intrusion settings are applied before super.initView, so they are
        // in place ahead of the base class's view setup.
        StatusBarUtil.setStatusBarAndLayoutIntrusion(this, false, true);
        super.initView();
    }

    @Override
    public String getDefaultFragmentUrl() {
        return "/configuration/LanleRioUnitedSettingFragment";
    }
}
