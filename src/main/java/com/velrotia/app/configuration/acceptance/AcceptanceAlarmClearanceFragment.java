/*
 * Final acceptance step: it lists alarm and inspection items, lets the user review them, and then
 * generates the acceptance report. Each item list published by the view model refills the adapter
 * and re-checks whether the forward button is enabled. Editing a failure reason through
 * ReasonInputDialog runs that check again. The forward button works in two phases. While no report
 * path exists, a tap asks the view model to create the report and is held back. Once the path
 * arrives, the button becomes a completion button that finishes the activity.
 */
package com.velrotia.app.configuration.acceptance;

import app.configuration.databinding.AcceptanceAlarmClearanceBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import acceptance.ui.AcceptanceAlarmClearanceViewModel;
import acceptance.ui.AcceptanceStepBaseFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.configmanager.bean.AcceptanceCacheData;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.step.StepController;

import app.opensite2.ReportResultDialog;

import app.inspection.InspectionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 告警确认
 *
 */
public class AcceptanceAlarmClearanceFragment extends
        AcceptanceStepBaseFragment<AcceptanceAlarmClearanceViewModel, AcceptanceAlarmClearanceBinding> {
    /**
     * initView replaces this with the adapter from createAdapter, and that replacement is the one
     * attached to the list.
     */
    public AlarmClearanceAdapter adapter = new AlarmClearanceAdapter();

    @Override
    public Class<AcceptanceAlarmClearanceViewModel> getDefaultVMClass() {
        return AcceptanceAlarmClearanceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_acceptance_alarm_clearance;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Both observers use the view lifecycle owner, so they stop when the fragment's view is
        // destroyed and are not doubled when the view is recreated.
        viewModel.getAlarmItems().observe(getViewLifecycleOwner(), this::onAlarmsLoaded);
        viewModel.getReportPath().observe(getViewLifecycleOwner(), this::onReportGenerated);
    }

    private void onAlarmsLoaded(List<GenericItem<?>> items) {
        refreshAdapter(items);
        // The enabled state is recomputed on every reload, so forward stays disabled until the
        // view model reports all items cleared.
        updateNextEnabled(items);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = createAdapter();
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initStepController(StepController stepController) {
        stepController.setForwardText(getString(R.string.generate_report));
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // Returning true keeps the step controller from moving forward. Example: on the
                // first tap the path is empty, so the report is requested and true is returned.
                // After onReportGenerated has received a path, the next tap finishes the activity
                // and returns false.
                boolean empty = TextUtils.isEmpty(viewModel.getReportPath().getValue());
                if (empty) {
                    viewModel.createReportFile(stepViewModel.getCacheData());
                } else {
                    mActivity.finish();
                }
                return empty;
            }
        });
    }

    /**
     * 更新可否点击“生成报告”
     *
     * @param items 各项状态列表
     */
    public final void updateNextEnabled(List<GenericItem<?>> items) {
        boolean allCleared = viewModel.isAllCleared(items);
        getStepController().setForwardEnabled(allCleared);
    }

    private void onReportGenerated(String reportPath) {
        // From here the button reads as completion, and its next tap takes the finish branch of
        // the interceptor.
        getStepController().setForwardText(getString(R.string.uikit_completion));
        ArrayList<String> list = new ArrayList<>();
        list.add(reportPath);
        showReportResultDialog(getString(R.string.acceptance_report_generate_completed),
                getString(R.string.hint_acceptance_report_path), list);
    }

    @Override
    public void showSmuVersion() {
        AcceptanceCacheData data = stepViewModel.getCacheData();
        // Device info is loaded from the config file info and SMU version code kept in the step
        // cache data.
        viewModel.loadDeviceInfo(data.getConfigFileInfo(), data.getSmuVersionCode());
    }

    public AlarmClearanceAdapter createAdapter() {
        return new AlarmClearanceAdapter();
    }

    /**
     * 告警适配器
     */
    public class AlarmClearanceAdapter extends MultiTypeAdapter<GenericItem<?>> {
        /**
         * Type 0 is a section header, type 2 an alarm row and type 3 an alarm-clearance row.
         */
        public AlarmClearanceAdapter() {
            super(null, 0);
            addItemType(0, R.layout.item_multi_type_generic_section);
            addItemType(2, R.layout.item_acceptance_alarm);
            addItemType(3, R.layout.item_acceptance_alarm_clearance);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, GenericItem<?> item) {
            super.convert(holder, item);
            // Section headers get no click listener.
            if (item.getItemType() == 0) {
                return;
            }
            holder.getBinding().getRoot().setOnClickListener(view -> onItemClick(item, holder, view));
        }

        public final void onItemClick(GenericItem<?> item, BaseBindingViewHolder holder, View view) {
            // Alarm rows open the alarm detail screen with the bottom button switched off; every
            // other clickable row is treated as an InspectionInfo.
            if (item.getItemType() == 2) {
                AlarmItemBase data = (AlarmItemBase) item.getData();
                data.setShowBottomButton(false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("alarm", data);
                openAlarmDetail(bundle);
            } else {
                InspectionInfo data = (InspectionInfo) item.getData();
                if (data == null) {
                    return;
                }
                // Only a check result of 1 opens the reason dialog; rows with other results ignore
                // the tap. The layout position is passed so the confirmed reason can refresh that
                // row.
                if (data.getCheckResult() == 1) {
                    ReasonInputDialog dialog = ReasonInputDialog.newInstance(holder.getLayoutPosition(),
                            data.getSigName(), data.getFailureReason());
                    dialog.setListener((index, reason)-> onInspectionInputConfirmed(data, index, reason));
                    showDialogFragment(dialog, "reason_input_dialog");
                }
            }
        }

        public final void onInspectionInputConfirmed(InspectionInfo data, int index, String reason) {
            data.setFailureReason(reason);
            notifyItemChanged(index);
            // The check runs over the adapter's whole list, so a newly entered reason is reflected
            // in whether the forward button is enabled.
            updateNextEnabled(this.data);
        }
    }

    /**
     * 刷新数据适配器
     *
     * @param items 传入的集合
     */
    public void refreshAdapter(@NonNull List<GenericItem<?>> items) {
        adapter.setList(items);
    }

    public void refreshAdapterList(@NonNull List<GenericItem<?>> alarmItems) {
        adapter.setList(alarmItems);
    }

    /**
     * 显示报告生成结果弹窗
     *
     * @param title     标题
     * @param hintText  提示内容
     * @param extraList 结果列表
     */
    public void showReportResultDialog(@NonNull String title, @NonNull String hintText,
            @NonNull ArrayList<String> extraList) {
        showDialogFragment(ReportResultDialog.newInstance(title, hintText, extraList),
                "report_result_dialog");
    }

    /**
     * 打开页面
     *
     * @param bundle 当前页面参数
     */
    public void openAlarmDetail(@NonNull Bundle bundle) {
        RouterUtils.startActivity("/alarm/alarmDetailActivity", bundle);
    }
}
