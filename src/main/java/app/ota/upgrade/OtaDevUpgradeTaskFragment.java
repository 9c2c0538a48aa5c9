/*
 * Shows a paged list of device upgrade tasks, filtered by status, and keeps its rows up to date.
 * Pages arrive from the view model in onTasksLoaded and are filtered twice: first by the query
 * status, then by statusFilter inside the adapter. Loads, resumes and progress updates each re-arm
 * a debounced refresh that asks for the progress of status-3 rows, and onTasksUpdated merges those
 * answers back and re-arms it, so polling goes on while such rows exist. Dialog results from the
 * base class change or remove rows by task id. The page index in queryParam is shared state:
 * callers set it before loadData, and onTasksLoaded reads it to choose between replacing and
 * appending.
 */
package app.ota.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.OnLoadMoreListener;
import com.velrotia.app.uikit.helper.AntiJitterHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.monitor.databinding.OtaDevUpgradeStatusTaskItemBinding;
import app.monitor.databinding.OtaDevUpgradeTaskListBinding;
import app.monitor.model.ToolbarViewModel;
import app.startup.OptionalBundleUtil;
import app.startup.OptionalListUtil;

/**
 * 设备升级任务列表展示
 */
public class OtaDevUpgradeTaskFragment extends OtaUpgradeTaskBaseFragment<OtaDevUpgradeTaskListBinding> {
    /**
     * Maps task id to device name for the loaded pages. It is replaced on page 1, extended on
     * later pages and returned by getSelectedNameMap, and it stays null until the first page
     * arrives.
     */
    public Map<String,String> taskIdMap;
    /**
     * 请求码，查询未确认的任务
     */
    public static final int UNCONFIRMED_REQUEST_CODE = 10001;

    public LoadMoreAdapter<OtaDeviceUpgradeTask> taskAdapter;
    /**
     * Sent with every fetch; loadMore increments its page index, while pull-to-refresh and a
     * confirmed return from the unconfirmed list reset it to 1.
     */
    public final OtaDevUpgradeQueryParam queryParam = new OtaDevUpgradeQueryParam();
    /**
     * Start time from the last executeTasks call; the update and confirm callbacks pass it to
     * updateTasks to choose the new status.
     */
    public long filterTime;
    /**
     * Statuses a row may have and still stay in the adapter; a row whose status leaves this set is
     * removed instead of updated.
     */
    public final Set<Integer> statusFilter = new HashSet<>();


    /**
     * Position at which each task id was last bound. Removals shift positions, so this is only a
     * hint that findTaskIndex checks before use.
     */
    public final Map<String, Integer> taskPositions = new HashMap<>();

    /**
     * 刷新的防抖动,延时5秒刷新
     */
    public AntiJitterHelper<Boolean> refreshHelper;
    /**
     * Delay in milliseconds between a refresh request and the progress query.
     */
    public static final int REFRESH_DELAY_MS = 5000;

