/*
 * Hosts the five-step acceptance flow. loadSteps hands the step list from buildToolSteps to the
 * step framework. createStepController supplies the activity-scoped AcceptanceStepViewModel,
 * seeded with the imported config file from the launching intent. Leaving through exitActivity or
 * the toolbar back icon goes through a confirmation dialog, and the activity finishes only on
 * confirm. A login lifecycle observer is attached in initLifecycleObserver.
 */
package com.velrotia.app.configuration.acceptance;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import acceptance.ui.AcceptanceExamFragment;
import acceptance.ui.AcceptanceStepViewModel;
import acceptance.ui.InfoCollectionFragment;
import acceptance.ui.SensorVerificationFragment;
import acceptance.ui.SoundLightCameraFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepBaseActivity;
import com.velrotia.app.uikit.views.step.StepViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import steps.StepItem;
import app.monitor.model.ToolbarViewModel;

/**
 * 验收
 *
 */
@Router(path = "/configuration/AcceptanceActivity")
public class AcceptanceActivity extends StepBaseActivity {
    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> consumer) {
        // Numbering starts at 1, so the five steps are numbered 1 to 5.
        consumer.accept(buildToolSteps(1));
    }

    @Override
    public void exitActivity() {
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.hint_acceptance_exiting));
        // finish runs only as the confirm listener, so the activity closes only when the user
        // confirms in the dialog.
        dialog.confirmListener = this::finish;
        dialog.show(getSupportFragmentManager(), "exiting_dialog");
    }

    /**
     * 生成工具步骤
     *
     * @param startStep 起始步
     * @return 步骤列表
     */
    public List<StepItem> buildToolSteps(int startStep) {
        // Each step gets a consecutive number counted from startStep; for startStep 3 the numbers
        // run 3, 4, 5, 6, 7. The order of the adds is the order of the steps.
        List<StepItem> list = new ArrayList<>();
        list.add(new StepItem(getString(R.string.information_collection), InfoCollectionFragment.class, startStep));
        list.add(new StepItem(getString(R.string.sensor_verification), SensorVerificationFragment.class, startStep + 1));
        list.add(new StepItem(getString(R.string.sound_light_alarm_setting), AcceptanceExamFragment.class,
                startStep + 2));
        list.add(new StepItem(getString(R.string.camera_examination), SoundLightCameraFragment.class, startStep + 3));
        list.add(new StepItem(getString(R.string.alarm_clearance), AcceptanceAlarmClearanceFragment.class,
                startStep + 4));
        return list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.acceptance))
                .setLeftIconClickListener(this::onBackClick);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    private void onBackClick(View view) {
        exitActivity();
    }

    @NonNull
    @Override
    public StepViewModel createStepController() {
        // ViewModelProvider(this) ties the view model to this activity, so the same instance and
        // its cache data come back across configuration changes.
        AcceptanceStepViewModel viewModel = new ViewModelProvider(this).get(AcceptanceStepViewModel.class);
        Serializable serializable = getIntent().getSerializableExtra("key_extra");
        // The config info is stored only when the extra really is an ImportedConfigFileInfo; a
        // missing or different extra leaves the cache data unchanged.
        if (serializable instanceof ImportedConfigFileInfo) {
            viewModel.getCacheData().setConfigFileInfo((ImportedConfigFileInfo) serializable);
        }
        return viewModel;
    }
}
