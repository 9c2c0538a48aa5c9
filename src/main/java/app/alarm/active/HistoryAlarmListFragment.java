/*
 * Shows one device's history alarms page by page and reloads them when the filter pane or search
 * changes the query. initData builds alarmParam from the arguments and clones it into originParam
 * as the baseline. It also creates a LoadMoreAdapter that bumps the page and calls queryAlarms.
 * Results come back from the view model's alarmListLiveData into handleAlarmListChanged, which
 * sorts offline, busy, failed, empty and successful loads and passes pages to the adapter with a
 * computed total. The loading flag hides the time tip once the list is narrowed. Subclass hooks
 * such as onBeforeLoad, onAlarmListReady and shouldSkipLoad do nothing or return defaults here.
 */
package app.alarm.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalBundleUtil;
import app.startup.SupportFeatureMapper;

import app.alarm.BR2;
import app.alarm.databinding.HistoryListBinding;
import app.account.api.ExperienceServiceConnector;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.monitor.model.ToolbarViewModel;
import app.toast.ToastUtil;
import alarm.viewmodel.AlarmListViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.search.SearchActivity;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * This route equals getSearchRouterPath's value, so search opens another instance of this fragment
 * by default.
 */
@Router(path = "/alarm/HistoryAlarmListFragmentV2")
public class HistoryAlarmListFragment extends MVVMLoadingFragment<AlarmListViewModel, HistoryListBinding> implements DPRefreshView.OnRefreshListener, SearchActivity.SearchFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Request code that onActivityResult matches before it accepts a returned AlarmParam.
     */
    public static final int REQUEST_FILTER = 300;
    public static final String TAG = "HistoryAlarmListFragment";
    /**
     * Created in initData; the observers and refreshEmptyState use it, so they must not run before
     * initData.
     */
    public LoadMoreAdapter<AlarmItemBase> alarmAdapter;
    /**
     * The live query. The filter callback and onActivityResult replace it, while paging, refresh
     * and search change it in place.
     */
    public AlarmParam alarmParam = new AlarmParam();
    /**
     * Clone taken in initData after restoreStartEndTime, so the baseline includes any restored
     * range; isSameDateRange reads it and needs it set.
     */
    public AlarmParam originParam;
    public AlarmFilterDialog<? extends ViewDataBinding> filterPane;
    // Set once a filter or search narrows the list; hides the time range tip.
    public boolean loading = false;
    /**
     * Set in getToolBarInfo. Its divider flag doubles as an offline marker: showOfflineState turns
     * it on, hideToolbarMenu turns it off, and onResume reloads while it is on.
     */
    public ToolbarViewModel toolBarInfo;

    /**
     * Only for the charge_pile app id. A query that differs from the baseline gets the blue menu
     * variant and sets loading; a matching one restores the plain menu and clears loading.
     */
    private void refreshPileMenu() {
        if ("charge_pile".equals(getAppId())) {
            boolean sameDateRange = isSameDateRange(this.alarmParam);
            int menuRes = R.menu.alarm_pile_menu_history;
            if (!sameDateRange) {
                this.toolBarInfo.setMenuRes(R.menu.alarm_pile_menu_history_blue).notifyChange();
                this.loading = true;
            } else {
                this.toolBarInfo.setMenuRes(menuRes).notifyChange();
                this.loading = false;
            }
        }
    }

    public static HistoryAlarmListFragment newInstance(String deviceId) {
        HistoryAlarmListFragment fragment = new HistoryAlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Compares start and end times at day precision using the "yyyy-MM-dd" format, so two times on
     * the same calendar day but at different hours count as equal. It also requires param.isAll().
     */
    private boolean isSameDateRange(AlarmParam param) {
        return DateUtils.getDatetime(param.getStartTime(), "yyyy-MM-dd").equals(DateUtils.getDatetime(this.originParam.getStartTime(), "yyyy-MM-dd")) && DateUtils.getDatetime(param.getEndTime(), "yyyy-MM-dd").equals(DateUtils.getDatetime(this.originParam.getEndTime(), "yyyy-MM-dd")) && param.isAll();
    }

    private void initFilterPane() {
        // showAlarmSource defaults to true when the arguments lack it or are null.
        boolean z = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments())).getBoolean("showAlarmSource", true);
        AlarmFilterDialog<? extends ViewDataBinding> alarmFilterDialogCreateFilterPane = createFilterPane();
        this.filterPane = alarmFilterDialogCreateFilterPane;
        alarmFilterDialogCreateFilterPane.setSourceTypeVisible(z);
        if (ServiceFacade.isConnectType("charge_one")) {
            this.filterPane.setEditable(true);
        }
        // Pressing the pane's positive action routes its AlarmParam through onAlarmParamChanged.
        this.filterPane.setPositiveCallback((AlarmParam param) -> onAlarmParamChanged(param));
    }

    private void restoreStartEndTime() {
        Optional<Bundle> argsOpt = Optional.ofNullable(getArguments());
        Bundle optArgs = OptionalBundleUtil.orElseEmptyBundle(argsOpt);
        // Restoring applies only to the charge-one connect type or the live_c app id, the same
        // cases in which buildSearchConfig writes these keys. A search page therefore inherits the
        // caller's range. If either value is 0, the defaults stay.
        boolean useLongTime = ServiceFacade.isChargeOneType() || "live_c".equals(this.mAppId);
        if (useLongTime) {
            long startTime = optArgs.getLong("key_start_time", 0L);
            long endTime = optArgs.getLong("key_end_time", 0L);
            if (startTime != 0 && endTime != 0) {
                this.alarmParam.setStartTime(startTime);
                this.alarmParam.setEndTime(endTime);
            }
        }
    }

    private void onAlarmParamChanged(AlarmParam param) {
        // The hook runs first, even for a null param; a null param then leaves the query alone and
        // loads nothing.
        onFilterPaneBound(this.filterPane, param);
        if (param == null) {
            return;
        }
        this.alarmParam = param;
        // Returning to page 1 makes the next result replace the list instead of appending.
        // hideSourceView sets loading, but refreshPileMenu may clear it again for charge_pile when
        // the param matches the baseline, so this order matters.
        param.setPageNum(1);
        hideSourceView();
        refreshPileMenu();
        loadData();
    }

    public void onAlarmListReady(List<AlarmItemBase> list) {
    }

    public void onBeforeLoad() {
    }

    public void onFilterPaneBound(@NonNull AlarmFilterDialog<? extends ViewDataBinding> fp, @Nullable AlarmParam param) {
    }

    public void onNoAlarmData() {
    }

    public static boolean isViewShown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Returning true drops the result completely, including the finishRefresh call that stops the
     * pull-to-refresh spinner.
     */
    public boolean shouldSkipLoad(LoadMoreAdapter.LoadResult<Alarm> result) {
        return false;
    }

    private void handleLoadSuccess(LoadMoreAdapter.LoadResult<Alarm> result) {
        // The server's total is used as is, or 0 when no count info came back; the caller has
        // already checked that getData is non-null.
        AlarmCountInfo alarmCountInfo = result.getData().getAlarmCountInfo();
        int total = alarmCountInfo != null ? alarmCountInfo.getTotalNum() : 0;
        updateEmptyVisibility();
        List<AlarmItemBase> list = result.getData().getAlarmList();
        if (list == null) {
            list = new ArrayList<>();
        }
        onAlarmListReady(list);
        AppLogger.info(TAG, "History onLoadSuccess list.size = " + list.size() + " count = " + total);
        // A page shorter than pageCount is treated as the last one, so the total becomes the items
        // already shown plus this page. With pageCount 20, page 3, 40 items held and 7 returned,
        // the total is 47. Math.addExact throws on int overflow.
        if (list.size() < this.alarmParam.getPageCount()) {
            int curCount = 0;
            // On page 1 the adapter's old items are about to be replaced, so they are not counted.
            if (this.alarmParam.getPageNum() != 1) {
                LoadMoreAdapter<AlarmItemBase> loadMoreAdapter = this.alarmAdapter;
                curCount = loadMoreAdapter.getData().size();
            }
            total = Math.addExact(curCount, list.size());
        }
        AppLogger.info(TAG, "History onLoadSuccess count = " + total);
        this.alarmAdapter.onDataLoaded(list, this.alarmParam.getPageNum(), total);
    }

    public final void handleAlarmListChanged(LoadMoreAdapter.LoadResult<Alarm> result, boolean isMixSupportAndroidCharge) {
        if (shouldSkipLoad(result)) {
            return;
        }
        this.mDataBinding.refreshLayout.finishRefresh();
        // Offline results are shown as an offline state only outside charge_pile, the mixed scene
        // and experience mode; in those cases processing continues as if online.
        if (!Kits.isNetworkAvailable() && !ServiceFacade.isConnectType("charge_pile") && !isMixSupportAndroidCharge && !ExperienceServiceConnector.isExperienceMode()) {
            showOfflineState();
            return;
        }
        hideToolbarMenu();
        this.mDataBinding.listContainer.setVisibility(View.GONE);
        this.alarmAdapter.setLoadMoreEnabled(true);
        // BUSY and FAILED each show a toast here and then fall through to the branches below. A
        // FAILED or BUSY result with null data takes the null-data branch, not showLoadError.
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            ToastUtil.showShortToast(requireActivity(), getString(R.string.uikit_equip_busy_tips));
        }
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.FAILED) {
            this.mDataBinding.contentFrame.setVisibility(View.VISIBLE);
            showLoginTimeout();
        }
        if (result.getData() == null) {
            onNoAlarmData();
            updateEmptyVisibility();
            AppLogger.info(TAG, "handleAlarmListObserve , getData = null");
        } else if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.FAILED || result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.BUSY) {
            this.alarmAdapter.showLoadError();
            updateEmptyVisibility();
            AppLogger.info(TAG, "handleAlarmListObserve , Status.FAILED || BUSY");
        } else {
            onLoadStateChanged(LoadState.SUCCEED);
            // contentFrame is shown only when the returned page has no alarms.
            boolean isHomeSummary = Kits.isEmpty(result.getData().getAlarmList());
            this.mDataBinding.contentFrame.setVisibility(isHomeSummary ? View.VISIBLE : View.GONE);
            handleLoadSuccess(result);
        }
    }

    public final void showOfflineState() {
        // With nothing loaded the loading layout shows its error view. Otherwise the loaded items
        // stay, the footer shows an error with no more loading, and the divider is turned on for
        // onResume to detect.
        if (this.alarmAdapter.getItemCount() == 0) {
            showNoDataState();
            return;
        }
        onLoadStateChanged(LoadState.SUCCEED);
        this.mDataBinding.listContainer.setVisibility(View.GONE);
        this.mDataBinding.contentFrame.setVisibility(View.GONE);
        this.alarmAdapter.showLoadErrorNoMore();
        showToolbarMenu();
    }

    public final void handleLoadState(LoadState loadState, boolean isMixSupportAndroidCharge) {
        // Only the mixed scene reacts: SUCCEED calls the onBeforeLoad hook, and any other state
        // clears the toolbar menu by setting the menu resource to 0.
        if (isMixSupportAndroidCharge) {
            if (loadState.equals(LoadState.SUCCEED)) {
                onBeforeLoad();
            } else {
                this.toolBarInfo.setMenuRes(0).notifyChange();
            }
        }
    }

    public final void hideSourceView() {
        this.loading = true;
        this.mDataBinding.timeTipText.setVisibility(View.GONE);
    }

    public void hideToolbarMenu() {
        this.toolBarInfo.setDividerVisible(false).notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_fragment_history_list;
    }

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Reads the connection summary through the mapper chain; a null connector or a null at any
        // step counts as not charge_pile, which selects the standard menu.
        boolean isChargePileType = (Boolean) Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper()).map("charge_pile"::equals).orElse(Boolean.FALSE);
        int menuRes = R.menu.alarm_pile_menu_history;
        int menuRes2 = R.menu.alarm_menu_history;
        this.toolBarInfo = ToolbarViewModel.fromActivity(requireActivity()).setEnabled(true).setTitleSequence(Kits.getString(R.string.comp_history_alarm)).setMenuRes(isChargePileType ? menuRes : menuRes2).setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
            @Override
            public boolean onItemSelected(MenuItem item) {
                // Search and filter items are handled here; returning true consumes every item
                // click, including unknown ones.
                if (item.getItemId() == R.id.icon_search_alarm) {
                    HistoryAlarmListFragment.this.openSearch();
                } else if (item.getItemId() == R.id.icon_filter_alarm) {
                    HistoryAlarmListFragment.this.showFilterPane();
                }
                return true;
            }
        }).setRoundBottom(false);
        // The toolbar is transparent except on the charge-one search page.
        if (!isChargeOneSearchPage()) {
            this.toolBarInfo.setBackgroundColor(android.R.color.transparent);
        }
        return this.toolBarInfo;
    }

    public final boolean isChargeOneSearchPage() {
        // True only for the charge_one connect type with a live activity that is a SearchActivity;
        // each failed check is logged.
        if (!ServiceFacade.isConnectType("charge_one")) {
            AppLogger.info(TAG, "isChangeOneHistorySearch , current appType no charge_one");
            return false;
        }
        if (getActivity() == null) {
            AppLogger.error(TAG, "isChangeOneHistorySearch , getActivity is null");
            return false;
        }
        if (!(getActivity() instanceof SearchActivity)) {
            AppLogger.info(TAG, "isChangeOneHistorySearch , getActivity not instanceof SearchActivity");
            return false;
        }
        return true;
    }

    public void showToolbarMenu() {
        this.toolBarInfo.setDividerVisible(true).notifyChange();
    }

    public void showNoDataState() {
        this.loadingLayout.reopen();
        this.loadingLayout.showError();
    }

    public void showLoginTimeout() {
        ToastUtil.showShortToast(requireActivity(), getString(R.string.uikit_login_timeout));
    }

    public final void updateEmptyVisibility() {
        int visibility;
        HistoryListBinding historyListBinding = this.mDataBinding;
        // The time tip shows only while loading is false, that is, while the list is not narrowed
        // by a filter or search.
        if (this.loading) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        historyListBinding.timeTipText.setVisibility(visibility);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.loading = false;
        this.alarmParam.setHistory(true);
        // The result timestamp format depends on the locale: dashes in a Chinese environment,
        // slashes otherwise.
        this.alarmParam.setFormat(LanguageUtils.isChineseEnv() ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        this.alarmParam.setDeviceId(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments())).getString("device_id", ""));
        // Must run before the clone below, otherwise the baseline lacks the restored range and the
        // pile menu would always look filtered.
        restoreStartEndTime();
        this.originParam = this.alarmParam.clone();
        this.mDataBinding.setViewModel(this);
        this.mDataBinding.alarmList.setLayoutManager(new LinearLayoutManager(getContext()));
        LoadMoreAdapter<AlarmItemBase> loadMoreAdapterCreateAdapter = createAdapter();
        this.alarmAdapter = loadMoreAdapterCreateAdapter;
        // Only full data-set changes reach this observer, and each one re-evaluates the empty
        // state.
        loadMoreAdapterCreateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                HistoryAlarmListFragment.this.refreshEmptyState();
            }
        });
        this.alarmAdapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more moves to the next page before querying, while retry re-queries the
                // same page number.
                HistoryAlarmListFragment.this.alarmParam.setPageNum(HistoryAlarmListFragment.this.alarmParam.getPageNum() + 1);
                HistoryAlarmListFragment.this.queryAlarms();
            }

            @Override
            public void retry() {
                HistoryAlarmListFragment.this.queryAlarms();
            }
        });
        this.mDataBinding.setAlarmParam(this.alarmParam);
        this.mDataBinding.alarmList.setAdapter(this.alarmAdapter);
        this.mDataBinding.refreshLayout.setOnRefreshListener(this);
        // The filter pane is created last, after alarmParam is fully set up.
        initFilterPane();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Worked out once when the observers are registered: the live_c connect type with the
        // mixed-scenes feature on. Both observers reuse this value for the view's lifetime.
        final boolean isMixSupportAndroidCharge = ServiceFacade.isConnectType("live_c") && SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes");
        this.mViewModel.alarmListLiveData.observe(getViewLifecycleOwner(), result -> handleAlarmListChanged(result, isMixSupportAndroidCharge));
        this.mViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), state -> handleLoadState(state, isMixSupportAndroidCharge));
    }

    @Override
    public void initView() {
        super.initView();
        if (!isChargeOneSearchPage()) {
            this.mDataBinding.rootLayout.setBackgroundResource(R.color.color_transparent);
            initSnowyGreyBgStyle();
        }
        // The binding's empty-visibility flag is set for edge_data_center or whenever
        // supportsSourceFilter holds.
        this.mDataBinding.setEmptyVisible(ServiceFacade.isConnectType("edge_data_center") || supportsSourceFilter());
    }

    public void showFilterPane() {
        AlarmFilterDialog<? extends ViewDataBinding> alarmFilterDialog = this.filterPane;
        if (alarmFilterDialog == null) {
            return;
        }
        // The pane gets a copy, so edits there do not touch alarmParam until the positive callback
        // hands a param back. The method returns early if initData has not yet created the pane.
        alarmFilterDialog.setFilterData(this.alarmParam.copy(), new ArrayList<>());
        showDialogFragment(this.filterPane, "FilterPane");
    }

    @Override
    public void loadData() {
        onBeforeLoad();
        queryAlarms();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned param replaces the current one, page number included.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // The returned param replaces the current one, and the binding is pointed at the new
            // object so the view tracks it.
            this.alarmParam = (AlarmParam) data.getSerializableExtra("param");
            this.mDataBinding.setAlarmParam(this.alarmParam);
            this.loadingLayout.reopen();
            queryAlarms();
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        this.alarmParam.setPageNum(1);
        queryAlarms();
    }

    public void queryAlarms() {
        this.mViewModel.getHistoryAlarmList(this.alarmParam);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Kits.isNetworkAvailable()) {
            return;
        }
        Optional<View> ov = Optional.of(this.loadingLayout.getErrorView());
        VisibleViewPredicate visibleViewPredicate = new VisibleViewPredicate();
        if (ov.filter(visibleViewPredicate).isPresent() || this.toolBarInfo.isDividerVisible() || this.mDataBinding.errorTipView.getVisibility() == View.VISIBLE) {
            loadData();
        }
    }

    @Override
    public void onQuerySubmitted(String query) {
        this.alarmParam.setSourceName(query);
        showFilterPane();
    }

    public SearchActivity.SearchOptions buildSearchConfig() {
        SearchActivity.SearchOptions config = new SearchActivity.SearchOptions();
        config.fragmentUrl = getSearchRouterPath();
        Bundle args = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        // Passes the current range to the search page under the keys that restoreStartEndTime
        // reads there.
        if (ServiceFacade.isChargeOneType() || "live_c".equals(this.mAppId)) {
            args.putLong("key_start_time", this.alarmParam.getStartTime());
            args.putLong("key_end_time", this.alarmParam.getEndTime());
        }
        config.fragmentBundle = args;
        config.supportFilter = false;
        // Device type "24" or the charge_one app id gets the source-or-alarm-name hint. Any other
        // case gets the source-name hint, and edge_data_center then overrides both.
        config.hintText = "24".equals(Optional.ofNullable(ServiceFacade.getConnector()).map(new SupportFeatureMapper()).map(new ConnDeviceTypeMapper()).orElse("")) || "charge_one".equals(this.mAppId) ? Kits.getString(R.string.alarm_enter_alarm_source_or_alarm_name) : Kits.getString(R.string.alarm_enter_alarm_source_name);
        if ("edge_data_center".equals(this.mAppId)) {
            config.hintText = getString(R.string.alarm_edcm_enter_tips);
        }
        return config;
    }

    public String getSearchRouterPath() {
        return "/alarm/HistoryAlarmListFragmentV2";
    }

    @Override
    public void setQuery(String query) {
        this.loading = true;
        if (this.mDataBinding != null) {
            this.mDataBinding.timeTipText.setVisibility(View.GONE);
        }
        this.alarmParam.setSourceName(query);
        if (this.mViewModel != null) {
            this.loadingLayout.reopen();
            onRefresh();
        }
    }

    public void openSearch() {
        // edge_data_center opens its own search activity route with the same arguments; every
        // other app uses SearchActivity.launch.
        if ("edge_data_center".equals(this.mAppId)) {
            RouterUtils.startActivity("/antohill/AntohillSearchActivity", SearchActivity.buildArguments(buildSearchConfig()));
        } else {
            SearchActivity.launch(buildSearchConfig());
        }
    }

    public final boolean supportsSourceFilter() {
        // The device-type check here ignores case, unlike the exact "24" match in
        // buildSearchConfig.
        return ServiceFacade.isConnectType("charge_one") || "24".equalsIgnoreCase(ServiceFacade.getConnectDevType());
    }

    /**
     * The item layout reaches this through the handler variable that createAdapter binds to the
     * fragment; the detail screen gets the alarm, a history flag and the device id.
     */
    public void openAlarmDetail(AlarmItemBase item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm", item);
        bundle.putBoolean("from_history", true);
        bundle.putString("device_id", this.alarmParam.getDeviceId());
        RouterUtils.startActivity(getDetailRouterPath(), bundle);
    }

    public String getDetailRouterPath() {
        return "/alarm/alarmDetailActivityV2";
    }

    public void refreshEmptyState() {
        // Both branches report SUCCEED to the view model; only the visibility of contentFrame and
        // the reopen of the loading layout depend on whether the adapter is empty.
        if (this.alarmAdapter.getItemCount() == 0) {
            this.loadingLayout.reopen();
            this.mViewModel.onStateChanged(LoadState.SUCCEED);
            this.mDataBinding.contentFrame.setVisibility(View.VISIBLE);
        } else {
            this.mViewModel.onStateChanged(LoadState.SUCCEED);
            this.mDataBinding.contentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses can return a different pane; the default is FilterPaneFragment.
     */
    public AlarmFilterDialog<? extends ViewDataBinding> createFilterPane() {
        return new FilterPaneFragment();
    }

    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        return new LoadMoreAdapter<AlarmItemBase>(R.layout.alarm_item_history, new ArrayList()) {
            @Override
            public void bindItem(DataBindingViewHolder holder, int position) {
                holder.getBinding().setVariable(BR2.alarmItem, getItem(position));
                holder.getBinding().setVariable(BR2.handler, HistoryAlarmListFragment.this);
                if (HistoryAlarmListFragment.this.mViewModel.getServerInfo() != null) {
                    holder.getBinding().setVariable(BR2.timeFormat, HistoryAlarmListFragment.this.mViewModel.getServerInfo().getTimeZone());
                }
                holder.getBinding().executePendingBindings();
            }
        };
    }
}
