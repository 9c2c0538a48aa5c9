/*
 * Runs the PM site-opening wizard in three steps and reports analytics around it.
 * createStepController builds the FirstLoginGuide view model that drives the steps and keeps it
 * for the exit check. pageStartTime is toggled by onResume and onStop to report visit durations.
 * Leaving goes through a confirmation dialog. On confirm, checkFirstLoginBeforeFinish chooses the
 * next screen, logs the final duration and a long event timed from onCreate, then finishes.
 */
package com.velrotia.app.configuration.opensitepm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.bi.BiEventReporter;

import analytics.BiReport;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepBaseUx1Activity;

import app.log.AppLogger;

import app.communication.network.BasicParameterFragment;
import app.communication.network.CommunicationNetworkFragment;
import app.communication.network.FirstLoginGuide;
import app.communication.network.InformationCheckFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import steps.StepItem;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/OpenSitePmActivity")
public class OpenSitePmActivity extends StepBaseUx1Activity {
    public static final String TAG9 = "OpenSitePmActivity";

    /**
     * Read from the launching intent in initData, false when the extra is absent, and consulted
     * only on exit.
     */
    public boolean upgradePageFlag;
    /**
     * 开局开始时间
     */
    public long pageStartTime;
    /**
     * Null until createStepController runs; checkFirstLoginBeforeFinish dereferences it.
     */
    public FirstLoginGuide pmViewModel;

    private void onBackClicked(View v) {
        exitActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate so the base activity's setup already sees this theme.
        BaseActivity.setUniqueTheme(R.style.EnergyAppTheme);
        super.onCreate(savedInstanceState);

        // 初始化：新建开局，上一次事件结束时间、下一次事件开始时间
        BiEventReporter.getInstance().setLastEventTime(System.currentTimeMillis());
        AppLogger.info(TAG9, "execute onCreate method -m"
                + ", mBiSiteTaskStartTime = " + System.currentTimeMillis());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        upgradePageFlag = getIntent().getBooleanExtra("POWER_M_CHECK_UPGRADE_PAGE_FLAG", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG9, "execute onResume method -m.");
        // Zero means no visit is being timed. In a normal cycle, onResume at t=1000 stores 1000
        // and logs a page view, and onStop at t=4000 logs 3000 ms and resets to 0. If a start time
        // is already stored here, it is cleared and no page view is logged.
        if (pageStartTime != 0) {
            pageStartTime = 0;
            return;
        }
        pageStartTime = System.currentTimeMillis();
        BiReport.logPageView("QuickSet", "FS8060210100000");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info(TAG9, "execute onStop method -m.");
        // When nothing is being timed, for example after checkFirstLoginBeforeFinish has reported
        // and reset the time, the current time is stored instead of logging a second duration.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
            return;
        }
        BiReport.logPageDeviceDuration("QuickSet", "59986",
                System.currentTimeMillis() - pageStartTime, "FS8060220200000");
        pageStartTime = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(TAG9, "execute onDestroy method -m.");
    }

    @Override
    public void exitActivity() {
        CommonDialog2 dialog2 = new CommonDialog2(getString(R.string.uikit_exit_quick_settings));
        // Only confirming the dialog reaches checkFirstLoginBeforeFinish; the toolbar back icon
        // also goes through this prompt.
        dialog2.confirmListener = this::checkFirstLoginBeforeFinish;
        showDialogFragment(dialog2, "exiting_dialog");
        AppLogger.info(TAG9, "execute onExitActivity method -m.");
    }

    public final void checkFirstLoginBeforeFinish() {
        boolean isScanCodeSiteConstruction = ContProviderUtils.get(
                "key_scan_code_site_construction_power_m", Boolean.FALSE);
        boolean is1stLoginFlag = pmViewModel.isFirstLogin();
        AppLogger.info(TAG9, "check1stTimeLoginBeforeFinish isScanCodeSiteConstruction = "
                + isScanCodeSiteConstruction + " is1stLoginFlag = " + is1stLoginFlag);
        // A first login or the scan-code construction flag sends the user to the main activity.
        // Otherwise the debug mediator opens only when upgradePageFlag is set, and with neither
        // the activity just finishes.
        if (is1stLoginFlag || isScanCodeSiteConstruction) {
            RouterUtils.startActivity("/app/mainActivity");
        } else {
            if (this.upgradePageFlag) {
                RouterUtils.startNewMediatorActivity("ECSDeviceDebugViewController", null);
            }
        }
        // The duration is reported here because the onStop that follows finish finds pageStartTime
        // at 0 and skips its own report.
        BiReport.logPageDeviceDuration("QuickSet", "59986",
                System.currentTimeMillis() - pageStartTime, "FS8060220200000");
        pageStartTime = 0;
        // Elapsed time runs from the last event time, which onCreate set when the activity was
        // created.
        BiEventReporter.getInstance().reportLongEvent("FS8060241500000", "59986",
                System.currentTimeMillis() - BiEventReporter.getInstance().getLastEventTime(),
                String.valueOf(2));
        finish();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> stepItemConsumer) {
        List<StepItem> stepItemList = new ArrayList<>();
        // 步骤1:基础参数设置
        stepItemList.add(new StepItem(getString(R.string.cfg_basic_parameter),
                BasicParameterFragment.class, 1));
        // 步骤2:通信网络设置
        stepItemList.add(new StepItem(getString(R.string.cfg_communication_network),
                CommunicationNetworkFragment.class,2));
        // 步骤3:设置完成
        stepItemList.add(new StepItem(getString(R.string.cfg_setting_completed),
                InformationCheckFragment.class,3));
        stepItemConsumer.accept(stepItemList);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.cfg_pm_open_site)).setLeftIconClickListener(this::onBackClicked);
    }

    @NonNull
    @Override
    public FirstLoginGuide createStepController() {
        pmViewModel = new ViewModelProvider(this).get(FirstLoginGuide.class);
        return pmViewModel;
    }
}
