/*
 * Drives the open-site startup self-check for AbsDeviceSelfCheckViewModel by supplying the check
 * items and answering its per-reply hooks. createCheckableList returns three fixed items (subtypes
 * 0, 1 and 2). When the electrolytic-capacitor-repair feature is on, it instead returns an empty
 * list, and a list built from a soft-start sequence string read through DeviceApi is posted later.
 * On a failed check, the item's subtype picks one of four SparseArray tables, and its error code
 * picks the StopTips reason and tip. Progress and status updates find items by subtype in the
 * current list LiveData, then call notifyListChanged.
 */
package app.configuration.opensite;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.Nullable;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.signal.model.SignalDefinition;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.platfacade.SupportFeature;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 开站自检
 */
public class OpenSiteStationCheckViewModel extends AbsDeviceSelfCheckViewModel {
    /**
     * 相序检查
     */
    public static final int SUB_TYPE_ONE = 0;

    /**
     * 电压检查
     */
    public static final int SUB_TYPE_TWO = 1;

    /**
     * 电解电容修复检查
     */
    public static final int SUB_TYPE_ELECTROLYTIC = 3;

    /**
     * Default per-item timeout passed to setTimings; 900 s is 15 minutes.
     */
    public static final long TIMEOUT_SECONDS = 900;

    /**
     * parseSignalIdList stops reading the signal string at the first occurrence of this character.
     */
    public static final char END_MARKER = 'F';

    /**
     * Timeout for the electrolytic item when the feature is on; 5400 s is 90 minutes, six times
     * the default.
     */
    public static final long ELECTROLYTIC_TIMEOUT_SECONDS = 5400;

    /**
     * Whether the pre-check allows the next self-check poll (posted by the system self-check model)
     */
    public final MutableLiveData<Boolean> preCheckResult = new MutableLiveData<>();

    /**
     * Reason tables keyed by error code. Each holds a -1 entry that getReasonInfo uses as the
     * fallback, and every table except the electrolytic one also holds a 9999 emergency-stop
     * entry.
     */
    public final SparseArray<StopTips> stepOneReasons = new SparseArray<>();

    public final SparseArray<StopTips> stepTwoReasons = new SparseArray<>();

    public final SparseArray<StopTips> insulationReasons = new SparseArray<>();

    public final SparseArray<StopTips> electrolyticReasons = new SparseArray<>();

    {
        // 检查步骤一
        stepOneReasons.put(-1, new StopTips(-1, R.string.cfg_system_startup_check_object_1_reminder,
                R.string.cfg_system_startup_check_object_1_reminder_msg));
        stepOneReasons.put(1, new StopTips(1, R.string.cfg_reason_phase_sequence_abnormal,
                R.string.cfg_system_startup_check_object_1_reminder_msg));
        // The step-one and step-two emergency entries come from StopTips.emergencyStop(), while
        // the insulation table builds its 9999 entry explicitly.
        stepOneReasons.put(9999, StopTips.emergencyStop());

        // 检查步骤二
        stepTwoReasons.put(-1, new StopTips(-1, R.string.cfg_system_startup_check_object_2_reminder,
                R.string.cfg_system_startup_check_object_4_reminder_msg));
        stepTwoReasons.put(1, new StopTips(1, R.string.cfg_reason_excessive_voltage,
                R.string.cfg_system_startup_check_object_2_reminder_msg));
        stepTwoReasons.put(2, new StopTips(2, R.string.cfg_reason_insufficient_voltage,
                R.string.cfg_system_startup_check_object_2_reminder_msg));
        stepTwoReasons.put(3, new StopTips(3, R.string.cfg_reason_lack_of_phase,
                R.string.cfg_system_startup_check_object_2_reminder_msg));
        stepTwoReasons.put(4, new StopTips(4, R.string.cfg_reason_power_cut,
                R.string.cfg_system_startup_check_object_2_reminder_msg));
        stepTwoReasons.put(5, new StopTips(5, R.string.cfg_reason_spd_warning,
                R.string.cfg_system_startup_check_object_3_reminder_msg));
        stepTwoReasons.put(6, new StopTips(6, R.string.cfg_reason_invalid_voltage,
                R.string.cfg_system_startup_check_object_2_reminder_msg));
        stepTwoReasons.put(9999, StopTips.emergencyStop());

        // 绝缘步骤
        insulationReasons.put(-1, new StopTips(-1, R.string.cfg_system_startup_check_object_3_reminder,
                R.string.cfg_checking_insulation_status));
        insulationReasons.put(1, new StopTips(1, R.string.cfg_reason_insulation_failure,
                R.string.cfg_tips_insulation_failure));
        insulationReasons.put(1001, new StopTips(1001, R.string.cfg_reason_insulation_module_abnormal,
                R.string.cfg_tips_insulation_module_abnormal));
        insulationReasons.put(2001, new StopTips(2001, R.string.cfg_reason_insulation_module_power_timeout,
                R.string.cfg_tips_insulation_module_power_timeout));
        insulationReasons.put(2002, new StopTips(2002, R.string.cfg_reason_insulation_module_vol_rise_timeout,
                R.string.cfg_tips_insulation_module_timeout));
        insulationReasons.put(2003, new StopTips(2003, R.string.cfg_reason_insulation_detection_result_timeout,
                R.string.cfg_tips_insulation_module_timeout));
        insulationReasons.put(2004, new StopTips(2004, R.string.cfg_reason_insulation_module_cmd_resp_timeout,
                R.string.cfg_tips_insulation_module_timeout));
        insulationReasons.put(3001, new StopTips(3001, R.string.cfg_reason_acdc_boot_failed,
                R.string.cfg_tips_check_alarm_list));
        insulationReasons.put(9999, new StopTips(9999, R.string.cfg_reason_emergency_stop,
                R.string.cfg_tips_check_alarm_list));
        // Instance initializers run in textual order, so this block works only because all four
        // SparseArray fields are declared above it; initElectrolyticReasons is final, so a
        // subclass cannot replace it during construction.
        initElectrolyticReasons();
    }

