/*
 * Shows one row per gun-number signal of the charge host, lets the user edit numbers in an input
 * dialog, and writes back only the changed values as signals. Signal lists reach onSignalsLoaded
 * through a view-model observer, which derives the device signals, the covered and comm-failure
 * maps keyed by device id and the fault gun numbers, then builds the rows. refreshList recomputes
 * each row's invalid flag and rebinds the adapter. deviceSignals and signalGroups are parallel
 * lists indexed by the same position. GunNumberStepValidator decides when submitSignalChanges
 * runs, and write results return through getAllSucceeded and getResultMap.
 */
package app.configuration.opensite;

import app.alarm.ui.SubModbusConfigAdapter;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import app.configuration.databinding.GunConfigBindingBase;
import app.dialog2.EditTextDialog;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import app.signal.model.SignalDefinition;
import com.velrotia.app.uikit.bean.OnItemClickListener;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.views.step.StepController;
import app.viewmodel.CustomGunViewModel;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.velrotia.app.uikit.base.BaseVmFragment;
import callback.OperationPlatformCallback;

/**
 * 设置枪号页面
 *
 */
public class SetupGunNumberFragment extends BaseVmFragment<OpenSiteChargingHostViewModel,
        CustomGunViewModel, GunConfigBindingBase> implements
        OnItemClickListener<SignalGroupBean>, OperationPlatformCallback, DPRefreshView.OnRefreshListener {
    public static final String TAG = "SetupGunNumberFragment";

    public static final String VALUE_ZERO = "0";
    public static final String VALUE_ONE = "1";

    /**
     * 脱机状态取值为1
     */
    public static final String VALUE_ON = "1";

    /**
     * Number of gun-number signals from the last load; every range check and the rule message use
     * it.
     */
    public int gunCount;

    /**
     * Gun numbers, not device ids, of devices whose covered flag is true; collectFaultGuns
     * rebuilds it on each load.
     */
    public final List<String> faultGunIds = new ArrayList<>();

    /**
     * Filtered signals holding the original gun numbers; sendModifiedSignals compares the edited
     * rows against these.
     */
    public List<ChargeHostSignalInfo> deviceSignals;

    public List<SignalGroupBean> signalGroups = new ArrayList<>();

    /**
     * Device id to true when that device's covered signal value is "1"; covered devices show as
     * offline, read-only rows and are never sent.
     */
    public Map<String, Boolean> coveredGunMap = new HashMap<>();

    /**
     * Device id to true when the comm-failure signal value is "1"; those devices get read-only
     * rows.
     */
    public Map<String, Boolean> commFailureMap = new HashMap<>();

    /**
     * GunNumberTextWatcher writes this and inputValid on every edit, and onInputConfirm reads
     * them, so both describe the text of the most recently edited dialog.
     */
    public String inputNumber;

    public boolean inputValid;

    @NonNull
    @Override
    public Class<OpenSiteChargingHostViewModel> getStepClass() {
        return OpenSiteChargingHostViewModel.class;
    }

    @Override
    public Class<CustomGunViewModel> getDefaultVMClass() {
        return CustomGunViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_setup_gun_number;
    }

    CustomGunViewModel getGunViewModel() {
        return viewModel;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        viewModel.getChargeHostSignalList().observe(this, this::onSignalsLoaded);
        viewModel.getAllSucceeded().observe(this,this::onSetResult);
        viewModel.getResultMap().observe(this, this::onCommStatusChanged);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.gunConfigTips.setTitle(getString(R.string.cfg_gun_custom_number_config_tips));
        mDataBinding.refreshView.setOnRefreshListener(this);
        // signalGroups starts empty, so this first call shows the empty state until a signal list
        // is loaded.
        refreshList();
    }


    @Override
    public void initStepController(StepController stepController) {
        stepController.observe(getViewLifecycleOwner(), new GunNumberStepValidator(this));
    }

    /**
     * Neither request changes the list directly; rows are rebuilt only when
     * getChargeHostSignalList emits into onSignalsLoaded, which also finishes the refresh
     * animation.
     */
    @Override
    public void onRefresh() {
        viewModel.requestMaxGunNumber();
        viewModel.requestGunQrCodeSignals();
    }

    /**
     * Makes the same requests as a pull refresh, plus a loading indicator that onSignalsLoaded
     * dismisses.
     */
    @Override
    public void onRetry() {
        viewModel.requestMaxGunNumber();
        viewModel.requestGunQrCodeSignals();
        showLoading("");
    }

    @Override
    public void itemClick(int position, View view) {
        // Positions outside the row list are only logged, because showInputDialog uses the
        // position to index both parallel lists.
        if (position >= 0 && position < signalGroups.size()) {
            showInputDialog(position);
        } else {
            AppLogger.info(TAG, "click exception, pos is " + position);
        }
    }

    @Override
    public void itemClick(SignalGroupBean bean) {

    }


    public final void onSignalsLoaded(List<ChargeHostSignalInfo> chargeHostSignalInfos) {
        dismissLoading();
        mDataBinding.refreshView.finishRefresh();
        // 获取亚信号 枪号信号集合
        deviceSignals = chargeHostSignalInfos.stream()
                .filter(new ChargeHostSignalPredicate())
                .collect(Collectors.toList());
        gunCount = deviceSignals.size();
        // deviceSignals must exist before collectFaultGuns looks gun numbers up in it, and
        // coveredGunMap must be built before collectFaultGuns reads it. Collectors.toMap throws
        // IllegalStateException if two matching signals share a device id.
        coveredGunMap = chargeHostSignalInfos.stream()
                .filter(new SignalInfoFilterPredicate()::test)
                .collect(Collectors.toMap(SetupGunNumberFragment::getDeviceId, SetupGunNumberFragment::getSoftAddress));
        collectFaultGuns();
        this.commFailureMap = chargeHostSignalInfos.stream()
                .filter(new ChargeHostSignalFilterPredicate())
                .collect(Collectors.toMap(SetupGunNumberFragment::getDeviceIdForInfo, SetupGunNumberFragment::isSignalOnCopy));
        // Both maps are ready before the rows are built, because buildSignalGroup reads them for
        // the title and the read-only flag. The rows keep the order of deviceSignals.
        this.signalGroups = deviceSignals.stream().map(this::buildSignalGroup).collect(Collectors.toList());
        refreshList();
    }

    public static boolean matchesSetGunNoSignal(ChargeHostSignalInfo chargeHostSignalInfo) {
        return chargeHostSignalInfo.isMatch(SignalDefinition.DC_CHARGING_GUN_SIG_SET_SET_GUN_NO);
    }

    public static boolean matchesSoftAddrUnsupported(ChargeHostSignalInfo chargeHostSignalInfo) {
        return chargeHostSignalInfo.isMatch(SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_NOT_SUPPORT_SOFT_ADDR);
    }

    public static String getDeviceId(ChargeHostSignalInfo chargeHostSignalInfo) {
        return chargeHostSignalInfo.getDevice().getDeviceId();
    }

    /**
     * Only the exact value "1" counts as on; any other value, including null, yields false.
     */
    public static Boolean getSoftAddress(ChargeHostSignalInfo chargeHostSignalInfo) {
        return VALUE_ON.equals(chargeHostSignalInfo.getSignalInfo().getSigValue());
    }

    public static boolean matchesCommFailureStatus(ChargeHostSignalInfo chargeHostSignalInfo) {
        return chargeHostSignalInfo.isMatch(SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS);
    }

    public static String getDeviceIdForInfo(ChargeHostSignalInfo chargeHostSignalInfo) {
        return chargeHostSignalInfo.getDevice().getDeviceId();
    }

    /**
     * Applies the same "1" rule as getSoftAddress; its result becomes the value of commFailureMap.
     */
    public static Boolean isSignalOnCopy(ChargeHostSignalInfo chargeHostSignalInfo) {
        return VALUE_ON.equals(chargeHostSignalInfo.getSignalInfo().getSigValue());
    }

    public static String getSigValueOf(ChargeHostSignalInfo deviceSignal) {
        return deviceSignal.getSignalInfo().getSigValue();
    }

    public static void clearTipsFor(SignalGroupBean signalGroupBean) {
        signalGroupBean.setErrorTips("");
    }

    /**
     * Receives getAllSucceeded after setMultipleSignals and dismisses the loading indicator shown
     * by sendModifiedSignals.
     */
    private void onSetResult(Boolean isSetSucc) {
        dismissLoading();
        showSetResult(isSetSucc);
    }


    /**
     * 收集故障枪的枪号
     */
    public final void collectFaultGuns() {
        faultGunIds.clear();
        coveredGunMap.forEach(this::collectFaultGun);
        AppLogger.info(TAG, "fault gun size is " + faultGunIds.size());
    }


    /**
     * Runs once per coveredGunMap entry. For a true entry, it maps the first device signal with
     * that id through ChargeHostSignalFunction; an empty or missing result is dropped. For
     * example, entry ("dev2", true) with a matching signal that maps to "3" adds "3".
     */
    public final void collectFaultGun(String deviceId, Boolean isFault) {
        if (isFault) {
            String gunNumber = deviceSignals.stream()
                    .filter(deviceSignal -> deviceSignal.getDevice().getDeviceId().equals(deviceId))
                    .findFirst()
                    .map(new ChargeHostSignalFunction())
                    .orElse("");
            if (!Kits.isEmptySting(gunNumber)) {
                AppLogger.info(TAG, "fault gun id is " + deviceId + ", gunNumber is " + gunNumber);
                faultGunIds.add(gunNumber);
            }
        }
    }

    /**
     * On success the step advances and QR code signals are requested again; on failure the user
     * stays on the step and sees a toast.
     */
    public final void showSetResult(boolean isSetSucc) {
        if (isSetSucc) {
            AppToastUtils.show(Kits.getString(R.string.set_succ));
            getStepController().stepForward();
            viewModel.requestGunQrCodeSignals();
        } else {
            AppToastUtils.show(Kits.getString(R.string.set_fail));
        }
    }

    public final void showInputInvalidDialog() {
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", getInputRuleMessage());
        textContentDialog.buttonSetting(
                dialogParametersConfigure -> setupInvalidButtons(textContentDialog, dialogParametersConfigure)
        );
        AppLogger.info(TAG, "show dialog because some gun number not ok");
        showDialogFragment(textContentDialog, "showInputInvalidDialog");
    }

    public final void setupInvalidButtons(TextContentDialog textContentDialog, DPCombineButton buttons) {
        // The only button closes the dialog, leaving the user on the step to correct the numbers.
        buttons.appendFlatButton(2, getString(R.string.uikit_dialog_confirm), v -> textContentDialog.dismiss());
    }

    public final void showNumberDuplicateDialog() {
        TextContentDialog textContentDialog =
                TextContentDialog.ofTitleAndContent("", getString(R.string.cfg_charger_number_duplicate_tips));
        textContentDialog.buttonSetting(
                dialogParametersConfigure -> setupDuplicateButtons(textContentDialog, dialogParametersConfigure)
        );
        AppLogger.info(TAG, "show dialog because gunNumber is duplicated");
        showDialogFragment(textContentDialog, "showNumberDuplicateDialog");
    }

    public final void setupDuplicateButtons(TextContentDialog textContentDialog, DPCombineButton buttons) {
        buttons.appendFlatButton(2, getString(R.string.uikit_dialog_confirm), v -> textContentDialog.dismiss());
    }

    public final void showCoveredDialog() {
        TextContentDialog textContentDialog =
                TextContentDialog.ofTitleAndContent("", getString(R.string.cfg_setup_gun_covered_confirm_tips));
        textContentDialog.buttonSetting(
                dialogParametersConfigure -> setupCoveredButtons(textContentDialog, dialogParametersConfigure)
        );
        AppLogger.info(TAG, "show dialog because need second confirm");
        showDialogFragment(textContentDialog, "showCoveredDialog");
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and submits; the range and duplicate checks
     * have already passed in the validator.
     */
    public final void setupCoveredButtons(TextContentDialog textContentDialog, DPCombineButton buttons) {
        buttons.appendFlatButton(2, getString(R.string.cancel), v -> textContentDialog.dismiss()).
                appendBottomRightButton(2, getString(R.string.confirm),
                        v -> onSecondConfirm(textContentDialog, v));
    }

    public final void onSecondConfirm(TextContentDialog textContentDialog, View v) {
        textContentDialog.dismiss();
        submitSignalChanges();
    }

    /**
     * Example: if faultGunIds holds "3" and a row not marked offline has the value "3", this
     * returns true, so the validator asks for confirmation before submitting.
     */
    public final boolean hasPendingGunChange() {
        return signalGroups.stream()
                .filter(this::isOnlineBean)
                .anyMatch(this::isFaultBean);
    }

    public final boolean isFaultBean(SignalGroupBean bean) {
        return containsFaultId(bean.getItemValue());
    }

    public final boolean containsFaultId(String gunNumber) {
        // An empty list returns false at once, for example when no device is covered.
        if (Kits.isEmpty(faultGunIds)) {
            return false;
        }
        return faultGunIds.stream().anyMatch(faultGunId -> faultGunId.equals(gunNumber));
    }

    public final boolean isOnlineBean(SignalGroupBean bean) {
        return !isOfflineBean(bean);
    }

    /**
     * Offline status is read from the row title. buildItemTitle adds the offline suffix exactly
     * when the device is covered, so offline rows match covered devices.
     */
    public final boolean isOfflineBean(SignalGroupBean bean) {
        return bean.getItemTitle().contains(getString(R.string.cfg_setup_gun_status_offline));
    }

    /**
     * Enables QR code for the device while the dialog is open; the cancel button or a valid
     * confirm disables it again. The dialog is not cancelable, so those buttons are the only ways
     * to close it.
     */
    public void showInputDialog(int position) {
        ChargeHostSignalInfo deviceSignal = deviceSignals.get(position);
        SignalGroupBean signalGroup = signalGroups.get(position);
        // create edit dialog
        EditTextDialog editTextDialog = EditTextDialog.ofTitle(signalGroup.getItemTitle());
        editTextDialog.setConfigurator(editText -> setupInputText(signalGroup, editText));
        editTextDialog.buttonSetting(parametersConfigure ->
                setupInputButtons(editTextDialog, deviceSignal, position, parametersConfigure));
        editTextDialog.setCancelable(false);
        editTextDialog.show(getParentFragmentManager());
        AppLogger.info(TAG, "Input dialog showing");
        viewModel.setGunQrCodeEnabled(deviceSignal.getDevice(), true);
    }

    public final String getInputRuleMessage() {
        // The rule text is formatted with the view model's clampGunNumber of gunCount.
        return Kits.getString(R.string.cfg_charger_number_rule, viewModel.clampGunNumber(gunCount));
    }

    public final DPEditText setupInputText(SignalGroupBean signalGroup, DPEditText dpEditText) {
        dpEditText.setClearable(true);
        // The watcher is attached before setText, so the prefilled value already sets inputNumber
        // and inputValid. An untouched confirm therefore uses this dialog's values and not those
        // left by an earlier one.
        dpEditText.getEditText().addTextChangedListener(new GunNumberTextWatcher(this, dpEditText));
        initEditText(dpEditText.getEditText());
        dpEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        dpEditText.getEditText().setText(signalGroup.getItemValue());
        return dpEditText;
    }

    /**
     * The number field is one line and shows the input hint while empty.
     */
    public final void initEditText(EditText editText) {
        editText.setSingleLine(true);
        editText.setHint(getString(R.string.uikit_please_input));
    }

    public final void setupInputButtons(EditTextDialog editTextDialog, ChargeHostSignalInfo deviceSignal,
                                   int position, DPCombineButton buttons) {
        buttons.appendFlatButton(
                2, Kits.getString(R.string.uikit_cancel),
                v -> onInputCancel(editTextDialog, deviceSignal, v)
        );
        buttons.appendBottomRightButton(
                2, Kits.getString(R.string.uikit_dialog_confirm),
                v -> onInputConfirm(editTextDialog, deviceSignal, position, v)
        );
    }

    public final void onInputCancel(EditTextDialog editTextDialog, ChargeHostSignalInfo deviceSignal, View v) {
        editTextDialog.dismiss();
        viewModel.setGunQrCodeEnabled(deviceSignal.getDevice(), false);
        AppLogger.info(TAG, "Input dialog cancel");
    }

    public final void onInputConfirm(EditTextDialog editTextDialog, ChargeHostSignalInfo deviceSignal, int position, View v) {
        // An invalid number keeps the dialog open with QR code still enabled, and nothing is
        // written.
        if (!inputValid) {
            AppLogger.info(TAG, "input number is " + inputNumber);
            return;
        }
        editTextDialog.dismiss();
        viewModel.setGunQrCodeEnabled(deviceSignal.getDevice(), false);
        // Only the row changes here; signals are sent later by submitSignalChanges. refreshList
        // then recomputes the duplicate and range flags of all rows with the new value.
        signalGroups.get(position).setItemValue(inputNumber);
        refreshList();
        AppLogger.info(TAG, "Input dialog confirm");
    }

    public final SignalGroupBean buildSignalGroup(ChargeHostSignalInfo chargeHostSignalInfo) {
        AppLogger.info(TAG, chargeHostSignalInfo);
        String deviceId = chargeHostSignalInfo.getDevice().getDeviceId();
        SignalGroupBean bean = new SignalGroupBean();
        bean.setItemTitle(buildItemTitle(deviceId));
        bean.setItemValue(chargeHostSignalInfo.getSignalInfo().getSigValue());
        // Covered or comm-failed devices get read-only rows; refreshValidity skips their range
        // check.
        if (isCovered(deviceId) || isCommFailed(deviceId)) {
            bean.setOnlyShow(true);
        }
        return bean;
    }

    public final String buildItemTitle(String deviceId) {
        if (isCovered(deviceId)) {
            return getString(R.string.cfg_charger_number) + getString(R.string.cfg_setup_gun_status_offline);
        }
        return getString(R.string.cfg_charger_number);
    }

    public final boolean isCovered(String deviceId) {
        return Boolean.TRUE.equals(coveredGunMap.getOrDefault(deviceId, Boolean.FALSE));
    }

    public final boolean isCommFailed(String deviceId) {
        return Boolean.TRUE.equals(commFailureMap.getOrDefault(deviceId, Boolean.FALSE));
    }

    public final void submitSignalChanges() {
        // 重置
        resetValues();

        // 发送信号
        sendModifiedSignals();
    }

    /**
     * Rows are matched to device signals by index, and covered devices are skipped even if their
     * row value differs. A changed value is written into a clone, so deviceSignals keeps the
     * original for later comparisons. Example: signal value "2" and row value "5" queue a clone
     * holding "5".
     */
    public final void sendModifiedSignals() {
        ArrayList<ChargeHostSignalInfo> modifiedSignalInfos = new ArrayList<>();
        for (int i = 0; i < deviceSignals.size(); i++) {
            ChargeHostSignalInfo deviceSignal = deviceSignals.get(i);
            String deviceId = deviceSignal.getDevice().getDeviceId();
            if (Boolean.TRUE.equals(coveredGunMap.get(deviceId))) {
                continue;
            }
            if (!TextUtils.equals(deviceSignal.getSignalInfo().getSigValue(), signalGroups.get(i).getItemValue())) {
                ChargeHostSignalInfo clone = deviceSignal.clone();
                clone.getSignalInfo().setSigValue(signalGroups.get(i).getItemValue());
                modifiedSignalInfos.add(clone);
            }
        }
        // With nothing changed, the step advances at once, without a request or a loading
        // indicator.
        if (Kits.isEmpty(modifiedSignalInfos)) {
            AppLogger.info(TAG, "No signal needs to be sent because no modification is made");
            getStepController().stepForward();
            return;
        }
        showLoading("");
        AppLogger.info(TAG, "ready to sent and request list size is " + modifiedSignalInfos.size());
        viewModel.setMultipleSignals(modifiedSignalInfos);
    }

    public final void refreshList() {
        // With no rows, only the empty state is set and the adapter is not replaced.
        if (Kits.isEmpty(signalGroups)) {
            AppLogger.info(TAG, "request list empty");
            mDataBinding.setEmpty(true);
            return;
        }
        mDataBinding.setEmpty(false);
        signalGroups.forEach(this::refreshValidity);
        // A new adapter is created on each call, after every row's invalid flag has been
        // recomputed.
        SubModbusConfigAdapter requestSignalAdapter = new SubModbusConfigAdapter(signalGroups, this);
        mDataBinding.recyclerView.setAdapter(requestSignalAdapter);
    }

    public final void refreshValidity(SignalGroupBean chargeHostSignalInfo) {
        if (isOfflineBean(chargeHostSignalInfo)) {
            // 脱机的不校验，保存不需要修改的枪号
            chargeHostSignalInfo.setInvalid(false);
            return;
        }
        String gunNumber = chargeHostSignalInfo.getItemValue();
        // The count includes the row itself, so a value shared by two rows not marked offline
        // gives 2 and marks both invalid. Read-only rows skip only the range check, which uses the
        // value parsed with fallback 0.
        int sameNumberSize = countMatchingItems(gunNumber);
        boolean validNumberRange = chargeHostSignalInfo.isOnlyShow()
                || viewModel.isGunNumberValid(StringUtils.strToInt(gunNumber, 0), gunCount);
        chargeHostSignalInfo.setInvalid(sameNumberSize > 1 || !validNumberRange);
    }


    /**
     * 清空错误提示
     */
    public final void resetValues() {
        // Applies SignalGroupSaveConsumer to each row, then recomputes the flags and rebinds the
        // list before sendModifiedSignals runs.
        signalGroups.forEach(new SignalGroupSaveConsumer());
        refreshList();
    }

    public final int countMatchingItems(String gunNumber) {
        return (int) signalGroups.stream().filter(chargeHostSignalInfo ->
                matchesItemValueNotOffline(gunNumber, chargeHostSignalInfo)).count();
    }

    /**
     * Values are compared as exact strings, so "5" and "05" differ; the input watcher strips
     * leading zeros as the user types.
     */
    public final boolean matchesItemValueNotOffline(String gunNumber, SignalGroupBean chargeHostSignalInfo) {
        return !isOfflineBean(chargeHostSignalInfo)
                && chargeHostSignalInfo.getItemValue().equals(gunNumber);
    }

    /**
     * Sets the set-fail text on the row of every device whose entry is explicitly false. Devices
     * that are missing from the map or true keep their tips. Rows line up with deviceSignals by
     * index.
     */
    public final void onCommStatusChanged(Map<String, Boolean> map) {
        for (int i = 0; i < deviceSignals.size(); i++) {
            ChargeHostSignalInfo chargeHostSignalInfo = deviceSignals.get(i);
            String deviceId = chargeHostSignalInfo.getDevice().getDeviceId();
            if (Boolean.FALSE.equals(map.get(deviceId))) {
                signalGroups.get(i).setErrorTips(getString(R.string.set_fail));
            }
        }
        refreshList();
    }
}
