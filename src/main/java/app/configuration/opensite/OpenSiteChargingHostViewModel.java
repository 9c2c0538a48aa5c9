/*
 * Runs the pre-opening setup flow for a charging host as a step view model. At start,
 * checkInheritState reads the signal values, or calls initSiteSignal when inheritance is
 * unsupported. Either path stores the ESN as the record id and in the signal cache, then posts the
 * starting step through quickSettingStep. Every step change goes through onStepChanged, which
 * saves progress via RecordStepManager and posts openSiteResult; on the last step, or when forced,
 * it first asks OpenSiteService for the site status. A static openSiteCleared flag, shared by all
 * instances, makes later step changes post false until resetOpenSiteFlag clears it.
 */
package app.configuration.opensite;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.charge.signal.SignalCacheHelper;
import app.configuration.support.RecordStepManager;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import app.signal.model.SignalDefinition;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.QuickSettingStepBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.views.step.StepViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 开站前流程
 */
public class OpenSiteChargingHostViewModel extends StepViewModel {
    public static final String TAG = "OpenSiteChargingHostViewModel";

    /**
     * 开站状态：未完成
     */
    public static final int STATUS_IDLE = 0;

    /**
     * 开站状态：已完成
     */
    public static final int STATUS_DONE = 1;

    /**
     * Static, so it is shared by every instance and outlives any one view model; while true,
     * onStepChanged posts false and returns before saving or querying anything.
     */
    public static boolean openSiteCleared;

    /**
     * 开站前步骤
     */
    public final MutableLiveData<Integer> stepIndex = new MutableLiveData<>();

    /**
     * 开站结果 true表示需要继续开站流程
     */
    public final MutableLiveData<Boolean> openSiteResult = new MutableLiveData<>();

    /**
     * 检测中
     */
    public final MutableLiveData<Boolean> checking = new MutableLiveData<>();

    /**
     * 步骤步位 和 后续步骤规则 bean类
     */
    public final MutableLiveData<QuickSettingStepBean> quickSettingStep = new MutableLiveData<>();

    /**
     * 是否启用继承
     */
    public boolean inheritEnabled = false;

    /**
     * 跳转到相应的步骤
     *
     * @param step 具体的步骤对应的步号
     */
    public void jumpToStep(int step) {
        // Valid steps run from 1 to getTotalSteps inclusive; an out-of-range step only logs an
        // error. currentStep is set before onStepChanged runs, so jumping to the last step
        // triggers the site-status query, while other steps are just saved.
        if (step < 1 || step > getTotalSteps()) {
            AppLogger.error(TAG, "jump step error:" + step);
        } else {
            currentStep = step;
            onStepChanged(step, false);
            currentStepData.setValue(getStepController(currentStep));
        }
    }

    /**
     * 查询ESN并确定初始步骤
     */
    public static Observable<BaseResponse<ChargeHostSignalInfo>> requestSampleEsnValue(DeviceApi deviceApi) {
        // Only builds the request for the ESN signal; nothing happens until a caller subscribes.
        return deviceApi.getChargeHostSignal(SignalDefinition.SPC_M_SIG_SAMP_ESN);
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread. A null
     * response, null data or null enum value does nothing. Otherwise the flow resumes at system
     * startup when a recorded step exists, or at params config when none does, with an empty
     * signal map.
     */
    public final void initSiteSignal() {
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new SignalGroupFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<ChargeHostSignalInfo>>() {
                    @Override
                    public void onNext(BaseResponse<ChargeHostSignalInfo> response) {
                        Optional.ofNullable(response)
                                .map(BaseResponse::getData)
                                .map(ChargeHostSignalInfo::getSignalEnumValue)
                                .ifPresent(id -> {
                                    RecordStepManager.setRecordId(id);
                                    SignalCacheHelper.getInstance().putSignalValue(SignalDefinition.SPC_M_SIG_SAMP_ESN, id);
                                    ChargeHostStepInfo stepInfo = RecordStepManager.hasRecordStep()
                                            ? ChargeHostStepInfo.STEP_SYSTEM_STARTUP
                                            : ChargeHostStepInfo.STEP_PARAMS_CONFIG;
                                    quickSettingStep.postValue(new QuickSettingStepBean(stepInfo, new LinkedHashMap<>()));
                                });
                    }
                });
    }

    /**
     * Clears the shared static flag, so step changes in a new flow save progress and query status
     * again.
     */
    public void resetOpenSiteFlag() {
        OpenSiteChargingHostViewModel.openSiteCleared = false;
    }

    public void setStepIndex(Integer integer) {
        stepIndex.setValue(integer);
    }

    /**
     * Uses postValue, so it may be called from any thread; setStepIndex uses setValue and so must
     * run on the main thread.
     */
    public void setChecking(boolean z) {
        checking.postValue(z);
    }

