/*
 * Lists OTA upgrade tasks still waiting for confirmation so the user can select some and run or
 * schedule them. loadData asks the view model for a page; onTaskDataLoaded filters the tasks,
 * wraps each as an unchecked CheckBean, fills the adapter and rebuilds the task id to device name
 * map that the base class uses in failure toasts. Selection changes recount checked items into the
 * toolbar title. The adapter from initView and toolBarInfo from getToolBarInfo must both exist
 * before data arrives.
 */
package app.ota.upgrade;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.configuration.opensite.ListSizeFunction;
import app.monitor.databinding.OtaDevUpgradeTaskListBinding;
import app.monitor.databinding.OtaDevUpgradeWaiteConfirmTaskItemBinding;
import app.monitor.model.ToolbarViewModel;
import app.monitor.ota.OtaUpgradeViewModel;
import app.startup.OptionalListUtil;
import app.startup.WaitingConfirmTaskFilter;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.CheckBean;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 任务列表
 */
public class OtaUpgradeTaskListFragment extends OtaUpgradeTaskBaseFragment<OtaDevUpgradeTaskListBinding> {
    /**
     * Reused for every fetch, including pull-to-refresh; initData sets status 1 and page size 100.
     */
    public final OtaDevUpgradeQueryParam queryParam = new OtaDevUpgradeQueryParam();
    public ToolbarViewModel toolBarInfo;

    // 任务适配器
    public OtaUpgradeTaskAdapter adapter;
    public AntiJitterHelper<View> antiJitterHelper2;
    /**
     * Null until the first page loads, in which case the base toast shows the success text.
     */
    public Map<String, String> nameMap;

    /**
     * 合并重复键时保留先出现的值
     */
    public static String keepFirstStringAlt(String first, String second) {
        // Passed to Collectors.toMap as the merge function; without one a duplicate task id would
        // make toMap throw IllegalStateException.
        return first;
    }

    /**
     * 将任务包装为未选中的CheckBean
     */
    public static CheckBean<OtaDeviceUpgradeTask> taskToCheckBean(OtaDeviceUpgradeTask task) {
        return new CheckBean<>(false, task);
    }

    @Override
    public Map<String, String> getSelectedNameMap() {
        return this.nameMap;
    }

    /**
     * Any non-empty result closes the screen with RESULT_OK, whatever the individual flags; null
     * or empty results keep it open after the failure toast.
     */
    @Override
    public void onConfirmResult(List<Pair<String, Boolean>> resultList) {
        super.onConfirmResult(resultList);
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        this.mActivity.setResult(Activity.RESULT_OK);
        this.mActivity.onBackPressed();
    }

    /**
     * 任务列表适配器
     */
    public static class OtaUpgradeTaskAdapter extends SimpleListAdapter<CheckBean<OtaDeviceUpgradeTask>> {
        /**
         * Called when a select box is clicked and after setAllChecked.
         */
        public OnSelectionChangedListener selectionListener;

        public OtaUpgradeTaskAdapter() {
            super(R.layout.ota_dev_upgrade_waite_confirm_task_item);
        }

        /**
         * 获取数据
         *
         * @return 数据
         */
        public List<OtaDeviceUpgradeTask> getCheckedTasks() {
            // Returns a new list of the tasks whose beans are checked, in adapter order; null data
            // goes through OptionalListUtil.orElseEmptyList first.
            return OptionalListUtil.orElseEmptyList(Optional.ofNullable(getData()))
                    .stream()
                    .filter(CheckBean::isChecked)
                    .map(CheckBean::getData)
                    .collect(Collectors.toList());
        }

        /**
         * 设置任务选中状态
         *
         * @param isChecked isChecked
         */
        public void setAllChecked(boolean isChecked) {
            Iterable<CheckBean<OtaDeviceUpgradeTask>> data = getData();
            if (data == null) {
                return;
            }
            // Only the beans' flags change here; the listener is notified afterward so the toolbar
            // count is recomputed.
            data.forEach(taskCheckBean -> taskCheckBean.setChecked(isChecked));
            if (this.selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CheckBean<OtaDeviceUpgradeTask> item = getItem(position);
            OtaDevUpgradeWaiteConfirmTaskItemBinding binding = holder.bindingAs(OtaDevUpgradeWaiteConfirmTaskItemBinding.class);
            binding.setTask(item);
            // This click handler only notifies the listener, which recounts checked items; it does
            // not change the item's checked flag.
            binding.selectBox.setOnClickListener(this::notifyListener);
            holder.getBinding().executePendingBindings();
        }

        private void notifyListener(View view) {
            if (this.selectionListener != null) {
                selectionListener.onSelectionChanged();
            }
        }

        public void setSelectionListener(OnSelectionChangedListener listener) {
            this.selectionListener = listener;
        }

        /**
         * 选中状态改变监听
         */
        public interface OnSelectionChangedListener {
            void onSelectionChanged();
        }
    }

