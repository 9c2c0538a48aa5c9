/*
 * Host for the power topology page: the base container activity shows the fragment returned here
 * under a toolbar titled with the page name, and a login lifecycle observer is attached. The route
 * annotation makes the activity reachable at its path.
 */
package com.velrotia.app.configuration.ui.topology;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

import app.configuration.opensite.PowerTopologyFragment;

import app.monitor.model.ToolbarViewModel;

/**
 * 电源拓扑
 */
@Router(path = "/configuration/PowerTopologyActivity")
public class PowerTopologyActivity extends BaseFragmentContainerActivity {

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_power_topology_page_name));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Fragment getContentFragment() {
        // A new fragment is created on each call.
        return new PowerTopologyFragment();
    }
}