    /**
     * 当步骤发生变化时，触发当前步骤业务的处理
     *
     * @param step  当前步号
     * @param force 是否强制查询开站状态
     */
    @Override
    public void onStepChanged(int step, boolean force) {
        // For example, with 5 total steps and force false, step 3 is saved and true is posted with
        // no request. Step 5 queries the site status: done clears the record and the flag and
        // posts false; idle saves the step and posts true. Any other status posts nothing, and so
        // does a forced earlier step that comes back done.
        AppLogger.info(TAG, "current step:" + step);
        if (OpenSiteChargingHostViewModel.openSiteCleared) {
            openSiteResult.postValue(false);
            return;
        }
        // Read before the request, so the callback compares against the total as it stood when the
        // step changed.
        int totalSteps = getTotalSteps();
        if (!force && step != totalSteps) {
            RecordStepManager.saveStep(step);
            openSiteResult.postValue(true);
            return;
        }
        // The request is registered in mLifeComDisposable under the key recordStep.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(OpenSiteService::countSignals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("recordStep"))
                .subscribe(new BaseObserver<Integer>(
                        new IObserverCallBack<Integer>() {
                            @Override
                            public void onFailed(int errorCode, @NonNull String msg) {
                                // A failed request posts false, so the caller treats the flow as
                                // not needing to continue.
                                openSiteResult.postValue(false);
                                AppLogger.error(TAG, "request open site status fail");
                            }

                            @Override
                            public void onSucceed(@NonNull BaseResponse<Integer> response) {
                                // An unsuccessful response or missing data only logs;
                                // openSiteResult keeps its previous value.
                                if (!response.isSuccess() || response.getData() == null) {
                                    AppLogger.error(TAG, "request open site status fail");
                                    return;
                                }
                                int siteOpen = response.getData();
                                AppLogger.info(TAG, "open site result is " + siteOpen);
                                if (step == totalSteps && siteOpen == STATUS_DONE) {
                                    RecordStepManager.clearRecordStep();
                                    OpenSiteChargingHostViewModel.setOpenSiteCleared(true);
                                    openSiteResult.postValue(false);
                                    AppLogger.info(TAG, "clear step data");
                                    return;
                                }
                                if (siteOpen == STATUS_IDLE) {
                                    RecordStepManager.saveStep(step);
                                    openSiteResult.postValue(true);
                                }
                            }
                        }
                        , this, false));
    }