    @NonNull
    public StopTips getReasonInfo(@NonNull OpenSiteStationCheckableBean checkableBean) {
        // Subtypes 0, 1 and 3 each pick their own table, and every other subtype, including the
        // insulation item's 2, uses the insulation table. An unknown code falls back to the -1
        // entry: subtype 1 with code 4 gives the power-cut reason, while code 42 gives the generic
        // step-two reminder.
        return switch (checkableBean.getSubType()) {
            case SUB_TYPE_ONE -> Optional.ofNullable(stepOneReasons.get(checkableBean.getErrCode())).orElse(stepOneReasons.get(-1));
            case SUB_TYPE_TWO -> Optional.ofNullable(stepTwoReasons.get(checkableBean.getErrCode())).orElse(stepTwoReasons.get(-1));
            case SUB_TYPE_ELECTROLYTIC -> Optional.ofNullable(electrolyticReasons.get(checkableBean.getErrCode())).orElse(electrolyticReasons.get(-1));
            default -> Optional.ofNullable(insulationReasons.get(checkableBean.getErrCode())).orElse(insulationReasons.get(-1));
        };
    }

    @Override
    public long getTimeoutSeconds(OpenSiteStationCheckableBean checkableBean) {
        // The 5400 s timeout applies only when the feature flag is on and the subtype is 3; every
        // other case returns the inherited timeoutSeconds field.
        return SupportFeature.dealCheckFeature("feature_support_electrolytic_capacitor_repair")
                && SUB_TYPE_ELECTROLYTIC == checkableBean.getSubType() ? ELECTROLYTIC_TIMEOUT_SECONDS : this.timeoutSeconds;
    }

    /**
     * Fills the electrolytic table with a -1 fallback and codes 1 to 3; the instance initializer
     * calls it once.
     */
    public final void initElectrolyticReasons() {
        electrolyticReasons.put(-1, new StopTips(-1, R.string.fcom_system_startup_electrolytic_capacitor_repair,
                R.string.cfg_checking_electrolytic_capacitor_repair));
        electrolyticReasons.put(1, new StopTips(1, R.string.fcom_insulation_detection_fails_to_on,
                R.string.fcom_system_startup_electrolytic_capacitor_repair));
        electrolyticReasons.put(2, new StopTips(2, R.string.fcom_eight_hundred_busbar_bias,
                R.string.fcom_system_startup_electrolytic_capacitor_repair));
        electrolyticReasons.put(3, new StopTips(3, R.string.fcom_five_hundred_boost_failed,
                R.string.fcom_system_startup_electrolytic_capacitor_repair));
    }