    @Override
    public Class<OtaUpgradeViewModel> getDefaultVMClass() {
        return OtaUpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ota_dev_upgrade_task_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolBarInfo = ToolbarViewModel.fromActivity((FragmentActivity) mActivity)
                .setRoundBottom(false)
                .setNavigationIconRes(R.drawable.uikit_icon_fork)
                .setTitleSequence(getString(R.string.uikit_unselected));
        return toolBarInfo;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Clicks on the bottom containers pass a 500 ms debounce before onItemClick, and the
        // second helper debounces load states into updateLoadState.
        this.antiJitterHelper2 = new AntiJitterHelper<>(getLifecycle(), true, this::onItemClick);
        this.antiJitterHelper2.setDebounceMillis(500L);
        this.mDataBinding.setJitterHelper(this.antiJitterHelper2);
        this.antiJitterHelper = new AntiJitterHelper<>(this.getLifecycle(), this::updateLoadState);
        this.queryParam.setStatus(1);
        this.queryParam.setPageSize(100);
    }

    private void onItemClick(View view) {
        // A modify container whose tag is not a Boolean, for example null, deselects every item.
        if (view == mDataBinding.modifyContainer) {
            // 仅当标记为未全选时执行全选，否则取消全选
            this.adapter.setAllChecked(view.getTag() instanceof Boolean && !((Boolean) view.getTag()));
        } else if (view == mDataBinding.cancelContainer) {
            // Status 1 offers run-now and fixed-time options; the 0 fixed time is never shown
            // because only status 2 builds a subtitle.
            this.showOperationDialog(1, 0L, adapter.getCheckedTasks());
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        this.mViewModel.getPageTasks()
                .observe(this.getViewLifecycleOwner(), this::onTaskDataLoaded);
    }

    public final void onTaskDataLoaded(PageData<OtaDeviceUpgradeTask> pageData) {
        // A null page is ignored, leaving the previous list, name map and count in place.
        if (pageData == null) {
            return;
        }
        List<CheckBean<OtaDeviceUpgradeTask>> named = OptionalListUtil.orElseEmptyList(Optional.ofNullable(pageData.getData()))
            .stream()
            // 过滤出待确认的任务
            .filter((Predicate<OtaDeviceUpgradeTask>) new WaitingConfirmTaskFilter())
            .map(OtaUpgradeTaskListFragment::taskToCheckBean)
            .collect(Collectors.toList());
        // Built from the filtered tasks only, so failure toasts name tasks that are shown in the
        // list.
        this.nameMap = named.stream()
                .map(bean -> bean.getData())
                .collect(Collectors.toMap(OtaDeviceUpgradeTask::getTaskId,
                        OtaDeviceUpgradeTask::getDeviceName,
                        OtaUpgradeTaskListFragment::keepFirstStringAlt));

        this.adapter.updateData(named);
        // An empty filtered list sets the binding's enabled flag to false; the count resets to 0
        // because every new bean starts unchecked.
        this.mDataBinding.setEnabled(!named.isEmpty());
        this.updateSelectedCount(0);
    }

    private void onSelectAllAction() {
        updateSelectedCount(Optional.ofNullable(adapter.getCheckedTasks())
                .map(List::size)
                .orElse(0));
    }

    public final void updateSelectedCount(int count) {
        mDataBinding.setStatusCode(count);
        // count only picks which text to use; the number in the title is recounted from
        // getCheckedTasks, so three checked tasks give the selected-x text with 3.
        String titleSequence = count > 0
                ? getString(R.string.uikit_selected_x_item, adapter.getCheckedTasks().size())
                : getString(R.string.uikit_unselected);
        this.toolBarInfo.setTitleSequence(titleSequence)
                .notifyChange();
    }

    @Override
    public void initView() {
        super.initView();
        this.mDataBinding.setEnabled(true);
        this.adapter = new OtaUpgradeTaskAdapter();
        this.adapter.setSelectionListener(this::onSelectAllAction);
        this.mDataBinding.taskRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        this.mViewModel.fetchTaskPage(queryParam);
    }

    @Override
    public void updateLoadState(LoadState loadState) {
        // Any other state, or any state outside a refresh, ends the refresh indicator before the
        // base class handles it.
        if (loadState == LoadState.LOADING && mDataBinding.refreshView.isRefreshing()) {
            // 刷新无需加载弹窗
            return;
        }
        mDataBinding.refreshView.finishRefresh();
        super.updateLoadState(loadState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.antiJitterHelper2 = null;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // 设置下拉刷新监听
        this.mDataBinding.refreshView.setOnRefreshListener(this::loadData);
    }

    @Override
    public void onLoadStateChanged(LoadState loadState) {
        // 滤点，避免短时间设置两次状态
        if (this.antiJitterHelper == null) {
            // Before initData creates the helper, states pass straight to the base class.
            super.onLoadStateChanged(loadState);
            return;
        }
        this.antiJitterHelper.sendData(loadState);
    }
}
