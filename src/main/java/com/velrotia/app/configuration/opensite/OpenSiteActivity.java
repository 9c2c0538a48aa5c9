/*
 * Hosts the on-site commissioning wizard as five steps: versions, wireless settings, device
 * config, system settings and self-check. The step controller is a SystemCheckReportStep view
 * model scoped to this activity. When the launching intent carries imported config file info under
 * "key_extra", that info is handed to the controller's check data. Every exit path, including the
 * toolbar back icon, goes through a confirmation dialog before the activity finishes.
 */
package com.velrotia.app.configuration.opensite;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepBaseActivity;
import com.velrotia.app.uikit.views.step.StepViewModel;

import app.opensite2.OpenSiteDeviceConfigFragment;
import app.opensite2.OpenSiteSystemSettingsFragment;
import app.opensite2.OpenSiteVersionsFragment;
import app.opensite2.OpenSiteWirelessSettingsFragment;
import app.opensite2.SystemCheckFragment;
import app.opensite2.SystemCheckReportStep;

import steps.StepItem;

import app.monitor.model.ToolbarViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 调测主界面
 */
@Router(path = "/configuration/OpenSiteActivity")
public class OpenSiteActivity extends StepBaseActivity {

    /**
     * Builds the step list in a fixed order with step numbers 1 to 5 and passes it to the callback
     * synchronously, before returning.
     */
    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> callback) {
        ArrayList<StepItem> stepItemList = new ArrayList<>();
        stepItemList.add(new StepItem(getString(R.string.information_of_versions), OpenSiteVersionsFragment.class, 1));
        stepItemList.add(new StepItem(getString(R.string.wireless_network_settings), OpenSiteWirelessSettingsFragment.class, 2));
        stepItemList.add(new StepItem(getString(R.string.device_config), OpenSiteDeviceConfigFragment.class, 3));
        stepItemList.add(new StepItem(getString(R.string.system_setting), OpenSiteSystemSettingsFragment.class, 4));
        stepItemList.add(new StepItem(getString(R.string.system_self_check), SystemCheckFragment.class, 5));
        callback.accept(stepItemList);
    }

    /**
     * Sends the toolbar back icon through exitActivity so it shows the same confirmation as other
     * exits instead of closing straight away.
     */
    private void onBackButtonClick(View view) {
        exitActivity();
    }

    /**
     * Only the dialog's confirm listener calls finish, so dismissing the dialog any other way
     * leaves the wizard open.
     */
    @Override
    public void exitActivity() {
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.hint_open_site_exiting));
        dialog.confirmListener = this::finish;
        dialog.show(getSupportFragmentManager(), "exiting_dialog");
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.open_site_scenes))
                .setLeftIconClickListener(this::onBackButtonClick);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Because ViewModelProvider(this) is used, the same controller instance is returned across
     * configuration changes. If the extra is missing or has another type, the check data is left
     * untouched.
     */
    @NonNull
    @Override
    public StepViewModel createStepController() {
        SystemCheckReportStep controller = new ViewModelProvider(this).get(SystemCheckReportStep.class);
        Serializable serializableExtra = getIntent().getSerializableExtra("key_extra");
        if (serializableExtra instanceof ImportedConfigFileInfo) {
            controller.getCheckData().setConfigFileInfo((ImportedConfigFileInfo) serializableExtra);
        }
        return controller;
    }
}
