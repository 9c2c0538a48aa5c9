/*
 * Shows a device monitoring screen: an energy-flow view on top and a list of monitor items below,
 * fed by MonitorViewModel and shaped by the fragment arguments. initData reads the arguments and
 * the asset JSON files (energy view layout, energy signals, monitor item list) from a folder built
 * from the connection type and an optional mocId, and refreshData passes these to the view model.
 * Two observed results come back. The full signal map with filtered items goes to
 * onMonitorDataChanged, which updates the SN title, the list, the buzzer flags and the toolbar
 * menu. The raw signal value map goes to onMonitorValuesLoaded, which feeds the energy-flow bean.
 * The toolbar menu either sends a buzzer command, whose result arrives in onBuzzerResponse, or
 * opens a dialog that switches the connector to another parallel device and refreshes.
 * monitorDataValues is the shared map that both list adapters read when they bind.
 */
package com.velrotia.app.monitor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import battery.version.SmartLiVersionHelper;

import app.device.callback.Signal;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.EnergySignalBean;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.monitor.bean.MonitorDataWithValue;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.AutoRefreshFragment;
import com.velrotia.app.uikit.views.custom.EnergyViewBean;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import app.monitor.databinding.FragmentMonitorBinding;

import app.monitor.ups.SignalStringValueMapper;
import app.monitor.ups.UpsEnergyViewManager;

import app.ups.feature.Ups2000Features;

import app.configuration.functions.SignalIdFunction;

import app.log.AppLogger;

import app.startup.ConnParamMapper;

import app.monitor.UpsServiceConnector;

import app.functions.MonitorViewModel;

import app.monitor.model.BottomListDialog;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 监控
 */
