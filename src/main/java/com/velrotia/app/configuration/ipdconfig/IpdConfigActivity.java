/*
 * Runs the intelligent power distribution setup as a three-step flow on StepBaseActivity.
 * loadSteps hands the callback the list from buildStepList, numbered from 1. The step controller
 * is a BranchStepView taken from this activity's ViewModelProvider. Both the toolbar back icon and
 * exitActivity open a confirmation dialog, and only its confirm button finishes the activity.
 */
package com.velrotia.app.configuration.ipdconfig;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepBaseActivity;

import app.configsync.BranchDefinitionFragment;
import app.configsync.BranchSettingsFragment;
import app.configsync.BranchStepView;

import steps.StepItem;

import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 智能配电配置界面，包含支路定义、支路组设置、支路设置三个步骤。
 *
 */
@Router(path = "/configuration/IpdConfigActivity")
public class IpdConfigActivity extends StepBaseActivity {
    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> callback) {
        callback.accept(buildStepList(1));
    }

    @Override
    public void exitActivity() {
        // Leaving is not immediate: finish runs only from the dialog's confirm listener.
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.cfg_hint_ipd_config_exiting));
        dialog.confirmListener = this::finish;
        showDialogFragment(dialog, "exiting_dialog");
    }

    @NonNull
    @Override
    public BranchStepView createStepController() {
        // A ViewModelProvider scoped to this activity returns the same BranchStepView on repeated
        // calls and across configuration changes.
        return new ViewModelProvider(this).get(BranchStepView.class);
    }

    /**
     * 创建一个步骤列表
     *
     * @param index 第一个步骤的序号
     * @return 返回一个由步骤组成的列表 {@code List<StepItem>}
     */
    public List<StepItem> buildStepList(int index) {
        // Step numbers go up by one from index, in the order the steps are added, so index 1 gives
        // steps 1, 2 and 3.
        List<StepItem> items = new ArrayList<>();
        items.add(new StepItem(getString(R.string.cfg_branch_definition), BranchDefinitionFragment.class, index));
        items.add(new StepItem(getString(R.string.cfg_branch_group_settings), BranchSettingsFragment.class, index + 1));
        items.add(new StepItem(getString(R.string.cfg_branch_settings), BranchDefinitionFragment.class, index + 2));
        return items;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.cfg_intelligent_power_distribution_config))
                .setLeftIconClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        exitActivity();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}
