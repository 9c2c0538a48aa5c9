/*
 * Backs a charging-pile settings screen: reads device signals and settings through services from
 * ServiceFacade, publishes each one through its own LiveData, and writes single values back. Reads
 * are long RxJava chains. Each step posts one value and then starts the next request, and most
 * requests have an onErrorReturn default so that one failed read does not stop the later steps.
 * Writes send one value and post it back to the matching LiveData, with a success toast, only when
 * the response succeeds. Network work is subscribed on the io scheduler and observed on the main
 * thread. LiveData updates mostly use postValue because many of them happen inside io-thread chain
 * steps.
 */
package app.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.DefaultObserverSubscriber;
import app.startup.StringAppender;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.PileGroundingMode;
import com.velrotia.app.configuration.bean.SupportShareDeviceResult;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import app.configuration.support.ErrorMessageObserver;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalDisplayListItemBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.renbedor.bean.InstructionDialogBean;
import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.set.bean.ParamConfigInfoBean;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.http.api.bean.ExceptionData;
import com.velrotia.http.api.bean.HttpErrorBean;

import acceptance.ui.RequestWrapper;

import app.modbus.bytes.StringUtils2;

import app.bin.ProvisionStoreImpl;

import app.renbedor.api.ChargerApi;
import app.renbedor.api.ChargerControlApi;
import app.renbedor.api.ChargerDeviceApi;
import app.renbedor.api.PowerLimitApi;

import app.configuration.opensite.ResponseDataAppender;
import app.configuration.opensite.ResponseMessageUtils;
import app.configuration.opensite.StringConcatUtil;

import app.device.DeviceApi;

import app.log.AppLogger;

import app.model.InfoFillItem;
import app.model.InfoFillListBuilder;

import app.opensite.ResultSource;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import kotlin.Pair;