    /**
     * 检查继承的设置状态，确定快速设置的起始步骤
     */
    public void checkInheritState() {
        // When inheritance is unsupported, the start step comes from the ESN alone via
        // initSiteSignal. Otherwise the full signal map decides the start step and travels on in
        // the posted bean.
        if (!SupportFeature.dealCheckFeature("feature_support_inherit_setup")) {
            AppLogger.info(TAG, "Not supported Inherit Ability currently");
            initSiteSignal();
            return;
        }
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(
                        DeviceApi::getSignalValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Map<SignalDefinition, String>>() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Failure only logs, and quickSettingStep is not posted, so observers keep
                        // their current value.
                        AppLogger.error(TAG, "checkQuickSettingInheritState fail");
                    }

                    @Override
                    public void onSucceed(BaseResponse<Map<SignalDefinition, String>> response) {
                        Map<SignalDefinition, String> signalValues = response.getData();
                        // A missing ESN is stored as an empty string for both the record id and
                        // the cache.
                        String esn = signalValues.getOrDefault(SignalDefinition.SPC_M_SIG_SAMP_ESN, "");
                        RecordStepManager.setRecordId(esn);
                        SignalCacheHelper.getInstance().putSignalValue(SignalDefinition.SPC_M_SIG_SAMP_ESN, esn);
                        ChargeHostStepInfo stepInfo = resolveStepInfo(signalValues);
                        AppLogger.info(TAG, "stepInfo is " + stepInfo);
                        quickSettingStep.postValue(new QuickSettingStepBean(stepInfo, signalValues));
                    }
                }, false));
    }

    /**
     * The getters expose the mutable fields as read-only LiveData.
     */
    public LiveData<Integer> getStepLiveData() {
        return stepIndex;
    }

    public LiveData<Boolean> getOpenSiteResultLiveData() {
        return openSiteResult;
    }

    public LiveData<Boolean> getCheckingLiveData() {
        return checking;
    }

    public boolean isOpenSiteCleared() {
        return OpenSiteChargingHostViewModel.openSiteCleared;
    }

    public static void setOpenSiteCleared(boolean openSiteCleared) {
        OpenSiteChargingHostViewModel.openSiteCleared = openSiteCleared;
    }

    public LiveData<QuickSettingStepBean> getQuickSettingStepLiveData() {
        return quickSettingStep;
    }

    /**
     * Checks run in a fixed order and the first match wins. For example, if startup has succeeded
     * and the discovery result is not confirmed, the result is device discovering whatever the
     * later signals say. If nothing is pending, the result is config complete.
     */
    public final ChargeHostStepInfo resolveStepInfo(Map<SignalDefinition, String> stepResult) {
        // 首先判断 系统自启动步骤是否完成
        if (isSystemStartupIncomplete(stepResult)) {
            return RecordStepManager.hasRecordStep()
                    ? ChargeHostStepInfo.STEP_SYSTEM_STARTUP
                    : ChargeHostStepInfo.STEP_PARAMS_CONFIG;
        }

        if (isDeviceDiscoveryPending(stepResult)) {
            return ChargeHostStepInfo.STEP_DEVICE_DISCOVERING;
        }

        // 设置充电枪号
        if (isGunNumberSetupPending(stepResult)) {
            return ChargeHostStepInfo.STEP_CHARGER_NUMBER;
        }

        // 系统自检和温度检测
        if (isSelfCheckIncomplete(stepResult)) {
            return ChargeHostStepInfo.STEP_SYSTEM_SELF_CHECK;
        }

        // 配置功率拓扑
        if (SupportFeature.dealCheckFeature("feature_support_inherit_setup")
                && isLinkStepPending(stepResult)) {
            return ChargeHostStepInfo.STEP_POWER_TOPOLOGY;
        }
        return ChargeHostStepInfo.STEP_CONFIG_COMPLETE;
    }

    /**
     * Startup counts as incomplete when the insulation detection self-check status holds a
     * non-empty value other than succeeded.
     */
    public final boolean isSystemStartupIncomplete(Map<SignalDefinition, String> stepResult) {
        String systemStartupStepValue = stepResult.get(SignalDefinition.INSUL_DETECT_SAMP_SELF_CHECK_STATUS);
        AppLogger.info(TAG, "systemStartupStepValue:" + systemStartupStepValue);
        return isSelfCheckNotSucceeded(systemStartupStepValue);
    }

    /**
     * Incomplete when either the temperature detection state or the energy routing board state is
     * non-empty and not succeeded.
     */
    public final boolean isSelfCheckIncomplete(Map<SignalDefinition, String> stepResult) {
        String systemSelfCheckStepValue = stepResult.get(SignalDefinition.TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE);
        AppLogger.info(TAG, "systemSelfCheckStepValue:" + systemSelfCheckStepValue);
        String powerTopologyStepValue = stepResult.get(SignalDefinition.ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE);
        AppLogger.info(TAG, "powerTopologyStepValue:" + powerTopologyStepValue);
        return isSelfCheckNotSucceeded(systemSelfCheckStepValue) || isSelfCheckNotSucceeded(powerTopologyStepValue);
    }

    /**
     * A value that Kits.isEmptySting accepts is not treated as a failure, so a step without a
     * reported value is passed over.
     */
    public final boolean isSelfCheckNotSucceeded(String stepValue) {
        return !Kits.isEmptySting(stepValue)
                && !SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue().equals(stepValue);
    }

    /**
     * Pending only when the discovery result is non-empty and equals the not-confirmed value.
     */
    public final boolean isDeviceDiscoveryPending(Map<SignalDefinition, String> stepResult) {
        String deviceDiscoverStepValue = stepResult.get(SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT);
        AppLogger.info(TAG, "deviceDiscoverStepValue:" + deviceDiscoverStepValue);
        return !Kits.isEmptySting(deviceDiscoverStepValue)
                && SelfCheckStatus.STATUS_NOT_CONFIRMED.getSignalEnumValue().equals(deviceDiscoverStepValue);
    }

    /**
     * Requires both self-check states to equal pending and the gun-number feature to be on. It is
     * tested before isSelfCheckIncomplete, so with the feature on, a both-pending state leads to
     * gun number setup.
     */
    public final boolean isGunNumberSetupPending(Map<SignalDefinition, String> stepResult) {
        return SelfCheckStatus.STATUS_PENDING.getSignalEnumValue().equals(
                stepResult.get(SignalDefinition.TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE))
                && SelfCheckStatus.STATUS_PENDING.getSignalEnumValue().equals(
                stepResult.get(SignalDefinition.ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE))
                && SupportFeature.dealCheckFeature("feature_support_setup_gun_number");
    }

    /**
     * Pending when the wiring confirm signal is non-empty and not "2".
     */
    public final boolean isLinkStepPending(Map<SignalDefinition, String> stepResult) {
        String linkStepValue = stepResult.get(SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_WIRING_NORMAL);
        AppLogger.info(TAG, "linkStepValue:" + linkStepValue);
        return !Kits.isEmptySting(linkStepValue)
                && !"2".equals(linkStepValue);
    }

    public boolean isInheritEnabled() {
        return inheritEnabled;
    }

    public void setInheritEnabled(boolean inheritEnabled) {
        this.inheritEnabled = inheritEnabled;
    }
}
