/*
 * Drives the system self-check step, extending SystemStartupFragment with its own view model,
 * adapter, restart hint and status handling. onSelfCheckStatus turns the temperature unit and
 * energy board signals into three check rows. It then enables forward, marks the check as failed,
 * or asks the step model to check the inherit state. The step it receives is kept so that a later
 * refresh-flag change repeats the inherit check only while that step is self-check.
 */
package app.configuration.opensite;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import app.configuration.databinding.SelfCheckItemBinding;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import adapter.AdapterView2;

import java.util.Map;

/**
 * 系统自检步骤页面
 */
public class SysSelfCheckFragment extends SystemStartupFragment {
    public static final String TAG = "SysSelfCheckFragment";
    /**
     * These are the values of the start-self-check setting signal, and they choose how rows 0 and
     * 2 are filled in onSelfCheckStatus.
     */
    public static final String SIGNAL_STATE_IDLE = "0";
    public static final String SIGNAL_STATE_RUNNING = "1";
    public static final String SIGNAL_STATE_DONE = "2";
    /**
     * Holds the step last passed to onSelfCheckStatus; it is null until the first status arrives,
     * and while null the refresh-flag handler does nothing.
     */
    public ChargeHostStepInfo stepInfo;

    private void onNextClicked(View view) {
        onStepCheckConfirmed();
    }

    /**
     * Requests the inherit check only when the flag is true and the last reported step is
     * self-check; the Boolean is unboxed, so it must not be null.
     */
    private void onSelfCheckStatusChanged(Boolean selfCheckPassed) {
        if (selfCheckPassed && stepInfo == ChargeHostStepInfo.STEP_SYSTEM_SELF_CHECK) {
            stepViewModel.checkInheritState();
        }
    }

    @Override
    public AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> createAdapter() {
        return new SelfCheckItemAdapter();
    }

    /**
     * Rows 0 and 2 come from the temperature unit signals and row 1 from the energy board. A
     * missing signal reads as an empty string, which matches none of the states.
     */
    @Override
    public void onSelfCheckStatus(Map<SignalDefinition, String> signalMap, ChargeHostStepInfo curStep) {
        // 温度检测单元自检状态
        String tempState = signalMap.getOrDefault(SignalDefinition.TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE, "");
        AppLogger.info(TAG, "SysSelfCheckFragment::tempCheckState is " + tempState);
        // 温度检测单元启动自检设置
        String startCheckDevice = signalMap.getOrDefault(SignalDefinition.TEMP_DETECT_UNIT_SIG_SET_START_SELF_CHECK,
                "");
        AppLogger.info(TAG, "SysSelfCheckFragment::startCheckDevice is " + startCheckDevice);

        // With a start setting of "0", rows 0 and 2 show pending. "1" puts the live temperature
        // state on row 0 and leaves row 2 pending. "2" marks row 0 succeeded and puts the
        // temperature state on row 2. Any other value puts it on both rows.
        if (SIGNAL_STATE_IDLE.equals(startCheckDevice)) {
            viewModel.onCheckStep(0, SelfCheckStatus.STATUS_PENDING.getSignalEnumValue());
            viewModel.onCheckStep(2, SelfCheckStatus.STATUS_PENDING.getSignalEnumValue());
        } else if (SIGNAL_STATE_RUNNING.equals(startCheckDevice)) {
            viewModel.onCheckStep(0, tempState);
            viewModel.onCheckStep(2, SelfCheckStatus.STATUS_PENDING.getSignalEnumValue());
        } else if (SIGNAL_STATE_DONE.equals(startCheckDevice)) {
            viewModel.onCheckStep(0, SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue());
            viewModel.onCheckStep(2, tempState);
        } else {
            viewModel.onCheckStep(0, tempState);
            viewModel.onCheckStep(2, tempState);
        }
        String energyState = signalMap.getOrDefault(SignalDefinition.ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE,
                "");
        AppLogger.info(TAG, "SysSelfCheckFragment::energyState is " + energyState);
        viewModel.onCheckStep(1, energyState);
        stepInfo = curStep;
        // The order of the checks matters. Passing needs both states succeeded and a start setting
        // of "2", and it is tested first. A failure of either check outranks in-progress. Example:
        // temperature failed with energy in progress takes the failed branch and does no inherit
        // check.
        if (isAllChecksPassed(tempState, energyState, startCheckDevice)) {
            getStepController().setForwardEnabled(true);
            viewModel.postFinished(true);
            viewModel.postActionLabel(getString(R.string.cfg_recheck_now));
            viewModel.onStart();
        } else if (isCheckFailed(tempState, energyState)) {
            viewModel.postFinished(false);
            viewModel.postActionLabel(getString(R.string.cfg_recheck_now));
        } else if (curStep == ChargeHostStepInfo.STEP_SYSTEM_SELF_CHECK && isCheckInProgress(tempState, energyState)) {
            stepViewModel.checkInheritState();
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getRefreshFlag().observe(this, this::onSelfCheckStatusChanged);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Replaces any view model the parent set with a SysSelfCheckViewModel scoped to this
        // fragment.
        viewModel = new ViewModelProvider(this).get(SysSelfCheckViewModel.class);
    }

    @Override
    public String getRestartHint() {
        return getString(R.string.cfg_all_checks_will_be_rechecked);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.modifyTv.setOnClickListener(this::onNextClicked);
    }

    /**
     * True only when both states equal the succeeded value and the start setting is "2"; an empty
     * state from a missing signal fails it.
     */
    public final boolean isAllChecksPassed(String tempState, String energyState, String startCheckDevice) {
        return SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue().equals(tempState) && SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue().equals(
                energyState)
                && SIGNAL_STATE_DONE.equals(startCheckDevice);
    }

    public final boolean isCheckInProgress(String tempState, String energyState) {
        return SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS.getSignalEnumValue().equals(tempState)
                || SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS.getSignalEnumValue().equals(energyState);
    }

    public final boolean isCheckFailed(String tempState, String energyState) {
        return SelfCheckStatus.STATUS_SELF_CHECK_FAILED.getSignalEnumValue().equals(tempState) || SelfCheckStatus.STATUS_SELF_CHECK_FAILED.getSignalEnumValue().equals(
                energyState);
    }

    /**
     * executePendingBindings applies each bean to its row at once, rather than on the next frame.
     */
    public static class SelfCheckItemAdapter extends AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> {
        public SelfCheckItemAdapter() {
            super(R.layout.cfg_item_station_self_check_with_progress);
        }

        @Override
        public void convertItem(@NonNull BaseBindingViewHolder helper, OpenSiteStationCheckableBean listItemBean) {
            SelfCheckItemBinding binding = helper.getBinding(SelfCheckItemBinding.class);
            binding.setCheckItem(listItemBean);
            binding.executePendingBindings();
        }
    }
}