import net.http.RawObserver;
import net.http.ResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PileSignalSettingViewModel extends LoadingViewModel {
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final String SECURITY_SETTINGS = "securitySettings";
    /**
     * String forms sent by setDynamicPowerSwitch: true is sent as SWITCH_ON and false as
     * SWITCH_OFF.
     */
    public static final String SWITCH_OFF = "0";
    public static final String SWITCH_ON = "1";
    /**
     * Prefixes that buildSecuritySwitchMap joins with a device type id and a hex signal id to make
     * the keys of signalSwitchMap. A view that reads that map must build its keys the same way,
     * lowercased in English locale.
     */
    public static final String FIXED_MAX_POWER_KEY = "fixedMaxChargingPower";
    public static final String GUN_WIRE_MAX_CURRENT_KEY = "gunWireMaxCurrent";
    public static final String DYNAMIC_POWER_CONTROL_KEY = "dynamicPowerControl";
    /**
     * Id passed to DeviceApi.getDeviceMap when the help-icon chain fetches the device map.
     * loadDeviceSignals then filters that map down to pile devices.
     */
    public static final String ALL_SIGNALS_ID = "0xffff";
    public static final String TAG = "PileSignalSettingViewModel";
    /**
     * Disposable key shared by querySecuritySettingsAllSwitchStatus and cancelLoadData, so
     * cancelling also stops an in-flight security switch query.
     */
    public static final String QUERY_SECURITY_SWITCHES_KEY = "querySecuritySettingsAllSwitchStatus";
    /**
     * A schedule scene value equal to this makes scheduleSceneEnabled true. Any other value,
     * including the 0 fallback, makes it false.
     */
    public static final int SIGNAL_TWO = 2;
    public static final String SHARE_CHARGE_KEY = "SHARE_CHARGE";
    /**
     * Shared-preferences key holding the logged-in role. When it equals DEV_SHARER_ROLE,
     * loadWorkSceneAdvance skips the device request.
     */
    public static final String LOGIN_USER_ROLE_KEY = "login_user_role";
    public static final String DEV_SHARER_ROLE = "DevSharer";

    /**
     * Results cached by combineSecuritySwitchResults: true or false when the signal was read, null
     * when the response failed, carried no map or had no value. Both stay null until the first
     * combined query finishes.
     */
    private Boolean rollbackSwitchStatus;
    private Boolean cerSwitchStatus;
    /**
     * Each LiveData below holds one setting as last read or last written. Failed reads post
     * defaults such as -1, 0.0 or null, so observers must treat those as unknown rather than as
     * real readings.
     */
    private final MutableLiveData<Integer> airSwitchCapacity = new MutableLiveData<>();
    private final MutableLiveData<Float> powerLimit = new MutableLiveData<>();
    private final MutableLiveData<Integer> chargingCurrentWithOutMeter = new MutableLiveData<>();
    private final MutableLiveData<PileGroundingMode> groundingMode = new MutableLiveData<>();
    private final MutableLiveData<String> pileName = new MutableLiveData<>();
    private final MutableLiveData<String> deviceName = new MutableLiveData<>();
    private final MutableLiveData<String> deviceId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> phaseMode = new MutableLiveData<>();
    private final MutableLiveData<List<ParamConfigInfoBean>> settingItems = new MutableLiveData<>();
    private final MutableLiveData<List<ParamConfigInfoBean>> operationItems = new MutableLiveData<>();
    private final MutableLiveData<Float> chargePowerValue = new MutableLiveData<>();
    private final MutableLiveData<Integer> deviceNameLimit = new MutableLiveData<>();
    private final MutableLiveData<Pair<Float, Float>> chargePowerLimitRange = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Integer>> householdCapacityLimit = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Integer>> currentWithOutMeterLimit = new MutableLiveData<>();
    private final MutableLiveData<EnableWorkSceneBean> workSceneAdvance = new MutableLiveData<>();
    private final MutableLiveData<Integer> workMode = new MutableLiveData<>();
    private final MutableLiveData<WorkSceneStatusBean> workSceneStatus = new MutableLiveData<>();
    private final MutableLiveData<InstructionDialogBean> precautionsInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> meterOnline = new MutableLiveData<>();
    private final MutableLiveData<String> startPower = new MutableLiveData<>();
    private final MutableLiveData<Pair<Float, Float>> minStartPowerLimit = new MutableLiveData<>();
    private final MutableLiveData<Float> inverterPower = new MutableLiveData<>();
    private final MutableLiveData<Integer> gunWireCurrent = new MutableLiveData<>();
    private final MutableLiveData<Float> gunWireCurrentRemote = new MutableLiveData<>();
    private final MutableLiveData<Pair<Float, Float>> fixedMaxChargingLimit = new MutableLiveData<>();
    private final MutableLiveData<Float> fixedMaxChargingPower = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fixedMaxChargingPowerSwitch = new MutableLiveData<>();
    /**
     * Keys come from buildSignalKey. A value is true when the signal database lists that signal.
     * The map is filled by handleSourcePathJson only on a charge pile connection.
     */
    private final MutableLiveData<HashMap<String, Boolean>> signalSwitchMap = new MutableLiveData<>();
    private final MutableLiveData<Boolean> helpIconVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> fixedMaxPowerAvailable = new MutableLiveData<>();
    /**
     * Current gun lock mode. It is null after a failed read or when the device value is not one of
     * the three ordinals.
     */
    private final MutableLiveData<GunLockMode> gunControlMode = new MutableLiveData<>();
    /**
     * Choices offered for the gun lock mode. updateGunLockModeFromResponse rebuilds this list in
     * place, and getGunControlModes hands out the same instance, so holders of the list see each
     * rebuild.
     */
    private final List<GunLockMode> gunControlModes = new ArrayList<>();
    private final MutableLiveData<Boolean> dynamicPowerSwitch = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dynamicPowerSupported = new MutableLiveData<>();
    /**
     * Written with setValue, which LiveData allows only on the main thread. The observer delivers
     * there, and requestInstallerSecondChallenge must be called there too because its early
     * failures set this value directly.
     */
    private final MutableLiveData<BaseResponse<LoginResult>> secondChallengeResult = new MutableLiveData<>();
    private final MutableLiveData<ChargerDeviceBean> chargerDevice = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rollbackPreventionSwitch = new MutableLiveData<>();
    private final MutableLiveData<Boolean> securitySwitchAll = new MutableLiveData<>();
    private final MutableLiveData<Boolean> scheduleSceneEnabled = new MutableLiveData<>();
    private final MutableLiveData<SupportShareDeviceResult> shareDeviceSupport = new MutableLiveData<>();

    /**
     * Turns the child device read by queryMeterOnline into a Boolean response carrying its online
     * flag.
     */
    static BaseResponse toOnlineResponse(ChargerDeviceBean bean) {
        return new BaseResponse<>(Boolean.valueOf(bean.isOnline()));
    }

    /**
     * Fallback for queryScheduleScene: logs the error and yields 0. Since 0 is not SIGNAL_TWO, the
     * scene is shown as disabled.
     */
    static BaseResponse scheduleSceneFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("query schedule scene error:")));
        return new BaseResponse<>(Integer.valueOf(0));
    }

    /**
     * Yields 0 for a failed dynamic power control read. handleDynamicPowerControlResult then posts
     * the switch as off, because only 1 means on.
     */
    static BaseResponse dynamicPowerControlFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getDynamicPowerControl failed:")));
        return new BaseResponse<>(Integer.valueOf(0));
    }

    /**
     * Logs the error and returns the disabled bean built by loadWorkSceneAdvance, so a failed read
     * looks the same as a sharing user.
     */
    private static BaseResponse<EnableWorkSceneBean> workSceneAdvanceFallback(EnableWorkSceneBean bean, Throwable throwable) {
        AppLogger.info(TAG, "getWorkSceneAdvance:" + JsonUtil.objectToJson(throwable));
        return new BaseResponse<>(bean);
    }

    // 设备分享用户不查询调度场景
    private static ObservableSource<BaseResponse<EnableWorkSceneBean>> loadWorkSceneAdvance(Map<String, String> paramMap, ChargerControlApi api) {
        EnableWorkSceneBean disEnable = new EnableWorkSceneBean(Boolean.FALSE);
        // The role defaults to an empty string when it is absent, so only an exact match skips the
        // request. The work scene is then reported as disabled without calling the device.
        if (SharedPreferencesUtils.getInstances().getString(LOGIN_USER_ROLE_KEY, "").equals(DEV_SHARER_ROLE)) {
            return Observable.just(new BaseResponse<>(disEnable));
        }
        return api.getWorkScene(paramMap).onErrorReturn(throwable -> workSceneAdvanceFallback(disEnable, throwable));
    }

    /**
     * Returns a response with no data set, so handleMinStartPowerLimitResult posts a null min
     * start power range.
     */
    static BaseResponse minStartPowerLimitFallback(Throwable throwable) {
        AppLogger.error(TAG, "load MinStartPowerLimit failed:");
        return new BaseResponse<>();
    }

    /**
     * Yields -1 for a failed work mode read in the loadWorkScene chain. handleWorkModeResult posts
     * it because it is not null, so -1 reaches observers as an unknown mode.
     */
    static BaseResponse workModeFallback(Throwable throwable) {
        AppLogger.info(TAG, "getWorkMode:" + JsonUtil.objectToJson(throwable));
        return new BaseResponse<>(Integer.valueOf(-1));
    }

    /**
     * Returns a null map. parseSwitchStatus then reports the certificate switch as null, because
     * it checks for a null map after checking success.
     */
    static BaseResponse<LinkedHashMap<String, String>> cerExpirationFallback(Throwable throwable) {
        AppLogger.error(TAG, "queryCerExpirationSwitchStatus onErrorReturn default return null.");
        return new BaseResponse<>(null);
    }

    /**
     * Null data makes both handleGunWireCurrentResponse and handleGunWireCurrentResult post a null
     * gun wire current.
     */
    static BaseResponse<Float> gunWireCurrentFallback(Throwable throwable) {
        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getGunWireCurrent failed:")));
        return new BaseResponse<>(null);
    }

    /**
     * Rated gun wire current read for initDeviceSignals. Errors become null data instead of
     * stopping the chain.
     */
    static ObservableSource queryGunWireCurrent(ChargerControlApi api) {
        return api.getGunWireCurrent().onErrorReturn(PileSignalSettingViewModel::gunWireCurrentFallback);
    }

    /**
     * Returns an empty display item instead of an error, so the loadData and loadWorkScene chains
     * continue past a failed lock mode read.
     */
    static BaseResponse lockModeFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getLockMode error:")));
        return new BaseResponse<>(new ConfigSignalDisplayListItemBean());
    }

    /**
     * Rated current fallback for loadData. The 0.0 it yields is posted as fixedMaxChargingPower by
     * handleFixedMaxChargingPowerResult.
     */
    static BaseResponse fixedMaxChargingPowerFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("fixedMaxChargingPower failed:")));
        return new BaseResponse<>(Float.valueOf(0.0F));
    }

    /**
     * Besides returning a null map, stores false under the rollback preference, so a failed read
     * is persisted as switch off.
     */
    static BaseResponse<LinkedHashMap<String, String>> upgradeRollbackFallback(Throwable throwable) {
        AppLogger.error(TAG, "queryUpgradeRollbackSwitchStatus onErrorReturn default return null.");
        SharedPreferencesUtils.getInstances().putBoolean("charge_upgrade_rollback_switch_status", false);
        return new BaseResponse<>(null);
    }

    /**
     * A pile device is one whose type id matches either of the two ids, ignoring case.
     * loadDeviceSignals keeps only these devices.
     */
    static boolean isPileDevice(Device device) {
        return device.getDeviceTypeId().equalsIgnoreCase("0xB20A")
            || device.getDeviceTypeId().equalsIgnoreCase("0xB209");
    }

    /**
     * Visibility fallback for the loadWorkScene chain: dynamic power control is reported as
     * unsupported when the read fails.
     */
    private static BaseResponse dynamicPowerSupportFallback(Throwable throwable) {
        AppLogger.info(TAG, "getWorkMode:" + JsonUtil.objectToJson(throwable));
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Keeps code 0 and the error message but carries 22.0 as the data. handleInverterPowerResult
     * posts that number as the inverter power.
     */
    static BaseResponse inverterPowerFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getInverterPower error:")));
        return new BaseResponse<>(0, throwable.getMessage(), Float.valueOf(22.0F));
    }

    /**
     * An empty device list lets refreshCurrentDevice continue to the pile name read even when the
     * refresh itself fails.
     */
    static BaseResponse<List<ChargerDeviceBean>> refreshCurrentDeviceFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("refreshCurrentDevice error :")));
        return new BaseResponse<>(new ArrayList<>());
    }

    /**
     * Yields the dash string resource, which handleStartPowerResult posts as the start power text.
     */
    static BaseResponse startPowerFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getStartPower:")));
        return new BaseResponse<>(Kits.getString(R.string.dash));
    }

    /**
     * Ignores the refresh result and reads the pile name. Errors are mapped by
     * EmptyStringErrorFallback, and refreshCurrentDevice only posts names that are not empty.
     */
    private static ObservableSource queryPileName(BaseResponse response) {
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getPileName())
            .onErrorReturn(new EmptyStringErrorFallback());
    }

    /**
     * Keeps the setting items when reading the signal list fails. Items still show, but
     * signalSwitchMap is not updated.
     */
    private static BaseResponse<List<ParamConfigInfoBean>> sourcePathFallback(List list, Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("handleSourcePathJson:error,")));
        return new BaseResponse<>(list);
    }

    /**
     * Yields -1 for a failed work mode read in loadData. handleWorkModeStatus posts it as an
     * unknown mode.
     */
    static BaseResponse workModeErrorFallback(Throwable throwable) {
        AppLogger.info(TAG, "getWorkMode error:" + JsonUtil.objectToJson(throwable));
        return new BaseResponse<>(Integer.valueOf(-1));
    }

    static BaseResponse dynamicPowerSignalFallback(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("checkSignalIdFromDb dynamic power:")));
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Asks the signal database whether it holds the dynamic power signal for one device type.
     * Errors are logged and treated as false.
     */
    static ObservableSource queryDynamicPowerSignal(ChargerControlApi api) {
        return api.checkSignalIdFromDb("0xB20A", StringUtils2.intToHexString(8465))
            .onErrorReturn(PileSignalSettingViewModel::dynamicPowerSignalFallback);
    }

    /**
     * Same database check for the fixed max power signal on the other device type. Here errors
     * become false without logging. applyHaveFixedMaxPower posts the result.
     */
    static ObservableSource queryFixedMaxPowerSignal(ChargerControlApi api) {
        return api.checkSignalIdFromDb("0xB209", StringUtils2.intToHexString(8534))
            .onErrorReturn(throwable -> new BaseResponse<>(Boolean.FALSE));
    }

    /**
     * -1.0 stands for an unknown power limit. handlePowerLimitResult posts it as chargePowerValue.
     */
    static BaseResponse powerLimitFallback(Throwable throwable) {
        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getPowerLimit error:")));
        return new BaseResponse<>(Float.valueOf(-1.0F));
    }

    /**
     * Returns an empty response, so handlePrecautionsStatus posts null precautions and the chain
     * moves on to the lock mode.
     */
    static BaseResponse precautionsInfoFallback(Throwable throwable) {
        AppLogger.info(TAG, "getPrecautionsInfo error:");
        return new BaseResponse<>();
    }

    /**
     * On failure the work scene status bean is still built, with use status set to 1, instead of
     * carrying no status at all.
     */
    static BaseResponse workSceneStatusFallback(Throwable throwable) {
        AppLogger.info(TAG, "getWorkSceneStatus error :" + JsonUtil.objectToJson(throwable));
        WorkSceneStatusBean bean = new WorkSceneStatusBean();
        bean.setUseStatus(1);
        return new BaseResponse<>(bean);
    }

    /**
     * Null rated current for initDeviceSignals. handleFixedMaxChargingPowerResponse posts it as a
     * null fixedMaxChargingPower.
     */
    static BaseResponse<Float> fixedMaxChargingPowerResponseFallback(Throwable throwable) {
        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getFixedMaxChargingPower response failed:")));
        return new BaseResponse<>(null);
    }

    /**
     * A failed help icon check gives false. Off a charge pile that hides the icon; on a charge
     * pile applyHelpIcon ignores the value and runs loadShowHelpIcon.
     */
    static BaseResponse helpIconFallback(Throwable throwable) {
        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("checkHelpIconVisible failed:")));
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Null data makes handleGunWireCurrentForRemote clear gunWireCurrent before the remote value
     * is read.
     */
    static BaseResponse<Float> gunWireCurrentRemoteFallback(Throwable throwable) {
        AppLogger.info(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("getGunWireCurrentDataRemote failed:")));
        return new BaseResponse<>(null);
    }

    /**
     * Reads one child device and maps it to a Boolean response of its online flag.
     */
    static ObservableSource queryMeterOnline(ChargerDeviceApi api) {
        return api.getChildDevice(20816).map(PileSignalSettingViewModel::toOnlineResponse);
    }

    /**
     * Fetches the status for the effective scheduling scenario and maps it to setting items with
     * ParamConfigLoadMapper.
     */
    static ObservableSource<BaseResponse<List<ParamConfigInfoBean>>> querySettingItemsFromAsset(ResultSource source) {
        return source.fetchStatus(ProvisionStoreImpl.getInstance().getEffectiveSchedulingScenario())
            .map(new ParamConfigLoadMapper());
    }

    /**
     * Observer step for loadLockStatus: refreshes the current lock mode and its choices, then
     * reports the load as succeeded whether or not the read succeeded.
     */
    private LoadState loadLockStatusSucceed(BaseResponse<ConfigSignalDisplayListItemBean> response) {
        updateGunLockModeFromResponse(response);
        return LoadState.SUCCEED;
    }

    /**
     * Fallback for initDeviceSignals. The -1.0 it yields becomes capacity -1 in
     * applyAirSwitchCapacity.
     */
    static BaseResponse<Float> handleAirSwitchDefault(Throwable throwable) {
        return new BaseResponse<>(Float.valueOf(-1.0F));
    }

    /**
     * Min start power range read. A failure yields an empty response and therefore a null range.
     */
    static ObservableSource queryMinStartPowerLimit(PowerLimitApi api) {
        return api.getMinStartPowerLimit().onErrorReturn(PileSignalSettingViewModel::minStartPowerLimitFallback);
    }

    static BaseResponse handleIntegerZeroFallback(Throwable throwable) {
        return new BaseResponse<>(Integer.valueOf(0));
    }

    /**
     * Dynamic power control read for querySettingItems. IntegerZeroFallback handles errors, and
     * loadSettingItemsSource turns the result into the switch state.
     */
    static ObservableSource<BaseResponse<Integer>> queryDynamicPowerControl(ChargerControlApi api) {
        return api.getDynamicPowerControl().onErrorReturn(new IntegerZeroFallback());
    }

    static ObservableSource queryDynamicPowerControlStatus(ChargerControlApi api) {
        return api.getDynamicPowerControl().onErrorReturn(PileSignalSettingViewModel::dynamicPowerControlFallback);
    }

    static BaseResponse handleEmptyStringError(Throwable throwable) {
        return new BaseResponse<>("");
    }

    static ObservableSource queryInverterPower(ChargerControlApi api) {
        return api.getInverterPower().onErrorReturn(PileSignalSettingViewModel::inverterPowerFallback);
    }

    /**
     * Emits the asset file name of the operation items for the effective scheduling scenario.
     * queryOperationItem then loads that file.
     */
    static ObservableSource<String> queryOperationItemsByUser(ResultSource source) {
        return source.fetchValue(ProvisionStoreImpl.getInstance().getEffectiveSchedulingScenario());
    }

    static ObservableSource queryRollbackStatus(ChargerControlApi api) {
        return api.getSignalValues("0xB209", 8726);
    }

    static ObservableSource queryCerSwitchValue(ChargerControlApi api) {
        return api.getSignalValues("0xB209", 8736);
    }

    static ObservableSource queryPowerLimit(ChargerControlApi api) {
        return api.getPowerLimit();
    }

    static BaseResponse handleMeterOnlineFallback(Throwable throwable) {
        return new BaseResponse<>(Boolean.FALSE);
    }

    /**
     * Parses the named asset file into config beans. The response wraps whatever list the parser
     * returns.
     */
    static BaseResponse<List<ParamConfigInfoBean>> loadParamConfigFromAsset(String fileName) {
        return new BaseResponse<>(Kits.getListFromAssetFile(ParamConfigInfoBean.class, fileName));
    }

    /**
     * The enum keys of a signal's display item, or none when the read failed.
     */
    static List<String> queryDeviceEnumList(BaseResponse response) {
        // Any response that is not a successful display item yields an empty list rather than
        // null. Otherwise the list holds the enum keys in the map's own order.
        if (!response.isSuccess() || !(response.getData() instanceof ConfigSignalDisplayListItemBean)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(((ConfigSignalDisplayListItemBean) response.getData()).getEnumList().keySet());
    }

    public MutableLiveData<Float> getInverterPower() {
        return inverterPower;
    }

    /**
     * Updates gunWireCurrent from the rated read, with 0 treated as unknown. It then asks
     * SiteStateMapper for the remote value that queryGunWireCurrentRemote posts.
     */
    private ObservableSource<BaseResponse<Float>> handleGunWireCurrentForRemote(BaseResponse response) {
        handleGunWireCurrentResult(response);
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(new SiteStateMapper());
    }

    /**
     * Runs on io through RequestWrapper. Errors become a null-map response through
     * upgradeRollbackFallback, so this side of the zip in querySecuritySettingsAllSwitchStatus
     * always emits a value.
     */
    private Observable<BaseResponse<LinkedHashMap<String, String>>> queryUpgradeRollbackSwitchStatus() {
        AppLogger.info(TAG, "queryUpgradeRollbackSwitchStatus.");
        return RequestWrapper.wrapRequest(TAG, "queryUpgradeRollbackSwitchStatus",
            ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(new RollbackStatusQuery()).subscribeOn(Schedulers.io()))
            .onErrorReturn(throwable -> upgradeRollbackFallback((Throwable) throwable));
    }

    public MutableLiveData<Boolean> getScheduleSceneEnabled() {
        return scheduleSceneEnabled;
    }

    /**
     * Posts operation items only when the response succeeds and holds a list. It then checks the
     * fixed max power signal whatever the outcome.
     */
    private ObservableSource applyOperationItems(BaseResponse response) {
        List rspList = (List) response.getData();
        if (response.isSuccess() && rspList != null) {
            operationItems.postValue(rspList);
            AppLogger.info(TAG, "load OperationItem success data = " + JsonUtil.objectToJson(response));
        }
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(PileSignalSettingViewModel::queryFixedMaxPowerSignal);
    }

    private ObservableSource<BaseResponse<List<LinkedHashMap<String, String>>>> loadDeviceSignals(
            BaseResponse<HashMap<String, Device>> response) {
        // Keeps only devices of the two pile types. One table query then reads three current
        // signals from the 0xB20A device and one signal from the 0xB209 device.
        List<Device> devices = response.getData().values().stream()
            .filter(PileSignalSettingViewModel::isPileDevice)
            .collect(Collectors.toList());
        Observable observable;
        // With no pile device the help icon chain ends with an error, and the loadShowHelpIcon
        // observer turns that into a hidden icon.
        if (CollectionUtil.isEmpty(devices)) {
            AppLogger.error(TAG, "load device error,pile does not exist!");
            observable = Observable.error(new IllegalStateException());
        } else {
            Collection<Integer> currentSignalIds = getPileSignalIds();
            BinSignalParam currentParam = new BinSignalParam();
            currentParam.sigIds = currentSignalIds.stream().map(String::valueOf).collect(Collectors.toList());
            Collection<Integer> airSwitchSignalIds = getGunWireSignalIds();
            BinSignalParam airSwitchParam = new BinSignalParam();
            airSwitchParam.sigIds = airSwitchSignalIds.stream().map(String::valueOf).collect(Collectors.toList());
            // If several devices share a type, the last one in the map's iteration order wins. A
            // missing type leaves that param's devId unset.
            for (Device device : devices) {
                if (device.getDeviceTypeId().equalsIgnoreCase("0xB20A")) {
                    currentParam.devId = device.getDeviceId();
                }
                if (device.getDeviceTypeId().equalsIgnoreCase("0xB209")) {
                    airSwitchParam.devId = device.getDeviceId();
                }
            }
            // The list order matters: hasSupportedSignal reads result index 0 as the three current
            // values, and parseAirSwitchValueInst reads index 1.
            observable = ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> service.queryTableData(() -> Arrays.asList(currentParam, airSwitchParam)));
        }
        return observable;
    }

    public MutableLiveData<SupportShareDeviceResult> getShareDeviceSupportLiveData() {
        return shareDeviceSupport;
    }

    private LoadState applyHaveFixedMaxPower(BaseResponse response) {
        // The signal check result is posted unchanged and may be null. isFixedMaxPowerShown treats
        // null as false.
        Boolean isHaveFixedMaxPowerValue = (Boolean) response.getData();
        fixedMaxPowerAvailable.postValue(isHaveFixedMaxPowerValue);
        AppLogger.info(TAG, "load OperationItem postValue isHaveFixedMaxPower = " + isHaveFixedMaxPowerValue);
        return LoadState.SUCCEED;
    }

    /**
     * 刷新当前设备名称
     */
    public void refreshCurrentDevice() {
        // A failed device list refresh is replaced by an empty list, so the name read still runs.
        // Only a successful name that is not empty replaces pileName.
        ServiceFacade.getServiceAsync(ChargerDeviceApi.class).flatMap(api -> api.refreshDeviceList())
            .onErrorReturn(PileSignalSettingViewModel::refreshCurrentDeviceFallback)
            .flatMap(PileSignalSettingViewModel::queryPileName)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.error(TAG,
                        "refresh current device failed:" + code + ",msg:" + msg);
                }

                @Override
                public void onSucceed(BaseResponse<String> response) {
                    AppLogger.info(TAG, "refresh current device success:" + JsonUtil.objectToJson(response));
                    if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                        pileName.postValue(response.getData());
                    }
                }
            }, false));
    }

    public MutableLiveData<List<ParamConfigInfoBean>> getSettingItems() {
        return settingItems;
    }

    private LoadState applyPhaseModeState(BaseResponse response) {
        // Phase mode is on only when the device reports exactly 1. Null data is not handled here
        // and would fail the unboxing.
        phaseMode.postValue(((Integer) response.getData()).intValue() == 1);
        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("get PhaseMode success:")));
        return LoadState.SUCCEED;
    }

    /**
     * 请求安规二次质询。
     *
     * @param secretValue 密码
     */
    public void requestInstallerSecondChallenge(String secretValue) {
        Observable<UserApi> serviceObservable = ServiceFacade.getServiceAsync(UserApi.class);
        // Every early exit sets code -999 with the secret error text, so the view always receives
        // a second challenge result.
        if (serviceObservable != null && secretValue != null) {
            AppLogger.info(TAG, "requestInstallerSecondChallenge do action second challenge.");
            ServiceConnector serviceConnector = ServiceFacade.getConnector();
            if (serviceConnector == null) {
                AppLogger.error(TAG, "requestInstallerSecondChallenge connector = null.");
                secondChallengeResult.setValue(new BaseResponse<>(-999,
                    Kits.getString(R.string.uikit_secret_error_tips)));
                return;
            }
            UserParam cacheUserParam = serviceConnector.getUserParam();
            if (cacheUserParam == null) {
                AppLogger.error(TAG, "requestInstallerSecondChallenge cacheUserParam = null.");
                secondChallengeResult.setValue(new BaseResponse<>(-999,
                    Kits.getString(R.string.uikit_secret_error_tips)));
                return;
            }
            // The second challenge logs in again with the cached user name and the newly entered
            // secret.
            UserParam param = new UserParam(cacheUserParam.getUserName(), secretValue);
            handleInstallerSecondChallenge(serviceObservable.flatMap(api -> api.loginByAuth(param)));
            return;
        }
        AppLogger.error(TAG, "requestInstallerSecondChallenge serviceObservable = null, or secretValue = null.");
        secondChallengeResult.setValue(new BaseResponse<>(-999, Kits.getString(R.string.uikit_secret_error_tips)));
    }

    public MutableLiveData<List<ParamConfigInfoBean>> getOperationItems() {
        return operationItems;
    }

    /**
     * 恢复出厂设置
     */
    public void resumeFactorySet() {
        AppLogger.info(TAG, "resumeFactorySet: user confirm resume factory set.");
        // No LiveData changes here. FactoryResetObserver only shows a toast and logs the outcome.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.resetFactoryState())
            .compose(mLifeComDisposable.createDisposable("resumeFactorySet"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new FactoryResetObserver(), this, false));
    }

    /**
     * 获取表端在线状态。
     */
    public void queryMeterStart() {
        AppLogger.info(TAG, "get meter start:");
        // The meter counts as online only when the response succeeds and its data is true.
        // Failures and any other value post false.
        ServiceFacade.getServiceAsync(ChargerDeviceApi.class).flatMap(new DeviceListMapper())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.error(TAG, "get meter online failed:" + code + ",msg:" + message);
                    meterOnline.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<Boolean> response) {
                    AppLogger.info(TAG,
                        ResponseDataAppender.appendResponseData(response, new StringBuilder("get meter online success:")));
                    if (response.isSuccess() && response.getData().booleanValue()) {
                        meterOnline.postValue(Boolean.TRUE);
                    } else {
                        meterOnline.postValue(Boolean.FALSE);
                    }
                }
            }, this, false));
    }

    /**
     * 设置充电桩交流充电功率限制值
     *
     * @param chargePower 功率限制值
     */
    public void setChargePower(float chargePower) {
        // chargePowerValue is updated only after a successful response. A failed write leaves the
        // old value showing.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setPowerLimit(chargePower))
            .compose(mLifeComDisposable.createDisposable("setChargePowerLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "set ChargePower Limit failed;Because:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        AppLogger.info(TAG, "set ChargePower Limit success :" + chargePower);
                        Kits.showToast(R.string.setting_success);
                        chargePowerValue.postValue(chargePower);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("set ChargePower Limit failed;Because:")));
                }
            }, this, false, 0));
    }

    public MutableLiveData<Boolean> getMeterOnline() {
        return meterOnline;
    }

    /**
     * 设置无电表时的充电电流
     *
     * @param current 充电电流
     */
    public void setChargingCurrentWithOutMeter(int current) {
        // Only a successful write updates chargingCurrentWithOutMeter. Otherwise the view keeps
        // the previous current.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setChargingCurrent(current))
            .compose(mLifeComDisposable.createDisposable("setChargingCurrentWithOutMeter"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "setChargingCurrentWithOutMeter onFailed");
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        chargingCurrentWithOutMeter.postValue(current);
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "setChargingCurrentWithOutMeter onSucceed success:" + current);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "setChargingCurrentWithOutMeter onSucceed failed");
                }
            }, this, false));
    }

    public MutableLiveData<Pair<Float, Float>> getMinStartPowerLimit() {
        return minStartPowerLimit;
    }

    /**
     * 动态调功开关更新
     *
     * @param switchState 更新值
     */
    public void setDynamicPowerSwitch(boolean switchState) {
        AppLogger.info(TAG, StringAppender.appendBoolean("setDynamicPowerSwitch:", switchState));
        // On failure the opposite of the requested state is posted, so a toggle in the view snaps
        // back. On success the requested state is posted.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.setDynamicPowerSwitch(switchState ? SWITCH_ON : SWITCH_OFF))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("setDynamicPowerSwitch"))
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "setDynamicPowerSwitch fail,because:" + message);
                    dynamicPowerSwitch.postValue(!switchState);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        AppLogger.info(TAG, "setDynamicPowerSwitch success:" + switchState);
                        Kits.showToast(R.string.setting_success);
                        dynamicPowerSwitch.postValue(switchState);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("setDynamicPowerSwitch fail,because:")));
                    dynamicPowerSwitch.postValue(!switchState);
                }
            }, this, false, 0));
    }

    public MutableLiveData<String> getStartPower() {
        return startPower;
    }

    private void applyDynamicPowerSupported(BaseResponse response) {
        AppLogger.info(TAG,
            ResponseDataAppender.appendResponseData(response, new StringBuilder("checkSignalIdFromDb dynamic power:")));
        // Posts only on a charge pile connection. Elsewhere dynamicPowerSupported keeps the value
        // that handleDynamicPowerSupportResult posted earlier in loadWorkScene.
        if (ServiceFacade.isConnectType("charge_pile")) {
            dynamicPowerSupported.postValue((Boolean) response.getData());
        }
    }

    /**
     * 设置固定最大充电功率
     *
     * @param power 固定最大充电功率
     */
    public void setFixedMaxChargingPower(float power) {
        // A successful write also posts true to fixedMaxChargingPowerSwitch along with the new
        // power value.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setMaxPower(power))
            .compose(mLifeComDisposable.createDisposable("setFixedMaxChargingPower"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "setFixedMaxChargingPower failed");
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        fixedMaxChargingPower.postValue(power);
                        fixedMaxChargingPowerSwitch.postValue(Boolean.TRUE);
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "setFixedMaxChargingPower success:" + power);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "setFixedMaxChargingPower failed");
                }
            }, this, false));
    }

    public MutableLiveData<Boolean> getPhaseMode() {
        return phaseMode;
    }

    // 枪线电流超过配置电流的 90% 时才算命中
    private boolean isWithinFixedLimit(Float it) {
        // Example: a configured current of 32 gives a threshold of 28.8, so a reading of 30 counts
        // and 28 does not. A null or negative configured value never counts. The -1 used for
        // unreadable readings never beats a threshold that is not negative.
        Integer value = gunWireCurrent.getValue();
        return value != null && value.intValue() >= 0 && it.floatValue() > value.intValue() * 0.9;
    }

    private ObservableSource<BaseResponse<List<ParamConfigInfoBean>>> loadSettingItemsSource(String fileName, BaseResponse response) {
        // Applies the dynamic power switch first. A file name that is not empty loads the setting
        // items from that asset; otherwise DeviceContextMapper supplies them through ResultSource.
        handleDynamicPowerControlResult(response);
        if (!Kits.isEmptySting(fileName)) {
            return Observable.just(new BaseResponse<>(Kits.getListFromAssetFile(ParamConfigInfoBean.class, fileName)));
        }
        return ServiceFacade.getServiceAsync(ResultSource.class)
            .flatMap(new DeviceContextMapper());
    }

    /**
     * 设置启动功率
     *
     * @param startPower 启动功率值
     */
    public void setStartPower(float startPower) {
        // Uses a load-state callback. A success or error response both return LoadState.SUCCEED,
        // and onFailed posts SUCCEED itself, so the loading indicator ends in every case.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setStartPower(startPower))
            .compose(mLifeComDisposable.createDisposable("setStartPower"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverLoadStateCallBack<Void>() {
                @Override
                public LoadState handleSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        Kits.showToast(R.string.setting_success);
                        PileSignalSettingViewModel.this.startPower.postValue(String.valueOf(startPower));
                    } else {
                        Kits.showToast(R.string.setting_failed);
                    }
                    AppLogger.info(TAG, "setStartPower handleSucceed :" + response);
                    return LoadState.SUCCEED;
                }

                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    AppLogger.error(TAG, "setStartPower onFailed,code:" + code + ",msg:" + message);
                }
            }, this, false, 0));
    }

    public MutableLiveData<Float> getPowerLimit() {
        return powerLimit;
    }

    private LoadState applySettingItems(BaseResponse response) {
        // Posts the data without checking success, so a failed response can post null items.
        settingItems.postValue((List) response.getData());
        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("load SettingItem,success:")));
        return LoadState.SUCCEED;
    }

    /**
     * 设置工作模式
     *
     * @param isGridConnected 是否并网
     */
    public void updateWorkMode(boolean isGridConnected) {
        AppLogger.info(TAG, "setWorkMode start:");
        // Grid connected is sent as 1 and anything else as 0. workMode is posted only after a
        // successful response.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setWorkMode(isGridConnected ? 1 : 0))
            .compose(mLifeComDisposable.createDisposable("setWorkMode"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.info(TAG, "setWorkMode failed code:" + code + JsonUtil.objectToJson(message));
                    // Codes -4, -5 and -7 get the network error toast. Every other failure code
                    // gets the generic failure toast.
                    if (code != -4 && code != -5 && code != -7) {
                        Kits.showToast(R.string.setting_failed);
                    } else {
                        Kits.showToast(R.string.co_network_exception);
                    }
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    AppLogger.info(TAG, "setWorkMode success :" + JsonUtil.objectToJson(response));
                    if (response.isSuccess()) {
                        Kits.showToast(R.string.setting_success);
                        workMode.postValue(isGridConnected ? 1 : 0);
                    } else {
                        Kits.showToast(R.string.setting_failed);
                    }
                }
            }, this, false, 0));
    }

    public MutableLiveData<Boolean> getFixedMaxChargingPowerSwitch() {
        return fixedMaxChargingPowerSwitch;
    }

    /**
     * 是否显示固定最大充电功率
     *
     * @return 是否显示
     */
    public boolean isFixedMaxPowerShown() {
        // Null means the check has not finished or returned no value, and it counts as not shown.
        Boolean shown = getFixedMaxPowerAvailableLive().getValue();
        AppLogger.info(TAG, StringConcatUtil.concatWithBoolean("showFixedMaxPower isHaveFixedMaxPowerValue ", shown));
        return shown != null && shown;
    }

    public LiveData<Boolean> getSecuritySwitchAll() {
        return securitySwitchAll;
    }

    private void addGunControlModeValue(String value) {
        // Keys that fail to parse become -1, which fromOrdinal maps to null, so they are skipped.
        // Only the ordinals 0 to 2 are added.
        GunLockMode mode = GunLockMode.fromOrdinal(Kits.parseInt(value, -1));
        if (mode != null) {
            gunControlModes.add(mode);
        }
    }

    public void cancelLoadData() {
        // Disposes the loadData chain and the security query by their keys. The device info
        // request in loadData is not registered under a key, so it keeps running.
        mLifeComDisposable.dispose("loadData");
        mLifeComDisposable.dispose(QUERY_SECURITY_SWITCHES_KEY);
    }

    public MutableLiveData<Boolean> getHelpIconVisible() {
        return helpIconVisible;
    }

    /**
     * 设置断路器容值
     *
     * @param airSwitchCapacity 断路器容值
     */
    public void updateAirSwitchCapacity(int airSwitchCapacity) {
        // The int capacity is sent as a float. The same int is posted back only when the response
        // succeeds.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.setAirSwitchCapacity((float) airSwitchCapacity))
            .compose(mLifeComDisposable.createDisposable("updateAirSwitch"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "set AirSwitch Capacity failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        PileSignalSettingViewModel.this.airSwitchCapacity.postValue(airSwitchCapacity);
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "set AirSwitch Capacity success:" + airSwitchCapacity);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("set AirSwitch Capacity failed:")));
                }
            }, this, false, 0));
    }

    /**
     * 检查是否显示帮助图标
     *
     * @param value 电流值
     */
    public void setGunWireIcon(double value) {
        // The check result goes to applyHelpIcon. On a charge pile connection that result is
        // replaced by the full signal check in loadShowHelpIcon.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.showGunWireIcon(value))
            .onErrorReturn(PileSignalSettingViewModel::helpIconFallback)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>((IObserverCallBack<Boolean>) this::applyHelpIcon, false));
    }

    public MutableLiveData<HashMap<String, Boolean>> getSignalSwitchMap() {
        return signalSwitchMap;
    }

    /**
     * 更新充电桩名称
     *
     * @param name 充电桩名称
     */
    public void updatePileName(String name, int deviceStatus) {
        // The device status is only passed through to setPileName. The name is posted to pileName
        // after a successful response.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setPileName(name, deviceStatus))
            .compose(mLifeComDisposable.createDisposable("updateDeviceName"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "update DeviceName failed;Because:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        Kits.showToast(R.string.setting_success);
                        pileName.postValue(name);
                        AppLogger.info(TAG, "update DeviceName success:" + name);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("update DeviceName failed;Because:")));
                }
            }, this, false, 0));
    }

    /**
     * 转换实体类型
     *
     * @param params 原始的数据
     * @return 输入框实体
     */
    public List<InfoFillItem> convertToParamItems(List<ParamConfigInfoBean> params) {
        // Passes a fresh copy of the list to the builder, so the caller's list is not handed over.
        return new InfoFillListBuilder().buildItems(new ArrayList<>(params), false);
    }

    /**
     * 检查是否支持功率共享
     */
    public void querySupportShareDevice() {
        // Maps the charge feature map to SupportShareDeviceResult. Request or HTTP errors give
        // (false, false) and an empty map gives (true, false). Otherwise the second flag is true
        // only when SHARE_CHARGE maps to true; a missing key counts as false.
        ServiceFacade.getServiceAsync(ChargerApi.class).flatMap(api -> api.getChargeFeature())
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("getSupportShareDevice"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RawObserver<>(new ResponseCallback<Map<String, Boolean>>() {
                @Override
                public void onRequestError(@NonNull ExceptionData exceptionData) {
                    shareDeviceSupport.postValue(new SupportShareDeviceResult(false, false));
                }

                @Override
                public void onHttpError(@NonNull HttpErrorBean errorBean) {
                    shareDeviceSupport.postValue(new SupportShareDeviceResult(false, false));
                }

                @Override
                public void onSuccess(@NonNull Map<String, Boolean> data) {
                    if (Kits.isEmpty(data)) {
                        shareDeviceSupport.postValue(new SupportShareDeviceResult(true, false));
                        return;
                    }
                    shareDeviceSupport.postValue(new SupportShareDeviceResult(true,
                        Boolean.TRUE.equals(data.get(SHARE_CHARGE_KEY))));
                }
            }));
    }

    private Boolean combineSecuritySwitchResults(BaseResponse rollbackResponse, BaseResponse cerResponse) {
        // Rollback counts as open when its value is "0", and the certificate switch when its value
        // is "1". The rollback result is also stored in preferences, with null stored as false.
        Boolean rollbackSwitchResult = parseSwitchStatus(rollbackResponse, 8726, "0");
        rollbackSwitchStatus = rollbackSwitchResult;
        SharedPreferencesUtils.getInstances().putBoolean("charge_upgrade_rollback_switch_status",
            rollbackSwitchResult != null && rollbackSwitchResult);
        Boolean cerSwitchResult = parseSwitchStatus(cerResponse, 8736, "1");
        cerSwitchStatus = cerSwitchResult;
        AppLogger.info(TAG, "querySecuritySettingsAllSwitchStatus rollbackSwitchResult = " + rollbackSwitchResult
            + " cerSwitchResult = " + cerSwitchResult);
        // securitySwitchAll becomes null only when neither switch could be read; if at least one
        // was read it becomes true. The method always returns true, so the zip emits once.
        if (rollbackSwitchResult == null && cerSwitchResult == null) {
            securitySwitchAll.postValue(null);
        } else {
            securitySwitchAll.postValue(Boolean.TRUE);
        }
        return Boolean.TRUE;
    }

    /**
     * 更新枪锁模式
     *
     * @param mode 枪锁模式
     */
    public void updateGunControlMode(GunLockMode mode) {
        AppLogger.info(TAG, "updateGunControlMode:" + mode);
        // The mode is sent as its ordinal, the same number fromOrdinal reads back, not as its
        // value field.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.setLockMode(String.valueOf(mode.ordinal())))
            .compose(mLifeComDisposable.createDisposable("updateLockMode"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "updateGunControlMode,fail,because:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        AppLogger.info(TAG, "updateGunControlMode,success:" + String.valueOf(mode));
                        Kits.showToast(R.string.setting_success);
                        gunControlMode.postValue(mode);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("updateGunControlMode,success:,because:")));
                }
            }, this, false, 0));
    }

    @NonNull
    private ArrayList<Integer> getPileSignalIds() {
        // The three signal ids read from the 0xB20A device. buildLimitValuesList reads the same
        // three ids from the result map.
        ArrayList<Integer> signalIdList = new ArrayList<>(3);
        signalIdList.add(Integer.valueOf(4107));
        signalIdList.add(Integer.valueOf(4108));
        signalIdList.add(Integer.valueOf(4109));
        return signalIdList;
    }

    public List<GunLockMode> getGunControlModes() {
        return gunControlModes;
    }

    /**
     * 更新并网/离网信号
     *
     * @param phaseMode 模式
     */
    public void updatePhaseSwitch(boolean phaseMode) {
        // Success posts nothing because the view already shows the new state. A failed write or a
        // failed response posts the opposite state to revert it.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setPhaseMode(phaseMode ? 1 : 0))
            .compose(mLifeComDisposable.createDisposable("updatePhaseSwitch"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    PileSignalSettingViewModel.this.phaseMode.postValue(!phaseMode);
                    AppLogger.error(TAG, "set PhaseMode fail,because:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "set PhaseMode success");
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    PileSignalSettingViewModel.this.phaseMode.postValue(!phaseMode);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("set PhaseMode fail,because:")));
                }
            }, this, false, 0));
    }

    @NonNull
    private ArrayList<Integer> getGunWireSignalIds() {
        // The single signal id read from the 0xB209 device. parseAirSwitchValueInst reads its
        // value from result index 1.
        ArrayList<Integer> signalIdList = new ArrayList<>(1);
        signalIdList.add(Integer.valueOf(8198));
        return signalIdList;
    }

    public LiveData<Boolean> getRollbackPreventionSwitch() {
        return rollbackPreventionSwitch;
    }

    /**
     * 更新功率限制
     *
     * @param limit 功率限制值
     */
    public void updatePowerLimit(float limit) {
        // Makes the same device write as setChargePower, but a success is posted to powerLimit
        // instead of chargePowerValue.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setPowerLimit(limit))
            .compose(mLifeComDisposable.createDisposable("updatePowerLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "updatePowerLimit onFailed");
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        powerLimit.postValue(limit);
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "updatePowerLimit onSucceed success:" + limit);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "updatePowerLimit onSucceed failed");
                }
            }, this, false));
    }

    private HashMap<String, Boolean> buildSecuritySwitchMap() {
        // All three signals start as unsupported. handleSourcePathJson marks the ones it finds in
        // the signal database.
        HashMap<String, Boolean> map = new HashMap<>();
        String fixedMaxPowerKey = buildSignalKey(FIXED_MAX_POWER_KEY, "0xB209", 8534);
        Boolean defaultValue = Boolean.FALSE;
        map.put(fixedMaxPowerKey, defaultValue);
        map.put(buildSignalKey(GUN_WIRE_MAX_CURRENT_KEY, "0xB20A", 4120), defaultValue);
        map.put(buildSignalKey(DYNAMIC_POWER_CONTROL_KEY, "0xB20A", 8465), defaultValue);
        return map;
    }

    public MutableLiveData<Integer> getWorkMode() {
        return workMode;
    }

    /**
     * 更新接地方式
     *
     * @param mode 接地方式名称
     */
    public void updateProtectWay(String mode) {
        PileGroundingMode itMode = PileGroundingMode.IT;
        // Any text other than exactly the IT name, null included, is treated as TN. The mode is
        // sent as its ordinal, and the mapped mode is what gets posted.
        PileGroundingMode mappedMode = !itMode.name().equals(mode) ? PileGroundingMode.TN : itMode;
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.setProtectWay(mappedMode.ordinal()))
            .compose(mLifeComDisposable.createDisposable("updateProtectWay"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int code, String message) {
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, "update ProtectWay,because:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Void> response) {
                    if (response.isSuccess()) {
                        groundingMode.postValue(mappedMode);
                        Kits.showToast(R.string.setting_success);
                        AppLogger.info(TAG, "update ProtectWay success:" + mode);
                        return;
                    }
                    Kits.showToast(R.string.setting_failed);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("update ProtectWay,because:")));
                }
            }, this, false, 0));
    }

    private String buildSignalKey(String name, String deviceTypeId, int signalId) {
        // Joins the name, the type id and the hex signal id, then lowercases the result in English
        // locale so that handleSourcePathJson can match it without regard to case.
        return new StringBuilder(name).append(deviceTypeId).append(StringUtils2.intToHexString(signalId))
            .toString().toLowerCase(Locale.ENGLISH);
    }

    /**
     * 加载调度场景及相关信号
     *
     * @param paramMap 参数
     */
    public void loadWorkScene(Map<String, String> paramMap) {
        // Marks the screen as loading before the chain starts. Each read has a fallback, so one
        // failure does not stop the later steps.
        getLoadStateLiveData().postValue(LoadState.LOADING);
        // Order of reads: work scene advance, work scene status, precautions, lock mode, the
        // SiteDeviceMapper result, work mode, and finally dynamic power control visibility, which
        // the observer applies.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> loadWorkSceneAdvance(paramMap, api))
            .flatMap(response -> handleWorkSceneAdvance(paramMap, response))
            .flatMap(this::handleWorkSceneStatusResponse)
            .flatMap(this::handlePrecautionsStatus)
            .flatMap(this::handleGunLockModeStatus)
            .flatMap(this::handleDynamicPowerSupportResult)
            .flatMap(this::handleWorkModeResult)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>((IObserverCallBack<Boolean>) this::applyDynamicPowerSupported));
    }

    private Boolean parseSwitchStatus(BaseResponse<LinkedHashMap<String, String>> response, int signalId,
            String openValue) {
        // Returns null when the response failed, has no map, or has an empty value for the signal.
        // Otherwise it returns true only when the value equals openValue. The lookup uses the
        // lowercase hex id, so the keys in the device map must be lowercase.
        String signalIdHex = StringUtils2.intToHexString(signalId);
        if (!response.isSuccess()) {
            AppLogger.error(TAG,
                "dealSecuritySettingSwitchStatusResult isSuccess = false, signalIdHex = " + signalIdHex);
            return null;
        }
        LinkedHashMap<String, String> data = response.getData();
        if (data == null) {
            AppLogger.error(TAG,
                "dealSecuritySettingSwitchStatusResult hashMap = null, signalIdHex = " + signalIdHex);
            return null;
        }
        String signalValue = data.get(signalIdHex.toLowerCase(Locale.ENGLISH));
        if (StringUtils.isEmptySting(signalValue)) {
            AppLogger.error(TAG,
                "dealSecuritySettingSwitchStatusResult signalValue = null, signalIdHex = ".concat(signalIdHex));
            return null;
        }
        boolean isSwitchOpen = openValue.equals(signalValue);
        AppLogger.info(TAG, "dealSecuritySettingSwitchStatusResult onSucceed signalValue = " + signalValue
            + " isSwitchOpen = " + isSwitchOpen + " signalId = " + signalIdHex);
        return isSwitchOpen;
    }

    public MutableLiveData<EnableWorkSceneBean> getWorkSceneAdvance() {
        return workSceneAdvance;
    }

    public MutableLiveData<Integer> getAirSwitchCapacity() {
        return airSwitchCapacity;
    }

    public MutableLiveData<WorkSceneStatusBean> getWorkSceneStatus() {
        return workSceneStatus;
    }

    public MutableLiveData<Pair<Float, Float>> getChargePowerLimitRange() {
        return chargePowerLimitRange;
    }

    private boolean hasSupportedSignal(BaseResponse<List<LinkedHashMap<String, String>>> response) {
        // True when any of the three current readings in result 0 is above 90 percent of the
        // configured gun wire current.
        return !Kits.isEmpty((List) buildLimitValuesList(response.getData().get(0)).stream()
            .filter(this::isWithinFixedLimit)
            .collect(Collectors.toList()));
    }

    public MutableLiveData<Pair<Integer, Integer>> getCurrentWithOutMeterLimit() {
        return currentWithOutMeterLimit;
    }

    private Observable<BaseResponse<Pair<Float, Float>>> handlePowerLimitResult(BaseResponse<Float> response) {
        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("get PowerLimit success:")));
        // Posts the charge power value, then reads the range that handleMinStartPowerLimitResult
        // posts as the min start power limit.
        chargePowerValue.postValue(response.getData());
        return ServiceFacade.getServiceAsync(PowerLimitApi.class)
            .flatMap(new ChargingPolicyMapper());
    }

    /**
     * 查询无电表时的充电电流
     */
    public void queryChargingCurrentWithOutMeter() {
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getCurrentPower())
            .compose(mLifeComDisposable.createDisposable("getChargingCurrentWithOutMeter"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Float>() {
                @Override
                public void onFailed(int code, String message) {
                    // -1 marks an unknown current on failure. A successful float is truncated to
                    // an int, so 15.9 becomes 15.
                    chargingCurrentWithOutMeter.postValue(-1);
                    AppLogger.error(TAG, "get ChargingCurrentWithOutMeter failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Float> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        chargingCurrentWithOutMeter.postValue(response.getData().intValue());
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                            new StringBuilder("get ChargingCurrentWithOutMeter success:")));
                        return;
                    }
                    chargingCurrentWithOutMeter.postValue(-1);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("get ChargingCurrentWithOutMeter failed:")));
                }
            }, this, false));
    }

    private float parseAirSwitchValueInst(BaseResponse<List<LinkedHashMap<String, String>>> response) {
        // Reads the single signal from the second result map. The hex id is lowercased to match
        // the map's keys.
        return Kits.strToFloat(response.getData().get(1)
            .get(StringUtils2.intToHexString(8198).toLowerCase(Locale.ENGLISH)));
    }

    public MutableLiveData<Integer> getChargingCurrentWithOutMeter() {
        return chargingCurrentWithOutMeter;
    }

    void handleDynamicPowerControlResult(BaseResponse<Integer> response) {
        // The switch is on only when the value is 1. Failures, null data and any other value post
        // off.
        if (response.isSuccess() && response.getData() != null) {
            AppLogger.info(TAG,
                ResponseDataAppender.appendResponseData(response, new StringBuilder("getDynamicPowerControl success:")));
            dynamicPowerSwitch.postValue(response.getData().intValue() == 1);
            return;
        }
        AppLogger.error(TAG,
            ResponseMessageUtils.appendResponseMsg(response, new StringBuilder("getDynamicPowerControl failed:")));
        dynamicPowerSwitch.postValue(Boolean.FALSE);
    }

    // 根据数据库中存在的信号标记安规设置项是否支持
    private ObservableSource<BaseResponse<List<ParamConfigInfoBean>>> handleSourcePathJson(List list, List sigResList) {
        HashMap<String, Boolean> map = buildSecuritySwitchMap();
        AppLogger.info(TAG, "handleSourcePathJson1:" + JsonUtil.objectToJson(map));
        // Each signal record forms a key from its type id and signal id. Every map entry whose key
        // contains that key, ignoring case, is marked true, so one record can mark more than one
        // entry.
        for (SigRes res : (List<SigRes>) sigResList) {
            String signalKey = res.getEquipTypeId() + res.getSigId();
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                // Records with an empty combined key are skipped, since an empty string is
                // contained in every key and would mark all entries.
                if (!Kits.isEmptySting(signalKey)) {
                    String key = entry.getKey();
                    Locale locale = Locale.ENGLISH;
                    if (key.toLowerCase(locale).contains(signalKey.toLowerCase(locale))) {
                        entry.setValue(Boolean.TRUE);
                    }
                }
            }
        }
        AppLogger.info(TAG, "handleSourcePathJson2:" + JsonUtil.objectToJson(map));
        signalSwitchMap.postValue(map);
        return Observable.just(new BaseResponse<>(list));
    }

    public Boolean getCerSwitchStatus() {
        return cerSwitchStatus;
    }

    private ObservableSource<BaseResponse<Integer>> handleDynamicPowerSupportResult(BaseResponse<Boolean> response) {
        // Posts the SiteDeviceMapper result, which falls back to false, then reads the work mode
        // with a -1 fallback.
        dynamicPowerSupported.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getWorkMode())
            .onErrorReturn(PileSignalSettingViewModel::workModeFallback);
    }

    /**
     * Missing or unparsable readings become -1, which isWithinFixedLimit never counts as a hit.
     */
    private ArrayList<Float> buildLimitValuesList(LinkedHashMap<String, String> map) {
        ArrayList<Float> current = new ArrayList<>();
        String signalIdHex = StringUtils2.intToHexString(4107);
        Locale locale = Locale.ENGLISH;
        current.add(Float.valueOf(Kits.strToFloat(map.get(signalIdHex.toLowerCase(locale)), -1.0F)));
        current.add(Float.valueOf(Kits.strToFloat(map.get(StringUtils2.intToHexString(4108).toLowerCase(locale)), -1.0F)));
        current.add(Float.valueOf(Kits.strToFloat(map.get(StringUtils2.intToHexString(4109).toLowerCase(locale)), -1.0F)));
        return current;
    }

    private Observable<BaseResponse<Integer>> handleFixedMaxChargingPowerResult(BaseResponse<Float> response) {
        AppLogger.info(TAG, "fixedMaxChargingPower:" + JsonUtil.objectToJson(response));
        // Posts the rated current read as fixedMaxChargingPower. The last step goes to
        // SiteLoadMapper, whose Integer result the loadData observer applies as the dynamic power
        // switch.
        fixedMaxChargingPower.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(new SiteLoadMapper());
    }

    public Boolean getRollbackSwitchStatus() {
        return rollbackSwitchStatus;
    }

    private Observable<BaseResponse<Float>> handleFixedMaxChargingPowerResponse(BaseResponse<Float> response) {
        // The initDeviceSignals counterpart: posts the rated current as fixedMaxChargingPower,
        // then reads the gun wire current.
        AppLogger.info(TAG, "getFixedMaxChargingPower response:" + JsonUtil.objectToJson(response));
        fixedMaxChargingPower.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(PileSignalSettingViewModel::queryGunWireCurrent);
    }

    /**
     * 获取无电表时的电流限制
     */
    public void loadCurrentWithOutMeterLimit() {
        AppLogger.info(TAG, "loadChargePowerLimit:start");
        // Posts a null range on any failure, so observers must handle null.
        ServiceFacade.getServiceAsync(PowerLimitApi.class).flatMap(api -> api.getCurrentWithOutMeterLimit())
            .compose(mLifeComDisposable.createDisposable("getCurrentWithOutMeterLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Pair<Integer, Integer>>() {
                @Override
                public void onFailed(int code, String message) {
                    currentWithOutMeterLimit.postValue(null);
                    AppLogger.error(TAG, "loadChargePowerLimit:failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Pair<Integer, Integer>> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        currentWithOutMeterLimit.postValue(response.getData());
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                            new StringBuilder("loadChargePowerLimit:success:")));
                        return;
                    }
                    currentWithOutMeterLimit.postValue(null);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("loadChargePowerLimit:failed:")));
                }
            }, this, false));
    }

    private void handleGunWireCurrentResponse(BaseResponse<Float> response) {
        AppLogger.info(TAG, "getGunWireCurrent response:" + JsonUtil.objectToJson(response));
        // Keeps any successful value that is not null, 0 included, truncated to an int.
        if (response.isSuccess() && response.getData() != null) {
            gunWireCurrent.postValue(response.getData().intValue());
        } else {
            gunWireCurrent.postValue(null);
        }
    }

    public MutableLiveData<Float> getChargePowerValue() {
        return chargePowerValue;
    }

    private void handleGunWireCurrentResult(BaseResponse<Float> response) {
        AppLogger.info(TAG, "handleGunWireCurrentResult:" + response);
        // Unlike handleGunWireCurrentResponse, treats 0 as unknown and posts null.
        // isWithinFixedLimit then rejects every reading.
        if (response.isSuccess() && response.getData() != null && response.getData().floatValue() != 0.0F) {
            gunWireCurrent.postValue(response.getData().intValue());
        } else {
            gunWireCurrent.postValue(null);
        }
    }

    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }

    private void handleInstallerSecondChallenge(Observable<BaseResponse<LoginResult>> observable) {
        // SSL errors map to code -1 with the secret error text. Other failures pass their code and
        // message through, and a response is passed on whatever its success flag.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("handleInstallerSecondChallengeObserver"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                @Override
                public void handleSslError(@io.reactivex.rxjava3.annotations.NonNull CertException exception) {
                    AppLogger.error(TAG,
                        "handleInstallerSecondChallengeObserver handleSslError exception = " + exception.getMessage());
                    secondChallengeResult.setValue(new BaseResponse<>(-1,
                        Kits.getString(R.string.uikit_secret_error_tips)));
                }

                @Override
                public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                    AppLogger.error(TAG,
                        "handleInstallerSecondChallengeObserver onFailed code = " + code + " msg = " + msg);
                    secondChallengeResult.setValue(new BaseResponse<>(code, msg));
                }

                @Override
                public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<LoginResult> responseBean) {
                    AppLogger.info(TAG,
                        "handleInstallerSecondChallengeObserver onSucceed, second challenge isSuccess = "
                            + responseBean.isSuccess());
                    secondChallengeResult.setValue(responseBean);
                }
            }, this));
    }

    public MutableLiveData<String> getDeviceId() {
        return deviceId;
    }

    private Observable<BaseResponse<ConfigSignalDisplayListItemBean>> handlePrecautionsStatus(
            BaseResponse<InstructionDialogBean> response) {
        AppLogger.info(TAG, "getPrecautionsInfo :" + JsonUtil.objectToJson(response));
        // Posts the precautions, which are null after a failed read, then reads the gun lock mode.
        precautionsInfo.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getLockMode())
            .onErrorReturn(PileSignalSettingViewModel::lockModeFallback);
    }

    public MutableLiveData<String> getPileName() {
        return pileName;
    }

    private Observable<BaseResponse<Float>> handleInverterPowerResult(BaseResponse<Float> response) {
        AppLogger.info(TAG, "getInverterPower:" + JsonUtil.objectToJson(response));
        // Posts the inverter power, which is 22.0 after a failed read, then reads the rated
        // current with a 0.0 fallback.
        inverterPower.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.getRatedCurrent().onErrorReturn(PileSignalSettingViewModel::fixedMaxChargingPowerFallback));
    }

    public MutableLiveData<Integer> getDeviceNameLimit() {
        return deviceNameLimit;
    }

    private ObservableSource<BaseResponse<Boolean>> handleGunLockModeStatus(BaseResponse<ConfigSignalDisplayListItemBean> response) {
        // Refreshes the lock mode, then takes a Boolean from SiteDeviceMapper. Errors give false,
        // which handleDynamicPowerSupportResult posts.
        updateGunLockModeFromResponse(response);
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(new SiteDeviceMapper())
            .onErrorReturn(throwable -> new BaseResponse<>(Boolean.FALSE));
    }

    public MutableLiveData<Float> getGunWireCurrentRemote() {
        return gunWireCurrentRemote;
    }

    private Observable<BaseResponse<Float>> handleStartPowerResult(BaseResponse<String> response) {
        AppLogger.info(TAG, "min startPower:" + response.getData());
        // Posts the start power text, which is a dash after a failed read. InverterPowerQuery then
        // supplies the inverter power.
        startPower.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(new InverterPowerQuery());
    }

    public MutableLiveData<Boolean> getDynamicPowerSwitch() {
        return dynamicPowerSwitch;
    }

    private Observable<BaseResponse<String>> handleMinStartPowerLimitResult(BaseResponse<Pair<Float, Float>> response) {
        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("getMinStartPowerLimit:")));
        // Posts the range, which is null after a failed read, then reads the start power.
        minStartPowerLimit.postValue(response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getStartPower())
            .onErrorReturn(PileSignalSettingViewModel::startPowerFallback);
    }

    /**
     * 获取固定最大充电功率的取值范围
     */
    public void queryChargePowerLimitValue() {
        // Range for the fixed max charging power. A null range is posted for any failure.
        ServiceFacade.getServiceAsync(PowerLimitApi.class).flatMap(api -> api.getFixedMaxChargingPowerLimit())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Pair<Float, Float>>() {
                @Override
                public void onFailed(int code, String message) {
                    fixedMaxChargingLimit.postValue(null);
                    AppLogger.error(TAG, "getFixedMaxChargingLimit failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Pair<Float, Float>> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        fixedMaxChargingLimit.postValue(response.getData());
                        return;
                    }
                    fixedMaxChargingLimit.postValue(null);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("getFixedMaxChargingLimit failed:")));
                }
            }, this, false));
    }

    private Observable<BaseResponse<ConfigSignalDisplayListItemBean>> handlePileNameResult(BaseResponse<String> response) {
        // The name is kept only for a successful response that is not null. The name read in
        // loadData has no error fallback, so its failure reaches the observer and skips every
        // later step.
        if (response.isSuccess() && response.getData() != null) {
            pileName.postValue(response.getData());
            AppLogger.info(TAG, "get PileName success:" + response.getData());
        }
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getLockMode())
            .onErrorReturn(PileSignalSettingViewModel::lockModeFallback);
    }

    private ObservableSource<BaseResponse<Integer>> applyAirSwitchCapacity(BaseResponse response) {
        AppLogger.info(TAG, "airSwitch Capacity:" + JsonUtil.objectToJson(response));
        // The Float capacity is truncated to an int, so the -1.0 fallback posts -1. The grounding
        // mode read that follows has its errors handled by DefaultZeroFallbackMapper.
        airSwitchCapacity.postValue(((Float) response.getData()).intValue());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getProtectWay())
            .onErrorReturn(new DefaultZeroFallbackMapper());
    }

    public MutableLiveData<Pair<Float, Float>> getFixedMaxChargingLimit() {
        return fixedMaxChargingLimit;
    }

    private Observable<BaseResponse<List<ParamConfigInfoBean>>> handleSettingItemsResult(
            BaseResponse<List<ParamConfigInfoBean>> response) {
        List<ParamConfigInfoBean> list = response.getData();
        // Off a charge pile connection the items are returned as they are, and signalSwitchMap is
        // left unchanged.
        if (!ServiceFacade.isConnectType("charge_pile")) {
            return ListResponseFactory.wrapListAsSingle(list);
        }
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getSignalResList())
            .flatMap(sigResList -> handleSourcePathJson(list, (List) sigResList))
            .onErrorReturn(throwable -> sourcePathFallback(list, throwable));
    }

    private ObservableSource<BaseResponse<Float>> applyProtectWay(BaseResponse response) {
        AppLogger.info(TAG, "ProtectWay:" + JsonUtil.objectToJson(response));
        // Maps the integer protect way through PileGroundingMode.mapGroundingMode. SiteStateMapper
        // then supplies the power limit that applyPowerLimit posts.
        groundingMode.postValue(PileGroundingMode.mapGroundingMode((Integer) response.getData()));
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(new SiteStateMapper());
    }

    /**
     * 获取交流充电的功率数据
     *
     * @param type 功率类型
     */
    public void loadChargePowerLimit(int type) {
        AppLogger.info(TAG, "loadChargePowerLimit:start");
        // The type is passed straight to the range request. A null range is posted on any failure.
        ServiceFacade.getServiceAsync(PowerLimitApi.class).flatMap(api -> api.getChargePowerLimit(type))
            .compose(mLifeComDisposable.createDisposable("loadChargePowerLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Pair<Float, Float>>() {
                @Override
                public void onFailed(int code, String message) {
                    chargePowerLimitRange.postValue(null);
                    AppLogger.error(TAG, "loadChargePowerLimit:failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Pair<Float, Float>> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        chargePowerLimitRange.postValue(response.getData());
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                            new StringBuilder("loadChargePowerLimit:success:")));
                        return;
                    }
                    chargePowerLimitRange.postValue(null);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("loadChargePowerLimit:failed:")));
                }
            }, this, false));
    }

    public MutableLiveData<Float> getFixedMaxChargingPower() {
        return fixedMaxChargingPower;
    }

    private ObservableSource<BaseResponse<Integer>> handleLockModeResult(BaseResponse<ConfigSignalDisplayListItemBean> response) {
        // Refreshes the lock mode and its choices, then reads the work mode with a -1 fallback.
        updateGunLockModeFromResponse(response);
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getWorkMode())
            .onErrorReturn(PileSignalSettingViewModel::workModeErrorFallback);
    }

    /**
     * 获取当前桩的信号值
     */
    public void loadData() {
        // Reads in order: pile name, lock mode, work mode, charge power limit, min start power
        // range, start power, inverter power, rated current, then the SiteLoadMapper result, which
        // is applied as the dynamic power switch. Each step posts its value before the next read.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getPileName())
            .flatMap(this::handlePileNameResult).flatMap(this::handleLockModeResult).flatMap(this::handleWorkModeStatus)
            .flatMap(this::handlePowerLimitResult).flatMap(this::handleMinStartPowerLimitResult)
            .flatMap(this::handleStartPowerResult).flatMap(this::handleInverterPowerResult)
            .flatMap(this::handleFixedMaxChargingPowerResult)
            .compose(mLifeComDisposable.createDisposable("loadData"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::applyDynamicPowerControl, true));
        // A separate device info read that fills deviceName and deviceId. It runs alongside the
        // chain above and is not registered under the loadData key.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getCurrentDevice())
            .subscribeOn(RxJavaPlugins.onIoScheduler(Schedulers.io())).observeOn(RxAndroidPlugins.onMainThreadScheduler(AndroidSchedulers.mainThread()))
            .subscribe(new BaseObserver<>(this::applyChargerDeviceInfo, true));
    }

    public MutableLiveData<PileGroundingMode> getGroundingMode() {
        return groundingMode;
    }

    private Observable<BaseResponse<Boolean>> handleWorkModeResult(BaseResponse<Integer> response) {
        AppLogger.info(TAG, "getWorkMode:" + JsonUtil.objectToJson(response));
        Integer data = response.getData();
        // A null work mode is not posted, so workMode keeps its old value. The -1 fallback is not
        // null and is posted.
        if (data != null) {
            workMode.postValue(data);
        }
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.getDynamicPowerControlVisible().onErrorReturn(PileSignalSettingViewModel::dynamicPowerSupportFallback));
    }

    private ObservableSource<BaseResponse<Float>> applyPowerLimit(BaseResponse response) {
        // Posts the power limit supplied by SiteStateMapper, then reads the rated current with a
        // null fallback.
        AppLogger.info(TAG, "mapGroundingMode:" + JsonUtil.objectToJson(response));
        powerLimit.postValue((Float) response.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getRatedCurrent())
            .onErrorReturn(PileSignalSettingViewModel::fixedMaxChargingPowerResponseFallback);
    }

    /**
     * 获取设备名称长度限制
     */
    public void loadDeviceNameLimit() {
        // Posts the device name length limit, or null on any failure.
        ServiceFacade.getServiceAsync(PowerLimitApi.class).flatMap(api -> api.getDeviceNameLimit())
            .compose(mLifeComDisposable.createDisposable("loadDeviceNameLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                @Override
                public void onFailed(int code, String message) {
                    deviceNameLimit.postValue(null);
                    AppLogger.error(TAG, "get DeviceNameLimit,failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Integer> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        deviceNameLimit.postValue(response.getData());
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                            new StringBuilder("get DeviceNameLimit,success:")));
                        return;
                    }
                    deviceNameLimit.postValue(null);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("get DeviceNameLimit,failed:")));
                }
            }, this, false));
    }

    public LiveData<GunLockMode> getGunControlModeLive() {
        return gunControlMode;
    }

    private Observable<BaseResponse<Float>> handleWorkModeStatus(BaseResponse<Integer> response) {
        // Uses the same null handling as handleWorkModeResult, then reads the power limit with a
        // -1.0 fallback.
        AppLogger.info(TAG, "getWorkMode:" + JsonUtil.objectToJson(response));
        Integer data = response.getData();
        if (data != null) {
            workMode.postValue(data);
        }
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getPowerLimit())
            .onErrorReturn(PileSignalSettingViewModel::powerLimitFallback);
    }

    /**
     * 获取家庭用电容量
     */
    public void loadHouseholdCapacityLimit() {
        AppLogger.info(TAG, "loadHouseholdCapacityLimit:start");
        // Household capacity range. A null range is posted on any failure.
        ServiceFacade.getServiceAsync(PowerLimitApi.class).flatMap(api -> api.getHouseholdCapacityLimit())
            .compose(mLifeComDisposable.createDisposable("loadHouseholdCapacityLimit"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Pair<Integer, Integer>>() {
                @Override
                public void onFailed(int code, String message) {
                    householdCapacityLimit.postValue(null);
                    AppLogger.error(TAG, "loadHouseholdCapacityLimit:failed:" + message);
                }

                @Override
                public void onSucceed(BaseResponse<Pair<Integer, Integer>> value) {
                    if (value.isSuccess() && value.getData() != null) {
                        householdCapacityLimit.postValue(value.getData());
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(value,
                            new StringBuilder("loadHouseholdCapacityLimit:success:")));
                        return;
                    }
                    householdCapacityLimit.postValue(null);
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(value,
                        new StringBuilder("loadHouseholdCapacityLimit:failed:")));
                }
            }, this, false));
    }

    public MutableLiveData<Integer> getGunWireCurrent() {
        return gunWireCurrent;
    }

    private Observable<BaseResponse<InstructionDialogBean>> handleWorkSceneStatusResponse(
            BaseResponse<WorkSceneStatusBean> workSceneStatusBean) {
        AppLogger.info(TAG, "getWorkSceneStatus:" + JsonUtil.objectToJson(workSceneStatusBean));
        // The status is posted only for a successful response that has data. Otherwise
        // workSceneStatus keeps its previous value.
        if (workSceneStatusBean.isSuccess() && workSceneStatusBean.getData() != null) {
            workSceneStatus.postValue(workSceneStatusBean.getData());
        }
        // Reads the precautions for the fixed key green_power_preferred. Errors give an empty
        // response.
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> api.getPrecautionsInfo("green_power_preferred"))
            .onErrorReturn(PileSignalSettingViewModel::precautionsInfoFallback);
    }

    /**
     * 加载枪锁状态
     */
    public void loadLockStatus() {
        // A separate lock read through loadGunLockInfo, applied the same way as the lock mode
        // steps in the chains.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.loadGunLockInfo())
            .compose(mLifeComDisposable.createDisposable("loadLockStatus"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::loadLockStatusSucceed, true));
    }

    /**
     * 检查是否显示更多的帮助icon
     */
    public void loadShowHelpIcon() {
        // Reads the gun wire current and posts it, with 0 or a failure posted as null. It then
        // fetches the device map and reads the pile signals. The icon shows only when a current
        // reading is above 90 percent of that gun wire current.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getGunWireCurrent())
            .onErrorReturn(PileSignalSettingViewModel::gunWireCurrentFallback)
            .flatMap(this::handleGunWireCurrentForHelpIcon).flatMap(this::loadDeviceSignals)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<LinkedHashMap<String, String>>>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.info(TAG, "failed:" + message);
                    helpIconVisible.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<List<LinkedHashMap<String, String>>> value) {
                    boolean isShowHelpIcon = hasSupportedSignal(value);
                    AppLogger.info(TAG, StringAppender.appendBoolean("showHelpIcon:", isShowHelpIcon));
                    if (!isShowHelpIcon) {
                        helpIconVisible.postValue(Boolean.FALSE);
                    } else {
                        // When the icon is shown, the 0xB209 signal value is also posted as the
                        // remote gun wire current.
                        helpIconVisible.postValue(Boolean.TRUE);
                        gunWireCurrentRemote.postValue(parseAirSwitchValueInst(value));
                    }
                }
            }));
    }

    private Observable<BaseResponse<WorkSceneStatusBean>> handleWorkSceneAdvance(Map<String, String> paramMap,
            BaseResponse<EnableWorkSceneBean> baseResponse) {
        AppLogger.info(TAG, "getWorkSceneAdvance:" + JsonUtil.objectToJson(baseResponse));
        // Posts the advance bean, which is disabled for sharing users or after a failed read, then
        // reads the work scene status with the same paramMap.
        workSceneAdvance.postValue(baseResponse.getData());
        return ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getWorkSceneStatus(paramMap))
            .onErrorReturn(PileSignalSettingViewModel::workSceneStatusFallback);
    }

    private ObservableSource applyGunWireCurrent(BaseResponse response) {
        // Posts the gun wire current, keeping 0. SiteInfoMapper then supplies the final value,
        // which the observer applies as the dynamic power switch.
        handleGunWireCurrentResponse(response);
        return ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(new SiteInfoMapper());
    }

    /**
     * 获取选择的设备信息
     */
    public void queryOperationItem() {
        AppLogger.info(TAG, "loadOperationItem method start.");
        // Gets the operation item file name for the scenario, loads that asset, posts the items,
        // then checks the fixed max power signal.
        ServiceFacade.getServiceAsync(ResultSource.class)
            .flatMap(PileSignalSettingViewModel::queryOperationItemsByUser)
            .map(fileName -> loadParamConfigFromAsset(fileName))
            .flatMap(this::applyOperationItems)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::applyHaveFixedMaxPower, this, true));
    }

    /**
     * 查询远端枪线电流
     */
    public void queryGunWireCurrentRemote() {
        // An error gives null, so gunWireCurrent is cleared before SiteStateMapper's value is
        // read. A failure in that later step hides the help icon.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getGunWireCurrent())
            .onErrorReturn(PileSignalSettingViewModel::gunWireCurrentRemoteFallback)
            .flatMap(this::handleGunWireCurrentForRemote)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Float>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.info(TAG,
                        "getGunWireCurrentDataRemote onFailed:" + message);
                    helpIconVisible.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<Float> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                            new StringBuilder("getGunWireCurrentDataRemote onSucceed:")));
                        gunWireCurrentRemote.postValue(response.getData());
                    } else {
                        gunWireCurrentRemote.postValue(null);
                    }
                }
            }));
    }

    /**
     * 公用信号初始化
     */
    public void initDeviceSignals() {
        // Reads in order: air switch capacity, grounding mode, power limit, rated current, gun
        // wire current, then a final value applied as the dynamic power switch. Only the first
        // read has its own fallback at this level.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getAirSwitchCapacity())
            .onErrorReturn(throwable -> handleAirSwitchDefault(throwable))
            .compose(mLifeComDisposable.createDisposable("initReadCommonDeviceSignals"))
            .flatMap(this::applyAirSwitchCapacity).flatMap(this::applyProtectWay).flatMap(this::applyPowerLimit)
            .flatMap(this::handleFixedMaxChargingPowerResponse).flatMap(this::applyGunWireCurrent)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::applyDeviceSignalsResult, true));
    }

    private LoadState applyDynamicPowerControl(BaseResponse response) {
        handleDynamicPowerControlResult(response);
        return LoadState.SUCCEED;
    }

    /**
     * 查询并网/离网模式
     */
    public void queryPhaseMode() {
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getPhaseMode())
            .compose(mLifeComDisposable.createDisposable("loadPhaseSwitch"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::applyPhaseModeState, this, true));
    }

    public MutableLiveData<Boolean> getDynamicPowerSupported() {
        return dynamicPowerSupported;
    }

    /**
     * 查询调度场景模式
     */
    public void queryScheduleScene() {
        AppLogger.info(TAG, "query ScheduleScene start:");
        // A scene value of 2 enables scheduling. Failed reads fall back to 0 and show scheduling
        // as disabled.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(api -> api.getScheduleScene())
            .onErrorReturn(PileSignalSettingViewModel::scheduleSceneFallback)
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("loadScheduleScene"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                @Override
                public void onSucceed(BaseResponse<Integer> response) {
                    AppLogger.info(TAG, "query schedule scene success:" + JsonUtil.objectToJson(response));
                    if (response.isSuccess() && response.getData() != null) {
                        int scheduleScene = response.getData().intValue();
                        scheduleSceneEnabled.postValue(scheduleScene == SIGNAL_TWO);
                        return;
                    }
                    AppLogger.error(TAG, ResponseMessageUtils.appendResponseMsg(response,
                        new StringBuilder("query schedule scene  failed:")));
                    scheduleSceneEnabled.postValue(Boolean.FALSE);
                }
            }, false));
    }

    public MutableLiveData<Boolean> getFixedMaxPowerAvailableLive() {
        return fixedMaxPowerAvailable;
    }

    private LoadState applyDeviceSignalsResult(BaseResponse response) {
        handleDynamicPowerControlResult(response);
        return LoadState.SUCCEED;
    }

    /**
     * 查询设置项
     *
     * @param fileName 设置项配置文件
     */
    public void querySettingItems(String fileName) {
        // Reads dynamic power control first, with 0 on error, so the switch state is posted even
        // when the items come from an asset file.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
            .flatMap(api -> queryDynamicPowerControl(api))
            .flatMap(response -> loadSettingItemsSource(fileName, response))
            .flatMap(this::handleSettingItemsResult)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(this::applySettingItems, this, true));
    }

    public MutableLiveData<ChargerDeviceBean> getChargerDevice() {
        return chargerDevice;
    }

    private void applyHelpIcon(BaseResponse response) {
        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("checkHelpIconVisible :")));
        // Off a charge pile connection the device's answer is used directly. On a charge pile the
        // full signal-based check runs instead.
        if (!ServiceFacade.isConnectType("charge_pile")) {
            helpIconVisible.postValue((Boolean) response.getData());
        } else {
            loadShowHelpIcon();
        }
    }

    private LoadState applyChargerDeviceInfo(BaseResponse response) {
        // Expects a device bean that is not null. The name and the id are posted together, with
        // the id as text.
        deviceName.postValue(((ChargerDeviceBean) response.getData()).getDn());
        deviceId.postValue(String.valueOf(((ChargerDeviceBean) response.getData()).getDnId()));
        return LoadState.SUCCEED;
    }

    /**
     * 退出登录
     */
    public void logoutApp() {
        AppLogger.info(TAG, "logoutApp.");
        // Sends the client id with the logout. The request times out after 3 seconds and is
        // handled by the default subscriber.
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(api -> api.logoutAndCheck(param))
            .subscribeOn(Schedulers.io()).timeout(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 查询 HEMS 设备
     *
     * @param deviceId 设备标识
     */
    public void queryHemsDevice(String deviceId) {
        // Only successful responses update chargerDevice. Failures are only logged.
        ServiceFacade.getServiceAsync(ChargerDeviceApi.class).flatMap(api -> api.getHemsDeviceList(deviceId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<ChargerDeviceBean>() {
                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.info(TAG, "getHemsDevice :" + code + ",msg:" + msg);
                }

                @Override
                public void onSucceed(BaseResponse<ChargerDeviceBean> response) {
                    AppLogger.info(TAG, "getHemsDevice :" + JsonUtil.objectToJson(response));
                    if (response.isSuccess()) {
                        chargerDevice.postValue(response.getData());
                    }
                }
            }, false));
    }

    private void updateGunLockModeFromResponse(BaseResponse<ConfigSignalDisplayListItemBean> response) {
        // On success the current mode comes from the display value, and the choices come from its
        // enum keys parsed as ordinals. On failure the choices fall back to MANUALLY and
        // LOCK_WHEN_CHARGE, and the current mode becomes null.
        if (response.isSuccess() && response.getData() != null) {
            ConfigSignalDisplayListItemBean data = response.getData();
            gunControlMode.postValue(GunLockMode.fromOrdinal(Kits.parseInt(data.getValue(), -1)));
            // Clears the list before refilling it, so repeated loads do not duplicate choices.
            gunControlModes.clear();
            data.getEnumList().keySet().forEach(this::addGunControlModeValue);
            AppLogger.info(TAG, ResponseDataAppender.appendResponseData(response,
                new StringBuilder("processGunLockModeResult,success:")));
        } else {
            gunControlModes.clear();
            gunControlModes.add(GunLockMode.MANUALLY);
            gunControlModes.add(GunLockMode.LOCK_WHEN_CHARGE);
            gunControlMode.postValue(null);
            AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(response,
                new StringBuilder("processGunLockModeResult,fail.")));
        }
    }

    public MutableLiveData<Pair<Integer, Integer>> getHouseholdCapacityLimit() {
        return householdCapacityLimit;
    }

    private Observable<BaseResponse<LinkedHashMap<String, String>>> queryCerExpirationSwitchStatus() {
        AppLogger.info(TAG, "queryCerExpirationSwitchStatus.");
        // Mirrors queryUpgradeRollbackSwitchStatus, but its error path does not write preferences.
        return RequestWrapper.wrapRequest(TAG, "queryCerExpirationSwitchStatus",
            ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(new SiteNightMapper()).subscribeOn(Schedulers.io()))
            .onErrorReturn(throwable -> cerExpirationFallback((Throwable) throwable));
    }

    /**
     * 二次质询的结果。
     */
    public LiveData<BaseResponse<LoginResult>> getSecondChallengeResult() {
        return secondChallengeResult;
    }

    private ObservableSource<BaseResponse<HashMap<String, Device>>> handleGunWireCurrentForHelpIcon(BaseResponse response) {
        // Posts the gun wire current with 0 treated as unknown, giving the 90 percent test in
        // loadShowHelpIcon its base value.
        handleGunWireCurrentResult(response);
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(api -> api.getDeviceMap(ALL_SIGNALS_ID));
    }

    /**
     * 查询安规设置的全部开关状态
     */
    public void querySecuritySettingsAllSwitchStatus() {
        // Zips the two security reads into one emission. Both sides fall back on error, so one
        // unreadable switch does not fail the zip.
        Observable.zip(queryUpgradeRollbackSwitchStatus(), queryCerExpirationSwitchStatus(),
                this::combineSecuritySwitchResults)
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable(QUERY_SECURITY_SWITCHES_KEY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<Boolean>() {
                @Override
                public void onComplete() {
                    // Loading starts at subscription and ends on completion or error, so the
                    // indicator clears either way.
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                }

                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                    getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    securitySwitchAll.postValue(null);
                    AppLogger.error(TAG, "querySecuritySettingsAllSwitchStatus onError.");
                }

                @Override
                public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                    getLoadStateLiveData().postValue(LoadState.LOADING);
                }
            });
    }

    public MutableLiveData<InstructionDialogBean> getPrecautionsInfoLive() {
        return precautionsInfo;
    }

    /**
     * 查询升级防回退开关状态
     */
    public void queryUpgradeRollbackPreventionSwitchStatus() {
        AppLogger.info(TAG, "queryUpgradeRollbackPreventionSwitchStatus.");
        // A single rollback read for the standalone switch. Unlike the combined query, it posts to
        // rollbackPreventionSwitch and stores false in preferences on failure.
        ServiceFacade.getServiceAsync(ChargerControlApi.class).flatMap(new SiteStatusMapper())
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("queryUpgradeRollbackPreventionSwitchStatus"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<LinkedHashMap<String, String>>() {
                @Override
                public void onFailed(int code, String msg) {
                    AppLogger.error(TAG,
                        "queryUpgradeRollbackPreventionSwitchStatus onFailed code = " + code + " msg = " + msg);
                    rollbackPreventionSwitch.postValue(null);
                    SharedPreferencesUtils.getInstances().putBoolean("charge_upgrade_rollback_switch_status", false);
                }

                @Override
                public void onSucceed(BaseResponse<LinkedHashMap<String, String>> response) {
                    // Open when the value is "0", as in combineSecuritySwitchResults. An
                    // unreadable switch is posted as null but stored in preferences as false.
                    Boolean rollbackSwitchResult = parseSwitchStatus(response, 8726, "0");
                    AppLogger.info(TAG, StringConcatUtil.concatWithBoolean(
                        "queryUpgradeRollbackPreventionSwitchStatus rollbackSwitchResult = ", rollbackSwitchResult));
                    rollbackPreventionSwitch.postValue(rollbackSwitchResult);
                    SharedPreferencesUtils.getInstances().putBoolean("charge_upgrade_rollback_switch_status",
                        rollbackSwitchResult != null && rollbackSwitchResult);
                }
            }, false));
    }

    /**
     * 枪锁模式
     */
    public enum GunLockMode {
        /**
         * Each constant's value field differs from its ordinal. fromOrdinal, updateGunControlMode
         * and addGunControlModeValue all use the ordinal, so reordering the constants changes what
         * is sent to and read from the device.
         */
        MANUALLY(2),
        LOCK_WHEN_CHARGE(0),
        LOCK_WHEN_INSERTED(1);

        public final int value;

        GunLockMode(int value) {
            this.value = value;
        }

        public static GunLockMode[] allModes() {
            // Builds a new array on each call, in declaration order.
            return new GunLockMode[]{MANUALLY, LOCK_WHEN_CHARGE, LOCK_WHEN_INSERTED};
        }

        /**
         * 根据下标获取枪锁模式
         *
         * @param ordinal 下标
         * @return 枪锁模式
         */
        @Nullable
        public static GunLockMode fromOrdinal(int ordinal) {
            // Matches against the ordinals 0, 1 and 2. Any other number, such as the -1 parse
            // default, returns null.
            GunLockMode manually = MANUALLY;
            if (ordinal == manually.ordinal()) {
                return manually;
            }
            GunLockMode lockWhenCharge = LOCK_WHEN_CHARGE;
            if (ordinal == lockWhenCharge.ordinal()) {
                return lockWhenCharge;
            }
            GunLockMode lockWhenInserted = LOCK_WHEN_INSERTED;
            if (ordinal == lockWhenInserted.ordinal()) {
                return lockWhenInserted;
            }
            return null;
        }

        /**
         * 枪锁模式的名称
         *
         * @return 锁枪名称
         */
        public String getLockLabel() {
            // Label for the locked state of each mode. The default branch cannot be reached with
            // these three constants but would return an empty string.
            switch (this) {
                case MANUALLY:
                    return Kits.getString(R.string.fi_sun_forever_lock);
                case LOCK_WHEN_CHARGE:
                    return Kits.getString(R.string.fi_sun_charging_lock);
                case LOCK_WHEN_INSERTED:
                    return Kits.getString(R.string.fi_sun_insert_lock);
                default:
                    return "";
            }
        }

        /**
         * 开锁名称
         *
         * @return 开锁的名称
         */
        public String getUnlockLabel() {
            // Unlock label counterpart of getLockLabel, with the same empty-string default.
            switch (this) {
                case MANUALLY:
                    return Kits.getString(R.string.fi_sun_forever_unlock);
                case LOCK_WHEN_CHARGE:
                    return Kits.getString(R.string.fi_sun_charging_unlock);
                case LOCK_WHEN_INSERTED:
                    return Kits.getString(R.string.fi_sun_insert_unlock);
                default:
                    return "";
            }
        }

        /**
         * Returns the value field, not the ordinal that device reads and writes use.
         */
        public int getValue3() {
            return value;
        }
    }

    /**
     * Stateless callback for resumeFactorySet. A request failure and an unsuccessful response both
     * show the same failure toast.
     */
    public static class FactoryResetObserver implements IObserverCallBack<Boolean> {
        public FactoryResetObserver() {
        }

        @Override
        public void onFailed(int code, String msg) {
            Kits.showToast(R.string.restore_factory_fail);
            AppLogger.info(TAG, "resumeFactorySet: fail,request fail");
        }

        @Override
        public void onSucceed(BaseResponse<Boolean> responseBean) {
            if (responseBean.isSuccess()) {
                Kits.showToast(R.string.restore_factory_success);
                AppLogger.info(TAG, "resumeFactorySet: success");
                return;
            }
            Kits.showToast(R.string.restore_factory_fail);
            AppLogger.info(TAG, "resumeFactorySet: fail,request fail");
        }
    }
}