@Router(path = "/monitor/MonitorFragment")
public class MonitorFragment extends AutoRefreshFragment<MonitorViewModel, FragmentMonitorBinding>
        implements View.OnClickListener {
    public static final String LOG_TAG = "MonitorFragment";
    /**
     * Argument keys read in initData; KEY_ENABLE_FLOW_ANIMATE is also read from the bundle given
     * to notifyRefresh, so the flow animation can be switched after start.
     */
    public static final String KEY_ENABLE_UPS_KPI = "enableUpsKpi";
    public static final String KEY_THREE_PHASE_NAME = "threePhaseName";
    public static final String KEY_ENABLE_FLOW_ANIMATE = "enableFlowAnimate";
    public static final String KEY_ENERGY_VIEW_CONFIG = "energyViewConfig";
    /**
     * Appended to assetPath together with ".json" to form the monitor item file name, e.g.
     * "T/monitor_data_*.json" for connection type T; the string is passed to
     * FileUtils.getJsonFromFile as it stands.
     */
    public static final String MONITOR_DATA_FILE_PATTERN = "monitor_data_*";
    public static final String ON_VALUE = "1";
    public static final String OFF_VALUE = "0";

    /**
     * Number of energy-list children whose heights calcScrollOffset adds below the energy-flow
     * view: one for mains, two for bypass, six for load; ZERO is the x scroll target.
     */
    public static final int DEVICE_SCROLL_TARGET_TWO = 2;
    public static final int DEVICE_SCROLL_TARGET_ONE = 1;
    public static final int DEVICE_SCROLL_TARGET_SIX = 6;
    public static final int DEVICE_SCROLL_TARGET_ZERO = 0;

    /**
     * Delay in milliseconds before the scroll runnables posted by onClick run.
     */
    public static final int SCROLL_DELAY_MS = 300;
    /**
     * How many consecutive empty signal maps onMonitorValuesLoaded accepts before it calls
     * onEmptyData.
     */
    public static final int MAX_EMPTY_DATA_RETRIES = 3;

    /**
     * Prefix of the title set by setSnText, followed by the value read from signal 11169.
     */
    public static final String SN_PREFIX = "SN:";
    /**
     * Object ids for which buildSignalText shows "<3.0" instead of the value when the value is
     * below 3.
     */
    public static final Set<String> MULTI_DEVICE_OBJ_IDS =
            Stream.of("11021", "11022", "11023").collect(Collectors.toCollection(HashSet::new));

    /**
     * Whether the energy-flow bean is shown when data may be displayed; set from the arguments and
     * changeable later through notifyRefresh.
     */
    public boolean flowAnimateEnabled;

    public ToolbarViewModel menuModel;
    public SimpleListAdapter<MonitorData> monitorAdapter;
    /**
     * Latest signal map keyed by signal id as a string. onMonitorDataChanged replaces the whole
     * map, updateParallelPatternText writes one entry into it, and MonitorItemAdapter reads this
     * field at each bind, so rows bound after a replacement see the new map.
     */
    public Map<String, SignalValue> monitorDataValues = new HashMap<>();
    public List<EnergySignalBean> energySignals;
    /**
     * Device DN passed to the view model; it starts as "0", but an argument bundle without "dn"
     * sets it to the empty string.
     */
    public String deviceDn = "0";
    /**
     * Set from signal 11062 in onMonitorDataChanged: true when that value is 0, false for any
     * other value or when the signal is absent; null until the first data arrives.
     */
    public Boolean buzzerSupported;
    public boolean batteryInfoEnabled;
    public boolean buzzerEnabled;
    public boolean buzzerForbidden;
    /**
     * Names handed to the energy-flow bean; stays null unless the argument has at least three
     * comma-separated parts.
     */
    public String[] threePhaseNames;
    public boolean legacyStyle;
    /**
     * When false, loadData skips the base auto-refresh and calls refreshData once instead.
     */
    public boolean autoRefreshEnabled;
    /**
     * Asset folder prefix: "<connection type>/" plus "<mocId>/" when a mocId is given, or only the
     * mocId part when there is no connector; used for the energy signal and monitor item files.
     */
    public String assetPath;
    public String mainDeviceName;
    /**
     * 1-based machine id captured in initData; the dialog entry with this number gets the
     * main-device suffix.
     */
    public int masterDeviceIndex;
    /**
     * 1-based position of the current device in the parallel device dialog; the dialog's
     * selectedIndex is this value minus one.
     */
    public int selectedDeviceIndex;
    /**
     * Count of consecutive empty signal maps; the first non-empty map resets it to 0.
     */
    public int emptyDataCount;
    /**
     * Cached monitor item JSON; refreshData reads the file again while this is empty.
     */
    public String monitorDataJson;
    /**
     * Energy-flow bean created in onViewCreated and refilled by onMonitorValuesLoaded.
     */
    public UpsEnergyViewManager monitorDataBean;

    /**
     * 显示并行设备切换列表
     */
    private void showParallelDeviceDialog() {
        // Signal 14014 is read as a bit mask of parallel devices; if it is missing, zero or the
        // text "N/A", only a toast is shown.
        SignalValue addressParallelSignal =
                monitorDataValues.get(String.valueOf(14014));
        if (addressParallelSignal != null && addressParallelSignal.intValue() != 0L &&
                !"N/A".equals(addressParallelSignal.stringValue())) {
            // Reversing the binary string puts bit 0 first, so character i stands for device i+1.
            // Example: 6 is "110", reversed "011", giving devices 2 and 3; only the lowest four
            // bits are checked.
            String formatString = new StringBuffer(Integer.toBinaryString(
                    (int) addressParallelSignal.intValue())).reverse().toString();
            HashMap<Integer, String> map = new HashMap<>();
            int maxCount = Math.min(formatString.length(), 4);
            for (int parallelIndex = 0; parallelIndex < maxCount; parallelIndex++) {
                if ("1".equals(String.valueOf(formatString.charAt(parallelIndex)))) {
                    String textTemp = getString(R.string.switch_device) + "-" + (parallelIndex + 1);
                    // The entry whose number equals masterDeviceIndex gets the main-device suffix,
                    // and that full text is kept in mainDeviceName so switchDeviceAddress can tell
                    // main from slave by the chosen text.
                    if (masterDeviceIndex == parallelIndex + 1) {
                        mainDeviceName = textTemp + getString(R.string.monitor_device_main);
                        textTemp = mainDeviceName;
                    }
                    // 找到了对应遥信的索引
                    map.put(parallelIndex + 1, textTemp);
                    // 选择相同设备后更新弹窗位置
                    if (UpsServiceConnector.getUpsMachineId() == parallelIndex + 1) {
                        // Stores the current device's 1-based count among the set bits; in the
                        // example above with machine id 3 this is 2, so the dialog preselects
                        // index 1.
                        selectedDeviceIndex = map.size();
                    }
                }
            }
            // Dialog positions follow the map's iteration order, and switchDeviceAddress turns a
            // position back into a device number through the map's key set in the same order.
            ArrayList<String> deviceNameList = new ArrayList<>(map.values());
            BottomListDialog dialog = new BottomListDialog(getContext(), deviceNameList);
            dialog.listener = index -> {
                // 设置设备地址号
                switchDeviceAddress(deviceNameList, map, index);
            };
            // If no set bit matches the current machine id, selectedDeviceIndex keeps whatever
            // value it had before.
            dialog.selectedIndex = selectedDeviceIndex - 1;
            showDialogFragment(dialog, "MonitorFragment");
        } else {
            ToastUtils.show(getString(R.string.mon_none_parallel_device));
        }
    }

    /**
     * Sets the retry button's bottom margin to 20 dp; initLoadingLayout runs it once when the
     * button exists, not on a click.
     */
    private void onRetryClicked(View retryBtn) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) retryBtn.getLayoutParams();
        layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 20.0F);
        retryBtn.setLayoutParams(layoutParams);
    }

    /**
     * 子类覆写该方法监听监控数据信号的更新
     */
    public void onMonitorDataUpdated() {
    }

    /**
     * Called at the start of onMonitorDataChanged, so with auto refresh on, each data delivery
     * goes back through loadData.
     */
    public final void loadDataIfAutoRefresh() {
        if (autoRefreshEnabled) {
            loadData();
        }
    }

    /**
     * 更新监控项列表
     *
     * @param monitorDataList 展示数据列表
     */
    public void updateListData(List<MonitorData> monitorDataList) {
        monitorAdapter.updateData(monitorDataList);
    }

    /**
     * 子类覆写该方法刷新完数据后继续操作
     */
    public void onDataRefreshed() {
    }

    /**
     * Returns the energy-flow view's height plus the heights of the first limit attached children
     * of the energy list, used as the y target for smooth scrolling. Example: a 400 px flow view
     * and children of 120 and 80 px give 600 for limit 2; with fewer children than limit, only the
     * existing ones are added.
     */
    public final int calcScrollOffset(int limit) {
        int top = mDataBinding.energyFlowView.getHeight();
        for (int i = 0; i < limit && i < mDataBinding.energyRecycler.getChildCount(); i++) {
            top += mDataBinding.energyRecycler.getChildAt(i).getHeight();
        }
        return top;
    }

    public final void observeMonitorData() {
        // Signal value maps from the view model go to onMonitorValuesLoaded, observed with the
        // view's lifecycle owner.
        mViewModel.signalValueMap.observe(getViewLifecycleOwner(), this::onMonitorValuesLoaded);
    }

    /**
     * Builds the parallel pattern text from the set-bit count of signal 14014 (lowest four bits)
     * and the value of signal 11041, then stores it under 11169; nothing changes if either signal
     * is missing.
     */
    public final void updateParallelPatternText() {
        SignalValue signalValue = monitorDataValues.get(String.valueOf(14014));
        SignalValue signalValue1 = monitorDataValues.get(String.valueOf(11041));
        if (signalValue1 == null || signalValue == null) {
            return;
        }
        String formatString = new StringBuilder(Integer.toBinaryString((int) signalValue.intValue())).reverse().toString();
        int accessPatternNum = (int) signalValue1.intValue();
        int maxCount = Math.min(formatString.length(), 4);
        int configuredPatternNum = 0;
        for (int parallelIndex = 0; parallelIndex < maxCount; parallelIndex++) {
            if ("1".equals(String.valueOf(formatString.charAt(parallelIndex)))) {
                configuredPatternNum++;
            }
        }

        // Example: 14014 = 7 gives three configured devices; with 11041 = 1 the text is "2+1"
        // followed by the pattern label, and with 11041 = 3 or more it is "3+0". The subtraction
        // runs before the string concatenation because the operators associate left to right.
        String patternText = accessPatternNum >= configuredPatternNum
                ? configuredPatternNum + "+0" + getString(R.string.monitor_patterns)
                : configuredPatternNum - accessPatternNum + "+" + accessPatternNum
                        + getString(R.string.monitor_patterns);

        // The text is wrapped as a Signal of type 29 holding UTF-8 bytes and overwrites the entry
        // under 11169, which onMonitorDataChanged reads for the SN before it calls this method.
        Signal patternSignal = new Signal();
        patternSignal.setData(patternText.getBytes(StandardCharsets.UTF_8));
        patternSignal.setSigType(29);

        monitorDataValues.put(String.valueOf(11169), patternSignal);
    }

    /**
     * 监听蜂鸣器操作结果
     */
    public void observeResponse() {
        // Results of the buzzer command sent from onMenuItemSelected come back to
        // onBuzzerResponse.
        mViewModel.getSignalListResponse().observe(getViewLifecycleOwner(), this::onBuzzerResponse);
    }

    public ToolbarViewModel initMenuModel() {
        // The toolbar starts hidden with the buzzer-off menu; setKpiEnabled and updateMenuState
        // change it later, so both need this model to exist first.
        menuModel = ToolbarViewModel.fromActivity((FragmentActivity) mActivity)
                .setTitle(getString(R.string.ups_monitor))
                .setMenuRes(R.menu.ups_monitor_off)
                .setMenuItemClickListener(this::onMenuItemSelected)
                .setRoundBottom(false)
                .setVisible(false);
        mDataBinding.setSelectedNode(menuModel);
        return menuModel;
    }

    /**
     * Creates bean data.
     *
     * @param keysInName   the keys in name
     * @param legacyStyles the legacy styles
     * @return the bean data
     */
    public UpsEnergyViewManager createMonitorDataBean(String[] keysInName, boolean legacyStyles) {
        // Subclasses can override this to supply another bean; onViewCreated passes
        // threePhaseNames, which may be null, and legacyStyle.
        return new UpsEnergyViewManager(keysInName, legacyStyles);
    }

    public final boolean isThreePhaseArgSet() {
        // Reads the "key_dmaas_status_connected" argument; the result is true when the key is
        // missing or the fragment has no arguments.
        return Optional.ofNullable(getArguments())
                .map(MonitorFragment::isDmaasConnected)
                .orElse(Boolean.TRUE);
    }

    /**
     * 判断批量设置结果
     *
     * @param response 批量设置结果
     * @return 有无设置失败
     */
    public boolean hasSetFailure(BaseResponse<List<SignalValue>> response) {
        // True when any returned signal has a non-zero opResult; an empty data list counts as
        // success, and a null data list throws when streamed.
        return !response.getData().stream().filter(MonitorFragment::hasOpResult)
                .map(SignalValue::id).collect(Collectors.toList()).isEmpty();
    }

    /**
     * 打开电池信息界面
     */
    public void openBatteryInfo() {
        RouterUtils.startActivity("/monitor/BatteryInfoActivity");
    }

    public final void onMonitorValuesLoaded(Map<String, SignalValue> signalValueMap) {
        // Loading is dismissed first, so the spinner stops even for empty results.
        dismissLoading();
        // An empty map increments the counter; only the fourth empty map in a row (count 4 > 3)
        // calls onEmptyData and skips the bean update, while the first three are still passed to
        // the bean.
        if (Kits.isEmpty(signalValueMap)) {
            emptyDataCount++;
            if (emptyDataCount > MAX_EMPTY_DATA_RETRIES) {
                onEmptyData();
                return;
            }
        } else {
            emptyDataCount = 0;
        }
        AppLogger.info(LOG_TAG, signalValueMap + "");
        // When the connection flag is false, the bean gets an empty map and is hidden whatever
        // flowAnimateEnabled says.
        if (isThreePhaseArgSet()) {
            monitorDataBean.setSignals(signalValueMap);
            monitorDataBean.setVisible(flowAnimateEnabled);
        } else {
            monitorDataBean.setSignals(new HashMap<>());
            monitorDataBean.setVisible(false);
        }
        setBeanData(monitorDataBean);
    }

    @Override
    public Class<MonitorViewModel> getDefaultVMClass() {
        return MonitorViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor;
    }

    public final void onMonitorDataChanged(MonitorDataWithValue monitorDataWithValue) {
        loadDataIfAutoRefresh();
        dismissLoading();
        // A null value or a null signal map returns after only the reload and the loading
        // dismissal.
        if (monitorDataWithValue == null) {
            return;
        }
        Map<String, SignalValue> monitorDataValue = monitorDataWithValue.getMonitorDataValue();
        if (monitorDataValue == null) {
            return;
        }
        // The new map replaces the field before anything reads it, so the SN, pattern text, list
        // rows and buzzer flags below all come from the same delivery.
        monitorDataValues = monitorDataValue;
        // The SN is read from 11169 before updateParallelPatternText overwrites that entry; a
        // missing entry gives an empty SN, so the title is just "SN:".
        String sn = Optional.ofNullable(monitorDataValues.get(String.valueOf(11169)))
                .map(new SignalStringValueMapper()).orElse("");
        setSnText(sn);
        loadSignalData(sn);
        updateParallelPatternText();
        AppLogger.info(LOG_TAG, "getMonitorData, MonitorData: " + monitorDataValues);
        updateListData(monitorDataWithValue.getFilterMonitorData());

        onMonitorDataUpdated();

        // Each flag is false when its signal is absent: battery info needs 12087 = 1, buzzer on
        // needs 11305 = 1, and 11062 decides forbidden (1) or supported (0).
        batteryInfoEnabled = Optional.ofNullable(monitorDataValues.get(String.valueOf(12087)))
                .map(MonitorFragment::isFlagOne).orElse(Boolean.FALSE);

        buzzerEnabled = Optional.ofNullable(monitorDataValues.get(String.valueOf(11305)))
                .map(MonitorFragment::isStateOne).orElse(Boolean.FALSE);

        buzzerForbidden = Optional.ofNullable(monitorDataValues.get(String.valueOf(11062)))
                .map(MonitorFragment::isValueOne).orElse(Boolean.FALSE);

        buzzerSupported = Optional.ofNullable(monitorDataValues.get(String.valueOf(11062)))
                .map(MonitorFragment::isFlagZero).orElse(Boolean.FALSE);

        // updateMenuState picks the menu from the buzzerForbidden and buzzerEnabled fields just
        // set, and notifyChange then pushes it to the toolbar binding.
        updateMenuState(buzzerEnabled, buzzerForbidden);

        menuModel.notifyChange();
        onDataRefreshed();
    }

    public final void onBuzzerResponse(BaseResponse<List<SignalValue>> listBaseResponse) {
        // Data is refreshed whether or not the command failed; failure means some signal in the
        // response has a non-zero opResult.
        dismissLoading();
        refreshData();
        if (hasSetFailure(listBaseResponse)) {
            ToastUtils.show(getString(R.string.set_fail));
        } else {
            ToastUtils.show(getString(R.string.monitor_buzzer_deaden_success));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        // The default energy view asset is energy_hs_view.json only under the HS metadata with app
        // id ups_machine, otherwise energy_view.json; the KEY_ENERGY_VIEW_CONFIG argument
        // overrides either one.
        String defaultView = (Kits.getIsHsMetaData() && StringUtils.hasEquals("ups_machine", getAppId()))
            ? "energy_hs_view.json" : "energy_view.json";
        String mocId = "";
        // Without arguments, deviceDn stays "0", the expanded and loading bindings are not set,
        // and the boolean flags keep their field default of false.
        if (arguments != null) {
            deviceDn = arguments.getString("dn", "");
            boolean enableUpsKpi = arguments.getBoolean(KEY_ENABLE_UPS_KPI, true);
            mDataBinding.setExpanded(enableUpsKpi);
            // setKpiEnabled dereferences menuModel, so the toolbar model must exist before this
            // line runs.
            setKpiEnabled(enableUpsKpi);

            mocId = getArguments().getString("mocId", "");
            // A missing argument becomes one empty element, which fails the length check.
            String[] names = Optional.ofNullable(arguments.getString(KEY_THREE_PHASE_NAME)).orElse("").split(",");
            if (names.length >= 3) { // 长度错误情况下，使用默认的名字
                this.threePhaseNames = names;
            }
            legacyStyle = arguments.getBoolean("legacyStyle", true);
            mDataBinding.setLoading(legacyStyle);
            autoRefreshEnabled = arguments.getBoolean("enableAutoRefresh", true);
            flowAnimateEnabled = arguments.getBoolean(KEY_ENABLE_FLOW_ANIMATE, true);
            defaultView = arguments.getString(KEY_ENERGY_VIEW_CONFIG, defaultView);
        }

        List<EnergyViewBean> energyItems = JsonUtil.getListFromAssetFile(EnergyViewBean.class, defaultView);
        energyItems = energyItems == null ?
                JsonUtil.getListFromAssetFile(EnergyViewBean.class, defaultView) : energyItems;
        mDataBinding.setEnergyItems(energyItems);

        // Example: connection type T and mocId m give "T/m/".
        assetPath = Optional.ofNullable(ServiceFacade.getConnector()).map(ServiceConnector::getConnParam)
                .map(MonitorFragment::buildDevicePath)
                .orElse("");
        if (!StringUtils.isNullSting(mocId)) {
            assetPath += mocId + "/";
        }

        energySignals = JsonUtil.getListFromAssetFile(EnergySignalBean.class, assetPath + "energy_flow_signal.json");
        masterDeviceIndex = UpsServiceConnector.getUpsMachineId();
        monitorDataJson = FileUtils.getJsonFromFile(assetPath + MONITOR_DATA_FILE_PATTERN + ".json");
    }

    @Override
    public void initLoadingLayout() {
        super.initLoadingLayout();
        Optional.ofNullable(loadingLayout.getRetryButton())
                .ifPresent(this::onRetryClicked);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Three observers: filtered monitor data, raw signal values and the buzzer command result.
        mViewModel.getMonitorDataWithValue().observe(getViewLifecycleOwner(), this::onMonitorDataChanged);
        observeMonitorData();
        observeResponse();
    }

    @Override
    public void initView() {
        super.initView();
        // For the edge_data_center app id, the energy-flow view loses its padding and is centred
        // horizontally; its layout params must be FrameLayout params for the cast.
        if ("edge_data_center".equals(mAppId)) {
            mDataBinding.energyFlowView.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDataBinding.energyFlowView.getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mDataBinding.energyFlowView.setLayoutParams(params);
        }
        initMenuModel();
    }

    /**
     * Always returns true, so every menu click counts as handled. The buzzer item is refused with
     * a toast while buzzerForbidden is set; otherwise it shows loading and sends "1" to signal
     * 11149, whose result reaches onBuzzerResponse. Any other item opens the parallel device
     * dialog.
     */
    public final boolean onMenuItemSelected(MenuItem item) {
        if (R.id.iv_buzzer_control == item.getItemId()) { // 蜂鸣器
            if (buzzerForbidden) { // 蜂鸣器屏蔽
                ToastUtils.show(getString(R.string.monitor_buzzer_off));
                return true;
            }
            showLoading();
            mViewModel.subscribeSignal(11149, "1");
        } else {
            showParallelDeviceDialog();
        }
        return true;
    }

    @Override
    public void loadData() {
        if (autoRefreshEnabled) {
            super.loadData();
        } else {
            refreshData();
        }
    }

    public final void scrollToBypass() {
        // Scrolls to the flow view's height plus the first two list children.
        int scroll = calcScrollOffset(DEVICE_SCROLL_TARGET_TWO);
        mDataBinding.scrollView.smoothScrollTo(DEVICE_SCROLL_TARGET_ZERO, scroll);
    }

    public final void scrollToMains() {
        // Scrolls to the flow view's height plus the first list child.
        int scroll = calcScrollOffset(DEVICE_SCROLL_TARGET_ONE);
        mDataBinding.scrollView.smoothScrollTo(DEVICE_SCROLL_TARGET_ZERO, scroll);
    }

    @Override
    public void notifyRefresh(Bundle data) {
        super.notifyRefresh(data);
        // notifyRefresh can arrive before the view model exists; in that case it only logs.
        if (mViewModel == null) {
            AppLogger.error(LOG_TAG, "notifyRefresh but not init ViewModel");
            return;
        }
        // A null bundle is treated as empty, and flowAnimateEnabled changes only when the key is
        // present, so other refreshes keep the current setting.
        data = Optional.ofNullable(data).orElseGet(Bundle::new);
        if (data.containsKey(KEY_ENABLE_FLOW_ANIMATE)) {
            flowAnimateEnabled = data.getBoolean(KEY_ENABLE_FLOW_ANIMATE, true);
        }
        refreshData();
    }

    public final void scrollToLoad() {
        // Scrolls to the flow view's height plus up to six list children.
        int scroll = calcScrollOffset(DEVICE_SCROLL_TARGET_SIX);
        mDataBinding.scrollView.smoothScrollTo(DEVICE_SCROLL_TARGET_ZERO, scroll);
    }

    @Override
    public void onClick(View view) {
        // 点击控件跳转
        AppLogger.debug(LOG_TAG, "view.getId():" + view.getId());
        int id = view.getId();
        // Battery clicks do nothing unless signal 12087 enabled battery info; the other three
        // images scroll after SCROLL_DELAY_MS through a runnable posted on the scroll view.
        if (id == R.id.batteryImageView) {
            if (!batteryInfoEnabled) {
                return;
            }
            openBatteryInfo();
        } else if (id == R.id.bypassInputImageView) {
            mDataBinding.scrollView.postDelayed(this::scrollToBypass, SCROLL_DELAY_MS);
        } else if (id == R.id.mainsInputImageView) {
            mDataBinding.scrollView.postDelayed(this::scrollToMains, SCROLL_DELAY_MS);
        } else if (id == R.id.loadImageView) {
            mDataBinding.scrollView.postDelayed(this::scrollToLoad, SCROLL_DELAY_MS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears both static slave flags, so a new view starts without the slave state that
        // switchDeviceAddress may have set; onViewCreated clears SmartLiVersionHelper's flag
        // again.
        SmartLiVersionHelper.slaveTemp = false;
        Ups2000Features.slaveTemp = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRetry() {
        // Shows the loading layout, then reloads through loadData, which respects
        // autoRefreshEnabled.
        loadingLayout.showLoading();
        loadData();
    }

    @Override
    public void onViewCreated(@io.reactivex.rxjava3.annotations.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmartLiVersionHelper.slaveTemp = false;
        mDataBinding.energyRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds this fragment so rows can read monitorDataValues when they bind.
        monitorAdapter = new MonitorItemAdapter(this, R.layout.item_monitor, new ArrayList<>());
        mDataBinding.energyRecycler.setAdapter(monitorAdapter);
        // The bean is built from the current threePhaseNames and legacyStyle and starts with an
        // empty signal map until onMonitorValuesLoaded fills it.
        monitorDataBean = createMonitorDataBean(threePhaseNames, legacyStyle);
        monitorDataBean.setSignals(new HashMap<>());
        mDataBinding.setEnergyFlowData(monitorDataBean);
    }

    @Override
    public void refreshData() {
        // 如果没有命中缓存，则再次加载一次
        if (TextUtils.isEmpty(monitorDataJson)) {
            monitorDataJson = FileUtils.getJsonFromFile(assetPath + MONITOR_DATA_FILE_PATTERN + ".json");
        }
        // Items are parsed from the JSON again on every refresh and passed with deviceDn and
        // energySignals to the view model; its results arrive through the observers set up in
        // initObserver.
        List<MonitorData> monitorData = JsonUtil.jsonToList(MonitorData.class, monitorDataJson);
        mViewModel.loadMonitorData(deviceDn, monitorData, energySignals);
    }

    /**
     * index is the dialog position. selectedDeviceIndex becomes index + 1, and the slave flag is
     * set unless that entry's text equals mainDeviceName. The device number is the key at the same
     * position in the map's key set, with 1 used if that key is null; the success toast is shown
     * before refreshData reloads from the new address.
     */
    public final void switchDeviceAddress(ArrayList<String> deviceNameList, HashMap<Integer, String> map, int index) {
        showLoading();
        AppLogger.info(LOG_TAG, "Change device address = " + index);
        selectedDeviceIndex = index + 1;
        Ups2000Features.slaveTemp = !deviceNameList.get(index).equals(mainDeviceName);
        Optional.ofNullable(ServiceFacade.getConnector())
                .ifPresent(connector -> {
                    connector.setEquipAddr(Optional.ofNullable(new ArrayList<>(map.keySet()).get(index))
                            .orElse(1));
                });
        ToastUtils.show(getString(R.string.plf_set_success));
        refreshData();
    }

    @Override
    public void registerListener() {
        mDataBinding.setClickListener(this);
    }

    /**
     * 当信号查询结果为空
     */
    public void onEmptyData() {
    }

    public final void loadSignalData(String sn) {
        // Starts an async SN support check on the signal service and subscribes with no callbacks,
        // so its result is not used here.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.checkSnSupport(sn))
                .subscribe();
    }

    public void setBeanData(UpsEnergyViewManager monitorDataBean) {
        mDataBinding.setEnergyFlowData(monitorDataBean);
    }

    /**
     * 设置SN内容
     *
     * @param sn sn号
     */
    public void setSnText(String sn) {
        mDataBinding.setTitle(SN_PREFIX + sn);
    }

    /**
     * 设置KPI是否展示
     *
     * @param visible 是否显示
     */
    public void setKpiEnabled(boolean visible) {
        // Needs menuModel, which initMenuModel creates from initView.
        menuModel.setVisible(visible).notifyChange();
    }

    public void updateMenuState(boolean enableBuzzer, boolean enableControl) {
        // The menu is chosen by priority: forbidden shows the off menu, otherwise buzzer on shows
        // the on menu and buzzer off shows the forbid menu; the choice comes from the
        // buzzerForbidden and buzzerEnabled fields.
        if (buzzerForbidden) { // 屏蔽
            menuModel.setMenuRes(R.menu.ups_monitor_off);
        } else if (buzzerEnabled) { // true 开启状态
            menuModel.setMenuRes(R.menu.ups_monitor_on);
        } else { // 关闭状态
            menuModel.setMenuRes(R.menu.ups_monitor_forbid);
        }
    }

    /**
     * 监控项recyclerView的Adapter
     *
     * @param recyclerView recyclerView实体
     * @param runningInfos 数据
     */
    @BindingAdapter(value = {"runningInfoData", "valueMap"})
    public static void bindRunningInfo(RecyclerView recyclerView, List<MonitorData.RunningInfoData> runningInfos,
                                       Map<String, SignalValue> valueMap) {
        // Runs on each bind of the runningInfoData and valueMap attributes. A new adapter gets the
        // same list as both its data and runningInfos, then all existing decorations are removed
        // so repeated binds do not stack dividers.
        recyclerView.setAdapter(new RunningInfoAdapter(R.layout.item_monitor_detail, runningInfos, runningInfos, valueMap));
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Adds a 0.5 dp divider in color_ccc, resolved to a color int first; under the HS metadata
        // it is removed at once, so those lists have no divider, and RunningInfoAdapter shows its
        // view_line there instead.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(BaseApp.getContext(), LinearLayoutManager.VERTICAL);
        int dividerColor = ContextCompat.getColor(BaseApp.getContext(), R.color.color_ccc);
        itemDecoration.setDividerColorRes(dividerColor);
        itemDecoration.setDividerSizeDp(0.5F);
        recyclerView.addItemDecoration(itemDecoration);
        if (Kits.getIsHsMetaData()) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
    }

    /**
     * The value text of one running-info detail: its signal's value in the map, keyed by the
     * detail's object id; null when the detail, the map or the signal is missing.
     */
    public static String getSignalValueText(MonitorData.RunningInfoData.RunningInfoDetailData detail,
                                            Map<String, SignalValue> signalMap) {
        if (detail == null || signalMap == null) {
            return null;
        }
        SignalValue value = signalMap.get(detail.getObjId());
        return value == null ? null : value.stringValue();
    }

    public static Boolean isDmaasConnected(Bundle dmaasStatusBundle) {
        // Defaults to true when the key is missing; the bundle itself must not be null.
        return dmaasStatusBundle.getBoolean("key_dmaas_status_connected", true);
    }

    public static Boolean isFlagOne(SignalValue sig) {
        return sig.intValue() == 1;
    }

    public static Boolean isFlagZero(SignalValue sig) {
        return sig.intValue() == 0;
    }

    public static Boolean isStateOne(SignalValue sig) {
        return sig.intValue() == 1;
    }

    public static Boolean isValueOne(SignalValue sig) {
        return sig.intValue() == 1;
    }

    public static boolean hasOpResult(SignalValue val) {
        // A non-zero opResult marks a failed set in hasSetFailure.
        return val.opResult() != 0;
    }

    public static String buildDevicePath(ConnectParam param) {
        // Example: a connection type of T gives "T/".
        return param.getType() + "/";
    }

    public static String buildSignalText(MonitorData.RunningInfoData.RunningInfoDetailData detail,
                                          Map<String, SignalValue> signals) {
        // For ids outside MULTI_DEVICE_OBJ_IDS, the name is followed by the string value. For
        // those ids, a float value below 3, e.g. 2.4, shows as "<3.0", and 3 or more shows the
        // string value. The signal for the detail's id must be in the map, because a missing entry
        // throws NullPointerException.
        if (!MULTI_DEVICE_OBJ_IDS.contains(detail.getObjId())) {
            return detail.getSignalName() + signals.get(detail.getObjId()).stringValue();
        }
        return detail.getSignalName() +
                (signals.get(detail.getObjId()).floatValue() < 3 ? "<3.0" :
                        signals.get(detail.getObjId()).stringValue());
    }
}
