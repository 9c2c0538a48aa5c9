/*
 * Routes a screen that shows an OtaDevUpgradeTaskFragment inside the shared fragment container
 * activity. The base class asks it for a lifecycle observer and for the fragment to host.
 */
package com.velrotia.app.monitor.otaupgrade.ui;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

import app.ota.upgrade.OtaDevUpgradeTaskFragment;

@Router(path = "/monitor/OtaDevUpgradeStatusTaskListActivity")
public class OtaDevUpgradeStatusTaskListActivity extends BaseFragmentContainerActivity {

    @Override
    public void initLifecycleObserver() {
        // Attaches the login lifecycle observer to this screen's lifecycle.
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Fragment getContentFragment() {
        // Returns a new fragment on each call, so this screen keeps no fragment reference of its
        // own.
        return new OtaDevUpgradeTaskFragment();
    }
}
