/*
 * Shows the active alarm list as a paged, pull-to-refresh fragment. An AlarmParam holds the
 * current query (device, time range, severity levels, source or alarm name, page number);
 * fetchAlarms hands it to the view model, and results return through alarmListLiveData to
 * onAlarmsLoaded, which picks an offline, error, empty or data state and passes rows to the
 * load-more adapter. The filter pane, search screen, toolbar menu and notifyRefresh each rewrite
 * alarmParam and trigger a reload, with page 1 restarting paging and loadMore stepping it.
 * Lifecycle callbacks set, stop and clear the device as the alarm monitor target, and a
 * detail-screen result either removes the clicked alarm or replaces its row.
 */
package app.alarm.active;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.api.ExperienceServiceConnector;
import app.alarm.bridge.SupportFeatureSupplier;
import app.alarm.databinding.ActiveAlarmItemBinding;
import app.alarm.databinding.ActiveListBinding;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.monitor.model.SingleChoicePopup;
import app.monitor.model.ToolbarViewModel;
import app.platform.monitor.AlarmMonitor;
import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalBundleUtil;
import app.startup.SupportFeatureMapper;
import app.toast.ToastUtil;

import alarm.viewmodel.AlarmListViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.AlarmDisplayHelper;
import com.velrotia.app.alarm.R;
import com.velrotia.app.alarm.uiv2.AlarmDetailActivity;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter.LoadResult;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.search.SearchActivity;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;

import config.UiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The route must match getRouterPath, which buildSearchConfig gives the search screen as the
 * fragment to open.
 */
