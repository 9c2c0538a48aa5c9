/*
 * Shows topology identification as its own screen rather than as a wizard step: the MVVM loading
 * base inflates the topology layout, initView places a TopologyFragment into its container, and
 * loadData reports success at once without requesting anything.
 */
package com.velrotia.app.configuration.opensitecoreccontroller;

import app.configuration.databinding.TopologyManagementBinding;

import android.os.Bundle;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configcheck.TopologyFragment;
import app.configcheck.TopologyIdentifyViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 拓扑识别
 *
 */
@Router(path = "/configuration/TopologyIdentifyActivity")
public class TopologyIdentifyActivity
        extends MVVMLoadingActivity<TopologyIdentifyViewModel, TopologyManagementBinding> {

    @Override
    public Class<TopologyIdentifyViewModel> getDefaultVMClass() {
        return TopologyIdentifyViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_topology_management;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(com.velrotia.app.configuration.R.string.cfg_topology_identification))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        // The fragment receives PARAM_KEY_1 = false in its argument bundle; this activity never
        // reads that flag itself.
        Bundle bundle = new Bundle();
        bundle.putBoolean("PARAM_KEY_1", false);
        // replace removes any fragment R.id.container already holds, leaving only this one; commit
        // schedules the change rather than applying it on the spot.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TopologyFragment.newInstance(bundle)).commit();
    }

    @Override
    public void loadData() {
        // Nothing is fetched, so the load state goes straight to SUCCEED.
        onLoadStateChanged(LoadState.SUCCEED);
    }
}
