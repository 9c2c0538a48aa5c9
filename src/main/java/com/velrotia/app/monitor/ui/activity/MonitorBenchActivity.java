/*
 * Reads a device's id, type id and name from the launch extras, hands the ids to
 * MonitorBenchViewModel and builds the bottom tabs (overview, config, control, device) from what
 * it loaded, choosing routes and icons by theme. A load-state observer drives the LoadingLayout
 * and, under the master-slave protocol, a percentage progress text fed by
 * AnimatedProgressViewModel. For connected device type "12" the first request is for SOH
 * calibration status, and each status change disposes requests and requests combined data; other
 * types request combined data at once. SIGNAL_REFRESH messages refresh the KPI group list, and
 * navigation away calls stopRefreshing first.
 */
package com.velrotia.app.monitor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseBottomTabActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;

import app.connect.ServiceFacade;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import app.functions.AnimatedProgressViewModel;
import app.functions.MonitorBenchViewModel;

import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import ui.methodref.BenchViewFunction;

/**
 * Device query and operation interface
 */
@Router(path = "/monitor/MonitorBenchActivity")
public class MonitorBenchActivity extends BaseBottomTabActivity {
    public static final String TAG = "MonitorBenchActivity";

    /**
     * Set from the "device_id" extra in initData, then passed to the view model and into the
     * map_param of every settings bundle.
     */
    public String deviceId;

    public String deviceTypeId;

    /**
     * Only assigned by getToolBarInfo under the UX2 theme; tab selection and the menu methods do
     * nothing while it is null.
     */
    @Nullable
    public ToolbarViewModel toolBarInfo;

    /**
     * Shown as the title, sent as setting_title outside UX2, and added as device_name to the
     * config bundle in live mode.
     */
    public String deviceName;

    /**
     * Created in initData only when launch extras exist; stopRefreshing checks it for null.
     */
    public MonitorBenchViewModel viewModel;

    /**
     * Only set when the non-UX2 title bar is inflated into a LinearLayout parent.
     */
    @Nullable
    public TextView titleView;

    public LoadingLayout loadingHelper;

    /**
     * Only set under the master-slave protocol; updateLoadingProgress skips while it is null.
     */
    public TextView loadingTextView;

    /**
     * Stays null unless the master-slave protocol is on; getOptionalViewModel wraps it for
     * callers.
     */
    public AnimatedProgressViewModel progressViewModel;

    /**
     * Returns null when the first child is not a ViewGroup, including when the parent has no
     * children.
     */
    public static ViewGroup getFirstChildGroup(ViewGroup parent) {
        View childView = parent.getChildAt(0);
        return childView instanceof ViewGroup ? (ViewGroup) childView : null;
    }

