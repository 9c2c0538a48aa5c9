/*
 * Drives the home dashboard: a pull-to-refresh page with a KPI list, a device icon list and a
 * battery-health (SOH) calibration banner, all fed by MonitorHomeViewModel LiveData. Home data
 * loads through requestCombinedApis on load, retry and pull refresh, and the refresh spinner stops
 * once the load state leaves LOADING. For connectors whose type string is "12", querySohStatus
 * requests the full device list, handleDeviceList keeps the type 37895 devices and starts the view
 * model's SOH timer, and each result reaches handleSohTip to toggle the banner and about dialog.
 * The isRequestSohBatteryHealthStatus flag records whether that timer is requested; stop and hide
 * clear it, and resume or show restart polling. For charge-one connections, onResume also starts a
 * one-second Rx interval that calls refreshHomeUi.
 */
package app.monitor.fragment;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceFacade;
import app.functions.MonitorHomeViewModel;
import app.log.AppLogger;
import app.monitor.databinding.DeviceItemBinding;
import app.monitor.databinding.FragmentMonitorHomeBinding;
import app.monitor.databinding.ItemDeviceRowBinding;
import app.monitor.databinding.ItemKpiHomeBinding;
import app.monitor.databinding.KpiHomeItemBinding;
import app.monitor.databinding.MonItemDeviceBinding;
import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 首页(实时看板)展示
 */
@Router(path = "/monitor/MonitorHomeFragment")
public class MonitorHomeFragment extends MVVMLoadingFragment<MonitorHomeViewModel, ViewDataBinding> {
    public static final String TAG = "MonitorHomeFragment";

    public static final int TIMER_PERIOD_SECONDS = 1;

    /**
     * 健康评估校准状态：初始状态
     */
    public static final int CALIBRATION_STATUS_IDLE = 0;

    /**
     * 健康评估校准状态：校准中
     */
    public static final int CALIBRATION_STATUS_RUNNING = 1;

    /**
     * 健康评估校准状态：校准结束
     */
    public static final int CALIBRATION_STATUS_DONE = 2;

    /**
     * 需要查询健康状态的设备类型id
     */
    public static final String SOH_DEVICE_TYPE_ID = "37895";
    /**
     * Calibration status from the latest SOH result pair: 0 idle, 1 running, 2 done; the about
     * icon opens its dialog only for 1 or 2.
     */
    public int calibrationStatus;
    public DPRefreshView refreshView;
    public LinearLayout sohLayout;
    public SimpleListAdapter<DeviceIconWrapper> deviceAdapter;
    public SimpleListAdapter<KpiInfo> kpiAdapter;
    public CommonDialog2 aboutTipDialog;
    /**
     * True while the view model's SOH timer is requested; onResume skips querySohStatus when it is
     * set, and onDestroy disposes the timer only when it is set.
     */
    public boolean isRequestSohBatteryHealthStatus;
    /**
     * Set by showCheckingBatteryAboutDialog and cleared by confirm or dismissAboutTipDialog;
     * dismissAboutTipDialog acts only while it is set.
     */
    public boolean isShowSohAboutDialog;
    /**
     * One-second refresh subscription for charge-one connections; it is disposed before each new
     * subscription in onResume and in onDestroy.
     */
    public Disposable timerDisposable;

