/*
 * Sets up the core controller site-opening flow as a four-step wizard on top of a step-based base
 * activity. loadSteps passes an ordered list of titled steps, each tied to a fragment class, to
 * the consumer the base class provides. createStepController supplies the view model that moves
 * through those steps. The toolbar shows the flow's title without a rounded bottom, and a login
 * lifecycle observer is attached.
 */
package com.velrotia.app.configuration.opensitecoreccontroller;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.views.step.StepBaseUx2Activity;
import com.velrotia.app.uikit.views.step.StepViewModel;

import app.configcheck.ConfigCompleteFragment;
import app.configcheck.DeviceMapViewModel;
import app.configcheck.SiteCheckListFragment;
import app.configcheck.SiteCheckPageFragment;
import app.configcheck.TopologyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import steps.StepItem;

import app.monitor.model.ToolbarViewModel;

/**
 * 核心控制器开站入口Activity
 *
 */
@Router(path = "/configuration/OpenSiteCoreCtrlActivity")
public class OpenSiteCoreCtrlActivity extends StepBaseUx2Activity {
    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> stepItemConsumer) {
        // The whole list is built before accept is called, so the consumer gets all four steps in
        // one call; step numbers 1 to 4 follow insertion order.
        List<StepItem> stepItemList = new ArrayList<>();
        // 步骤1:参数设置
        stepItemList.add(new StepItem(getString(R.string.uikit_parameter_settings),
                SiteCheckPageFragment.class, 1));
        // 步骤2:设备发现
        stepItemList.add(new StepItem(getString(R.string.cfg_device_discovering),
                SiteCheckListFragment.class, 2));
        // 步骤3:拓扑识别
        stepItemList.add(new StepItem(getString(R.string.cfg_topology_identification),
                TopologyFragment.class, 3));
        // 步骤4:配置完成
        stepItemList.add(new StepItem(getString(R.string.cfg_config_completion),
                ConfigCompleteFragment.class, 4));
        stepItemConsumer.accept(stepItemList);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_open_site_of_core_controller)).setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @NonNull
    @Override
    public StepViewModel createStepController() {
        // ViewModelProvider scopes the view model to this activity, so repeated calls return the
        // same DeviceMapViewModel while the activity lives.
        return new ViewModelProvider(this).get(DeviceMapViewModel.class);

    }
}
