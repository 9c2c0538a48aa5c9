/*
 * Shows the active alarm list, either for every device or for the one device named by the
 * "device_id" argument, with pull-to-refresh, paging, a level bar, a filter dialog, a filter
 * activity and an alarm detail screen. initData builds the shared alarmParam, the adapter and the
 * filter pane. It relies on initView having already found refreshView and recyclerView. Refresh,
 * load-more, retry, the level bar and both filter paths all send the same alarmParam to the view
 * model's getActiveAlarmList. Each result comes back through alarmListLiveData into
 * handleAlarmListResult, which updates the rows, the count text and the bound count info.
 * AlarmMonitor gets the device id as its target in onStart and stops monitoring in onStop, and its
 * update LiveData shows or hides the new-alarm banner.
 */
package com.velrotia.app.alarm.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.active.AlarmFilterDialog;
import app.alarm.active.FilterPaneFragment;
import bindings.BR;
import app.connect.ServiceFacade;
import app.alarm.databinding.FragmentActiveAlarmListBinding;
import app.log.AppLogger;
import app.platform.monitor.AlarmMonitor;
import app.startup.OptionalBundleUtil;
import alarm.viewmodel.AlarmListViewModel;
import app.monitor.model.ListDividerDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 实时告警列表页面
 */
@Router(path = "/alarm/ActiveAlarmListFragment")
public class ActiveAlarmListFragment extends MVVMLoadingFragment<AlarmListViewModel, ViewDataBinding>
        implements DPRefreshView.OnRefreshListener {
    /**
     * 实时告警的filterParam。
     */
    public static final String ALARM_FILTER_PARAM_KEY = "alarm_filter_param";

    /**
     * Request code for AlarmFilterActivity; onActivityResult reads the returned "param" extra only
     * for this code.
     */
    public static final int REQUEST_CODE_FILTER = 300;

    /**
     * Request code for AlarmDetailActivity; its result goes to dealClearAlarmResult.
     */
    public static final int REQUEST_CODE_DETAIL = 301;

    public static final String TAG = "ActiveAlarmListFragment";

    public LoadMoreAdapter<AlarmItemBase> adapter;

    /**
     * Query state shared by every load path. Filter results and resetAlarmParam replace it with a
     * new object, while paging, refresh and the level bar change it in place, including its page
     * number.
     */
    public AlarmParam alarmParam = new AlarmParam();

    public AlarmCountInfo alarmCountInfo;

    /**
     * 告警总数文字
     */
    public TextView alarmCountView;

    /**
     * Number shown in alarmCountView. It is set from each loaded page, or from the bound count
     * info after an alarm is cleared.
     */
    public int totalAlarmNumber;

    /**
     * 紧急
     */
    public LinearLayout urgentLayout;

    /**
     * 重要
     */
    public LinearLayout importantLayout;

    /**
     * 次要
     */
    public LinearLayout minorLayout;

    /**
     * 提示
     */
    public LinearLayout promptLayout;

    /**
     * 告警列表
     */
    public RecyclerView recyclerView;

    /**
     * 下拉刷新
     */
    public DPRefreshView refreshView;

    /**
     * Alarm last opened through selectAlarm; the detail result removes or replaces the list row
     * equal to it.
     */
    public AlarmItemBase currentAlarm;

    public FragmentActiveAlarmListBinding alarmBinding;

    public SupportFeature supportFeature;

    /**
     * When true, the next onResume with network available reloads the list and clears the flag.
     */
    public boolean settingAlarmParam;

    /**
     * Copied in onStart from the parent fragment's "isAlarmAutoRefresh" argument; onHiddenChanged
     * reloads only while it is true.
     */
    public boolean parentVisible;

    public TextView newAlarmView;

    /**
     * Dialog built by createFilterPane in setupFilterPane; its positive button calls
     * onFilterParamChanged.
     */
    public AlarmFilterDialog<? extends ViewDataBinding> filterPane;

    /**
     * The id is stored under "device_id" and becomes alarmParam's device id in initData. An empty
     * id makes initObserver watch the all-device update stream.
     */
    public static ActiveAlarmListFragment newInstance(String tid) {
        ActiveAlarmListFragment fragment = new ActiveAlarmListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("device_id", tid);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 读取告警是否自动刷新的标志
     *
     * @param bundle 传递的bundle
     * @return 是否自动刷新，默认false
     */
    public static Boolean readAutoRefresh(Bundle bundle) {
        // A missing key yields false; the value is boxed to Boolean so it can be used inside the
        // Optional chain in onStart.
        return bundle.getBoolean("isAlarmAutoRefresh", false);
    }

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active_alarm_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With any other binding type alarmBinding stays null, and every helper that touches it
        // checks for null first.
        if (mDataBinding instanceof FragmentActiveAlarmListBinding) {
            this.alarmBinding = (FragmentActiveAlarmListBinding) mDataBinding;
        }
        alarmParam.setFormat("MM/dd HH:mm:ss");
        // Without a connector a default SupportFeature is used, so item bindings always receive a
        // non-null feature set.
        supportFeature = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .orElseGet(SupportFeature::new);
        // getStartTime returns 0 here; subclasses can override it to give a different start time,
        // and resetAlarmParam reuses it.
        alarmParam.setStartTime(getStartTime());
        // Missing arguments give an empty bundle, so the device id falls back to "" and not null.
        alarmParam.setDeviceId(OptionalBundleUtil.orElseEmptyBundle(
                Optional.ofNullable(getArguments())).getString("device_id", ""));
        attachBindingFragment();
        setupRecyclerView();
        bindFilterParam(alarmParam);
        // refreshView is only non-null here if initView has already run.
        refreshView.setOnRefreshListener(this);
        setupFilterPane();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // An empty device id selects the all-device stream; otherwise only updates for this device
        // toggle the banner.
        if (TextUtils.isEmpty(this.alarmParam.getDeviceId())) {
            AlarmMonitor.getInstance().activeAlarmUpdated.observe(getViewLifecycleOwner(), this::setNewAlarmVisible);
        } else {
            AlarmMonitor.getInstance().deviceAlarmUpdated.observe(getViewLifecycleOwner(), this::setNewAlarmVisible);
        }
        observeAlarmList();
    }

    @Override
    public void initView() {
        super.initView();
        urgentLayout = mRootView.findViewById(R.id.llUrgent);
        importantLayout = mRootView.findViewById(R.id.llImportant);
        minorLayout = mRootView.findViewById(R.id.llMinor);
        promptLayout = mRootView.findViewById(R.id.llPrompt);
        recyclerView = mRootView.findViewById(R.id.rvAlarmList);
        alarmCountView = mRootView.findViewById(R.id.tvAlarmCount);
        refreshView = mRootView.findViewById(R.id.swipeRefreshLayout);
        newAlarmView = mRootView.findViewById(R.id.tvNewAlarm);
    }

    public void observeAlarmList() {
        mViewModel.alarmListLiveData.observe(getViewLifecycleOwner(), this::handleAlarmListResult);
    }

    public final void setupFilterPane() {
        Bundle arguments = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        final boolean showSourceType = arguments.getBoolean("showAlarmSource", true);
        filterPane = createFilterPane();
        filterPane.setSourceTypeVisible(showSourceType);
        filterPane.setPositiveCallback(this::onFilterParamChanged);
    }

    /**
     * Ends the refresh animation before any early return, so every result stops it. A BUSY result
     * shows a toast and, if it has data, then also takes the load-error branch.
     */
    public final void handleAlarmListResult(LoadMoreAdapter.LoadResult<Alarm> result) {
        refreshView.notifyRefreshStatusEnd();
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            ToastUtils.show(R.string.equip_busy_tips);
        }
        if (result.getData() == null) {
            AppLogger.error(TAG, "dealAlarmListObserve data = null.");
            dismissLoading();
            return;
        }
        AppLogger.info(TAG, "dealAlarmListObserve getStatus = " + result.getStatus());
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.FAILED
                || result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            adapter.showLoadError();
            dismissLoading();
            return;
        }
        AppLogger.info(TAG, "dealAlarmListObserve getPageNum = " + alarmParam.getPageNum());
        // Only for a first page whose end time is still in the future is the monitor target for
        // this device cleared.
        if (alarmParam.getPageNum() == 1 && alarmParam.getEndTime() > System.currentTimeMillis()) {
            AlarmMonitor.getInstance().clearMonitorTarget(alarmParam.getDeviceId());
        }
        AlarmCountInfo countInfo = result.getData().getAlarmCountInfo();
        // A missing count info counts as 0 alarms.
        int totalNumber = countInfo != null ? countInfo.getTotalNum() : 0;
        List<AlarmItemBase> alarmList = result.getData().getAlarmList();
        // An empty page falls back to the number of rows already loaded (none on page 1), e.g. 20
        // rows and an empty page 3 give a total of 20 instead of the server total.
        if (Kits.isEmpty(alarmList)) {
            totalNumber = alarmParam.getPageNum() == 1 ? 0 : adapter.getData().size();
        }
        // The rows are updated before totalAlarmNumber changes, so the adapter gets the total
        // computed above and not the previous one.
        updateAlarmList(adapter, alarmList, alarmParam.getPageNum(), totalNumber);
        totalAlarmNumber = totalNumber;
        AppLogger.info(TAG, "dealAlarmListObserve mAlarmTotalNumber = " + totalAlarmNumber);
        this.alarmCountInfo = countInfo;
        updateAlarmCountText();
        updateBindingCount(result);
        dismissLoading();
    }

    /**
     * The subclass hook runs even when the dialog returns null. A null param leaves the current
     * query in place and makes no request.
     */
    public final void onFilterParamChanged(AlarmParam param) {
        onFilterPaneParamsSet(filterPane, param);
        if (param == null) {
            return;
        }
        alarmParam = param;
        // A new filter always restarts from page 1, otherwise the query would start from the old
        // page offset.
        param.setPageNum(1);
        loadingLayout.reopen();
        loadData();
    }

    public void removeCurrentAlarm() {
        adapter.removeOneItem(currentAlarm);
    }

    /**
     * 告警等级筛选栏 紧急 点击事件
     *
     * @param view view
     */
    private void onUrgentClicked(View view) {
        // Levels 0 to 3 are urgent, important, minor and prompt; the same numbers drive
        // applyLevelFilter and the count decrement in dealClearAlarmResult.
        filterByLevel(0);
    }

    /**
     * 告警等级筛选栏 重要 点击事件
     *
     * @param view view
     */
    private void onImportantClicked(View view) {
        filterByLevel(1);
    }

    /**
     * 告警等级筛选栏 次要 点击事件
     *
     * @param view view
     */
    private void onMinorClicked(View view) {
        filterByLevel(2);
    }

    /**
     * 告警等级筛选栏 提示点击事件
     *
     * @param view view
     */
    private void onPromptClicked(View view) {
        filterByLevel(3);
    }

    @Override
    public void loadData() {
        AppLogger.info(TAG, "loadData getActiveAlarmList.");
        mViewModel.getActiveAlarmList(alarmParam);
    }

    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        // Each row binds supportFeature, the item, the time zone and this fragment to
        // item_alarm_list.
        return new LoadMoreAdapter<AlarmItemBase>(R.layout.item_alarm_list, new ArrayList<>()) {
            @Override
            public void bindItem(DataBindingViewHolder holder, int position) {
                holder.getBinding().setVariable(BR.supportFeature, supportFeature);
                holder.getBinding().setVariable(BR.alarmItem, getItem(position));
                // dateFormat is bound only when the view model has server info; otherwise the
                // binding keeps whatever value it already holds.
                if (mViewModel.getServerInfo() != null) {
                    holder.getBinding().setVariable(BR.dateFormat, getTimeZone());
                }
                holder.getBinding().setVariable(BR.alarmListFragment, ActiveAlarmListFragment.this);
                // Pending bindings run before onBindItem, so a subclass hook sees views that are
                // already bound.
                holder.getBinding().executePendingBindings();
                onBindItem(holder, getItem(position), adapter.getItemCount(), position);
            }
        };
    }

    /**
     * 允许子类有自定义的初始化。
     *
     * @param holder     加载视图
     * @param item       告警数据
     * @param size       列表总长度
     * @param adapterPos 列表adapter位置
     */
    public void onBindItem(DataBindingViewHolder holder, AlarmItemBase item, int size, int adapterPos) {
    }

    private void setupRecyclerView() {
        // 设置RecyclerView的布局和适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建适配器
        this.adapter = createAdapter();
        // Only full changes and removals refresh the placeholder; insert and single-item change
        // notifications do not reach these callbacks.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updatePlaceholderOnChange();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updatePlaceholderOnRemove();
            }
        });

        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more moves the shared alarmParam to the next page, e.g. from page 2 to 3,
                // and retry re-requests the current page unchanged.
                alarmParam.setPageNum(alarmParam.getPageNum() + 1);
                mViewModel.getActiveAlarmList(alarmParam);
            }

            @Override
            public void retry() {
                mViewModel.getActiveAlarmList(alarmParam);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public void openFilterActivity() {
        Intent intent = new Intent(getContext(), AlarmFilterActivity.class);
        // Marks the param as an active-alarm filter before it is sent; the activity returns its
        // result under "param".
        alarmParam.setActiveFilter(true);
        intent.putExtra(ALARM_FILTER_PARAM_KEY, alarmParam);
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    public void openAlarmDetail(@NonNull AlarmItemBase alarm) {
        Intent intent = new Intent(getContext(), AlarmDetailActivity.class);
        intent.putExtra("alarm", alarm);
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }


    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads only when the parent enabled auto refresh.
        if (parentVisible && !hidden) {
            loadData();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.error(TAG, "onActivityResult = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER:
                    // 筛选页面传回来的数据
                    alarmParam = Optional.ofNullable((AlarmParam) data.getSerializableExtra("param"))
                            .orElse(new AlarmParam());
                    bindFilterParam(alarmParam);
                    loadingLayout.reopen();
                    mViewModel.getActiveAlarmList(alarmParam);
                    break;
                case REQUEST_CODE_DETAIL:
                    // 清除告警后返回。
                    dealClearAlarmResult(data);
                    break;
                default:
            }
        }
    }

    public final void dealClearAlarmResult(Intent data) {
        // Handles the detail screen's returned "alarm". An alarm that is not cleared replaces the
        // current row in place. A cleared one is removed only when the connection type is
        // "power_cube_m", or when CodexUtils.multiOrLogicalOperators holds for the "live_c" type,
        // the "fusion_module" type and the ack state (a null ack state counts as false).
        AlarmItemBase alarmItem = (AlarmItemBase) data.getSerializableExtra("alarm");
        if (alarmItem == null) {
            AppLogger.error(TAG, "dealClearAlarmActivityResult alarm = null.");
            return;
        }

        String type = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(connParam -> connParam.getType())
                .orElse("");
        AppLogger.info(TAG, "dealClearAlarmActivityResult appType = " + type);

        if (!alarmItem.getClearState()) {
            notifyAlarmItemChange(alarmItem);
            return;
        }

        if ("power_cube_m".equals(type) || CodexUtils.multiOrLogicalOperators("live_c".equals(type),
                "fusion_module".equals(type),
                Optional.ofNullable(alarmItem.getAckState()).orElse(false))) {
            AlarmMonitor.getInstance().clearMonitorTarget(alarmParam.getDeviceId());
            removeCurrentAlarm();
            // The count comes from the binding, or is a new AlarmCountInfo when there is no
            // binding.
            AlarmCountInfo info = getBindingCountInfo();
            // Level 0 decrements critical, 1 major, 2 minor and any other level warning, e.g. a
            // level-1 clear with 4 major alarms leaves 3.
            if (alarmItem.getLevel() == 0) {
                info.setCriticalNum(info.getCriticalNum() - 1);
            } else if (alarmItem.getLevel() == 1) {
                info.setMajorNum(info.getMajorNum() - 1);
            } else if (alarmItem.getLevel() == 2) {
                info.setMinorNum(info.getMinorNum() - 1);
            } else {
                info.setWarningNum(info.getWarningNum() - 1);
            }
            setBindingCountInfo(info);
            // The displayed total is taken from the updated count info and not from the adapter
            // size.
            totalAlarmNumber = info.getTotalNum();
            updateAlarmCountText();
        } else {
            notifyAlarmItemChange(alarmItem);
        }
    }

    private void notifyAlarmItemChange(AlarmItemBase alarmItem) {
        // The position is found by equality with currentAlarm; if it is not found (-1), the list
        // is left unchanged.
        int position = adapter.getData().indexOf(currentAlarm);
        if (position != -1) {
            adapter.getData().set(position, alarmItem);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the monitor target for this device when the fragment is destroyed; onStop has
        // already stopped monitoring.
        AlarmMonitor.getInstance().clearMonitorTarget(alarmParam.getDeviceId());
    }

    /**
     * 点击选中某个告警，打开详情，在告警列表中选中这个告警，这个方法在此时被调用
     *
     * @param alarm 选中的告警
     */
    public void selectAlarm(AlarmItemBase alarm) {
        currentAlarm = alarm;
        openAlarmDetail(alarm);
    }

    /**
     * 用于展示当前条件下的告警总数
     */
    public void updateAlarmCountText() {
        if (alarmCountView == null) {
            return;
        }
        // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
        alarmCountView.setText(String.format(Locale.ENGLISH, "%d", totalAlarmNumber));
    }

    public void scrollListToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void updateAlarmList(LoadMoreAdapter<AlarmItemBase> adapter, List<AlarmItemBase> alarmList, int pageNum, int alarmTotal) {
        // A null list is only logged. An empty list is still passed on, so the adapter can end
        // paging with the given total.
        if (alarmList != null) {
            adapter.onDataLoaded(alarmList, pageNum, alarmTotal);
        } else {
            AppLogger.error(TAG, "dealAlarmListObserve alarms alarmList is null");
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        AppLogger.info(TAG, "onRefresh getActiveAlarmList.");
        // Refresh keeps every filter and only resets the page to 1.
        alarmParam.setPageNum(1);
        mViewModel.getActiveAlarmList(alarmParam);
    }

    public void updateBindingCount(LoadMoreAdapter.LoadResult<Alarm> result) {
        if (alarmBinding != null) {
            // A result without data binds a new, empty AlarmCountInfo, so the level counters are
            // reset and do not keep stale values.
            AlarmCountInfo countInfo = Optional.of(result).map(loadResult -> loadResult.getData())
                    .map(Alarm::getAlarmCountInfo)
                    .orElseGet(AlarmCountInfo::new);
            alarmBinding.setAlarmCountInfo(countInfo);
        }
    }

    /**
     * 重置筛选条件，仅保留设备ID，并从第一页重新查询
     */
    public void resetAlarmParam() {
        // Only the device id survives the reset; start time comes from getStartTime again, and the
        // list scrolls back to the top.
        String deviceId = alarmParam.getDeviceId();
        alarmParam = new AlarmParam();
        alarmParam.setStartTime(getStartTime());
        alarmParam.setDeviceId(deviceId);
        bindFilterParam(alarmParam);
        mViewModel.getActiveAlarmList(alarmParam);
        scrollListToTop();
    }

    public SupportFeature getSupportFeature() {
        return supportFeature;
    }

    public long getStartTime() {
        return 0;
    }

    /**
     * Returns an empty string when the view model has no server info.
     */
    public String getTimeZone() {
        ServerInfo serverInfo = mViewModel.getServerInfo();
        return serverInfo == null ? "" : serverInfo.getTimeZone();
    }

    /**
     * The fallback object is not attached to any binding, so changes to it reach the screen only
     * through setBindingCountInfo, which also does nothing without a binding.
     */
    public AlarmCountInfo getBindingCountInfo() {
        if (alarmBinding != null) {
            return alarmBinding.getAlarmCountInfo();
        }
        return new AlarmCountInfo();
    }

    public LoadMoreAdapter<AlarmItemBase> getAdapter() {
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Points the monitor at this device each time the fragment starts; onStop stops monitoring
        // again. Without a parent, or without parent arguments, parentVisible becomes false.
        AlarmMonitor.getInstance().setMonitorTarget(alarmParam.getDeviceId());
        parentVisible = Optional.ofNullable(getParentFragment())
                .map(Fragment::getArguments)
                .map(ActiveAlarmListFragment::readAutoRefresh)
                .orElse(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isAvailable = Kits.isNetworkAvailable();
        AppLogger.info(TAG, "onResume isAvailable = " + isAvailable + " mSettingAlarmParam = " + settingAlarmParam);
        // The flag stays set while the network is unavailable, so a later resume with network
        // still reloads.
        if (isAvailable && settingAlarmParam) {
            settingAlarmParam = false;
            showLoading();
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AlarmMonitor.getInstance()
                .stopMonitoring(alarmParam.getDeviceId());
    }

    public void attachBindingFragment() {
        if (alarmBinding != null) {
            alarmBinding.setAlarmListFragment(this);
        }
    }

    public void setBindingCountInfo(@NonNull AlarmCountInfo alarmCountInfo) {
        if (alarmBinding != null) {
            alarmBinding.setAlarmCountInfo(alarmCountInfo);
        }
    }

    /**
     * EMPTY is shown when there is no adapter yet or it reports zero items, and NORMAL otherwise.
     */
    public PlaceholderInfo buildPlaceholderInfo() {
        if (this.adapter == null) {
            return new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY);
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY);
        }
        return new PlaceholderInfo(PlaceholderInfo.Placeholder.NORMAL);
    }

    /**
     * 当列表增加、删除、更新时触发，需要单独处理下 placeholderInfo
     */
    public void updatePlaceholderOnChange() {
        if (this.alarmBinding != null) {
            this.alarmBinding.setPlaceholderInfo(buildPlaceholderInfo());
        }
    }

    /**
     * 当列表删除内容时触发，此方法的结果，保持和 {@link #updatePlaceholderOnChange} 一致
     */
    public void updatePlaceholderOnRemove() {
        // Uses the same computation as updatePlaceholderOnChange, so removal and change
        // notifications give the same placeholder.
        if (this.alarmBinding != null) {
            this.alarmBinding.setPlaceholderInfo(buildPlaceholderInfo());
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // The level layouts must have been found in initView before these listeners are set.
        urgentLayout.setOnClickListener(this::onUrgentClicked);
        importantLayout.setOnClickListener(this::onImportantClicked);
        minorLayout.setOnClickListener(this::onMinorClicked);
        promptLayout.setOnClickListener(this::onPromptClicked);
    }

    @Override
    public void onRetry() {
        AppLogger.info(TAG, "onRetry loadData.");
        loadData();
    }

    public void filterByLevel(int alarmLevel) {
        // A null query is replaced by a new AlarmParam; the level toggle, page reset, binding and
        // request then follow.
        this.alarmParam = Optional.ofNullable(this.alarmParam).orElse(new AlarmParam());
        AppLogger.info(TAG, "filterCurrentAlarms alarmLevel = " + alarmLevel);
        applyLevelFilter(alarmLevel, this.alarmParam);
        this.alarmParam.setPageNum(1);
        bindFilterParam(this.alarmParam);
        loadingLayout.reopen();
        AppLogger.info(TAG, "filterCurrentAlarms getActiveAlarmList.");
        mViewModel.getActiveAlarmList(this.alarmParam);
    }

    public void applyLevelFilter(int alarmLevel, AlarmParam alarmParam) {
        if (alarmParam == null) {
            return;
        }
        // Each branch reads the current flag, clears every level and sets that flag to its
        // inverse, so at most one level is selected. Tapping a selected level again deselects it;
        // for example, with urgent on, level 0 clears everything, and since no level is left,
        // "all" is set to true. Any level other than 0 to 2 is treated as prompt.
        if (alarmLevel == 0) {
            boolean value = alarmParam.isUrgent();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setUrgent(!value);
        } else if (alarmLevel == 2) {
            boolean value = alarmParam.isMinor();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setMinor(!value);
        } else if (alarmLevel == 1) {
            boolean value = alarmParam.isImportant();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setImportant(!value);
        } else {
            boolean value = alarmParam.isPrompt();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setPrompt(!value);
        }

        if (alarmParam.isNoLevelSelected()) {
            alarmParam.setAll(true);
        }
    }

    /**
     * Does nothing for a null param or when the layout did not produce the alarm list binding.
     */
    public void bindFilterParam(AlarmParam paramToBind) {
        if (paramToBind == null) {
            return;
        }
        if (alarmBinding == null) {
            return;
        }
        alarmBinding.setAlarmParam(paramToBind);
    }

    public AlarmFilterDialog<? extends ViewDataBinding> createFilterPane() {
        return new FilterPaneFragment();
    }

    public void addItemDivider() {
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new ListDividerDecoration(getContext(), RecyclerView.VERTICAL));
        }
    }

    /**
     * 设置表示正在修改告警参数的标示，用以判断恢复可见时，是否需要重新刷新列表
     * @param settingAlarmParam 是否正在进行参数修改
     */
    public void setSettingAlarmParam(boolean settingAlarmParam) {
        this.settingAlarmParam = settingAlarmParam;
    }

    public void showFilterPane() {
        if (this.filterPane == null) {
            return;
        }
        // The dialog gets alarmParam.copy() and an empty list; its confirmed result comes back
        // through onFilterParamChanged.
        filterPane.setFilterData(alarmParam.copy(), new ArrayList<>());
        showDialogFragment(this.filterPane, "FilterPane");
    }

    /**
     * 参数应用到弹窗上，子类可以重写
     *
     * @param filterDialog 筛选弹窗
     * @param alarmParam   告警参数
     */
    public void onFilterPaneParamsSet(@NonNull AlarmFilterDialog<? extends ViewDataBinding> filterDialog,
            @Nullable AlarmParam alarmParam) {
    }

    public void setNewAlarmVisible(boolean visible) {
        // Called with each value from the monitor's update LiveData chosen in initObserver.
        newAlarmView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Also dismisses loadingLayout, which reopen showed before filter and level loads; the
        // null check covers calls made before it exists.
        if (loadingLayout != null) {
            loadingLayout.dismiss();
        }
    }

}
