/*
 * Shows the device self-check step: a list of check items whose statuses decide whether the step
 * controller may move forward. Tapping the header button asks the activity-scoped
 * CheckDeviceViewModel to start a check; a successful start result triggers loadSelfCheckStatus,
 * and each check list that arrives goes to onCheckListChanged, which fills the adapter and sets
 * checkState. checkState and skipped are shared by that observer, the header binding and the
 * forward interceptor. Forward is let through only in state 2, or in state -1 after the user
 * confirms the skip dialog.
 */
package app.configcheck;

import app.configuration.databinding.BaseDevValueItemBinding;
import app.configuration.databinding.CfgOpenSiteCheckListBinding;
import app.configuration.databinding.CheckListHeadBinding;
import app.configuration.databinding.OpenSiteCheckDeviceBinding;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import app.monitor.model.ListDividerDecoration;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CheckItemBean;
import com.velrotia.app.configuration.bean.CheckListItemBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.mvvm.BaseViewModel;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.velrotia.app.uikit.base.BaseVmFragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class SiteCheckListFragment extends BaseVmFragment<DeviceMapViewModel, CheckDeviceViewModel,
    CfgOpenSiteCheckListBinding> {
    /**
     * Created in setupAdapter; onCheckListChanged later replaces its data wholesale with each new
     * list.
     */
    public CheckListAdapter adapter;

    /**
     * 0 until a list is evaluated, 2 when every non-null item passed, -1 when an item failed or
     * all allow skipping; any other list leaves it unchanged. Both the forward interceptor and the
     * header row read it.
     */
    public int checkState;

    public final List<CheckListItemBean> checkItems;

    /**
     * Set only by confirming the skip dialog; once true, state -1 no longer blocks forward.
     * setupAdapter resets it.
     */
    public boolean skipped;

    public SiteCheckListFragment() {
        this.checkItems = new ArrayList<>();
        this.checkState = 0;
        // 记录当前是否已经跳过
        this.skipped = false;
    }

    @Override
    public Class<CheckDeviceViewModel> getDefaultVMClass() {
        return CheckDeviceViewModel.class;
    }

    /**
     * The view model is scoped to the activity, so it is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    @Override
    public ViewModelStoreOwner getDefaultVmOwner() {
        return requireActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_open_site_check_list;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getStartResult().observe(this, this::onStartupResult);
        viewModel.getCheckList().observe(getViewLifecycleOwner(), this::onCheckListChanged);
        viewModel.getStepIndex().observe(getViewLifecycleOwner(), SiteCheckListFragment::onCheckCountChanged);
    }

    private void onStartupResult(Boolean startupResult) {
        // A false result shows the startup-failed toast and hides loading; only a true result goes
        // on to request the self-check status.
        if (!startupResult) {
            ToastUtils.show(Kits.getString(com.velrotia.app.configuration.R.string.startup_failed));
            dismissLoading();
        } else {
            viewModel.loadSelfCheckStatus();
        }
    }

    // Intentionally does nothing with the observed value
    public static void onCheckCountChanged(Integer newCount) {
    }

    private static void logCount(Integer newCount) {
    }

    /**
     * Sets the check state from the list, replaces the adapter data, relabels the next button and
     * sets the step index to 1.
     */
    private void onCheckListChanged(List<CheckListItemBean> it) {
        // Evaluated once up front: its first flag (all non-null items allow skipping) also feeds
        // the -1 decision below, and its text labels the forward button.
        final Pair<Boolean, String> evaluation = evaluateCheckList(it);
        // An empty list skips the state update, so checkState keeps its previous value, while the
        // adapter and button text are still updated.
        if (!CollectionUtil.isEmpty(it)) {
            // Nulls are dropped before matching, so a non-empty list of only nulls counts as all
            // passed. Example: statuses 2 and 2 give 2; statuses 2 and -1 give -1 through the
            // anyMatch.
            if (it.stream().filter(Objects::nonNull).allMatch(SiteCheckListFragment::isPassed)) {
                checkState = 2;
            } else if (evaluation.first
                || it.stream().filter(Objects::nonNull).anyMatch(SiteCheckListFragment::isCheckFailed)) {
                // When neither branch matches, for example statuses 0 and 1 with skipping
                // disabled, checkState keeps its earlier value.
                checkState = -1;
            }
        }
        // Replaces every adapter row, including the item seeded in setupAdapter, with the incoming
        // list.
        adapter.setList(it);
        getStepController().setForwardText(evaluation.second);
        viewModel.setStepIndex(1);
    }

    @Override
    public void initView() {
        super.initView();
        // setupAdapter also resets skipped and checkState, so each newly built view starts in
        // state 0.
        setupAdapter();
        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
        decoration.resolveThemeColor();
        mDataBinding.checkList.addItemDecoration(decoration);
    }

    private void setupAdapter() {
        checkItems.clear();
        // Seeds one item (a fresh CheckItemBean with the true flag) so the list is not empty
        // before any check list arrives.
        checkItems.add(new CheckListItemBean(new CheckItemBean(), true));
        adapter = new CheckListAdapter(checkItems);
        mDataBinding.checkList.setAdapter(adapter);
        skipped = false;
        checkState = 0;
    }

    /**
     * Returns whether every non-null item allows skipping, plus the forward label: next step for
     * an empty list or when all passed, skip when an item failed or all allow skipping, next step
     * otherwise.
     */
    public final Pair<Boolean, String> evaluateCheckList(List<CheckListItemBean> it) {
        if (CollectionUtil.isEmpty(it)) {
            return new Pair<>(false, Kits.getString(com.velrotia.app.configuration.R.string.uikit_next_step));
        }
        // Nulls are filtered in each stream, so an all-null list makes both allMatch checks true
        // and anyMatch false. Example: skip flags true and false with statuses 2 and -1 give first
        // false, allPassed false and anyFailed true, hence the skip label.
        final boolean firstState = it.stream().filter(Objects::nonNull).allMatch(SiteCheckListFragment::isSkipEnabled);
        final boolean allPassed = it.stream().filter(Objects::nonNull).allMatch(SiteCheckListFragment::isPassed);
        final boolean anyFailed = it.stream().filter(Objects::nonNull).anyMatch(SiteCheckListFragment::isCheckFailed);
        if (allPassed) {
            return new Pair<>(firstState, Kits.getString(com.velrotia.app.configuration.R.string.uikit_next_step));
        } else if (firstState || anyFailed) {
            return new Pair<>(firstState, Kits.getString(com.velrotia.app.configuration.R.string.uikit_skip));
        } else {
            return new Pair<>(firstState, Kits.getString(com.velrotia.app.configuration.R.string.uikit_next_step));
        }
    }

    /**
     * Static delegates used as method references in the stream checks and by the predicate
     * classes.
     */
    public static boolean isCheckFailed(CheckListItemBean head) {
        return isFailedStatus(head);
    }

    public static boolean isSkipEnabled(CheckListItemBean head) {
        return canSkip(head);
    }

    public static boolean isPassed(CheckListItemBean head) {
        return isPassedStatus(head);
    }

    @NonNull
    @Override
    public Class<DeviceMapViewModel> getStepClass() {
        return DeviceMapViewModel.class;
    }

    @Override
    public void initStepController(StepController stepController) {
        // Both buttons are enabled; whether forward proceeds is decided by the interceptor below.
        stepController.setForwardEnabled(true);
        stepController.setBackwardEnabled(true);
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // Returning true blocks forward. Example: state -1 before skipping opens the skip
                // dialog and blocks; -1 after skipping passes; 2 passes; 0 or any other value
                // blocks without a dialog.
                switch (SiteCheckListFragment.this.checkState) {
                    case -1:
                        if (!SiteCheckListFragment.this.skipped) {
                            showSkipDialog();
                        }
                        return !SiteCheckListFragment.this.skipped;
                    case 2:
                        return false;
                }
                return true;
            }

            @Override
            public boolean isBackwardIntercepted() {
                return false;
            }
        });
    }

    /**
     * Status -1 counts as failed and 2 as passed; the bean and its CheckItemBean must be non-null
     * or these throw NullPointerException.
     */
    public static boolean isFailedStatus(CheckListItemBean bean) {
        return bean.getCheckItemBean().getCheckStatus() == -1;
    }

    public static boolean isPassedStatus(CheckListItemBean bean) {
        return bean.getCheckItemBean().getCheckStatus() == 2;
    }

    public static boolean canSkip(CheckListItemBean bean) {
        return bean.getCheckItemBean().isEnableSkip();
    }

    /**
     * Reopened on each forward press in state -1 until the user confirms, which calls
     * onSkipConfirmed.
     */
    public final void showSkipDialog() {
        CommonDialog2.Builder dialogBuilder = new CommonDialog2.BottomBuilder();
        dialogBuilder.message = getString(com.velrotia.app.configuration.R.string.cfg_check_skip_mention);
        dialogBuilder.rightButtonText = getString(com.velrotia.app.configuration.R.string.uikit_skip);
        dialogBuilder.leftButtonText = getString(com.velrotia.app.configuration.R.string.uikit_cancel);
        dialogBuilder.confirmListener = this::onSkipConfirmed;
        CommonDialog2 dialog = dialogBuilder.buildMsgDialog();
        dialog.show(getChildFragmentManager(), "skipCheckDevice");
    }

    public final void onSkipConfirmed() {
        // skipped is set before stepForward so that, in state -1, isForwardIntercepted returns
        // false instead of reopening the dialog.
        skipped = true;
        getStepController().stepForward();
    }

    /**
     * Static accessors that take the fragment explicitly; the inner adapter reads checkState and
     * the view model through getCheckState and getViewModel.
     */
    public static boolean isSkipped(SiteCheckListFragment fragment) {
        return fragment.skipped;
    }

    public static int getCheckState(SiteCheckListFragment fragment) {
        return fragment.checkState;
    }

    public static BaseViewModel getViewModel(SiteCheckListFragment fragment) {
        return fragment.viewModel;
    }

    public static void onSkipRequested(SiteCheckListFragment fragment) {
        fragment.showSkipDialog();
    }

    /**
     * Multi-type adapter: each item's getItemType picks type 0 (header layout) or 1 (device
     * layout), and convert binds nothing for any other type.
     */
    public class CheckListAdapter extends BaseMultiItemQuickAdapter<CheckListItemBean, BaseBindingViewHolder> {
        public CheckListAdapter(List<CheckListItemBean> it) {
            super(it);
            addItemType(0, R.layout.cfg_open_site_check_device_head);
            addItemType(1, R.layout.cfg_open_site_check_device);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder helper, CheckListItemBean item) {
            switch (getItemViewType(helper.getAdapterPosition())) {
                case 1:
                    bindDeviceItem(helper, item);
                    break;
                case 0:
                    bindHeadItem(helper);
                    break;
            }
        }

        public final void bindDeviceItem(BaseBindingViewHolder helper, CheckListItemBean item) {
            OpenSiteCheckDeviceBinding binding = (OpenSiteCheckDeviceBinding) helper.getBinding();
            CheckItemBean itemBean = item.getCheckItemBean();
            // Items without a CheckItemBean are left unbound.
            if (itemBean == null) {
                return;
            }
            if (itemBean.getDevList() != null && !itemBean.getDevList().isEmpty()) {
                ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
                binding.recyclerView.addItemDecoration(decoration);
                binding.recyclerView.setAdapter(new DeviceItemAdapter(itemBean.getDevList()));
            }
            bindCheckClick(binding, itemBean);
            binding.setCheckItem(itemBean);
        }

        public final void bindCheckClick(OpenSiteCheckDeviceBinding binding, CheckItemBean item) {
            binding.constraintLayout.setOnClickListener(view -> {
                // Only status -1 and 2 rows toggle their expandable content (failed or success
                // details); 0, 1 and any other status ignore the click. After a toggle,
                // setCheckItem runs again so the data-bound views show the new flag.
                switch (item.getCheckStatus()) {
                    case -1:
                        item.setShowFailedContent(!item.isShowFailedContent());
                        break;
                    case 0:
                        return;
                    case 1:
                        return;
                    case 2:
                        item.setShowSuccessContent(!item.isShowSuccessContent());
                        break;
                    default:
                        return;
                }
                binding.setCheckItem(item);
            });
        }

        @Override
        public int getItemViewType(int position) {
            // The type is read from the bean at that position, so the data itself decides which
            // rows are header rows and which are device rows.
            return getData().get(position).getItemType();
        }

        public final void bindHeadItem(BaseBindingViewHolder helper) {
            CheckListHeadBinding binding = (CheckListHeadBinding) helper.getBinding();
            binding.setCheckState(getCheckState(SiteCheckListFragment.this));
            // The start label shows only while checkState is 0; once a list has set 2 or -1, the
            // recheck label is used.
            binding.setButtonText(checkState == 0
                ? getString(com.velrotia.app.configuration.R.string.cfg_start_checking) : getString(com.velrotia.app.configuration.R.string.cfg_recheck_now));
            helper.getView(R.id.tv_status_check)
                .setOnClickListener(this::onStatusClick);
        }

        public final void onStatusClick(View v) {
            onStartCheck();
        }

        /**
         * Starts the check on the shared view model; its start result returns through
         * onStartupResult.
         */
        public final void onStartCheck() {
            ((CheckDeviceViewModel) getViewModel(SiteCheckListFragment.this)).startCoreControllerSelfCheck();
        }
    }

    public static class DeviceItemAdapter extends SimpleListAdapter<CheckItemBean.DeviceBean> {
        public DeviceItemAdapter(List<CheckItemBean.DeviceBean> data) {
            super(R.layout.cfg_open_site_device_item, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseDevValueItemBinding binding = (BaseDevValueItemBinding) holder.getBinding();
            CheckItemBean.DeviceBean item = getData().get(position);
            binding.nameText.setText(item.getDevName());
            // A value that StringUtils.isEmptySting reports empty is shown as blank text.
            binding.valueText.setText(StringUtils.isEmptySting(item.getDevValue()) ? "" : item.getDevValue());
        }
    }
}
