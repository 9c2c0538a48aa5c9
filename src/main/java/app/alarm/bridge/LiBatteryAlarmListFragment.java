/*
 * Shows a paged list of active alarms for the device id from the arguments, together with
 * per-level alarm counts. A single AlarmParam carries the device id, page number and level filter
 * into every getActiveAlarmList call. The adapter's load-more advances the page, while
 * pull-to-refresh and level taps reset it to 1. Results return through alarmListLiveData into
 * onAlarmResult, which feeds the adapter, the total and the count header.
 */
package app.alarm.bridge;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.OptionalBundleUtil;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.bean.PlaceholderInfo;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.alarm.databinding.FragmentLiBatteryAlarmListBinding;

import alarm.viewmodel.AlarmListViewModel;

import app.alarm.BR;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

/**
 * 锂电告警列表
 */
@Router(path = "/alarm/LiBatteryAlarmListFragment")
public class LiBatteryAlarmListFragment extends MVVMLoadingFragment<AlarmListViewModel,
        FragmentLiBatteryAlarmListBinding>
        implements DPRefreshView.OnRefreshListener {
    public LoadMoreAdapter<AlarmItemBase> adapter;

    /**
     * Shared, mutable request state: every request sends its current page and level flags, and the
     * binding displays it too.
     */
    public AlarmParam alarmParam = new AlarmParam();

    /**
     * The total passed to the adapter with each loaded page.
     */
    public int totalCount;

    @Override
    public Class<AlarmListViewModel> getDefaultVMClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_li_battery_alarm_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Without an attached activity the base toolbar is used.
        if (getActivity() == null) {
            return super.getToolBarInfo();
        }
        return ToolbarViewModel.fromActivity(getActivity())
                .setNavigationIconRes(0)
                .setTitle(getString(R.string.alarm));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing arguments become an empty bundle, so requests then carry a null device id.
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        alarmParam.setDeviceId(bundle.getString("device_id"));
        mDataBinding.setViewModel(this);
        mDataBinding.alarmList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreAdapter<AlarmItemBase>(R.layout.item_li_battery_alarm_list, new ArrayList<>()) {
            @Override
            public void bindItem(DataBindingViewHolder dataBindingViewHolder, int i) {
                dataBindingViewHolder.getBinding().setVariable(BR.alarmItem, getItem(i));
                // timeZone is set on a row only while server info is available.
                if (mViewModel.getServerInfo() != null) {
                    dataBindingViewHolder.getBinding().setVariable(BR.timeZone, mViewModel.getServerInfo().getTimeZone());
                }
                dataBindingViewHolder.getBinding().setVariable(BR.handler, LiBatteryAlarmListFragment.this);
                // Applies the bindings now, so the row shows this item's data before it is drawn.
                dataBindingViewHolder.getBinding().executePendingBindings();
            }
        };
        // Switches between the EMPTY and NORMAL placeholder on full changes and removals. Other
        // notifications, such as inserts, leave the placeholder unchanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mDataBinding.setPlaceholderInfo(adapter.getItemCount() == 0
                        ? new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY)
                        : new PlaceholderInfo(PlaceholderInfo.Placeholder.NORMAL));
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                mDataBinding.setPlaceholderInfo(adapter.getItemCount() == 0
                        ? new PlaceholderInfo(PlaceholderInfo.Placeholder.EMPTY)
                        : new PlaceholderInfo(PlaceholderInfo.Placeholder.NORMAL));
            }
        });
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is advanced before the request, so that request asks for the
                // next page. retry resends the same page unchanged.
                alarmParam.setPageNum(alarmParam.getPageNum() + 1);
                mViewModel.getActiveAlarmList(alarmParam);
            }

            @Override
            public void retry() {
                mViewModel.getActiveAlarmList(alarmParam);
            }
        });
        mDataBinding.setAlarmParam(alarmParam);
        mDataBinding.alarmList.setAdapter(adapter);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.alarmListLiveData.observe(getViewLifecycleOwner(), this::onAlarmResult);
    }

    /**
     * Stops the refresh indicator for every result, including one with no data. A successful result
     * with null data changes nothing else.
     */
    public final void onAlarmResult(LoadMoreAdapter.LoadResult<Alarm> result) {
        mDataBinding.swipeRefreshLayout.finishRefresh();
        if (result.getStatus() == LoadMoreAdapter.LoadResult.ResultStatus.FAILED) {
            adapter.showLoadError();
        } else if (result.getData() != null) {
            AlarmCountInfo alarmCountInfo = result.getData().getAlarmCountInfo();
            totalCount = alarmCountInfo.getTotalNum();
            // An empty page caps the total at the number of rows already loaded (none on page 1),
            // so paging stops.
            // For example, the server reports 50, 40 rows are loaded, and an empty page arrives:
            // the total becomes 40.
            if (Kits.isEmpty(result.getData().getAlarmList())) {
                totalCount = alarmParam.getPageNum() == 1 ? 0 : adapter.getData().size();
            }
            adapter.onDataLoaded(result.getData().getAlarmList(), alarmParam.getPageNum(), totalCount);
            // Shows the server's total rather than the capped totalCount. If 50 is reported and an
            // empty page arrives after 40 rows, the header still shows 50. The English locale
            // keeps the digits ASCII.
            mDataBinding.majorValue.setText(String.format(Locale.ENGLISH, "%d", alarmCountInfo.getTotalNum()));
            mDataBinding.setAlarmCountInfo(result.getData().getAlarmCountInfo());
        }
    }

    @Override
    public void loadData() {
        // Sends the current parameters, whatever page and filter they hold.
        mViewModel.getActiveAlarmList(alarmParam);
    }

    @Override
    public void onRefresh() {
        // Only the page is reset; the level filter stays as it is.
        alarmParam.setPageNum(1);
        mViewModel.getActiveAlarmList(alarmParam);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Each count area applies one level filter, from 0 for the header through 3 for the filter
        // layout.
        mDataBinding.headerLayout.setOnClickListener(this::onUrgentClick);

        mDataBinding.summaryLayout.setOnClickListener(this::onImportantClick);

        mDataBinding.countLayout.setOnClickListener(this::onMinorClick);

        mDataBinding.filterLayout.setOnClickListener(this::onPromptClick);
    }
    
    /**
     * 点击紧急告警数量筛选告警列表
     *
     * @param view View
     */
    private void onUrgentClick(View view) {
        applyAlarmLevelFilter(0);
    }

    /**
     * 点击重要告警数量筛选告警列表
     *
     * @param view View
     */
    private void onImportantClick(View view) {
        applyAlarmLevelFilter(1);
    }

    /**
     * 点击次要告警数量筛选告警列表
     *
     * @param view View
     */
    private void onMinorClick(View view) {
        applyAlarmLevelFilter(2);
    }

    /**
     * 点击提示告警数量筛选告警列表
     *
     * @param view View
     */
    private void onPromptClick(View view) {
        applyAlarmLevelFilter(3);
    }

    /**
     * 切换指定级别的告警筛选参数
     *
     * @param level 告警级别：0=紧急，1=重要，2=次要，3=提示
     */
    private void applyAlarmLevelFilter(int level) {
        // A null alarmParam is replaced with a new one and stored back, so the toggling below
        // always has an object to work on.
        AlarmParam param = Optional.ofNullable(alarmParam).orElse(new AlarmParam());
        this.alarmParam = param;
        // The chosen flag is read before all flags are reset, then set to its inverse. Tapping the
        // selected level clears it, and tapping another level makes that level the only one
        // selected. Any level other than 0 to 2 acts as prompt.
        if (level == 0) {
            boolean urgent = param.isUrgent();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setUrgent(!urgent);
        } else if (level == 1) {
            boolean important = param.isImportant();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setImportant(!important);
        } else if (level == 2) {
            boolean minor = param.isMinor();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setMinor(!minor);
        } else {
            boolean prompt = param.isPrompt();
            alarmParam.resetAllLevelStatusToFalse();
            alarmParam.setPrompt(!prompt);
        }
        // When nothing is left selected, the filter falls back to all levels. For example, with
        // urgent on, tapping urgent clears every flag and all becomes true.
        if (alarmParam.isNoLevelSelected()) {
            alarmParam.setAll(true);
        }
        // Paging restarts from the first page for the new filter.
        alarmParam.setPageNum(1);
        mDataBinding.setAlarmParam(alarmParam);
        loadingLayout.reopen();
        mViewModel.getActiveAlarmList(alarmParam);
    }
}