    @Override
    public int getLayoutId() {
        return R.layout.ota_dev_upgrade_task_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity((FragmentActivity) mActivity)
                .setTitleSequence(getString(R.string.mon_ota_dev_upgrade_task))
                .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                    @Override
                    public boolean onItemSelected(MenuItem item) {
                        if (item.getItemId() == R.id.ota_multi_confirm) {
                            // The result comes back through onActivityResult, which reloads the
                            // first page on RESULT_OK.
                            RouterUtils.startActivityForResult(mActivity,
                                    "/monitor/OtaDevUpgradeUnconfirmedTaskListActivity",
                                    UNCONFIRMED_REQUEST_CODE);
                        }
                        return false;
                    }
                }).setRoundBottom(false);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        antiJitterHelper = new AntiJitterHelper<>(getLifecycle(), this::updateLoadState);
        // The Boolean payload is ignored; after the delay any sendData call leads to
        // submitUpgradingTasks.
        refreshHelper = new AntiJitterHelper<>(getLifecycle(), data -> submitUpgradingTasks());
        refreshHelper.setDebounceMillis(REFRESH_DELAY_MS);
        // 依据传入参数初始化过滤项
        Bundle param = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getArguments()));
        // Cleared first so a repeated initData does not keep statuses from an earlier call.
        statusFilter.clear();

        // With the argument, the server query and the local filter both admit just that status.
        // Without it the query has no status, so matchesStatusFilter passes everything, and the
        // local filter admits -1, 1, 2, 3 and 4.
        if (param.containsKey("otaDevUpgradeFilterStatus")) {
            queryParam.setStatus(param.getInt("otaDevUpgradeFilterStatus"));
            statusFilter.add(param.getInt("otaDevUpgradeFilterStatus"));
        } else {
            statusFilter.add(-1);
            statusFilter.add(1);
            statusFilter.add(2);
            statusFilter.add(3);
            statusFilter.add(4);
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getPageTasks().observe(getViewLifecycleOwner(), this::onTasksLoaded);
        mViewModel.getTaskList().observe(getViewLifecycleOwner(), this::onTasksUpdated);
    }

    @Override
    public void initView() {
        super.initView();
        taskAdapter = new LoadMoreAdapter<OtaDeviceUpgradeTask>(R.layout.ota_dev_upgrade_status_task_item, new ArrayList<>()) {
            // Every task received across pages, including excluded ones, kept so the total can be
            // corrected on later pages.
            public List<OtaDeviceUpgradeTask> allItems;

            @Override
            public void bindItem(DataBindingViewHolder holder, int position) {
                OtaDevUpgradeStatusTaskItemBinding binding = holder.bindingAs(OtaDevUpgradeStatusTaskItemBinding.class);
                OtaDeviceUpgradeTask task = getItem(position);
                binding.setTask(task);
                binding.taskView.setOnClickListener(v -> onItemClick(task, v));
                // Recorded at bind time so findTaskIndex can usually avoid a scan.
                taskPositions.put(task.getTaskId(), position);
                binding.executePendingBindings();
            }

            @Override
            public void onDataLoaded(List<OtaDeviceUpgradeTask> data, int pageIndex, int total) {
                List<OtaDeviceUpgradeTask> filteredList =
                        data.stream().filter(this::isStatusIncluded).collect(Collectors.toList());
                // Example: page 1 brings 20 tasks and 5 fail the filter, so a reported total of 50
                // becomes 45. On page 2 the gap between allItems and the adapter's mData (20 - 15
                // = 5 here) is added as well.
                int filterCount = data.size() - filteredList.size();
                if (pageIndex == 1) {
                    allItems = data;
                } else {
                    filterCount += allItems.size() - mData.size();
                    allItems.addAll(data);
                }
                // subtractExact throws ArithmeticException on int overflow instead of wrapping.
                total = Math.subtractExact(total, filterCount);
                super.onDataLoaded(filteredList, pageIndex, total);
            }

            public final void onItemClick(OtaDeviceUpgradeTask task, View view) {
                retryTask(task);
            }

            public final boolean isStatusIncluded(OtaDeviceUpgradeTask t) {
                return statusFilter.contains(t.getStatus());
            }
        };
        mDataBinding.taskRecyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void loadData() {
        mViewModel.fetchTaskPage(queryParam);
    }

    @Override
    public void updateLoadState(LoadState state) {
        // 当状态不是请求时，结束刷新状态
        if (state != LoadState.LOADING || !mDataBinding.refreshView.isRefreshing()) {
            // A LOADING state that arrives during pull-to-refresh is dropped; every other state
            // ends the refresh animation.
            mDataBinding.refreshView.finishRefresh();
            if (state == LoadState.ERROR) {
                // Errors are shown as an empty list.
                state = LoadState.EMPTY;
            }
            super.updateLoadState(state);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNCONFIRMED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            queryParam.setPageIndex(1);
            loadData();
        }
    }

    @Override
    public void onLoadStateChanged(LoadState state) {
        super.onLoadStateChanged(state);
        if (state != LoadState.LOADING) {
            mDataBinding.refreshView.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page starts a new progress poll after the delay.
        refreshHelper.sendData(Boolean.TRUE);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.refreshView.setOnRefreshListener(this::refreshFirstPage);
        taskAdapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page index goes up before the fetch, so onTasksLoaded treats the reply as a
                // page to append.
                queryParam.setPageIndex(queryParam.getPageIndex() + 1);
                loadData();
            }

            @Override
            public void retry() {
                // Retry fetches the same page again; the index is left as it is.
                OtaDevUpgradeTaskFragment.this.loadData();
            }
        });
    }

    public final void onTasksLoaded(PageData<OtaDeviceUpgradeTask> data) {
        if (data == null) {
            return;
        }
        // Keeps only tasks matching the query status; a null page list is treated as empty.
        List<OtaDeviceUpgradeTask> filteredList =
                OptionalListUtil.orElseEmptyList(Optional.ofNullable(data.getData()))
                        .stream()
                        .filter(this::matchesStatusFilter)
                        .collect(Collectors.toList());
        // If a task id appears twice, keepFirstName keeps the first device name.
        Map<String, String> selectedTasks = filteredList.stream()
                .collect(Collectors.toMap(OtaDeviceUpgradeTask::getTaskId, OtaDeviceUpgradeTask::getDeviceName,
                        OtaDevUpgradeTaskFragment::keepFirstName));
        if(queryParam.getPageIndex()==1){
            taskIdMap = selectedTasks;
        }else{
            taskIdMap.putAll(selectedTasks);
        }

        // The raw server total is passed on, and the adapter subtracts what its own filter
        // removed.
        taskAdapter.onDataLoaded(filteredList, queryParam.getPageIndex(), data.getTotal());
        refreshHelper.sendData(Boolean.TRUE);
    }

    public static String keepFirstName(String deviceName, String backupDeviceName) {
        return deviceName;
    }
    public final void retryTask(OtaDeviceUpgradeTask task) {
        showOperationDialog(task.getStatus(), task.getStartTime(), Collections.singletonList(task));
    }

    public final void onTasksUpdated(List<OtaDeviceUpgradeTask> newTasks) {
        if (newTasks != null) {
            // If an id appears twice, keepFirstTask keeps the first entry.
            Map<String, OtaDeviceUpgradeTask> checkTaskMap =
                    newTasks.stream().collect(Collectors.toMap(OtaDeviceUpgradeTask::getTaskId,
                            OtaDevUpgradeTaskFragment::identityTask,
                            OtaDevUpgradeTaskFragment::keepFirstTask));
            // Each shown task copies fields from its matching update via src, or from itself when
            // no update matches.
            taskAdapter.getData().forEach(task -> OtaDevUpgradeTaskFragment.applyTaskUpdate(checkTaskMap, task));
            taskAdapter.notifyDataSetChanged();
        }
        // Re-armed even when the update is null, so polling continues.
        refreshHelper.sendData(Boolean.TRUE);
    }

    public static OtaDeviceUpgradeTask identityTask(OtaDeviceUpgradeTask task) {
        return task;
    }

    public static OtaDeviceUpgradeTask keepFirstTask(OtaDeviceUpgradeTask task, OtaDeviceUpgradeTask other) {
        return task;
    }

    public static void applyTaskUpdate(Map<String, OtaDeviceUpgradeTask> checkTaskMap, OtaDeviceUpgradeTask task) {
        task.src(Optional.ofNullable(checkTaskMap.get(task.getTaskId())).orElse(task));
    }

    public final void submitUpgradingTasks() {
        // 筛选正在升级的任务并提交查询
        List<OtaDeviceUpgradeTask> upgradingTasks =
                OptionalListUtil.orElseEmptyList(Optional.ofNullable(taskAdapter.getData()))
                        .stream()
                        .filter(OtaDevUpgradeTaskFragment::isTaskUpgrading)
                        .collect(Collectors.toList());
        // With no status-3 rows no request is made, and polling stops until another sendData call.
        if (upgradingTasks.isEmpty()) {
            return;
        }
        mViewModel.fetchUpgradeProgress(upgradingTasks);
    }

    public final void refreshFirstPage() {
        queryParam.setPageIndex(1);
        loadData();
    }

    /**
     * 根据开始时间更新选中任务的状态.
     */
    public final void updateTasks(List<Pair<String, Boolean>> result, long startTime) {
        List<String> taskIds = extractTaskIds(result);
        // Long.MIN_VALUE gives status 3 and, through the max below, a start time of 0; any other
        // value, such as 5000, gives status 2 and keeps that time.
        int checkStatus = startTime == Long.MIN_VALUE ? 3 : 2;
        // Only ids whose pair is checked reach here, and ids not found in the list are skipped by
        // updateTaskStatus.
        taskIds.forEach(taskId -> updateTaskStatus(checkStatus, startTime, taskId));
        refreshHelper.sendData(Boolean.TRUE);
    }

    public static boolean isTaskUpgrading(OtaDeviceUpgradeTask task) {
        return task.getStatus() == 3;
    }

    public final void updateTaskStatus(int checkStatus, long startTime, String id) {
        // Ids not in the list map to -1. The null and id checks below decide whether a row is touched.
        int index = findTaskIndex(id);
        OtaDeviceUpgradeTask item = taskAdapter.getItem(index);
        if (item != null && Objects.equals(item.getTaskId(), id)) {
            item.setStatus(checkStatus);
            item.setStartTime(Math.max(startTime, 0L));
            // Example: with statusFilter {2}, a row set to 3 is removed, while with the default
            // filter it is updated in place.
            if (!statusFilter.contains(item.getStatus())) {
                taskAdapter.removeItem(index);
            } else {
                taskAdapter.updateItem(index, item);
            }
        }
    }

    public final void removeTaskById(String id) {
        int index = findTaskIndex(id);
        // As in updateTaskStatus, an id that is not found gives -1, and the null and id checks
        // stop the removal.
        OtaDeviceUpgradeTask item = taskAdapter.getItem(index);
        if (item != null && Objects.equals(item.getTaskId(), id)) {
            taskAdapter.removeItem(index);
        }
    }

    private int findTaskIndex(String id) {
        // The cached position is used only if it is in range and still holds this id.
        int index = (int) Optional.ofNullable(taskPositions.get(id)).orElse(-1);
        List<OtaDeviceUpgradeTask> data = taskAdapter.getData();
        if (index >= 0 && index < data.size() && Objects.equals(data.get(index).getTaskId(), id)) {
            return index;
        }
        // Fallback linear scan when the cached position is missing or stale.
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getTaskId(), id)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isPairChecked(Pair<String, Boolean> task) {
        // Unboxes the flag; a pair counts as checked only when it is true.
        return task.second;
    }

    public static String firstOfPair(Pair<String, Boolean> t) {
        return t.first;
    }

    @Override
    public void onUpdateResult(List<Pair<String, Boolean>> result) {
        super.onUpdateResult(result);
        // Update and confirm results both restamp checked rows using the start time recorded by
        // executeTasks.
        updateTasks(result, filterTime);
    }

    @Override
    public void onConfirmResult(List<Pair<String, Boolean>> result) {
        super.onConfirmResult(result);
        updateTasks(result, filterTime);
    }

    @Override
    public void onCancelResult(List<Pair<String, Boolean>> result) {
        super.onCancelResult(result);
        List<String> taskIds = extractTaskIds(result);
        // Checked rows of a cancel result are dropped from the list, not restamped.
        taskIds.forEach(this::removeTaskById);
    }

    @Override
    public void executeTasks(List<OtaDeviceUpgradeTask> result, long startTime, boolean needSetStartTime) {
        // Recorded before the base call so the later result callbacks see this start time.
        filterTime = startTime;
        super.executeTasks(result, startTime, needSetStartTime);
    }

    public final List<String> extractTaskIds(List<Pair<String, Boolean>> result) {
        // A null result gives an empty id list, so no rows change.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(result)).stream()
                .filter(OtaDevUpgradeTaskFragment::isPairChecked)
                .map(OtaDevUpgradeTaskFragment::firstOfPair)
                .collect(Collectors.toList());
    }

    public final boolean matchesStatusFilter(OtaDeviceUpgradeTask t) {
        // With no query status every task passes; otherwise only tasks with exactly that status
        // pass.
        return queryParam.getStatus() == null || t.getStatus() == queryParam.getStatus();
    }

    @Override
    public Map<String, String> getSelectedNameMap() {
        // Null until the first page has loaded.
        return taskIdMap;
    }

}