    @Override
    @Nullable
    public List<OpenSiteStationCheckableBean> createCheckableList() {
        // Status text, hint and timings are set before branching, so both paths start from the
        // same state.
        postStatusText(Kits.getString(R.string.cfg_system_startup));
        postHintText("");
        setTimings(3L, 3L, TIMEOUT_SECONDS);

        // With the feature on, requestSignalInfo fills the list asynchronously, and the empty list
        // returned here stands until postCheckableList runs.
        if (SupportFeature.dealCheckFeature("feature_support_electrolytic_capacitor_repair")) {
            requestSignalInfo();
            return new ArrayList<>();
        }
        return buildCheckItems();
    }

    @NonNull
    public final List<OpenSiteStationCheckableBean> buildCheckItems() {
        // The items come in a fixed order, all with type 10, and findCheckable matches them by
        // subtypes 0, 1 and 2.
        List<OpenSiteStationCheckableBean> checkables = new ArrayList<>();
        // 检查步骤一：相序检查 type 10 subType 0
        checkables.add(new OpenSiteStationCheckableBean(10, SUB_TYPE_ONE, Kits.getString(R.string.cfg_system_startup_check_object_1)));
        // 检查步骤二：电压检查 type 10 subType 1
        checkables.add(new OpenSiteStationCheckableBean(10, SUB_TYPE_TWO, Kits.getString(R.string.cfg_system_startup_check_object_2)));
        // 绝缘检查 type 10 subType 2
        checkables.add(new OpenSiteStationCheckableBean(10, 2, Kits.getString(R.string.cfg_system_startup_check_object_3)));
        // Repeats the timings from createCheckableList, so calling buildCheckItems on its own
        // gives the same 3, 3 and 900 values.
        setTimings(3L, 3L, TIMEOUT_SECONDS);
        return checkables;
    }

    public final void requestSignalInfo() {
        // The soft-start sequence request runs on the io scheduler, and its reply is delivered on
        // the main thread.
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new SoftStartSequenceFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<ChargeHostSignalInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ChargeHostSignalInfo> response) {
                        // Any map step that yields null leaves the Optional empty, so a null
                        // response or a missing layer posts no list.
                        Optional.ofNullable(response).map(new ChargeHostDataFunction()).map(new SignalInfoFunction())
                                .map(new SigValueFunction()).ifPresent(signalIds -> applySignalIds((String) signalIds));
                    }

