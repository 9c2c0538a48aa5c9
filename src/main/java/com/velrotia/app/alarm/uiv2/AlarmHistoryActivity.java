/*
 * Hosts the history alarm list fragment in a fragment container registered under a router path,
 * with the login lifecycle observer and the snowy grey background style applied.
 */
package com.velrotia.app.alarm.uiv2;

import androidx.fragment.app.Fragment;

import app.alarm.active.HistoryAlarmListFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseFragmentContainerActivity;

import app.connect.ServiceFacade;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/alarm/AlarmHistoryActivity")
public class AlarmHistoryActivity extends BaseFragmentContainerActivity {
    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The container's own toolbar is hidden; a charge_one connection still gets a transparent
        // background on it.
        ToolbarViewModel viewModel = ToolbarViewModel.fromActivity(this).setVisible(false);
        if (ServiceFacade.isConnectType("charge_one")) {
            viewModel.setBackgroundColor(android.R.color.transparent);
        }
        return viewModel;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        initSnowyGreyBgStyle();
    }

    @Override
    public Fragment getContentFragment() {
        return new HistoryAlarmListFragment();
    }
}