@Router(path = "/alarm/ActiveAlarmListFragmentV2")
public class ActiveAlarmListFragment2 extends MVVMLoadingFragment<AlarmListViewModel, ActiveListBinding>
        implements DPRefreshView.OnRefreshListener, SearchActivity.SearchFragment {
    public static final String TAG = "ActiveAlarmListFragment";

    /**
     * onActivityResult acts only on results that carry this request code together with RESULT_OK
     * and non-null data.
     */
    public static final int REQUEST_CODE_ALARM_DETAIL = 301;

    /**
     * 查询条件
     */
    public AlarmParam alarmParam = new AlarmParam();
    /**
     * 告警适配器
     */
    public LoadMoreAdapter<AlarmItemBase> adapter;
    /**
     * 过滤筛选弹框
     */
    public AlarmFilterDialog<? extends ViewDataBinding> filterPane;

    /**
     * 当前选中告警
     */
    public AlarmItemBase selectedAlarm;

    /**
     * Set in initView when the app id is "charge_one". Each bound row receives it as its
     * highlighted flag.
     */
    public boolean isChargeOneApp = false;

    /**
     * Read from the "need_tool_bar_back" argument in initView. getToolBarInfo keeps the theme's
     * back icon only when this is true, unless the UI config forces the back arrow.
     */
    public boolean needToolBarBack = false;

    /**
     * Built in getToolBarInfo. Title count, menu and divider changes made elsewhere in this class
     * go through this model and its notifyChange.
     */
    public ToolbarViewModel toolBarInfo;

    /**
     * Resolved in initData from the connector, or from the supplier when there is no connector.
     * Every row binding receives it, including the narrowed clear-alarm flag.
     */
    public SupportFeature supportFeature;

    /**
     * Alarm count shown in the toolbar title. It is recomputed on each usable page and decremented
     * when the detail screen reports the alarm cleared.
     */
    public int totalNumber;

    /**
     * Only the device id is passed. An empty id makes observeDeviceLoading follow the global
     * active-alarm stream instead of the per-device one.
     */
    public static ActiveAlarmListFragment2 newInstance(String deviceId) {
        ActiveAlarmListFragment2 fragment = new ActiveAlarmListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Picks the update stream from alarmParam's device id as it stands when this runs.
        observeDeviceLoading();
        // 观察告警列表变化
        observeAlarms();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Times in returned alarms are requested in month/day hour:minute:second form.
        alarmParam.setFormat("MM/dd HH:mm:ss");
        (supportFeature = (SupportFeature) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .orElseGet(new SupportFeatureSupplier()))
                .setClearAlarmSupport(!getAppId().equals("edge_data_center") && supportFeature.isClearAlarmSupport());
        // isClearAlarmAllowed reads supportFeature, so this line must stay after the assignment
        // above. The "edge_data_center" and "synerel-public" apps never get clear support.
        supportFeature.setClearAlarmSupport(isClearAlarmAllowed());
        // A start time of 0 together with the all-level flag is what isDefaultQuery treats as the
        // unfiltered query. restoreTimeRange may replace it next.
        alarmParam.setStartTime(0L);
        restoreTimeRange();
        // Absent arguments fall back to an empty bundle, so the device id defaults to an empty
        // string rather than null.
        alarmParam.setDeviceId(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()))
                .getString("device_id", ""));
        // The layout binds this fragment as its view model, so layout expressions can reach its
        // public members.
        mDataBinding.setViewModel(this);
        mDataBinding.alarmList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before initList attaches it to the RecyclerView and creates the
        // filter pane.
        initAdapter();
        initList();
    }

    @Override
    public void initView() {
        super.initView();
        BaseBundle bundle = Optional.ofNullable(getArguments()).orElseGet(Bundle::new);
        boolean isTransparentBg = bundle.getBoolean("transparentContentBg", false);
        needToolBarBack = bundle.getBoolean("need_tool_bar_back", false);
        if (isTransparentBg) {
            mDataBinding.rootLayout.setBackgroundResource(android.R.color.transparent);
            // Requires toolBarInfo to have been built by getToolBarInfo before this runs, since it
            // is dereferenced here.
            toolBarInfo.setBackgroundColor(android.R.color.transparent);
        }
        isChargeOneApp = "charge_one".equals(getAppId());
    }

    @Override
    public void registerListener() {
        super.registerListener();

        // Pull-to-refresh reopens the loading layout and then reloads from page 1 with the current
        // filters.
        mDataBinding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
    }

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        BaseBundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        // Rebuilds the toolbar model from the hosting activity on every call, replacing the field.
        toolBarInfo = ToolbarViewModel.fromActivity(requireActivity());
        // The theme's back icon; a navigation icon of 0 hides the back arrow.
        int backIconRes = toolBarInfo.getNavigationIconRes();
        // The menu depends on the app id; see getMenuId.
        toolBarInfo.setNavigationIconRes(needToolBarBack ? backIconRes : 0)
                .setMenuRes(getMenuId(getAppId()))
                .setTitle(Kits.getString(R.string.alarm))
                .setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.icon_search_alarm) {
                            openSearch();
                        } else if (item.getItemId() == R.id.icon_history_alarm) {
                            Bundle args = new Bundle();
                            args.putString("device_id", alarmParam.getDeviceId());
                            RouterUtils.startActivity(getHistoryRoute(), args);
                        } else if (item.getItemId() == R.id.icon_filter_alarm) {
                            showFilterPane();
                        } else if (item.getItemId() == R.id.icon_more_item && getActivity() != null) {
                            showMoreMenuList();
                        }
                        // Runs after the built-in handling for every item, including the ones
                        // matched above. The click is always reported as consumed.
                        onMenuItemClicked(item);
                        return true;
                    }
                })
                .setDividerVisible(false);
        // A forced back arrow overrides the need_tool_bar_back choice made above.
        if (UiConfig.getInstance().isForceShowBack()) {
            toolBarInfo.setNavigationIconRes(backIconRes);
        }
        // The size changes only when the argument is present; the current size is merely the
        // getInt fallback.
        if (bundle.containsKey("toolBarTitleSize")) {
            toolBarInfo.setTitleSize(bundle.getInt("toolBarTitleSize", toolBarInfo.getTitleSize()));
        }
        if (ServiceFacade.isConnectType("charge_one")) {
            toolBarInfo.setBackgroundColor(android.R.color.transparent);
        }
        return toolBarInfo;
    }

    /**
     * Used as the filter in onResume to test whether the no-network view is showing.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setQuery(String query) {
        // The search text becomes the alarm source name. A reload happens only once the view model
        // exists.
        alarmParam.setSourceName(query);
        if (mViewModel != null) {
            loadingLayout.reopen();
            onRefresh();
        }
    }

    public String getRouterPath() {
        return "/alarm/ActiveAlarmListFragmentV2";
    }

    public final void refreshMenu() {
        // Only the "charge_pile" app swaps menus: a non-default query (nonzero start time or not
        // all levels) shows the blue variant, otherwise its normal menu returns.
        if ("charge_pile".equals(getAppId())) {
            if (!isDefaultQuery(alarmParam)) {
                toolBarInfo.setMenuRes(R.menu.alarm_pile_menu_active_blue).notifyChange();
            } else {
                toolBarInfo.setMenuRes(getMenuId(getAppId())).notifyChange();
            }
        }
    }

    public SearchActivity.SearchOptions buildSearchConfig() {
        SearchActivity.SearchOptions config = new SearchActivity.SearchOptions();
        config.fragmentUrl = getRouterPath();
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        // For charge-one connections and the "live_c" app, the current time range is written under
        // the keys that restoreTimeRange reads back.
        if (ServiceFacade.isChargeOneType() || "live_c".equals(mAppId)) {
            bundle.putLong("key_start_time", alarmParam.getStartTime());
            bundle.putLong("key_end_time", alarmParam.getEndTime());
        }
        config.fragmentBundle = bundle;
        config.fragmentBundle = getArguments();
        config.supportFilter = false;
        config.deleteClickCallback = true;

        // Yields an empty string when there is no connector or any mapping step yields null.
        String productSn = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");

        // Product "24" and the "charge_one" app get the hint that also mentions alarm names;
        // others get the source-name hint. "edge_data_center" then overrides either one.
        config.hintText = !"24".equals(productSn) && !"charge_one".equals(mAppId)
                ? Kits.getString(R.string.alarm_enter_alarm_source_name)
                : Kits.getString(R.string.alarm_enter_alarm_source_or_alarm_name);
        if ("edge_data_center".equals(mAppId)) {
            config.hintText = getString(R.string.alarm_edcm_enter_tips);
        }
        return config;
    }

    public void fetchAlarms() {
        // The only place queries are issued. Results come back through alarmListLiveData, observed
        // in observeAlarms, not as a return value.
        mViewModel.getActiveAlarmListWithFilter(alarmParam);
    }

    /**
     * Overridable hook; onAlarmClicked launches whichever activity this returns.
     */
    public Class<? extends Activity> getDetailActivityClass() {
        return AlarmDetailActivity.class;
    }

    public AlarmMonitor getAlarmManager() {
        return AlarmMonitor.getInstance();
    }

    public int getMenuId(String mAppId) {
        // The id must not be null, since switching on a null String throws NullPointerException.
        // Unlisted ids, "charge_one" among them, get the default menu.
        switch (mAppId) {
            case "live_c":
                // For "live_c", the mixed-scenes feature check selects the v2 menu.
                boolean isV2 = SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes");
                return isV2 ? R.menu.alarm_menu_active_v2 : R.menu.alarm_menu_active;
            case "charge_pile":
                return R.menu.alarm_pile_menu_active;
            default:
                return R.menu.alarm_menu_active;
        }
    }

    /**
     * Replaces the whole query, so level, name, source and time filters are dropped and only the
     * device id survives.
     */
    public void resetAndRefresh() {
        String deviceId = alarmParam.getDeviceId();
        alarmParam = new AlarmParam();
        alarmParam.setStartTime(0L);
        alarmParam.setDeviceId(deviceId);
        onRefresh();
        mDataBinding.alarmList.scrollToPosition(0);
    }

    public final boolean isClearAlarmAllowed() {
        return (!"edge_data_center".equals(getAppId())
                && !"synerel-public".equals(getAppId()))
                && supportFeature.isClearAlarmSupport();
    }

    /**
     * 计算总的告警数
     *
     * @param info 告警计数信息
     */
    public final void computeTotalNumber(AlarmCountInfo info) {
        // With all levels selected the server's total is used; otherwise the counts of each
        // selected level are summed. Example: urgent and minor selected with 3 critical and 5
        // minor alarms gives 8.
        if (alarmParam.isAll()) {
            totalNumber = info.getTotalNum();
        } else {
            totalNumber = 0;
            if (alarmParam.isUrgent()) {
                totalNumber += info.getCriticalNum();
            }
            if (alarmParam.isImportant()) {
                totalNumber += info.getMajorNum();
            }
            if (alarmParam.isMinor()) {
                totalNumber += info.getMinorNum();
            }
            if (alarmParam.isPrompt()) {
                totalNumber += info.getWarningNum();
            }
        }
    }

    public void openSearch() {
        // "edge_data_center" opens its own search activity by route, with the same options packed
        // as arguments.
        if ("edge_data_center".equals(mAppId)) {
            RouterUtils.startActivity("/antohill/AntohillSearchActivity", SearchActivity.buildArguments(buildSearchConfig()));
        } else {
            SearchActivity.launch(buildSearchConfig());
        }
    }

    public final boolean isDefaultQuery(AlarmParam alarmParam) {
        // True only when no start time is set and all levels are selected. The end time and name
        // filters are not considered.
        return (alarmParam.getStartTime() == 0L && alarmParam.isAll());
    }

    public void updateToolBarStatus() {
        // Hiding the divider clears the marker that setToolBarLoading sets on an offline load and
        // that onResume reads.
        toolBarInfo.setDividerVisible(false).notifyChange();
    }

    public void observeDeviceLoading() {
        // An empty device id means all devices, so the global active-alarm update flag is
        // followed; otherwise the per-device one. Both only drive the retry button.
        if (TextUtils.isEmpty(alarmParam.getDeviceId())) {
            getAlarmManager().activeAlarmUpdated.observe(getViewLifecycleOwner(), this::updateLoadingView);
        } else {
            getAlarmManager().deviceAlarmUpdated.observe(getViewLifecycleOwner(), this::updateLoadingViewAlt);
        }
    }

    public final void restoreTimeRange() {
        BaseBundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        if (ServiceFacade.isChargeOneType() || "live_c".equals(mAppId)) {
            long startTime = bundle.getLong("key_start_time", 0L);
            long endTime = bundle.getLong("key_end_time", 0L);
            // The range is restored only when both ends are nonzero; if either is 0, the values
            // set in initData stay.
            if ((startTime != 0L) && (endTime != 0L)) {
                alarmParam.setStartTime(startTime);
                alarmParam.setEndTime(endTime);
            }
        }
    }

    public final void updateLoadingView(Boolean updating) {
        // Shows the retry button while the update flag is true and removes it from the layout
        // otherwise.
        mDataBinding.retryButton.setVisibility(updating ? View.VISIBLE : View.GONE);
    }

    public final void updateLoadingViewAlt(Boolean updating) {
        // Same behaviour as updateLoadingView, attached to the per-device stream.
        mDataBinding.retryButton.setVisibility(updating ? View.VISIBLE : View.GONE);
    }

    public final void onAlarmParamChanged(AlarmParam newParam) {
        // The hook runs even for a null parameter, which is then ignored.
        applyFilterParam(filterPane, newParam);
        if (newParam == null) {
            return;
        }
        this.alarmParam = newParam;
        // A confirmed filter always restarts paging from page 1.
        newParam.setPageNum(1);
        loadingLayout.reopen();
        // Runs after the assignment, so the menu reflects the new query.
        refreshMenu();
        loadData();
    }

    public final void onAlarmsLoaded(LoadResult<Alarm> result) {
        // An empty charge-one name search is first retried as a source search. The retry's result
        // comes back through this same method.
        if (trySearchByAlarmName(result)) {
            return;
        }
        dismissLoading();
        LoadState state = LoadState.SUCCEED;
        loadingLayout.showState(state);
        mDataBinding.refreshLayout.finishRefresh();
        // A non-success status shows the adapter's error footer, but processing continues so BUSY
        // and FAILED are still handled below.
        if (!LoadResult.ResultStatus.SUCCESS.equals(result.getStatus())) {
            showEmptyState();
        }
        boolean isAiSTive = ServiceFacade.isConnectType("live_c")
                && SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes");
        // Offline handling applies except for "charge_pile", mixed-scene "live_c" and experience
        // mode. With no rows the no-network page shows; with rows the list stays, the footer shows
        // an error with no further loading, and the divider marks the offline state for onResume.
        if (!Kits.isNetworkAvailable() && !ServiceFacade.isConnectType("charge_pile") && !isAiSTive
                && !ExperienceServiceConnector.isExperienceMode()) {
            if (adapter.getItemCount() == 0) {
                showLoadFailure();
            } else {
                onLoadStateChanged(state);
                mDataBinding.loadingContainer.setVisibility(View.GONE);
                mDataBinding.fragmentContainer.setVisibility(View.GONE);
                adapter.showLoadErrorNoMore();
                setToolBarLoading();
            }
            return;
        }
        // Online path: the offline divider is cleared and load-more is enabled again.
        updateToolBarStatus();
        mDataBinding.loadingContainer.setVisibility(View.GONE);
        adapter.setLoadMoreEnabled(true);
        if (result.getStatus() == LoadResult.ResultStatus.BUSY) {
            Kits.showToast(R.string.uikit_equip_busy_tips);
        }
        // FAILED shows the empty container and a login-timeout toast; the null-data check below
        // still runs.
        if (result.getStatus() == LoadResult.ResultStatus.FAILED) {
            mDataBinding.fragmentContainer.setVisibility(View.VISIBLE);
            showLoginTimeout();
        }
        if (result.getData() == null) {
            return;
        }
        // Only a result that is neither FAILED nor BUSY reaches updateAlarmList. The empty
        // container shows when its list is null or empty.
        if (result.getStatus() != LoadResult.ResultStatus.FAILED
                && result.getStatus() != LoadResult.ResultStatus.BUSY) {
            boolean isEmplist = !Kits.isEmpty(result.getData().getAlarmList());
            mDataBinding.fragmentContainer.setVisibility(isEmplist ? View.GONE : View.VISIBLE);
            updateAlarmList(result);
        } else {
            adapter.showLoadError();
        }
    }

    public final void onPullRefresh() {
        loadingLayout.reopen();
        onRefresh();
    }

    /**
     * The label and position are unused: the more menu has a single entry, which opens the history
     * screen for this device.
     */
    public final void onMoreItemSelected(String item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", alarmParam.getDeviceId());
        RouterUtils.startActivity(getHistoryRoute(), bundle);
    }

    public void showEmptyState() {
        adapter.showLoadError();
    }

    public void showLoadFailure() {
        loadingLayout.reopen();
        loadingLayout.showNonet();
    }

    public final void observeAlarms() {
        mViewModel.alarmListLiveData.observe(getViewLifecycleOwner(), result -> {
            onAlarmsLoaded(result);
        });
    }

    public void onAlarmClicked(AlarmItemBase alarm) {
        // Remembered so onActivityResult can find this row after the detail screen returns.
        selectedAlarm = alarm;
        Intent intent = new Intent(getContext(), getDetailActivityClass());
        intent.putExtra("alarm", alarm);
        intent.putExtra("device_id", alarmParam.getDeviceId());
        AppLogger.info(TAG, "onAlarmClicked, ", alarm == null ? "alarm is null" : Integer.valueOf(alarm.getAlarmId()));
        startActivityForResult(intent, REQUEST_CODE_ALARM_DETAIL);
    }

    /**
     * Empty hook for subclasses. onAlarmParamChanged calls it before its null check, so param may
     * be null.
     */
    public void applyFilterParam(@NonNull AlarmFilterDialog<? extends ViewDataBinding> pane, @Nullable AlarmParam param) {
    }

    public final void updateAlarmList(LoadResult<Alarm> result) {
        // On the first page, when the end time lies in the future, the monitor target for this
        // device is cleared.
        if (alarmParam.getPageNum() == 1 && alarmParam.getEndTime() > System.currentTimeMillis()) {
            getAlarmManager().clearMonitorTarget(alarmParam.getDeviceId());
        }
        // Requires count info in the data, since computeTotalNumber reads it without a null check.
        computeTotalNumber(result.getData().getAlarmCountInfo());

        List<AlarmItemBase> list = Optional.ofNullable(result.getData().getAlarmList()).orElseGet(ArrayList::new);
        AppLogger.info(TAG, "Active onLoadSuccess list.size = " + list.size() + " mTotalNumber = " + totalNumber);
        final int size = list.size();
        // A short page is taken as the last one: the total becomes the rows already held plus this
        // page. Example: page size 20, page 3 returns 5 with 40 loaded, giving 45.
        if (size < alarmParam.getPageCount()) {
            int previous = alarmParam.getPageNum() == 1 ? 0 : adapter.getData().size();
            totalNumber = size + previous;
        }
        AppLogger.info(TAG, "Active onLoadSuccess mTotalNumber = " + totalNumber);
        adapter.onDataLoaded(list, alarmParam.getPageNum(), totalNumber);

        // Charge-one shows the count as a title suffix and passes whether it is positive; other
        // apps use the title-with-count form.
        if (ServiceFacade.isChargeOneType()) {
            toolBarInfo.setTitleWithSuffix(mActivity,
                    Kits.getString(R.string.uikit_alarms),
                    String.valueOf(totalNumber),
                    totalNumber > 0).notifyChange();
        } else {
            toolBarInfo.setTitleWithCount(mActivity, Kits.getString(R.string.alarm), totalNumber)
                    .notifyChange();
        }
        // Empty hook, given the final total after the title is updated.
        onTotalChanged(totalNumber);
    }

    @Override
    public void loadData() {
        // prepareLoadData is an empty hook that runs before every loadData fetch.
        prepareLoadData();
        fetchAlarms();
    }

    public void prepareLoadData() {
    }

    public void onMenuItemClicked(MenuItem item) {
    }

    @Override
    public void updateLoadState(LoadState state) {
        // While the pull-to-refresh spinner runs, LOADING is ignored. EMPTY is turned into
        // SUCCEED, leaving the empty container to updateEmptyView.
        if (mDataBinding.refreshLayout.isRefreshing() && state == LoadState.LOADING) {
            return;
        }
        mDataBinding.refreshLayout.finishRefresh();
        if (state == LoadState.EMPTY) {
            loadingLayout.showState(LoadState.SUCCEED);
            return;
        }
        super.updateLoadState(state);
    }

    public void onTotalChanged(int mTotalNumber) {
    }

    @Override
    public void notifyRefresh(Bundle bundle) {
        // An absent level defaults to -1 and goes through the same conversion in applyAlarmLevel.
        int alarmLevel = bundle.getInt("key_alarm_level", -1);
        // Start time, source type and page are reset, but the alarm name and source name filters
        // stay.
        alarmParam.setStartTime(0L);
        alarmParam.setAlarmSourceType("");
        alarmParam.setPageNum(1);
        applyAlarmLevel(alarmLevel);

        if (mViewModel != null) {
            loadingLayout.reopen();
            fetchAlarms();
        }
    }

    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        return new AlarmItemAdapter();
    }

    /**
     * Binds each row to its alarm, the shared support features, the charge-one highlight and this
     * fragment as handler.
     */
    public class AlarmItemAdapter extends LoadMoreAdapter<AlarmItemBase> {

        public AlarmItemAdapter() {
            super(R.layout.alarm_item_active);
        }

        @Override
        public void bindItem(DataBindingViewHolder holder, int position) {
            ActiveAlarmItemBinding binding = holder.bindingAs(ActiveAlarmItemBinding.class);
            binding.setHighlighted(isChargeOneApp);
            binding.setSupportFeature(supportFeature);
            binding.setAlarmItem(getItem(position));
            // The server time zone is bound only when server info exists; otherwise no time format
            // is set on this binding.
            if (mViewModel.getServerInfo() != null) {
                binding.setTimeFormat(mViewModel.getServerInfo().getTimeZone());
            }
            binding.setHandler(ActiveAlarmListFragment2.this);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 with every current filter. Callers that want the loading page call
        // loadingLayout.reopen first.
        alarmParam.setPageNum(1);
        fetchAlarms();
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_fragment_active_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        HiAnalyticsUtils.pageStart(TAG);
        // A hidden fragment does not set itself as the monitor target. onHiddenChanged reloads the
        // list when it is shown again.
        if (!isHidden()) {
            getAlarmManager().setMonitorTarget(alarmParam.getDeviceId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        HiAnalyticsUtils.pageEnd(TAG);
        // Monitoring for this device stops on each onStop; onDestroy clears the target.
        getAlarmManager().stopMonitoring(alarmParam.getDeviceId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.error(TAG, "onActivityResult = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == REQUEST_CODE_ALARM_DETAIL) {
            AlarmItemBase alarmResult = (AlarmItemBase) data.getSerializableExtra("alarm");
            if (alarmResult == null) {
                return;
            }
            // The connector's summary value is compared with the type strings below, and is empty
            // when there is no connector.
            String deviceId = (String) Optional.ofNullable(ServiceFacade.getConnector())
                    .map(new ConnParamMapper())
                    .map(new ConnParamSummaryMapper())
                    .orElse("");
            // Removal needs a cleared alarm plus either "power_cube_m" or a true result from
            // multiOrLogical over the other type checks and the acknowledge flag (a null ack
            // counts as false).
            if (alarmResult.getClearState() &&
                    ("power_cube_m".equals(deviceId) ||
                            CodexUtils.multiOrLogical("live_c".equals(deviceId),
                                    "fusion_module".equals(deviceId),
                                    "charge_one".equals(deviceId),
                                    "charge_pile".equals(deviceId),
                                    Optional.ofNullable(alarmResult.getAckState()).orElse(Boolean.FALSE)))) {
                getAlarmManager().clearMonitorTarget(alarmParam.getDeviceId());
                adapter.removeOneItem(selectedAlarm);
                // The title falls by one using the count form, even for charge-one, which
                // updateAlarmList shows with the suffix form.
                toolBarInfo.setTitleWithCount(mActivity, Kits.getString(R.string.alarm), --totalNumber).notifyChange();
            } else {
                // Relies on AlarmItemBase equality. -1 means the row is no longer in the list, so
                // nothing is updated.
                int index = adapter.getData().indexOf(selectedAlarm);
                if (index != -1) {
                    adapter.getData().set(index, alarmResult);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getAlarmManager().clearMonitorTarget(alarmParam.getDeviceId());
    }

    // 按告警名称查询无结果时，改为按告警源名称重新查询
    private boolean trySearchByAlarmName(LoadResult<Alarm> result) {
        // Fires only for charge-one, with a usable empty result and a non-empty alarm name.
        // Because the name is moved to the source name and cleared, the retried result fails this
        // check and is shown normally.
        if ("charge_one".equals(ServiceFacade.getConnectType())
                && LoadResult.ResultStatus.SUCCESS.equals(result.getStatus())
                && Kits.isNetworkAvailable() && result.getStatus() != LoadResult.ResultStatus.BUSY
                && result.getStatus() != LoadResult.ResultStatus.FAILED
                && Optional.ofNullable(result.getData()).map(Alarm::getAlarmList).orElseGet(ArrayList::new).size() == 0
                && !StringUtils.isEmptySting(alarmParam.getAlarmName())) {
            alarmParam.setSourceName(alarmParam.getAlarmName());
            alarmParam.setAlarmName("");
            fetchAlarms();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // With network available, a reload happens if the no-network page is visible, the divider
        // marks an offline load, or the error tip is showing.
        if (Kits.isNetworkAvailable()) {
            if (loadingLayout != null && (Optional.ofNullable(loadingLayout.getNoNetView())
                    .filter(ActiveAlarmListFragment2::isVisible)
                    .isPresent()
                    || toolBarInfo.isDividerVisible()
                    || mDataBinding.errorTipView.getVisibility() == View.VISIBLE)) {
                loadData();
            }
        }
    }

    public void showLoginTimeout() {
        ToastUtil.showShortToast(requireActivity(), getString(R.string.uikit_login_timeout));
    }

    /**
     * Overridable. initList creates the pane once and wires its confirm callback to
     * onAlarmParamChanged.
     */
    public AlarmFilterDialog<? extends ViewDataBinding> createFilterPane() {
        return new FilterPaneFragment();
    }

    public final void applyAlarmLevel(int alarmLevel) {
        // After conversion and clearing every level flag, 0 to 4 select urgent, important, minor,
        // prompt or all. Any other value leaves every level off.
        int level = AlarmDisplayHelper.convertLevel(alarmLevel);
        alarmParam.resetAllLevelStatusToFalse();
        switch (level) {
            case 0:
                alarmParam.setUrgent(true);
                break;
            case 1:
                alarmParam.setImportant(true);
                break;
            case 2:
                alarmParam.setMinor(true);
                break;
            case 3:
                alarmParam.setPrompt(true);
                break;
            case 4:
                alarmParam.setAll(true);
                break;
            default:
                // 非法级别
                break;
        }
    }

    @Override
    public void onQuerySubmitted(String query) {
        // Sets the source name and opens the filter pane rather than reloading; the load follows
        // the pane's confirm through onAlarmParamChanged.
        alarmParam.setSourceName(query);
        showFilterPane();
    }

    public void showFilterPane() {
        // Returns quietly when initList has not yet created the pane.
        if (filterPane == null) {
            return;
        }
        // The pane receives alarmParam.copy() and an empty list; confirmed changes come back
        // through onAlarmParamChanged.
        filterPane.setFilterData(alarmParam.copy(), new ArrayList<>());
        showDialogFragment(filterPane, "FilterPane");
    }

    public String getHistoryRoute() {
        return "/alarm/AlarmHistoryActivity";
    }

    public final void showMoreMenuList() {
        // The popup anchors to the toolbar's more icon. If that view is not found, the call only
        // logs.
        View view = getActivity().findViewById(R.id.icon_more_item);
        if (view == null) {
            AppLogger.info(TAG, "showMoreMenuList view is empty");
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(Kits.getString(R.string.export_history_alarm));
        SingleChoicePopup.showStringMenu(view, items, (item, position) -> {
            onMoreItemSelected(item, position);
        });
    }

    public void setToolBarLoading() {
        // Shows the divider, which onResume reads as the offline marker set by onAlarmsLoaded.
        toolBarInfo.setDividerVisible(true).notifyChange();
    }

    public void updateEmptyView() {
        // Called by the adapter observer on full changes and removals. A non-empty list also
        // pushes SUCCEED to the view model.
        if (adapter.getItemCount() == 0) {
            mDataBinding.fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.fragmentContainer.setVisibility(View.GONE);
            mViewModel.onStateChanged(LoadState.SUCCEED);
        }
    }

    private void initAdapter() {
        adapter = createAdapter();
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances the page before fetching, while retry refetches the same page.
                alarmParam.setPageNum(alarmParam.getPageNum() + 1);
                fetchAlarms();
            }

            @Override
            public void retry() {
                fetchAlarms();
            }
        });
        // Only full changes and range removals refresh the empty view; inserts alone do not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateEmptyView();
            }
        });
    }

    private void initList() {
        mDataBinding.alarmList.setAdapter(adapter);
        mDataBinding.refreshLayout.setOnRefreshListener(this);
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        // The source-type filter is visible unless the arguments turn it off.
        boolean showAlarmSource = bundle.getBoolean("showAlarmSource", true);
        filterPane = createFilterPane();
        filterPane.setSourceTypeVisible(showAlarmSource);
        filterPane.setPositiveCallback(this::onAlarmParamChanged);
    }
}