                    private void applySignalIds(String signalIds) {
                        // 检查步骤一：相序检查 type 10 subType 0; 检查步骤二：电压检查 type 10 subType 1；绝缘检查 type 10 subType 2
                        HashMap<Integer, String> signalNames = buildSignalNameMap();
                        // Example: the signal string "013F" gives ids [0, 1, 3] and the items "1.
                        // ", "2. " and "3. " followed by the check_object_1, _2 and _4 strings,
                        // each with type 10 and its id as subtype.
                        List<Integer> signalIdList = parseSignalIdList(signalIds);
                        ArrayList<OpenSiteStationCheckableBean> checkables = new ArrayList<>();
                        int index = 1;
                        for (int signalId : signalIdList) {
                            checkables.add(new OpenSiteStationCheckableBean(10, signalId, index + ". " + signalNames.get(signalId)));
                            index++;
                        }
                        postCheckableList(checkables);
                    }
                });
    }

    public LiveData<Boolean> getRefreshFlag() {
        return preCheckResult;
    }

    @NonNull
    public static HashMap<Integer, String> buildSignalNameMap() {
        // Keys 0 to 3 match the subtype constants, and there is no entry for any other id.
        HashMap<Integer, String> signalNames = new HashMap<>();
        signalNames.put(SUB_TYPE_ONE, Kits.getString(R.string.cfg_system_startup_check_object_1));
        signalNames.put(1, Kits.getString(R.string.cfg_system_startup_check_object_2));
        signalNames.put(2, Kits.getString(R.string.cfg_system_startup_check_object_3));
        signalNames.put(SUB_TYPE_ELECTROLYTIC, Kits.getString(R.string.cfg_system_startup_check_object_4));
        return signalNames;
    }

    public final List<Integer> parseSignalIdList(String signalIds) {
        ArrayList<Integer> signalIdList = new ArrayList<>();
        // Each character is one id, so ids are single digits. "0123F99" yields [0, 1, 2, 3]. A
        // string without 'F' is read to its end, an empty string gives an empty list, and a
        // non-digit before 'F' makes Integer.parseInt throw NumberFormatException.
        for (int index = 0; index < signalIds.length(); index++) {
            char currentChar = signalIds.charAt(index);
            if (currentChar == END_MARKER) {
                break;
            }
            signalIdList.add(Integer.parseInt(String.valueOf(currentChar)));
        }
        return signalIdList;
    }

    @Override
    public boolean isRetryableResponse(@NonNull OpenSiteStationCheckableBean checkableBean, @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        // Only result code 3 counts here, and it also sets the item's progress to 100.
        boolean isRetryableResponse = response.getData() != null && response.getData().getResultCode() == 3;
        if (isRetryableResponse) {
            checkableBean.setProgress(100);
        }
        return isRetryableResponse;
    }

    @Override
    public boolean isCheckFailed(@NonNull OpenSiteStationCheckableBean checkableBean, @NonNull BaseResponse<OpenSiteStationRespBean> response) {
        // An unsuccessful response, missing data, or result code 0 or 1 counts as failed; codes 2
        // and 3 and any other value do not.
        return !response.isSuccess() || response.getData() == null ||
                response.getData().getResultCode() == 0 || response.getData().getResultCode() == 1;
    }

    @Override
    public void onCheckFailed(@NonNull OpenSiteStationCheckableBean checkableBean) {
        // The reason and tips are already on the bean when super.onCheckFailed runs.
        StopTips stopTips = getReasonInfo(checkableBean);
        checkableBean.setWarningMsg(stopTips.getReason());
        checkableBean.setTips(stopTips.getTips());
        super.onCheckFailed(checkableBean);
    }

    @Override
    public void onCheckStep(int type, String status) {
        // The type argument is matched against item subtypes, not item types; when nothing
        // matches, nothing changes.
        findCheckable(type).ifPresent(checkable -> applyCheckStatus(status, checkable));
    }

    public final void applyCheckStatus(String status, OpenSiteStationCheckableBean checkable) {
        checkable.setCheckStatus(statusToCheckCode(status));
        notifyListChanged();
    }

    /**
     * Failed maps to -1, succeeded to 2 and in progress to 1; any other string, including null,
     * maps to 0.
     */
    public final int statusToCheckCode(String status) {
        if (SelfCheckStatus.STATUS_SELF_CHECK_FAILED.getSignalEnumValue().equals(status)) {
            return -1;
        }
        if (SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue().equals(status)) {
            return 2;
        }
        return SelfCheckStatus.STATUS_SELF_CHECK_IN_PROGRESS.getSignalEnumValue().equals(status) ? 1 : 0;
    }

    @Override
    public void onCheckResult(OpenSiteStationCheckableBean checkableBean, OpenSiteStationRespBean resultBean) {
        if (resultBean == null) {
            return;
        }

        // The item is looked up by subtype in the current list rather than taken from the passed
        // bean, so the progress lands on the entry held in the list LiveData.
        findCheckable(checkableBean.getSubType()).ifPresent(checkable -> applyProgress(resultBean, checkable));
    }

    public final void applyProgress(OpenSiteStationRespBean resultBean, OpenSiteStationCheckableBean checkable) {
        checkable.setProgress(resultBean.getProgress());
        notifyListChanged();
    }

    @Override
    public Optional<OpenSiteStationCheckableBean> findCheckable(int type) {
        // When the list is empty the result is empty; if several items share a subtype, only the
        // first is returned.
        List<OpenSiteStationCheckableBean> checkables = getCheckableListLive().getValue();
        if (Kits.isEmpty(checkables)) {
            return Optional.empty();
        }
        return checkables.stream().filter(checkable -> type == checkable.getSubType()).findFirst();
    }

    public static ObservableSource getSoftStartSequence(DeviceApi deviceApi) throws Throwable {
        // Static helper that requests the soft-start sequence charge-host signal and returns the
        // raw ObservableSource.
        return deviceApi.getChargeHostSignal(SignalDefinition.DC_SCC_SYS_SIG_SET_SOFT_START_SEQUENCE);
    }
}
