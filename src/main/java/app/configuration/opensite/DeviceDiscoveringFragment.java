/*
 * Drives the device-discovery step of a step-based setup flow: it lists checkable items through an
 * adapter, watches its view model's checking flag, and writes a confirm signal to start discovery.
 * When a check ends and is judged successful, the discovery confirm signal is written. When the
 * check fails, the forward button turns into a skip button, and a bottom dialog lists the failed
 * items and offers to run the check again. Self-check results arrive as a signal map, and a
 * confirmed discovery result is what enables the forward button.
 */
package app.configuration.opensite;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import app.signal.model.SignalDefinition;
import app.viewmodel.ChargeHostCommonViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.DeviceDiscoveringItemBinding;

import adapter.AdapterView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 设备发现
 */
public class DeviceDiscoveringFragment extends AbsDeviceSelfCheckFragment<DeviceDiscoveringViewModel> {
    public static final String TAG = "DeviceDiscoveringFragment";
    /**
     * The value that startDeviceDiscovery writes to the discovery confirm signal.
     */
    public static final String VALUE_ONE = "1";

    /**
     * True only when the status is present and equals -1; a null status gives false, and the null
     * test comes first so the Integer is never unboxed while null.
     */
    public static boolean isUnchecked(OpenSiteStationCheckableBean it) {
        return it.getCheckStatus() != null && it.getCheckStatus() == -1;
    }

    /**
     * This only ever enables the forward button; any result other than the confirmed value leaves
     * the button as it was instead of disabling it.
     */
    @Override
    public void onSelfCheckStatus(Map<SignalDefinition, String> result, ChargeHostStepInfo currentStep) {
        String selfCheckStatus = result.getOrDefault(SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT, "");
        AppLogger.info(TAG, "DeviceDiscoveringFragment::selfCheckStatus is " + selfCheckStatus);
        if (SelfCheckStatus.STATUS_HAS_CONFIRMED.getSignalEnumValue().equals(selfCheckStatus)) {
            getStepController().setForwardEnabled(true);
        }
    }

    /**
     * When the power topology feature is on, that view model's connect status is reset to "0"
     * before the discovery confirm signal is sent again.
     */
    @Override
    public void onStepForwarded() {
        if (SupportFeature.dealCheckFeature("feature_support_power_topology")) {
            PowerTopologyViewModel mPowerTopologyViewModel = createViewModel(PowerTopologyViewModel.class);
            mPowerTopologyViewModel.setConnectStatus("0");
        }
        startDeviceDiscovery();
    }

    @Override
    public AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> createAdapter() {
        return new DeviceDiscoveringAdapter();
    }

    @Override
    public Class<DeviceDiscoveringViewModel> getDefaultVMClass() {
        return DeviceDiscoveringViewModel.class;
    }

    /**
     * The flag is observed with the view's lifecycle owner, so updates stop once the fragment's
     * view is destroyed.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getCheckingFlag().observe(getViewLifecycleOwner(), this::onCheckingChanged);
    }

    /**
     * A null flag is ignored. While checking, forward is disabled. On success the path only
     * changes the label and starts discovery, so forward stays disabled until onSelfCheckStatus
     * sees a confirmed result.
     */
    private void onCheckingChanged(Boolean checking) {
        if (checking == null) {
            AppLogger.warn(TAG, "getChecking , checking is null");
            return;
        }
        if (checking) {
            getStepController().setForwardEnabled(false);
        } else {
            // A missing finished flag counts as success, so a check that never set it goes down
            // the discovery path.
            boolean isSuccess = Optional.ofNullable(viewModel.getFinishedFlag().getValue()).orElse(true);
            if (isSuccess) {
                getStepController().setForwardText(getString(R.string.uikit_next_step));
                startDeviceDiscovery();
            } else {
                // On failure, forward is enabled but labelled skip, so the user can leave the step
                // despite the failed items.
                getStepController().setForwardEnabled(true);
                getStepController().setForwardText(getString(R.string.uikit_skip));
                showExceptionDialog();
            }
        }
    }

    /**
     * Builds a Device from the discovery signal's device id and type id, then writes VALUE_ONE to
     * that signal through the common charge-host view model.
     */
    public final void startDeviceDiscovery() {
        ChargeHostCommonViewModel chargeHostCommonViewModel = createViewModel(ChargeHostCommonViewModel.class);
        SignalDefinition signalDefinition = SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT;
        Device device = new Device();
        device.setDeviceId(signalDefinition.devId);
        device.setDeviceTypeId(signalDefinition.typeId);
        chargeHostCommonViewModel.setSingleSignal(device, signalDefinition.signalId, VALUE_ONE);
    }