    /**
     * Maps the connector through SupportFeatureMapper, then ConnDeviceTypeMapper; a null connector
     * or a null from either mapper yields "", which never matches the "12" checks.
     */
    private static String getSumType() {
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper()).orElse("");
    }

    @Override
    public Class<MonitorHomeViewModel> getDefaultVMClass() {
        return MonitorHomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_home;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::handleLoadState);
        // The bound reference captures kpiAdapter when this line runs, so initView must already
        // have created it; a null adapter here throws NullPointerException.
        mViewModel.getKpiInfoListLiveData().observe(getViewLifecycleOwner(), kpiAdapter::updateData);
        mViewModel.getDeviceIconListLiveData().observe(getViewLifecycleOwner(), this::refreshDeviceList);
        mViewModel.getToastMessageLiveData().observe(getViewLifecycleOwner(), this::showToastMessage);
        observeShowSoh();
        observeDeviceList();
    }

    @Override
    public void initView() {
        super.initView();
        refreshView = mRootView.findViewById(R.id.home_swipe_refresh_layout);
        // The banner stays hidden until a SOH result with its show flag set arrives in
        // handleSohTip.
        sohLayout = mRootView.findViewById(R.id.soh_checking_battery_health_layout);
        if (sohLayout != null) {
            sohLayout.setVisibility(View.GONE);
        }
        isShowSohAboutDialog = false;
        refreshView.setOnRefreshListener(this::onPullRefresh);
        RecyclerView kpiRv = mRootView.findViewById(R.id.kpi_rv);
        RecyclerView deviceRv = mRootView.findViewById(R.id.devices_rv);
        kpiRv.setHasFixedSize(true);
        deviceRv.setHasFixedSize(true);
        // Assigning the fields inline gives initObserver and refreshDeviceList the adapters they
        // use.
        kpiRv.setAdapter(kpiAdapter = createKpiAdapter());
        deviceRv.setAdapter(deviceAdapter = createDeviceAdapter());
    }

    @Override
    public void loadData() {
        // mDataBinding has the generic ViewDataBinding type, so the view model is set only when it
        // is the generated home layout binding.
        if (mDataBinding instanceof FragmentMonitorHomeBinding) {
            ((FragmentMonitorHomeBinding) mDataBinding).setViewModel(mViewModel);
        }
        // The icon mapping asset and the fallback icon follow the theme; the v2 pair is used only
        // under UX2.
        if (!isThemeUx2()) {
            mViewModel.setIconMappingConfig("live_c_device_icon_mapping.json", R.drawable.mon_ic_dev_default);
        } else {
            mViewModel.setIconMappingConfig("live_c_device_icon_mapping_v2.json", R.drawable.mon_ic_dev_v2_default);
        }
        // loadData and onRetry pass false to querySohStatus, and only a pull refresh passes true,
        // which restarts the SOH timer.
        mViewModel.requestCombinedApis();
        querySohStatus(false); // 查询是否为-m设备，若为-m设备，则查询设备健康状态评价结果
    }

    public final void observeShowSoh() {
        // 处理“当前电池健康状况评价”展示
        mViewModel.getSohBatteryHealthStatusLiveData().observe(this, this::handleSohTip);
    }

    /**
     * The pair's first value is the show flag and its second value is the calibration status. A
     * false flag hides the banner and closes any open about dialog. A true flag shows the banner
     * and may open the dialog.
     */
    public final void handleSohTip(Pair pair) {
        calibrationStatus = (Integer) pair.second;
        AppLogger.info(TAG, "initObserver isShowSoh = " + pair.first + " mCurrentCalibrationStatus = "
            + calibrationStatus);
        if (!(Boolean) pair.first) {
            sohLayout.setVisibility(View.GONE);
            dismissAboutTipDialog(); // 若正在展示弹框，则关闭
        } else {
            sohLayout.setVisibility(View.VISIBLE);
            boolean isFirstShowHealthStatusCache = ContProviderUtils.get(
                "is_had_show_soh_checking_health_in_progress", false);
            AppLogger.info(TAG, "initObserver isFirstShowHealthStatusCache = " + isFirstShowHealthStatusCache);
            // 0：初始状态~1：校准中~2：完成状态
            if (!isFirstShowHealthStatusCache && calibrationStatus != CALIBRATION_STATUS_IDLE) {
                // 若不是首次，且当前是其他状态展示弹框，否则默认是初始状态不展示弹框
                showCheckingBatteryAboutDialog(Kits.getString(R.string.mon_soh_status_calibration_in_progress_tips));
                ContProviderUtils.put("is_had_show_soh_checking_health_in_progress", true); // 缓存展示过弹框
            }
        }
    }

    public final void observeDeviceList() {
        // handleDeviceList receives the lists requested by querySohStatus and onHiddenChanged.
        mViewModel.getDeviceListLiveData().observe(this, this::handleDeviceList);
    }

    /**
     * Stops the pull-to-refresh animation for any non-null state other than LOADING.
     */
    private void handleLoadState(LoadState loadState) {
        if (loadState != null && loadState != LoadState.LOADING) {
            refreshView.finishRefresh();
        }
    }

    private void refreshDeviceList(List<DeviceIconWrapper> iconList) {
        deviceAdapter.updateData(iconList);
    }

    private void showToastMessage(String toastMessage) {
        if (toastMessage != null) {
            ToastUtils.show(toastMessage);
            // Posting null consumes the message, so the LiveData does not hand the same toast to
            // an observer that registers again. The null check above skips this reset value.
            mViewModel.postToastMessage(null);
        }
    }

    private void onPullRefresh() {
        AppLogger.info(TAG, "initView user pull down refresh data.");
        mViewModel.requestCombinedApis();
        querySohStatus(true);
    }

    private static void startDeviceTreeActivity(View v) {
        AppLogger.info(TAG, "registerListener start device tree activity.");
        RouterUtils.startActivity("/monitor/DeviceTreeActivity");
    }

    private static void startMonitorHomeMoreActivity(View v) {
        AppLogger.info(TAG, "registerListener start monitor home more activity.");
        RouterUtils.startActivity("/monitor/MonitorHomeMoreActivity");
    }

    private void onCheckingBatteryAboutClick(View v) {
        AppLogger.info(TAG, "registerListener user click about icon, mCurrentCalibrationStatus = "
            + calibrationStatus);
        // 弹框展示 calibration_status == 1"校准中" or "校准结束"
        if (calibrationStatus != CALIBRATION_STATUS_RUNNING && calibrationStatus != CALIBRATION_STATUS_DONE) {
            return;
        }
        showCheckingBatteryAboutDialog(Kits.getString(R.string.mon_soh_status_calibration_in_progress_tips));
    }

    /**
     * Closes the dialog only when one exists and is marked shown. After a confirm the flag is
     * already false, so the dialog is left alone and the reference is kept.
     */
    public final void dismissAboutTipDialog() {
        if (aboutTipDialog == null) {
            AppLogger.info(TAG, "dismissAboutTipDialog mAboutTipDialog is empty, not dismiss dialog.");
            return;
        }
        if (!isShowSohAboutDialog) {
            AppLogger.info(TAG, "dismissAboutTipDialog isShowSohAboutDialog is false, not dismiss dialog.");
            return;
        }
        AppLogger.info(TAG, "dismissAboutTipDialog mAboutTipDialog dismiss.");
        aboutTipDialog.dismiss();
        isShowSohAboutDialog = false;
        aboutTipDialog = null;
    }

    public final void querySohStatus(boolean isPullRefresh) {
        // 判断当前设备是否为-m设备，即是否有健康评估功能
        String sumType = getSumType();
        AppLogger.info(TAG, "queryPowerMBatteryHealthStatus sumType = " + sumType);
        // Only connectors whose type string equals "12" get SOH polling; an empty string from
        // getSumType returns here too.
        if (!"12".equals(sumType)) {
            return;
        }
        // On pull refresh the running SOH timer is disposed before the device list is requested
        // again. The flag is cleared and then set again within this call, so it ends true either
        // way.
        if (isPullRefresh) {
            isRequestSohBatteryHealthStatus = false;
            mViewModel.disposeTimerSohBatteryHealthStatus(); // 销毁定时查询获取-m设备健康状态结果的定时任务
        }
        isRequestSohBatteryHealthStatus = true;
        // The reply arrives through observeDeviceList, whose handleDeviceList starts the timer.
        mViewModel.requestDeviceAllDataList();
    }

    public final void showCheckingBatteryAboutDialog(String aboutTip) {
        // The shown flag is set before the dialog is built, so dismissAboutTipDialog can close it
        // once it is displayed; confirming goes to onConfirmAboutTip.
        isShowSohAboutDialog = true;
        AppLogger.info(TAG, "showCheckingBatteryAboutDialog aboutTip = " + aboutTip);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = aboutTip;
        builder.hideLeftButton = true;
        builder.confirmListener = this::onConfirmAboutTip;
        builder.rightButtonText = Kits.getString(R.string.wlan_know);
        aboutTipDialog = builder.build();
        showDialogFragment(aboutTipDialog, "showCheckingBatteryAboutDialog");
    }

    /**
     * Clears the shown flag and dismisses the dialog but keeps aboutTipDialog; the next show
     * replaces the reference, and onDestroy dismisses whatever it still holds.
     */
    public final void onConfirmAboutTip() {
        isShowSohAboutDialog = false;
        aboutTipDialog.dismiss();
        AppLogger.info(TAG, "showCheckingBatteryAboutDialog user click confirm button.");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume method start isRequestSohBatteryHealthStatus = " +
            isRequestSohBatteryHealthStatus);
        // 每隔1s刷新首页
        if (ServiceFacade.isChargeOneType()) {
            // 先销毁上一次的timer，避免重复创建
            Optional.ofNullable(timerDisposable).ifPresent(Disposable::dispose);
            // Observable.interval emits 0, 1, 2 and so on, once a second, and each tick calls
            // refreshHomeUi while ignoring the count.
            timerDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .doOnNext(this::onSohTimerTick).subscribe();
        } else {
            // Other connections refresh once per resume instead of every second.
            mViewModel.refreshHomeUi();
        }

        // A timer that is already requested is left running; otherwise, as after onStop or a hide,
        // the SOH query starts again.
        if (isRequestSohBatteryHealthStatus) {
            return;
        }
        querySohStatus(false);
    }

    public final void onSohTimerTick(Long timerCount) throws Throwable {
        mViewModel.refreshHomeUi();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mViewModel == null) {
            AppLogger.info(TAG, "onStop mViewModel is empty, not do disposeSohBatteryHealthStatus.");
            return;
        }
        AppLogger.info(TAG, "onStop disposeSohBatteryHealthStatus.");
        // Clearing the flag makes the next onResume call querySohStatus and restart polling.
        isRequestSohBatteryHealthStatus = false;
        mViewModel.disposeTimerSohBatteryHealthStatus(); // 销毁定时查询获取-m设备健康状态结果的定时任务
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer 销毁
        Optional.ofNullable(timerDisposable).ifPresent(Disposable::dispose);
        if (aboutTipDialog != null) {
            aboutTipDialog.dismiss();
            aboutTipDialog = null;
        }
        if (mViewModel == null) {
            AppLogger.info(TAG, "onDestroy mViewModel is empty, not do disposeSohBatteryHealthStatus.");
            return;
        }
        // The view model's SOH timer is disposed only while the flag records it as requested.
        if (!isRequestSohBatteryHealthStatus) {
            AppLogger.info(TAG, "onDestroy isRequestSohBatteryHealthStatus is false, not do " +
                "disposeSohBatteryHealthStatus.");
            return;
        }
        isRequestSohBatteryHealthStatus = false;
        AppLogger.info(TAG, "onDestroy do disposeSohBatteryHealthStatus.");
        mViewModel.disposeTimerSohBatteryHealthStatus(); // 销毁定时查询获取-m设备健康状态结果的定时任务
    }

    @Override
    public void onRetry() {
        mViewModel.requestCombinedApis();
        querySohStatus(false);
    }

    @Override
    public void registerListener() {
        // Each view is null-checked, so a layout without one of these views still binds the
        // others.
        ImageView goToDeviceTreeView = mRootView.findViewById(R.id.go_to_device_tree_iv);
        if (goToDeviceTreeView != null) {
            goToDeviceTreeView.setOnClickListener(MonitorHomeFragment::onDeviceTreeClick);
        }
        AppCompatTextView goToMoreKpiView = mRootView.findViewById(R.id.go_to_more_kpi_tv);
        if (goToMoreKpiView != null) {
            goToMoreKpiView.setOnClickListener(MonitorHomeFragment::onMoreKpiClick);
        }
        LinearLayout checkingAboutView = mRootView.findViewById(R.id.checking_battery_about_layout);
        if (checkingAboutView != null) {
            checkingAboutView.setOnClickListener(this::onCheckingBatteryAboutClick);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the page pauses SOH polling and showing it resumes polling, but only for type
        // "12" connectors; the one-second refresh interval is not touched here.
        String sumType = getSumType();
        if (!"12".equals(sumType)) { // 非-m设备直接返回
            AppLogger.info(TAG, "onHiddenChanged not -m device.");
            return;
        }
        if (mViewModel == null) {
            AppLogger.error(TAG, "onHiddenChanged mViewModel is empty, do nothing.");
            return;
        }
        if (hidden) { // 首页隐藏则停止timer
            AppLogger.info(TAG, "onHiddenChanged homepage not show, disposeSohBatteryHealthStatus.");
            isRequestSohBatteryHealthStatus = false;
            mViewModel.disposeTimerSohBatteryHealthStatus();
        } else { // 首页显示则开启timer
            AppLogger.info(TAG, "onHiddenChanged homepage showing, start requestDeviceAllDataList.");
            // Showing the page sets the flag and requests the device list directly, which leads
            // handleDeviceList to start the timer just as querySohStatus would.
            isRequestSohBatteryHealthStatus = true;
            mViewModel.requestDeviceAllDataList();
        }
    }

    /**
     * Overridable factory that initView installs on the device list, with R.layout.item_device as
     * the item layout.
     */
    public SimpleListAdapter<DeviceIconWrapper> createDeviceAdapter() {
        return new DeviceIconAdapter(R.layout.item_device);
    }

    public final void handleDeviceList(List<Device> deviceList) {
        // An empty list, like one without any type 37895 device below, ends here without starting
        // the SOH timer.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.info(TAG, "initObserver getDeviceAllDataList deviceList is " +
                "empty, not query soh status.");
            return;
        }
        // The three-argument collect keeps the flattened devices whose type id is "37895"; for
        // example, [A(37895), B(100), C(37895)] gives [A, C]. The combiner matters only for
        // parallel streams.
        List<Device> resultDeviceList = flattenDeviceList(deviceList).stream().collect(ArrayList::new,
            (res, device) -> {
                if (SOH_DEVICE_TYPE_ID.equals(device.getDeviceTypeId())) {
                    res.add(device);
                }
            },
            ArrayList::addAll);
        if (CollectionUtil.isEmpty(resultDeviceList)) {
            AppLogger.info(TAG, "initObserver getDeviceAllDataList resultDeviceList is empty, not " +
                "query soh status.");
            return;
        }
        AppLogger.info(TAG, ListSizeUtils.appendSize(resultDeviceList,
            new StringBuilder("initObserver getDeviceAllDataList resultDeviceList size = ")));

        // 开始定时查询健康评估状态
        mViewModel.startSohBatteryHealthStatusTimer(resultDeviceList);
    }

    /**
     * Flattens two levels below each entry: the entry, then all its children, then each child's
     * children. For example, G with children C1 and C2, where C1 has child D, yields [G, C1, C2,
     * D]; D's children are not added.
     */
    public final List<Device> flattenDeviceList(List<Device> groupList) {
        List<Device> deviceList = new ArrayList<>();
        for (Device device : groupList) {
            deviceList.add(device);
            List<Device> childList = device.getChildren();
            if (CollectionUtil.isEmpty(childList)) {
                continue;
            }
            deviceList.addAll(childList);
            childList.forEach(child -> addChildDevices(deviceList, child));
        }
        AppLogger.info(TAG, ListSizeUtils.appendSize(deviceList,
            new StringBuilder("tileDeviceData allDeviceList size = ")));
        return deviceList;
    }

    /**
     * Appends one child's children in their list order; a device without children adds nothing.
     */
    public static void addChildDevices(List<Device> deviceList, Device device) {
        List<Device> childList = device.getChildren();
        if (!CollectionUtil.isEmpty(childList)) {
            deviceList.addAll(childList);
        }
    }

    public SimpleListAdapter<KpiInfo> createKpiAdapter() {
        return new KpiInfoAdapter(R.layout.item_kpi_home);
    }

    /**
     * Appends the device only when its type id is "37895", the same test that the collector in
     * handleDeviceList applies.
     */
    public static void addSohDevice(List<Device> deviceList, Device device) {
        if (SOH_DEVICE_TYPE_ID.equals(device.getDeviceTypeId())) {
            deviceList.add(device);
        }
    }

    public static void onDeviceTreeClick(View v) {
        startDeviceTreeActivity(v);
    }

    public static void onMoreKpiClick(View v) {
        startMonitorHomeMoreActivity(v);
    }

    /**
     * Binds device icons into whichever generated binding the item layout produces, and opens the
     * bench page for the tapped device.
     */
    public static class DeviceIconAdapter extends SimpleListAdapter<DeviceIconWrapper> {
        /**
         * 构造方法
         *
         * @param layoutId 布局id
         */
        public DeviceIconAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            DeviceIconWrapper deviceIconWrapper = getItem(position);
            ViewDataBinding itemDataBinding = holder.getBinding();
            // Each known binding type gets its own setter, and an unknown type is only logged.
            // Only the row binding marks an item selected, and only the last one, so position 4 of
            // 5 items is selected.
            if (itemDataBinding instanceof DeviceItemBinding) {
                ((DeviceItemBinding) itemDataBinding).setIconWrapper(deviceIconWrapper);
            } else if (itemDataBinding instanceof MonItemDeviceBinding) {
                ((MonItemDeviceBinding) itemDataBinding).setDevice(deviceIconWrapper);
            } else if (itemDataBinding instanceof ItemDeviceRowBinding) {
                ((ItemDeviceRowBinding) itemDataBinding).setDeviceIcon(deviceIconWrapper);
                ((ItemDeviceRowBinding) itemDataBinding).setSelected(position == getItemCount() - 1);
                ((ItemDeviceRowBinding) itemDataBinding).iconImage.setImageResource(deviceIconWrapper.getIconResId());
            } else {
                AppLogger.error(TAG, "DeviceAdapter onBindViewHolder, binding = " +
                    itemDataBinding.getClass().getSimpleName());
            }
            // The listener is set again on each bind, so a recycled view opens the device of its
            // current item.
            itemDataBinding.getRoot().setOnClickListener(v -> onDeviceIconClick(deviceIconWrapper, v));
            itemDataBinding.executePendingBindings();
        }

        public static void onDeviceIconClick(DeviceIconWrapper deviceIconWrapper, View v) {
            AppLogger.info(TAG, "registerListener start monitor bench activity.");
            MonitorBenchActivity.startWithDevice(deviceIconWrapper.getDevice(),
                    "/monitor/MonitorBenchActivity");
        }
    }

    /**
     * Binds KPI items the same way as DeviceIconAdapter, but without click handling.
     */
    public static class KpiInfoAdapter extends SimpleListAdapter<KpiInfo> {
        public KpiInfoAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            ViewDataBinding itemDataBinding = holder.getBinding();
            // Known KPI binding types get their own setter; any other type is logged and left
            // unbound.
            if (itemDataBinding instanceof ItemKpiHomeBinding) {
                ((ItemKpiHomeBinding) itemDataBinding).setKpiInfo(getItem(position));
            } else if (itemDataBinding instanceof KpiHomeItemBinding) {
                ((KpiHomeItemBinding) itemDataBinding).setKpi(getItem(position));
            } else {
                AppLogger.error(TAG, "KpiInfoAdapter onBindViewHolder, binding = " +
                    itemDataBinding.getClass().getSimpleName());
            }
            itemDataBinding.executePendingBindings();
        }
    }
}