    /**
     * Applied only in live mode, so showing the soft keyboard does not resize the layout.
     */
    public static void adjustSoftInput(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * A null or empty route falls back to this activity's route; the three extras use the keys
     * initData reads.
     */
    public static void startWithDevice(Device device, String routerPath) {
        String validPath = TextUtils.isEmpty(routerPath) ? "/monitor/MonitorBenchActivity" : routerPath;
        Bundle bundle = new Bundle();
        bundle.putString("device_id", device.getDeviceId());
        bundle.putString("device_type_id", device.getDeviceTypeId());
        bundle.putString("device_name", device.getDeviceName());
        RouterUtils.startActivity(validPath, bundle);
    }

    @Override
    public int getLayoutId() {
        return com.velrotia.app.monitor.R.layout.activity_monitor_bench;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // A null window is skipped through the Optional.
        if (isLiveMode()) {
            // 软键盘弹出时不调整布局
            Optional.ofNullable(getWindow()).ifPresent(MonitorBenchActivity::adjustSoftInput);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN hides the keyboard, so each gesture hides it once; every event still
        // goes to super for normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时关闭软键盘
            View bottomNavigationView = findViewById(com.velrotia.app.monitor.R.id.bottomNavigationView);
            Kits.hideSoftInputFromWindow(bottomNavigationView, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Calls stopRefreshing before the default back handling, like the exit, device tree and
        // toolbar back paths.
        stopRefreshing();
        super.onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        // UX2 uses the toolbar from getToolBarInfo instead of this inflated title bar.
        if (!isThemeUx2()) {
            // 添加自定义标题栏
            ViewParent loginContentViewGroup = mDataBinding.getRoot().getParent();
            // Goes two levels up from the binding root; the title bar is only added when that
            // grandparent is a LinearLayout, at index 0 so it sits above the content.
            ViewGroup tabContentViewGroup = (ViewGroup) loginContentViewGroup.getParent();
            if (tabContentViewGroup instanceof LinearLayout) {
                // Inflated without attaching so the parent's layout params apply, then added
                // explicitly below.
                View titleView = LayoutInflater.from(this).inflate(getLayoutTitleId(), tabContentViewGroup, false);
                this.titleView = titleView.findViewById(com.velrotia.app.monitor.R.id.title_tv);
                // 点击后退
                titleView.findViewById(com.velrotia.app.monitor.R.id.go_back_btn).setOnClickListener(v -> {
                    onBackPressed();
                });
                // 点击进入设备树
                titleView.findViewById(com.velrotia.app.monitor.R.id.go_to_device_tree_iv)
                        .setOnClickListener(v -> {
                            stopRefreshing();
                            RouterUtils.startActivity(getLegacyDeviceTreeUrl());
                        });
                // 点击退出
                titleView.findViewById(com.velrotia.app.monitor.R.id.exit_iv)
                        .setOnClickListener(this::onExitClicked);
                tabContentViewGroup.addView(titleView, 0);
            }
        }
        // Runs for both themes; the load-state observer and initMasterSlaveObserver dereference
        // loadingHelper, so it has to exist before initData registers them.
        initLoadingHelper();
    }

    /**
     * Used by the non-UX2 title bar; the UX2 toolbar menus use getDeviceTreeActivityUrl instead.
     */
    public String getLegacyDeviceTreeUrl() {
        return "/monitor/DeviceTreeActivity";
    }

    public int getLayoutTitleId() {
        return com.velrotia.app.monitor.R.layout.layout_monitor_bench_title;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public List<BottomTabInfo> getTabInfos() {
        // Tabs are not known at creation; buildBottomTabs supplies them once loading leaves
        // LOADING.
        return null;
    }

    /**
     * Builds tabs in the order overview, config, control, device, each added only when its
     * condition holds, so the list can be empty. It runs on every non-LOADING state, rebuilding
     * the tabs each time.
     */
    public void buildBottomTabs() {
        List<BottomTabInfo> bottomTabInfos = new ArrayList<>();

        // Reads the list's current value once instead of observing it, so the overview tab
        // reflects the list as it stands when the load state changes.
        List<KpiGroup> kpiGroups = viewModel.observeKpiGroupList().getValue();
        boolean isThemeUx2 = isThemeUx2();
        if (CollectionUtil.isNotEmpty(kpiGroups)) {
            int icon =
                    isThemeUx2 ? com.velrotia.app.monitor.R.drawable.uikit_selector_tab_monitor_checked
                            : com.velrotia.app.monitor.R.drawable.icon_monitor_selector;
            String fragmentUrl =
                    isThemeUx2 ? "/monitor/MonitorOverviewV2Fragment" : getOverviewFragmentUrl();
            BottomTabInfo itemMonitor = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.over_view),
                    icon, fragmentUrl);
            bottomTabInfos.add(itemMonitor);
        }
        if (viewModel.isCommonSettingAvailable()) {
            int icon =
                    isThemeUx2 ? com.velrotia.app.monitor.R.drawable.uikit_selector_tab_charge_setting_checked
                            :
                            com.velrotia.app.monitor.R.drawable.icon_config_selector;
            // Config and control tabs open the same fragment route and differ only by bundle:
            // config gets buildConfigBundle, control gets setting_type 21 with setting_single
            // true.
            String fragmentUrl =
                    isThemeUx2 ? "/configuration/uiv2/SiteConfigV2Fragment" : getSiteConfigFragmentUrl();
            BottomTabInfo itemSettingConfig = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.config),
                    icon, fragmentUrl);
            itemSettingConfig.setBundle(buildConfigBundle());
            bottomTabInfos.add(itemSettingConfig);
        }
        if (viewModel.isControlSettingAvailable()) {
            int icon =
                    isThemeUx2 ? com.velrotia.app.monitor.R.drawable.uikit_selector_tab_ctrl_checked :
                            com.velrotia.app.monitor.R.drawable.icon_control_selector;
            String siteConfigFragmentUrl =
                    isThemeUx2 ? "/configuration/uiv2/SiteConfigV2Fragment" : getSiteConfigFragmentUrl();
            BottomTabInfo itemSettingCtrl = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.control),
                    icon, siteConfigFragmentUrl);
            itemSettingCtrl.setBundle(buildSettingBundle(false, false));
            bottomTabInfos.add(itemSettingCtrl);
        }
        BottomTabInfo itemAlarm;
        // The device tab is added only when the view model has sample devices.
        if (CollectionUtil.isNotEmpty(viewModel.getSampleDevices())) {
            int icon =
                    isThemeUx2 ? com.velrotia.app.monitor.R.drawable.uikit_selector_tab_device_checked :
                            com.velrotia.app.monitor.R.drawable.icon_device_selector;
            String path = isThemeUx2 ? "/monitor/MonitorDeviceV2Fragment" : getDeviceFragmentUrl();
            itemAlarm = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.device), icon, path);
            bottomTabInfos.add(itemAlarm);
        }
        initTabs(bottomTabInfos);
    }

    /**
     * Evaluated on each call; it decides the soft-input mode, the config bundle contents and
     * whether the toolbar is hidden on the config tab.
     */
    public final boolean isLiveMode() {
        // 当前版本为c版本并且双模场景下启动才走c逻辑
        return ServiceFacade.isConnectType("live_c")
                && BaseActivity.checkAppInMixedScenes(this);
    }

    /**
     * Live mode gives setting_type 20, setting_single false, item_enable_edit true and
     * device_name; otherwise the same type 20 bundle is not editable.
     */
    public Bundle buildConfigBundle() {
        Bundle bundle;
        if (isLiveMode()) {
            bundle = buildSettingBundle(true, true);
            bundle.putString("device_name", deviceName);
        } else {
            bundle = buildSettingBundle(true, false);
        }
        return bundle;
    }

    /**
     * The single argument selects setting_type 20 with setting_single false, otherwise type 21
     * with setting_single true. need_show_tool_bar is true only when editable under UX2, e.g.
     * (true, true) under UX2 sets it true while (false, false) never does. The ids travel as a
     * serializable HashMap under map_param.
     */
    public Bundle buildSettingBundle(boolean single, boolean isEditable) {
        Bundle bundle = new Bundle();
        if (!isThemeUx2()) {
            bundle.putString("setting_title", deviceName);
        }
        bundle.putBoolean("need_show_tool_bar", isEditable && isThemeUx2());
        bundle.putBoolean("item_enable_edit", isEditable);
        if (single) {
            bundle.putBoolean("setting_single", false);
            bundle.putInt("setting_type", 20);
        } else {
            bundle.putBoolean("setting_single", true);
            bundle.putInt("setting_type", 21);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("device_type_id", deviceTypeId);
        bundle.putSerializable("map_param", map);
        return bundle;
    }

    public String getOverviewFragmentUrl() {
        return "/monitor/MonitorOverviewFragment";
    }

    public String getDeviceFragmentUrl() {
        return "/monitor/MonitorDeviceFragment";
    }

    public String getSiteConfigFragmentUrl() {
        return "/configuration/SiteConfigFragment";
    }

    public String getSiteConfigV2FragmentUrl() {
        return "/configuration/uiv2/SiteConfigV2Fragment";
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Only device type "12" observes the SOH status; every emitted value triggers a fresh
        // combined request.
        if ("12".equals(getSmuType())) {
            viewModel.observeSohCalibrationStatus().observe(this, sohStatusValue -> {
                AppLogger.info(TAG, "initObserver getSohStatusValue sohStatusValue = " + sohStatusValue);
                // SOH 状态变化后重新拉取数据
                viewModel.disposeRequests();
                viewModel.requestCombinedData();
            });
        }
    }

    /**
     * Any null along the connector, support feature or type chain yields an empty string, which
     * never equals "12".
     */
    private static String getSmuType() {
        return Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .map(supportFeature -> supportFeature.getConnDeviceType()).orElse("");
    }

    public final void updateLoadingProgress(float progress) {
        Optional.ofNullable(loadingTextView).ifPresent(loading -> {
            String loadingTitle = getString(com.velrotia.app.monitor.R.string.loading);
            // Example: progress 42.7 with a loading string "Loading" shows "Loading...42%"; the
            // int cast truncates, and Locale.ROOT keeps the digits ASCII.
            loading.setText(String.format(Locale.ROOT, loadingTitle + "...%d%%", (int) progress));
        });
    }

    public static View findLoadContentView(View loading) {
        return loading.findViewById(R.id.tv_load_content);
    }

    /**
     * Returns early unless the stored key_master_slave_protocol flag is true, defaulting to false.
     * The loading view is mapped through BenchViewFunction and the result is cast to TextView for
     * progress text.
     */
    public final void initMasterSlaveObserver() {
        // 主从机协议下会显示百分比进度条
        if (!ContProviderUtils.get("key_master_slave_protocol", false)) {
            return;
        }
        Optional.ofNullable(this.loadingHelper.getLoadingView())
                .map(new BenchViewFunction())
                .ifPresent(progress -> loadingTextView = (TextView) progress);
        // The view model is scoped to this activity; null progress values are ignored.
        progressViewModel = new ViewModelProvider(this).get(AnimatedProgressViewModel.class);
        progressViewModel.getProgressLiveData()
                .observe(this, progress -> Optional.ofNullable(progress).ifPresent(this::updateLoadingProgress));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras it logs and returns before creating the view model, so nothing is
        // requested, no tabs are built and viewModel stays null.
        if (bundle == null) {
            AppLogger.error(TAG, "Obtain Bundle failed");
            return;
        }
        deviceId = bundle.getString("device_id");
        deviceTypeId = bundle.getString("device_type_id");
        deviceName = bundle.getString("device_name");
        // Updates whichever of the title view or the UX2 toolbar exists.
        Optional.ofNullable(titleView).ifPresent(view -> view.setText(deviceName));
        Optional.ofNullable(toolBarInfo).ifPresent(toolBar -> toolBar.setTitleSequence(deviceName).notifyChange());
        viewModel = new ViewModelProvider(this).get(MonitorBenchViewModel.class);
        // 订阅viewModel列表发生变化时
        viewModel.getLoadStateLiveData().observe(this, loadState -> {
            // 列表加载出结果后构建底部Tab
            if (loadState != LoadState.LOADING) {
                buildBottomTabs();
                getOptionalViewModel().ifPresent(AnimatedProgressViewModel::completeProgress);
                // 显示内容页或异常页
                loadingHelper.showState(loadState);
            } else {
                // 显示进度条
                loadingHelper.showState(loadState);
                getOptionalViewModel().ifPresent(AnimatedProgressViewModel::startDefaultAnimation);
            }
        });
        // Ids are set before triggerRequest so the requests target this device, and the
        // master-slave observer is registered before it so the progress view model can follow the
        // loading states that result.
        viewModel.setDeviceIds(deviceId, deviceTypeId);
        initMasterSlaveObserver();
        triggerRequest();
        // Registered after the view model exists, since handleObserverMessage dereferences it.
        observeSignal();
    }

    public final Optional<AnimatedProgressViewModel> getOptionalViewModel() {
        // Same result as Optional.ofNullable on the field.
        return progressViewModel == null ? Optional.empty() : Optional.of(progressViewModel);
    }

    /**
     * Used for the first load and for the retry button, so both follow the SOH status path for
     * device type "12".
     */
    public final void triggerRequest() {
        String sohDeviceType = getSmuType();
        AppLogger.info(TAG, "triggerRequesting smuType = " + sohDeviceType);
        if (!"12".equals(sohDeviceType)) {
            // 触发列表请求
            viewModel.requestCombinedData();
            return;
        }
        viewModel.requestSohCalibrationStatus();
    }

    public final void observeSignal() {
        MessageHolder.getInstance().getMessages().observe(this, this::handleObserverMessage);
    }

    /**
     * A missing key_signal is logged, a value that is not a MessageType is ignored silently, and
     * any type other than SIGNAL_REFRESH is logged; only SIGNAL_REFRESH refreshes the KPI group
     * list.
     */
    public final void handleObserverMessage(Map<String, Object> result) {
        Object msgType = result.get("key_signal");
        if (msgType == null) {
            AppLogger.error(TAG, "handleObserverMessage result is null");
            return;
        }
        if (!(msgType instanceof MessageType)) {
            return;
        }
        MessageType messageType = (MessageType) msgType;
        if (messageType != MessageType.SIGNAL_REFRESH) {
            AppLogger.error(TAG, "handleObserverMessage msgType is not MsgType.SIGNAL_REFRESH");
            return;
        }

        viewModel.refreshKpiGroupList();
    }

    public void initLoadingHelper() {
        loadingHelper = new LoadingLayout(getLoadingRootView());
        // Retry goes through triggerRequest rather than straight to the view model, keeping the
        // per-type request choice.
        loadingHelper.setErrorRetryClickListenerById(com.velrotia.app.monitor.R.id.retry, v -> {
            // 点击重试按钮的时候触发请求
            triggerRequest();
        });
    }

    public LoadingLayout getLoadingHelper() {
        return loadingHelper;
    }

    /**
     * Prefers base_container; otherwise uses the first child ViewGroup under android.R.id.content,
     * and returns null if neither is found.
     */
    private ViewGroup getLoadingRootView() {
        ViewGroup baseContainerViewGroup =
                ((ViewGroup) findViewById(com.velrotia.app.monitor.R.id.base_container));
        if (baseContainerViewGroup != null) {
            return baseContainerViewGroup;
        }
        ViewGroup contentLayoutViewGroup = findViewById(android.R.id.content);
        return Optional.ofNullable(contentLayoutViewGroup).map(MonitorBenchActivity::getFirstChildGroup)
                .orElse(null);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Under UX2 it builds and stores a toolbar whose left title goes home through
        // onBackClicked and whose menu opens the V2 device tree; otherwise the field stays null.
        if (isThemeUx2()) {
            toolBarInfo = ToolbarViewModel.fromActivity(this)
                    .setRoundBottom(false)
                    .setLeftTitleShown(true)
                    .setLeftTitleClickListener(this::onBackClicked)
                    .setMenuRes(com.velrotia.app.monitor.R.menu.mon_menu_device_tree)
                    .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                        @Override
                        public boolean onItemSelected(MenuItem item) {
                            RouterUtils.startActivity(getDeviceTreeActivityUrl());
                            return true;
                        }
                    });
            return toolBarInfo;
        } else {
            return super.getToolBarInfo();
        }
    }

    /**
     * Leaves by routing to the main activity route rather than finishing this one.
     */
    public final void onBackClicked(View v) {
        stopRefreshing();
        RouterUtils.startActivity("/app/mainActivity");
    }

    private void onExitClicked(View v) {
        stopRefreshing();
        // getMainActivityUrl is public, so the exit target can be changed by overriding it.
        RouterUtils.startActivity(getMainActivityUrl());
    }

    public String getMainActivityUrl() {
        return "/app/mainActivity";
    }

    @Override
    public void onTabSelected(@NonNull MenuItem menuItem) {
        // Example: the config tab title shows the edit menu and, in live mode, hides the toolbar;
        // the control title shows the edit menu with the toolbar visible; other titles restore the
        // device tree menu. Titles are matched against the same strings buildBottomTabs used.
        Optional.ofNullable(toolBarInfo).ifPresent(toolBar -> {
            String title = Optional.ofNullable(menuItem.getTitle())
                    .map(CharSequence::toString)
                    .orElse("");
            if (getString(com.velrotia.app.monitor.R.string.config).equals(title)
                    || getString(com.velrotia.app.monitor.R.string.control).equals(title)) {
                showEditMenu(title);
            } else {
                showDeviceTreeMenu();
            }
            boolean isLiveAndC = isLiveMode() && getString(com.velrotia.app.monitor.R.string.config).equals(title);
            toolBar.setVisibilityValue(isLiveAndC ? View.GONE : View.VISIBLE);
            toolBar.notifyChange();
        });
    }

    /**
     * Replaces any edit menu with the device tree menu and notifies the toolbar.
     */
    public final void showDeviceTreeMenu() {
        Optional.ofNullable(toolBarInfo).ifPresent(toolBarInfo -> {
            // 设置menu并添加menu点击事件
            toolBarInfo.setMenuRes(com.velrotia.app.monitor.R.menu.mon_menu_device_tree)
                    .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                        @Override
                        public boolean onItemSelected(MenuItem item) {
                            RouterUtils.startActivity(getDeviceTreeActivityUrl());
                            return true;
                        }
                    });
            toolBarInfo.notifyChange();
        });
    }

    public String getDeviceTreeActivityUrl() {
        return "/monitor/DeviceTreeV2Activity";
    }

    /**
     * The edit item opens the site config activity with an editable settings bundle whose type
     * comes from the tab title: config gives type 20, control gives 21. It also sets a true flag
     * keyed by the fragment route and target_fragment_url to that route; any other item opens the
     * device tree.
     */
    public final void showEditMenu(String title) {
        Optional.ofNullable(toolBarInfo).ifPresent(toolBarInfo -> {
            // 设置menu并添加menu点击事件
            toolBarInfo.setMenuRes(com.velrotia.app.monitor.R.menu.mon_menu_edit_and_device_tree)
                    .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                        @Override
                        public boolean onItemSelected(MenuItem item) {
                            if (item.getItemId() == com.velrotia.app.monitor.R.id.mon_edit) {
                                String url =
                                        isThemeUx2() ? "/configuration/uiv2/SiteConfigV2Activity" : "/configuration/SiteConfigActivity";
                                Bundle bundle = new Bundle(
                                        buildSettingBundle(getString(com.velrotia.app.monitor.R.string.config).equals(title),
                                                true));
                                if (isThemeUx2()) {
                                    bundle.putBoolean(getSiteConfigV2FragmentUrl(), true);
                                } else {
                                    bundle.putBoolean("/configuration/SiteConfigFragment", true);
                                }
                                bundle.putString("target_fragment_url",
                                        isThemeUx2() ?
                                                getSiteConfigV2FragmentUrl() :
                                                "/configuration/SiteConfigFragment");
                                RouterUtils.startActivity(url, bundle);
                            } else {
                                RouterUtils.startActivity(getDeviceTreeActivityUrl());
                            }
                            return true;
                        }
                    });
            toolBarInfo.notifyChange();
        });
    }

    /**
     * Does nothing when initData returned before creating the view model.
     */
    public final void stopRefreshing() {
        if (viewModel == null) {
            return;
        }
        viewModel.subscribeDeviceListQuery();
    }
}
