/*
 * System-start step of the self-check flow, with auto start turned on. When the finished flag
 * turns true it runs the inherited countdown; when it turns false and results are in, it shows a
 * warning dialog for the first failed item, offering a recheck. Quick-setting results for the
 * INSUL_DETECT_SAMP_SELF_CHECK_STATUS signal drive the view model directly: they mark check steps,
 * post the finished flag and the recheck label, or start a check. The restart button goes through
 * a confirmation dialog that restarts the check, locks forward and cancels the countdown, and
 * items use a progress row adapter.
 */
package app.configuration.opensite;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import app.configuration.databinding.StartupWithProgressBinding;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.CommonDialog2;

import adapter.AdapterView2;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

/**
 * 系统启动fragment
 */
public class SystemStartupFragment extends AbsDeviceSelfCheckFragment<OpenSiteStationCheckViewModel> {
    public static final String TAG = "SystemStartupFragment";
    @Override
    public boolean isAutoStartEnabled() {
        // Returning true turns off the base class's forward enabling on the finished flag; this
        // class's own observer reacts to the flag instead.
        return true;
    }

    @Override
    public AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> createAdapter() {
        return new StartupAdapter();
    }

    @Override
    public void onSelfCheckStatus(Map<SignalDefinition, String> selfCheckSignal, ChargeHostStepInfo stepInfo) {
        String selfCheckStatus = selfCheckSignal.getOrDefault(SignalDefinition.INSUL_DETECT_SAMP_SELF_CHECK_STATUS, "");
        AppLogger.error(TAG, "SystemStartupFragment::selfCheckStatus is " + selfCheckStatus);
        if (SelfCheckStatus.STATUS_SELF_CHECK_FAILED.getSignalEnumValue().equals(selfCheckStatus)) {
            // On failure, onCheckStep runs only for 2 with the raw status, and the finished flag
            // is posted false.
            viewModel.onCheckStep(2, selfCheckStatus);
            viewModel.postFinished(false);
            viewModel.postActionLabel(getString(R.string.cfg_recheck_now));
        }
        if (SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue().equals(selfCheckStatus)) {
            // On success forward is enabled directly, and onCheckStep runs for 0, 1 and 2 in that
            // order.
            getStepController().setForwardEnabled(true);
            viewModel.postFinished(true);
            viewModel.postActionLabel(getString(R.string.cfg_recheck_now));
            viewModel.onCheckStep(0, selfCheckStatus);
            viewModel.onCheckStep(1, selfCheckStatus);
            viewModel.onCheckStep(2, selfCheckStatus);
        }
        // An in-progress status restarts the check only when the step info is STEP_SYSTEM_STARTUP,
        // compared by reference.
        if (ChargeHostStepInfo.STEP_SYSTEM_STARTUP == stepInfo && SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS.getSignalEnumValue().equals(selfCheckStatus)) {
            viewModel.startCheck();
        }
    }

    @Override
    public Class<OpenSiteStationCheckViewModel> getDefaultVMClass() {
        return OpenSiteStationCheckViewModel.class;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        showLoadState(LoadState.SUCCEED);

        // A second observer on the same flag; the base class's observer is private and, with auto
        // start on, does nothing.
        viewModel.getFinishedFlag().observe(getViewLifecycleOwner(), this::onAutoCheckFlagChanged);
    }

    private void onAutoCheckFlagChanged(Boolean autoCheckFlag) {
        Collection<OpenSiteStationCheckableBean> checkables = viewModel.getCheckableList();
        // Ignores a null flag and any update that arrives before checkable items exist.
        if (autoCheckFlag == null || CollectionUtil.isEmpty(checkables)) {
            return;
        }
        // 如果自动流程未结束，执行倒计时；结束则执行状态判断
        if (autoCheckFlag) {
            startAutoCheck();
        } else if (!checkables.stream().anyMatch(new OpenSiteStationFilter()::test)) {
            // 检测出结果
            checkables.stream()
                    .filter(new CheckFailedPredicate()::test)
                    .findFirst().ifPresent(this::showWarningDialog);
        }

    }