    /**
     * Shows a bottom message dialog in the child fragment manager under the tag notice_dialog; its
     * confirm button reruns the self-check.
     */
    public final void showExceptionDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = getString(R.string.cfg_check_exception);
        builder.message = buildExceptionTips();
        builder.rightButtonText = getString(R.string.cfg_recheck_now);
        builder.confirmListener = this::restartSelfCheck;
        builder.buildMsgDialog().show(getChildFragmentManager(), "notice_dialog");
    }

    public final void restartSelfCheck() {
        viewModel.startCheck();
    }

    /**
     * Returns plain exception text when no failed items are listed. Otherwise it builds a header
     * (16, primary colour), numbered tips (12, secondary colour) and a footer (16, primary
     * colour). For example, two items give tips text of a line break, "1. tipA", a line break, "2.
     * tipB" and a final line break.
     */
    public final SpannableStringBuilder buildExceptionTips() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null list in the live data is treated as an empty list, which produces the short plain
        // message.
        List<OpenSiteStationCheckableBean> originalList = Optional.ofNullable(viewModel.getCheckableListLive().getValue()).orElseGet(ArrayList::new);
        // Only items accepted by SubTypeOnePredicate appear in the dialog.
        List<OpenSiteStationCheckableBean> exceptionList = originalList.stream()
                .filter(new SubTypeOnePredicate())
                .collect(Collectors.toList());
        if (exceptionList.isEmpty()) {
            builder.append(getString(R.string.cfg_check_exception));
        } else {
            String topText = getString(R.string.cfg_sys_self_check_exception_occurred_top);
            // Any failed item that missed its minimum number of devices switches to the
            // min-exception header.
            boolean onlyExceptionFailMinNum = exceptionList.stream()
                    .anyMatch(OpenSiteStationCheckableBean::isMinNumFail);
            if (onlyExceptionFailMinNum) {
                topText = getString(R.string.cfg_sys_self_check_min_exception_occurred_top);
            }
            SpannableStringBuilder topBuilder = new SpannableStringBuilder(topText + System.lineSeparator());
            // The spans cover only the header text; the trailing line separator is left unstyled.
            topBuilder.setSpan(getSizeSpan(16), 0, topText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            topBuilder.setSpan(getPrimaryColorSpan(), 0, topText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StringBuilder tipBuilder = new StringBuilder();
            // Items are numbered from 1, and each tip starts on a new line.
            for (int count = 0; count < exceptionList.size(); count++) {
                tipBuilder.append(System.lineSeparator()).append(count + 1).append(". ").append(exceptionList.get(count).getTips());
            }
            tipBuilder.append(System.lineSeparator());
            String subText = tipBuilder.toString();
            SpannableStringBuilder subBuilder = new SpannableStringBuilder(subText);
            subBuilder.setSpan(getSizeSpan(12), 0, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subBuilder.setSpan(getSecondaryColorSpan(), 0, subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 底部文字
            String bottomText = System.lineSeparator() + getString(R.string.cfg_sys_self_check_exception_occurred_bottom);
            SpannableStringBuilder bottomBuilder = new SpannableStringBuilder(bottomText);
            bottomBuilder.setSpan(getSizeSpan(16), 0, bottomText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomBuilder.setSpan(getPrimaryColorSpan(), 0, bottomText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(topBuilder).append(subBuilder).append(bottomBuilder);
        }
        return builder;
    }

    /**
     * Binds each checkable item into the cfg_item_device_discovering layout through its generated
     * data binding.
     */
    public static class DeviceDiscoveringAdapter extends AdapterView2<OpenSiteStationCheckableBean, BaseBindingViewHolder> {
        public DeviceDiscoveringAdapter() {
            super(R.layout.cfg_item_device_discovering);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, OpenSiteStationCheckableBean item) {
            DeviceDiscoveringItemBinding binding = holder.getBinding(DeviceDiscoveringItemBinding.class);
            binding.setCheckableItem(item);
            // Applies the binding at once, so a recycled row shows the new item without waiting a
            // frame.
            binding.executePendingBindings();
        }
    }
}
