/*
 * Routed activity shell for electricity meter management: it supplies the layout, a toolbar with
 * the meter-management title and a login lifecycle observer, and the base data-binding activity
 * does the rest.
 */
package com.velrotia.app.configuration.elemeterconfig;

import app.configuration.databinding.RootLayoutBaseBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.monitor.model.ToolbarViewModel;

/**
 * 电表管理Activity
 */
@Router(path = "/configuration/ElectricityMeterManageActivity")
public class ElectricityMeterManageActivity extends BaseDataBindingActivity<RootLayoutBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_elec_meter_manage;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The toolbar is built from this activity with the meter-management title and no rounded
        // bottom.
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_electricity_meter_manage_title))
            .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}