    /**
     * Builds two styled blocks: the tips plus a line separator at 16dp in the primary color, then
     * a line separator plus the restart hint at 12dp in the secondary color, leaving a blank line
     * between them. Example: tips "Gun" gives "Gun", an empty line, then the hint. A null bean or
     * empty tips gives an empty builder.
     */
    public final SpannableStringBuilder buildTipsText(OpenSiteStationCheckableBean checkableBean) {
        if (checkableBean == null || TextUtils.isEmpty(checkableBean.getTips())) {
            return new SpannableStringBuilder();
        }
        String tipsText = checkableBean.getTips() + System.lineSeparator();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tipsText);
        stringBuilder.setSpan(getSizeSpan(16), 0, tipsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(getPrimaryColorSpan(), 0, tipsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String reTipsText = System.lineSeparator() + getRestartHint();
        SpannableStringBuilder reTipsBuilder = new SpannableStringBuilder(reTipsText);
        reTipsBuilder.setSpan(getSizeSpan(12), 0, reTipsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        reTipsBuilder.setSpan(getSecondaryColorSpan(), 0, reTipsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // append copies reTipsBuilder's spans into the result at their new offset.
        stringBuilder.append(reTipsBuilder);
        return stringBuilder;
    }

    /**
     * 重启提示文本
     *
     * @return 文本内容
     */
    public String getRestartHint() {
        // Overridable; the text appears under the tips in the warning dialog.
        return getString(R.string.cfg_the_check_will_start_from_beginning);
    }

    public final void showWarningDialog(OpenSiteStationCheckableBean checkableBean) {
        // The title falls back to a generic check-exception text when the bean has no warning
        // message.
        final TextContentDialog dialog = TextContentDialog.ofTitleAndContent(
                Kits.isEmptySting(checkableBean.getWarningMsg()) ? getString(R.string.cfg_check_exception)
                        : checkableBean.getWarningMsg(),
                buildTipsText(checkableBean));
        // Cancel only closes the dialog; recheck closes it and then restarts the check.
        dialog.buttonSetting(dpCombineButton -> dpCombineButton.appendFlatButton(2,
                        getString(R.string.cancel),
                        v -> dialog.dismiss())
                .appendBottomRightButton(2, getString(R.string.cfg_recheck_now), v -> {
                    dialog.dismiss();
                    viewModel.startCheck();
                }));
        showDialogFragment(dialog, "showNoticeDialog");
    }

    public void onStepCheckConfirmed() {
        // Restart path from the confirmation dialog: forward is locked again, then the countdown
        // is stopped and the forward label reset.
        viewModel.startCheck();
        getStepController().setForwardEnabled(false);

        cancelCountdown();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Replaces the base listener, since a view keeps one click listener, so the base's direct
        // cancel-and-recheck never runs here; the confirmation dialog does that work.
        mDataBinding.modifyTv.setOnClickListener(v -> {
            showConfirmDialog();
        });
    }

    public final void showConfirmDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // The title is the current action label, or empty text if none has been posted.
        builder.title = Optional.ofNullable(viewModel.getActionLabel().getValue()).orElse("");
        builder.message = Kits.getString(R.string.cfg_system_start_checking_des);
        builder.confirmListener = this::onStepCheckConfirmed;
        CommonDialog2 commonDialog = builder.buildMsgDialog();

        // Shown on the activity's fragment manager, not this fragment's child manager.
        commonDialog.show(requireActivity().getSupportFragmentManager(), "confirming_dialog");
    }

    /**
     * Progress-row adapter; a row is marked checked only when its item's subType is 3.
     */
    public static class StartupAdapter extends AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> {
        public StartupAdapter() {
            super(R.layout.cfg_item_system_startup_with_progress);
        }

        @Override
        public void bindViewHolder(@NonNull BaseBindingViewHolder holder, OpenSiteStationCheckableBean itemData) {
            final StartupWithProgressBinding binding = holder.getBinding(StartupWithProgressBinding.class);
            binding.setStation(itemData);
            binding.setChecked(3 == itemData.getSubType());
            binding.executePendingBindings();
        }
    }

    public static boolean isSelectable(OpenSiteStationCheckableBean openSiteStationCheckableBean) {
        Integer checkStatus = openSiteStationCheckableBean.getCheckStatus();
        // A null status counts as selectable, as does status 1.
        return checkStatus == null || checkStatus == 1;
    }

    public static boolean isFailed(OpenSiteStationCheckableBean openSiteStationCheckableBean) {
        // True only for -1, the status DeviceDiscoveringViewModel.createCheckableBean sets on a
        // count mismatch.
        return openSiteStationCheckableBean.getCheckStatus() == -1;
    }

}
