/*
 * Hosts a monitoring bench for one device under the route above and builds its bottom tabs from
 * what the view model reports. buildBottomTabs adds at most four tabs, always in the order
 * overview, config, control, device, and each tab points at a fragment route. It hands the list to
 * initTabs, which switches between the empty view and the bottom navigation bar. The config and
 * control tabs share one fragment route and differ only in the bundle that buildSettingBundle
 * makes. The title bar shows the device name as its subtitle, and its right icon opens the device
 * tree screen.
 */
package com.velrotia.app.site.monitor;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/monitor/LanleRioMonitorBenchActivity")
public class LanleRioMonitorBenchActivity extends MonitorBenchActivity {
    public static final String TAG = "LanleRioMonitorBenchActivity";

    public DPTitleBar titleBar;

    public View emptyView;

    public View contentView;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // deviceName is read only after super.initData has run. A name that counts as empty gives
        // a blank subtitle instead.
        titleBar.setSubTitle(StringUtils.isEmptySting(deviceName) ? "" : deviceName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_monitor_bench;
    }

    @Override
    public void initView() {
        emptyView = findViewById(R.id.main_empty);
        contentView = findViewById(R.id.main_content);
        // The views are looked up before initLoadingHelper runs at the end of this method.
        bottomNavigationView = mDataBinding.getRoot().findViewById(R.id.site_hm_monitor_bench_bottomNavigationView);
        titleBar = mDataBinding.getRoot().findViewById(R.id.site_hm_monitor_bench_titleBar);
        // openDeviceTree is static, so this method reference does not capture the activity.
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                .setRightIcon(R.drawable.icon_hm_device_tree, LanleRioMonitorBenchActivity::openDeviceTree);
        initLoadingHelper();
    }

    @Override
    public void onTabSelected(@NonNull MenuItem menuItem) {
        AppLogger.info(TAG, "onNavigationItemSelected menuItem = " + menuItem);
    }

    @Override
    public void initTabs(List<BottomTabInfo> bottomTabInfos) {
        // A null list returns before super.initTabs, so no tabs are set up and the visibility of
        // every view stays as it was. An empty list still goes to the superclass.
        if (bottomTabInfos == null) {
            AppLogger.error(TAG, "initFragment init data initFragment not need handle");
            return;
        }
        int size = CollectionUtil.getSize(bottomTabInfos);
        AppLogger.info(TAG, "initFragment bottomTabInfos size: " + size);
        super.initTabs(bottomTabInfos);
        // With no tabs, the loading helper, if present, is put in the SUCCEED state, the empty
        // view is shown, and the bottom bar is set to GONE so it takes no space.
        if (size <= 0) {
            if (getLoadingHelper() != null) {
                getLoadingHelper().showState(LoadState.SUCCEED);
            }
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void buildBottomTabs() {
        AppLogger.info(TAG, "buildBottomTabs start method.");
        List<BottomTabInfo> bottomTabInfos = new ArrayList<>();
        // The overview tab appears only when the KPI group list currently held by the observed
        // value is non-empty. The raw List cast lets CollectionUtil accept the value whatever its
        // element type.
        if (CollectionUtil.isNotEmpty((List) viewModel.observeKpiGroupList().getValue())) {
            bottomTabInfos.add(new BottomTabInfo(Kits.getString(R.string.over_view),
                    R.drawable.site_hm_tab_monitor_checked_selector, "/monitor/LanleRioMonitorOverviewFragment"));
        }

        // Tab order follows the order of these checks, so a config tab always comes before the
        // control and device tabs.
        if (viewModel.isCommonSettingAvailable()) {
            BottomTabInfo configTabInfo = new BottomTabInfo(Kits.getString(R.string.config),
                    R.drawable.site_hm_tab_setting_checked_selector, "/monitor/LanleRioSiteConfigFragment");
            configTabInfo.setBundle(buildConfigBundle());
            bottomTabInfos.add(configTabInfo);
        }
        if (viewModel.isControlSettingAvailable()) {
            // Routes to the same fragment as the config tab. Only its bundle differs:
            // setting_single true, type 21, editing on.
            BottomTabInfo controlTabInfo =
                    new BottomTabInfo(Kits.getString(R.string.control), R.drawable.site_hm_tab_ctrl_checked_selector,
                            "/monitor/LanleRioSiteConfigFragment");
            controlTabInfo.setBundle(buildSettingBundle(false, true));
            bottomTabInfos.add(controlTabInfo);
        }
        if (CollectionUtil.isNotEmpty(viewModel.getSampleDevices())) {
            bottomTabInfos.add(new BottomTabInfo(Kits.getString(R.string.device),
                    R.drawable.site_hm_tab_device_checked_selector, "/monitor/LanleRioMonitorDeviceFragment"));
        }
        // initTabs runs even when no check passed; it then takes its empty-list branch.
        initTabs(bottomTabInfos);
    }

    @Override
    public Bundle buildSettingBundle(boolean isConfigTab, boolean isControlTab) {
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", deviceName);
        bundle.putBoolean("need_show_tool_bar", false);
        bundle.putBoolean("item_enable_edit", isControlTab);
        if (isConfigTab) {
            bundle.putBoolean("setting_single", false);
            bundle.putInt("setting_type", 20);
        } else {
            bundle.putBoolean("setting_single", true);
            bundle.putInt("setting_type", 21);
        }
        // HashMap is Serializable, so it can go in the bundle. LanleRioSiteConfigActivity reads
        // the same map_param key back from its intent.
        HashMap<String, String> deviceParam = new HashMap<>();
        deviceParam.put("device_id", deviceId);
        deviceParam.put("device_type_id", deviceTypeId);
        bundle.putSerializable("map_param", deviceParam);
        return bundle;
    }

    @Override
    public Bundle buildConfigBundle() {
        return buildSettingBundle(true, false);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    /**
     * The View parameter is unused. It lets the method serve as a click listener.
     */
    public static void openDeviceTree(View v) {
        AppLogger.info(TAG, "initView start device tree activity.");
        RouterUtils.startActivity("/monitor/LanleRioDeviceTreeActivity");
    }
}
