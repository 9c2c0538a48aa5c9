/*
 * Routes a screen that shows an OtaUpgradeTaskListFragment inside the shared fragment container
 * activity. It has the same shape as the status task list screen and differs only in the fragment
 * it hosts.
 */
package com.velrotia.app.monitor.otaupgrade.ui;

import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

import app.ota.upgrade.OtaUpgradeTaskListFragment;

@Router(path = "/monitor/OtaDevUpgradeUnconfirmedTaskListActivity")
public class OtaDevUpgradeUnconfirmedTaskListActivity extends BaseFragmentContainerActivity {

    @Override
    public void initLifecycleObserver() {
        // Attaches the login lifecycle observer to this screen's lifecycle.
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Fragment getContentFragment() {
        // Builds a fresh list fragment on each call.
        return new OtaUpgradeTaskListFragment();
    }
}
