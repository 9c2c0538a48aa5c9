/*
 * Shared base for OTA upgrade task screens: it builds an operation menu for the selected tasks,
 * routes the chosen option to immediate execution, a time picker or a cancel confirmation, and
 * reports the view model's results as toasts. Options and handlers sit in two fields keyed by the
 * same display strings and are rebuilt each time showOperationDialog runs. Results arrive as (task
 * id, success) pairs, and subclasses supply getSelectedNameMap so failed ids can be shown by name.
 */
package app.ota.upgrade;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.monitor.ota.OtaUpgradeViewModel;
import app.timepicker.RadioConfirmDialog;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;

import domain.model.PagedDomainParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * OtaUpgradeTaskBaseFrag
 *
 */
public abstract class OtaUpgradeTaskBaseFragment<DB extends ViewDataBinding>
        extends MVVMLoadingFragment<OtaUpgradeViewModel, DB> {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    // 操作列表
    public final List<String> operationOptions = new ArrayList<>();

    /**
     * Keyed by the same strings placed in operationOptions, so the text the dialog returns is
     * enough to find the handler.
     */
    public final Map<String, Function<List<OtaDeviceUpgradeTask>, Boolean>> operationHandlers
            = new HashMap<>();

    /**
     * Created on the first showTimePicker call and reused afterwards; only its callback is
     * replaced per call.
     */
    public CommonSettingDialog datePickerDialog;

    /**
     * 获取所选项目名称映射关系
     *
     * @return 结果
     */
    public abstract Map<String, String> getSelectedNameMap();

    @NonNull
    @Override
    public Class<OtaUpgradeViewModel> getDefaultVMClass() {
        return OtaUpgradeViewModel.class;
    }

    /**
     * getExecuteResults feeds onUpdateResult with the fragment as lifecycle owner;
     * getScheduleResults feeds onConfirmResult and getCancelResults feeds onCancelResult with the
     * view lifecycle owner.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        this.mViewModel.getExecuteResults()
                .observe(this, this::onUpdateResult);
        this.mViewModel.getScheduleResults()
                .observe(getViewLifecycleOwner(), this::onConfirmResult);
        this.mViewModel.getCancelResults()
                .observe(getViewLifecycleOwner(), this::onCancelResult);
    }

    /**
     * 升级任务确认
     *
     * @param resultList resultList
     */
    public void onConfirmResult(List<Pair<String, Boolean>> resultList) {
        showResultToast(resultList,
                getString(R.string.mon_ota_dev_upgrade_confirm_succeed),
                getString(R.string.mon_ota_dev_upgrade_confirm_failed));
    }

    /**
     * 升级任务取消
     *
     * @param resultList resultList
     */
    public void onCancelResult(List<Pair<String, Boolean>> resultList) {
        showResultToast(resultList,
                getString(R.string.mon_ota_dev_upgrade_cancel_succeed),
                getString(R.string.mon_ota_dev_upgrade_cancel_failed));
    }

    /**
     * 升级任务更新
     *
     * @param resultList resultList
     */
    public void onUpdateResult(List<Pair<String, Boolean>> resultList) {
        showResultToast(resultList,
                getString(R.string.mon_ota_dev_upgrade_update_succeed),
                getString(R.string.mon_ota_dev_upgrade_update_failed));
    }

    /**
     * 构建选项栏
     *
     * @param operationType operationType
     */
    public void buildOperationMenu(int operationType) {
        // Both collections are emptied first, so an unsupported type leaves an empty menu, which
        // showOperationDialog treats as nothing to show.
        operationOptions.clear();
        operationHandlers.clear();
        if (operationType != 2
                && operationType != 1) {
            return;
        }
        String immediateTask = getString(R.string.mon_ota_dev_upgrade_task_exec_now);
        String scheduledTask = getString(R.string.mon_ota_dev_upgrade_task_select_fixed_time);
        String cancel = getString(R.string.mon_ota_dev_upgrade_cancel);
        List<String> options = new ArrayList<>();
        options.add(immediateTask);
        options.add(scheduledTask);
        // Type 1 gives [run now, fixed time]; type 2 puts cancel in front, giving [cancel, run
        // now, fixed time].
        if (operationType == 2) {
            options.add(0, cancel);
        }
        operationOptions.addAll(options);
        Map<String, Function<List<OtaDeviceUpgradeTask>, Boolean>> handlers = new HashMap<>();
        // Immediate runs pass Long.MIN_VALUE as the time; with type 2 executeTasks sends it to
        // executeUpgrade, with type 1 to scheduleUpgrade.
        handlers.put(immediateTask, tasks -> {
            executeTasks(tasks, Long.MIN_VALUE,
                    operationType == 2);
            return true;
        });
        handlers.put(scheduledTask, tasks -> {
            showTimePicker(tasks, operationType == 2);
            return true;
        });
        handlers.put(cancel, tasks -> {
            confirmCancelTasks(tasks);
            return true;
        });
        operationHandlers.putAll(handlers);
    }

    /**
     * 处理选项点击事件
     *
     * @param selectedTasks selectedTasks
     * @param selectedIndex selectedIndex
     * @param selectedOption selectedOption
     * @return true 消费
     */
    public final boolean handleOperationSelected(List<OtaDeviceUpgradeTask> selectedTasks,
                                                 int selectedIndex, String selectedOption) {
        // An option with no handler still counts as consumed, and every registered handler returns
        // true, so the result is always true.
        return Optional.ofNullable(operationHandlers.get(selectedOption))
                .map(fn -> fn.apply(selectedTasks))
                .orElse(true);
    }

    /**
     * Null or empty results show only the failure text. Otherwise, if no task failed, the success
     * text is shown, else the failed names, a dash and the failure text; for example
     * [("a",true),("b",false)] with b mapped to "Dev2" shows "Dev2-" then the failure text.
     */
    public final void showResultToast(List<Pair<String, Boolean>> resultList,
                                      String successMessage, String failureMessage) {
        if (resultList == null || resultList.isEmpty()) {
            ToastUtils.show(failureMessage);
            return;
        }
        String taskNames = joinSelectedNames(resultList);
        ToastUtils.show(Kits.isEmptySting(taskNames) ? successMessage
                : (taskNames + "-" + failureMessage));
    }

    /**
     * Keeps pairs whose flag is false or null, maps each id through the subclass map and joins
     * with "~"; a null map gives an empty string, which the toast treats as success.
     */
    public final String joinSelectedNames(@NonNull List<Pair<String, Boolean>> selections) {
        Map<String, String> map = getSelectedNameMap();
        if (map == null) {
            return "";
        }
        return selections.stream()
                .filter(pair -> !Optional.ofNullable(pair.second)
                        .orElse(false))
                .map(pair -> map.get(pair.first))
                .collect(Collectors.joining("~"));
    }

    public void executeTasks(List<OtaDeviceUpgradeTask> taskList, long time,
                             boolean isReset) {
        if (isReset) {
            mViewModel.executeUpgrade(taskList, time);
        } else {
            mViewModel.scheduleUpgrade(taskList, time);
        }
    }

    public final void showTimePicker(List<OtaDeviceUpgradeTask> taskList, boolean isReset) {
        if (datePickerDialog == null) {
            // The prompt text goes into value, the date pattern into sortField and the current
            // year into pageNumber.
            PagedDomainParams commonSettingParams = new PagedDomainParams();
            commonSettingParams.value = getString(R.string.mon_ota_dev_upgrade_task_select_time);
            commonSettingParams.sortField = DATE_TIME_PATTERN;
            commonSettingParams.pageNumber = Calendar.getInstance().get(Calendar.YEAR);
            datePickerDialog = new CommonSettingDialog(commonSettingParams);
        }

        // Set on every call so the reused dialog acts on this call's task list and isReset flag.
        datePickerDialog.setCallback(new SettingCallback() {
            @Override
            public void onSettingChanged(String value) {
                // The picked value is parsed as a long and compared with System.currentTimeMillis;
                // a value that fails to parse falls back to the current time.
                long timestamp = Kits.strToLong(value, System.currentTimeMillis());
                // 小于当前时间点不生效
                if (timestamp - System.currentTimeMillis() < 0) {
                    ToastUtils.show(getString(R.string.time_cannot_before_current));
                    return;
                }
                executeTasks(taskList, timestamp, isReset);
            }
        });
        showDialogFragment(this.datePickerDialog, "DatePickerDialog");
    }

    /**
     * The cancel reaches the view model only after the user confirms; its outcome returns through
     * onCancelResult.
     */
    public final void confirmCancelTasks(List<OtaDeviceUpgradeTask> taskList) {
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.mon_ota_dev_upgrade_task_confirm_cancel));
        dialog.confirmListener = () -> this.deleteTasks(taskList);
        showDialogFragment(dialog, "handleDeleteTask");
    }

    /**
     * 删除任务
     *
     * @param taskList 任务列表
     */
    public final void deleteTasks(List<OtaDeviceUpgradeTask> taskList) {
        this.mViewModel.cancelUpgrade(taskList);
    }

    /**
     * 展示操作栏的弹窗
     *
     * @param taskStatus - 任务状态
     * @param fixedTime  设定时间
     * @param taskList   任务列表
     */
    public void showOperationDialog(int taskStatus, long fixedTime,
                                    @NonNull List<OtaDeviceUpgradeTask> taskList) {
        // An empty selection only shows a hint, and statuses other than 1 and 2 build no options
        // and return silently.
        if (taskList.isEmpty()) {
            ToastUtils.show(getString(R.string.mon_ota_dev_upgrade_task_select_task));
            return;
        }
        buildOperationMenu(taskStatus);
        if (operationOptions.isEmpty()) {
            return;
        }
        String title = "";
        String subTitle = "";
        // Status 2 titles the dialog as a time change and shows the current fixed time in
        // DATE_TIME_PATTERN; other statuses leave the subtitle empty.
        if (taskStatus == 2) {
            title = getString(R.string.mon_ota_dev_upgrade_modify_time);
            subTitle = getString(R.string.mon_ota_dev_upgrade_current_time) + ":"
                    + Kits.getDatetime(DATE_TIME_PATTERN, fixedTime);
        } else {
            title = getString(R.string.mon_ota_dev_upgrade_task_select_time);
        }

        // The primary button passes the chosen index and text to handleOperationSelected along
        // with the task list captured here.
        RadioConfirmDialog unifiedConfirmDialog = RadioConfirmDialog.createWithSelection(operationOptions, -1)
                .setTitle(title)
                .setSubtitle(subTitle)
                .setPrimaryListener((selectedIndex, selectedOption) ->
                        handleOperationSelected(taskList, selectedIndex, selectedOption))
                .setBottomSheet(true);
        showDialogFragment(unifiedConfirmDialog, "operationSelectDialog");
    }
}
