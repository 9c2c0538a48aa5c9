/*
 * Loads, edits and saves groups of device signals for a settings screen in two modes, chosen by an
 * identity_flag parameter of "1" (step 1) or anything else. Step 1 builds seven fixed power-supply
 * signal sets and fetches them one set after another through the wrapped
 * LiveHttpConfigSettingSignal. It then hides or shows rows by the power-supply scenario and
 * working mode read from the fetched values, and each successful edit is written to its device at
 * once before the list reloads. The other mode fetches one server signal set, caches it in
 * signalSets, and later saves edited signals by sending every cached set that holds them. Instance
 * fields carry state between calls, so the server fetch must run before a save, and the scenario,
 * working mode and name table persist from one call to the next.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.viewmodel.ResponseFactory;

public class OpenSitePmSettingSignal implements ISettingSignal {
    public static final String TAG = "OpenSitePmSettingSignal";

    /**
     * Device type ids; each is paired with a device id below when building signal sets, parameter
     * maps or device query pairs.
     */
    public static final int VOLTAGE_DEV_TYPE_ID = 35074;
    public static final int DEV_TYPE_32785 = 32785;
    public static final int DEV_TYPE_33236 = 33236;
    public static final int POWER_SUPPLY_DEV_TYPE_ID = 36913;
    public static final int WORKING_DEV_TYPE_ID = 37895;
    public static final int DG_DEV_TYPE_ID = 32791;
    public static final int DEV_TYPE_36892 = 36892;
    public static final int OIL_MACHINE_DEV_TYPE_ID = 32790;
    public static final int ATS_DEV_TYPE_ID = 36914;
    public static final int SERVER_DEV_TYPE_ID = 8214;

    /**
     * Device ids, sent as device_id together with the matching type id.
     */
    public static final int VOLTAGE_DEV_ID = 3651;
    public static final int DEV_ID_2186 = 2186;
    public static final int OIL_MACHINE_DEV_ID = 22;
    public static final int DEV_ID_17 = 17;
    public static final int POWER_SUPPLY_DEV_ID = 3393;
    public static final int WORKING_DEV_ID = 29952;
    public static final int DG_DEV_ID = 21;
    public static final int ATS_DEV_ID = 3394;
    public static final int SERVER_DEV_ID = 3816;

    public static final int DEV_ID_3604 = 3604;

    /**
     * Signal ids, matched against SignalSettingData.getId() to fill, rename, show or hide rows.
     */
    public static final int VOLTAGE_GRADE_ID = 8194;
    public static final int GRID_FREQUENCY_ID = 8193;
    public static final int SIGNAL_ID_8195 = 8195;

    public static final int BYPASS_INPUT_VOL_LIMIT_ID = 8208;
    public static final int BYPASS_INPUT_LOWER_LIMIT_ID = 8209;
    public static final int SIGNAL_ID_8246 = 8246;
    public static final int SIGNAL_ID_8247 = 8247;

    public static final int ATS_1_ID = 8257;
    public static final int ATS_CONDITION_ID = 8258;

    public static final int RATED_POWER_OIL_ID = 8467;

    public static final int SERVER_DNS_IP_ID = 10662;
    public static final int SERVER_DOMAIN_ID = 10663;
    public static final int NMS_IP_ID = 8505;
    public static final int NET_ECO_STANDBY_IP_ID = 8512;
    public static final int PMS_PORT_ID = 8513;

    public static final int SIGNAL_ID_11566 = 11566;

    public static final int POWER_SUPPLY_SCENARIO_ID = 12050;
    public static final int WORKING_MODE_ID = 8223;
    public static final int BACKUP_POWER_SOC_ID = 8224;

    public static final int DG_STARTUP_SOC_ID = 9362;
    public static final int DG_SHUTDOWN_SOC_ID = 9363;
    public static final int DG_SOC_ID_8226 = 8226;

    public static final int SIGNAL_ID_11569 = 11569;

    /**
     * Scenario values tested in setSignalVisibilityByScenario; VALUE_0 and VALUE_1 also hold the
     * normalized working mode.
     */
    public static final String VALUE_1 = "1";
    public static final String VALUE_0 = "0";

    public static final String VALUE_ONE = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    public static final String TYPE_0 = "0";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String VALUE_4 = "4";

    public static final String VALUE_5 = "5";
    public static final String VALUE_6 = "6";

    /**
     * Bounds passed with the PMS port signal when the server set is built.
     */
    public static final int MIN_PORT_VALUE = 1;
    public static final int MAX_PORT_VALUE = 65535;
    public static final String FLAG_0 = "0";
    public static final String FLAG_1 = "1";

    /**
     * Used for each per-device fetch, save and item change in this class.
     */
    public final LiveHttpConfigSettingSignal liveConfigSignal;

    /**
     * Server signal sets from the last non-step-1 fetch. fillSignalSet replaces their entries with
     * the fetched signals, and setCommonSettingInfo matches edits against them by signal id and
     * device id. The list is empty until the first such fetch, so a save before it sends nothing.
     */
    public final List<OpenSitePmSignalSet> signalSets = new ArrayList<>();

    /**
     * Signal id to display name for the signals sent by the latest requestDelivery. It is cleared
     * at the start of each delivery and used by mergeResponses to name failed signals and to tell
     * whether all of them failed.
     */
    public final SparseArray<String> signalNames = new SparseArray<>();

    /**
     * Rows from the latest non-empty handleIndexAndVisibility call. Responses carry this same list
     * object, so the next load clears and refills a list that an earlier caller still holds.
     */
    public final List<ICommonSettingData> settingDataList;

    /**
     * Set by each getCommonSettingInfo call from identity_flag. loadStep1Signals and
     * setSignalVisibilityByScenario read this field rather than a parameter.
     */
    public boolean isStep1;

    /**
     * 供电场景，默认为 0。
     */
    public String scenarioType = "0";

    /**
     * 工作模式。
     */
    public String workingMode;

    /**
     * Creates the helper that talks to the connector; no request is made until a method is called.
     */
    public OpenSitePmSettingSignal(HttpServiceConnector connector) {
        this.liveConfigSignal = new LiveHttpConfigSettingSignal(20, connector);
        this.settingDataList = new ArrayList<>();
    }

    /**
     * Reads identity_flag into isStep1 and two_auth_token (an empty string when absent), picks the
     * step-1 or server signal sets, then fetches them and merges them into one response. It is
     * called again after a step-1 edit, with the same params, to reload the list.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        isStep1 = "1".equals(CollectionUtil.getValue(params, "identity_flag", null));
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");
        AppLogger.info(TAG, "getCommonSettingInfo step1 = " + isStep1);

        // Observable.just only starts the chain; loadStep1Signals ignores the emitted flag and
        // reads the field set above.
        return Observable.just(isStep1)
            .flatMap(this::loadStep1Signals)
            .flatMap(sets -> processSignalListWithTimeout(twoAuthToken, sets));
    }

    /**
     * Step 1 returns a fresh power-supply list that is not cached; otherwise the server list is
     * built and cached in signalSets.
     */
    public final ObservableSource<List<OpenSitePmSignalSet>> loadStep1Signals(Boolean flag) throws Throwable {
        if (isStep1) {
            return Observable.just(buildPowerSupplySignalSets());
        }
        return loadServerSignalSets();
    }

    /**
     * The cached list and the returned list hold the same set objects, so the in-place fills done
     * during the fetch also show up in signalSets.
     */
    public final Observable<List<OpenSitePmSignalSet>> loadServerSignalSets() {
        List<OpenSitePmSignalSet> signalSetList = buildServerSignalSets();
        signalSets.clear();
        signalSets.addAll(signalSetList);
        return Observable.just(signalSetList);
    }

    /**
     * Saves edited rows outside step 1. In step 1, or with an empty or null edit list, it returns
     * a response wrapping an empty list and makes no request. Step-1 edits are written one by one
     * in handleItemChangeSetting instead.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSigInfoSetList,
        @Nullable Map<String, String> params) {
        boolean isStep1 = "1".equals(CollectionUtil.getValue(params, "identity_flag", null));
        AppLogger.info(TAG, "setCommonSettingInfo isStep1 = " + isStep1);
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");

        if (isStep1 || CollectionUtil.isEmpty(configSigInfoSetList)) {
            AppLogger.info(TAG, "setCommonSettingInfo Collections emptyList.");
            return Observable.just(new BaseResponse<>(Collections.emptyList()));
        }
        // Collects each cached set that holds at least one edited SignalSettingData with the same
        // id and device id. Edits that are not SignalSettingData are skipped. A set with several
        // edited signals is added once per such signal, and the repeats go through the distinct
        // step in requestDelivery.
        List<OpenSitePmSignalSet> signalSetList = new ArrayList<>();
        for (OpenSitePmSignalSet set : signalSets) {
            for (SignalSettingData sigData : set.getSignalList()) {
                for (ICommonSettingData data : configSigInfoSetList) {
                    if (!(data instanceof SignalSettingData)) {
                        continue;
                    }
                    SignalSettingData settingData = (SignalSettingData) data;
                    if (settingData.getId() != sigData.getId() || settingData.getDeviceId() != sigData.getDeviceId()) {
                        continue;
                    }
                    signalSetList.add(set);
                    break;
                }
            }
        }
        return requestDelivery(signalSetList, twoAuthToken);
    }

    /**
     * Lets the live helper apply the change first. In step 1 only, it then writes that one signal
     * to its device and reloads; outside step 1 the helper's result is returned as is, and saving
     * waits for setCommonSettingInfo.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> commonSettingData,
        ICommonSettingData data, String value, @Nullable Map<String, String> params) {
        boolean isStep1 = "1".equals(CollectionUtil.getValue(params, "identity_flag", null));
        AppLogger.info(TAG, "handleItemChange isStep1 = " + isStep1);

        return liveConfigSignal.handleItemChange(commonSettingData, data, value, params)
            .flatMap(result -> handleItemChangeSetting(isStep1, data, params, value, result));
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> handleItemChangeSetting(boolean isStep1,
        ICommonSettingData data, Map<String, String> params, String value,
        BaseResponse<List<ICommonSettingData>> result) throws Throwable {
        // Nothing more to do outside step 1 or when the helper rejected the change.
        if (!isStep1 || !result.isSuccess()) {
            return Observable.just(result);
        }

        // A data item that is not a SignalSettingData becomes a new empty SignalSettingData, so
        // the write below uses the ids of that empty object.
        SignalSettingData signalSettingData = ClassCastUtils.cast(data, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");

        // 本地存储选中的工作模式参数
        if (signalSettingData.getId() == WORKING_MODE_ID) {
            // Keeps the raw chosen value; a later reload runs updateScenarioAndWorkingMode, which
            // folds it to "0" or "1".
            workingMode = value;
            AppLogger.info(TAG, "handleItemChange mCurrentWorkingMode = " + workingMode);
        }

        // Only the changed signal is sent, addressed by its own device id and type id converted to
        // strings.
        return liveConfigSignal.setCommonSettingInfo(Collections.singletonList(signalSettingData),
            buildParams(signalSettingData.getDeviceId() + "", signalSettingData.getDeviceTypeId() + "", twoAuthToken))
            .flatMap(itemChangeResult -> handleItemChangeResult(result, signalSettingData, value, params, twoAuthToken, itemChangeResult));
    }

    /**
     * On a failed write, copies the write's code and message into the helper's result and returns
     * it without reloading. On success, it reloads the list, except that signal 11569 with a value
     * other than "3" first goes through handleSetSettingError.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> handleItemChangeResult(
        BaseResponse<List<ICommonSettingData>> result, SignalSettingData signalSettingData, String value,
        Map<String, String> params, String twoAuthToken, BaseResponse<List<ICommonSettingData>> itemChangeResult)
        throws Throwable {
        if (!itemChangeResult.isSuccess()) {
            AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(itemChangeResult,
                new StringBuilder("handleItemChange setCommonSettingInfo isSuccess = false. respCode = ")));
            result.setCode(itemChangeResult.getCode());
            result.setMsg(itemChangeResult.getMsg());
            // Code -1 clears the pending temp value; other failure codes keep it.
            if (itemChangeResult.getCode() == -1) {
                signalSettingData.setTempValue(null);
            }
            return Observable.just(result);
        }
        AppLogger.info(TAG, "handleItemChange setCommonSettingInfo sigId = " + signalSettingData.getId() + " newValue = " + value);

        // 信号 11569 的新值不是 3 时，先查询相关设备，再刷新信号
        if (signalSettingData.getId() == SIGNAL_ID_11569) {
            // buildSwitchPairs has no device pairs for "3", so the reload runs at once.
            if ("3".equals(value)) {
                return getCommonSettingInfo(params);
            }
            return handleSetSettingError(result, params, value, twoAuthToken);
        }
        return getCommonSettingInfo(params);
    }

    /**
     * Resets the name table and drops repeated sets by the key from PmSignalSetMapper. It sends
     * each remaining set in parallel through flatMap, waits for all responses and merges them. The
     * merged order follows completion, not the input list.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> requestDelivery(List<OpenSitePmSignalSet> list,
        String twoAuthToken) {
        signalNames.clear();
        AppLogger.info(TAG, "requestDelivery.");
        return Observable.fromIterable(list)
            .distinct(new PmSignalSetMapper()::apply)
            .flatMap(set -> requestSetSignalsOfSet(twoAuthToken, set))
            .toList(16)
            .flatMapObservable(this::mergeSetResults);
    }

    /**
     * Builds a string key by joining the device id and the type id, e.g. "3816" and "8214" give
     * "38168214".
     */
    public static String fromPmSignalSet(OpenSitePmSignalSet set) {
        return set.getDevId() + set.getDevTypeId();
    }

    /**
     * Logs each row with its value masked, stores the rows in settingDataList, applies the
     * scenario visibility (step 1 only) and hides the backup power SOC row when workingMode is
     * "1". An empty or null list is returned as is, leaving the stored rows and state unchanged.
     */
    public final List<ICommonSettingData> handleIndexAndVisibility(List<ICommonSettingData> sigList) {
        if (CollectionUtil.isEmpty(sigList)) {
            AppLogger.error(TAG, "handleIndexAndVisibilityOfSignals sigList = null.");
            return sigList;
        }
        for (ICommonSettingData data : sigList) {
            SignalSettingData sigData = ClassCastUtils.cast(data, SignalSettingData.class).orElseGet(SignalSettingData::new);
            AppLogger.info(TAG, "sigId = " + sigData.getId() + ", sigValue = " + AppLogger.maskText(sigData.getValue()));
        }
        settingDataList.clear();
        settingDataList.addAll(sigList);

        setSignalVisibilityByScenario();

        // workingMode survives between calls, so a "1" from an earlier step-1 load also applies
        // here outside step 1.
        if ("1".equals(workingMode)) {
            settingDataList.forEach(OpenSitePmSettingSignal::hideBackupSoc);
        }

        return settingDataList;
    }

    /**
     * Hides only the BACKUP_POWER_SOC_ID row. Items that are not SignalSettingData are edited
     * through a throwaway object, so they stay as they are.
     */
    public static void hideBackupSoc(ICommonSettingData data) {
        SignalSettingData sigData = ClassCastUtils.cast(data, SignalSettingData.class).orElseGet(SignalSettingData::new);
        if (sigData.getId() == BACKUP_POWER_SOC_ID) {
            sigData.setEnableShow(false);
        }
    }

    /**
     * Runs in step 1 only. It updates scenarioType and workingMode from the rows, then picks one
     * visibility pass by scenarioType: "0" and any unknown value use applyServerVisibility, "1"
     * DG, "2" secondary, "3" bypass, "4" primary, "5" green and "6" default. If no row carries the
     * scenario signal, scenarioType keeps its earlier value, which starts at "0".
     */
    public final void setSignalVisibilityByScenario() {
        if (!isStep1) {
            AppLogger.info(TAG, "setSignalVisibilityByPowerSupplyScenarioType step1 = false");
            return;
        }

        // 先从信号值中更新供电场景和工作模式
        applyAllVisibility();

        AppLogger.info(TAG, "setSignalVisibility mCurrentScenarioType = " + scenarioType);
        switch (scenarioType) {
            case VALUE_0:
                applyServerVisibility();
                break;
            case VALUE_1:
                applyDgVisibility();
                break;
            case VALUE_2:
                applySecondaryVisibility();
                break;
            case VALUE_3:
                applyBypassVisibility();
                break;
            case VALUE_4:
                applyPrimaryVisibility();
                break;
            case VALUE_5:
                applyGreenVisibility();
                break;
            case VALUE_6:
                applyDefaultVisibility();
                break;
            default:
                applyServerVisibility();
                break;
        }
    }

    public final void applyAllVisibility() {
        settingDataList.forEach(this::updateScenarioAndWorkingMode);
    }

    public final void applyDefaultVisibility() {
        settingDataList.forEach(new SettingApplyConsumer());
    }

    /**
     * Hides every row except the power-supply scenario row. It never sets a row to shown, so the
     * scenario row keeps whatever flag it already had.
     */
    public static void applySetting(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        // 只隐藏供电场景以外的信号
        if (signalSettingData.getId() != POWER_SUPPLY_SCENARIO_ID) {
            signalSettingData.setEnableShow(false);
        }
    }

    public final void applyServerVisibility() {
        settingDataList.forEach(new SettingDataRefresher());
    }

    /**
     * Shows every SignalSettingData row; other items are edited through a throwaway object.
     */
    public static void refreshSettingData(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);
        signalSettingData.setEnableShow(true);
    }

    public final void applyGreenVisibility() {
        settingDataList.forEach(new SettingDataConsumer2());
    }

    /**
     * Sets the show flag to the multiOrLogical result over seven id tests: scenario, grid
     * frequency, voltage grade, both bypass input limits, working mode and backup power SOC. Every
     * other row is hidden, not left as it was.
     */
    public static void updateSettingData(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        if (Kits.multiOrLogical(
            signalSettingData.getId() == POWER_SUPPLY_SCENARIO_ID,
            signalSettingData.getId() == GRID_FREQUENCY_ID,
            signalSettingData.getId() == VOLTAGE_GRADE_ID,
            signalSettingData.getId() == BYPASS_INPUT_VOL_LIMIT_ID,
            signalSettingData.getId() == BYPASS_INPUT_LOWER_LIMIT_ID,
            signalSettingData.getId() == WORKING_MODE_ID,
            signalSettingData.getId() == BACKUP_POWER_SOC_ID
        )) {
            signalSettingData.setEnableShow(true);
        } else {
            signalSettingData.setEnableShow(false);
        }
    }

    public final void applyDgVisibility() {
        settingDataList.forEach(new SettingDataConsumer());
    }

    /**
     * Same pattern with eleven ids: scenario, grid frequency, voltage grade, both bypass limits,
     * both ATS signals, oil machine rated power and the three DG SOC signals (startup, shutdown
     * and 8226).
     */
    public static void consumeSettingData(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        if (Kits.multiOrLogical(
            signalSettingData.getId() == POWER_SUPPLY_SCENARIO_ID,
            signalSettingData.getId() == GRID_FREQUENCY_ID,
            signalSettingData.getId() == VOLTAGE_GRADE_ID,
            signalSettingData.getId() == BYPASS_INPUT_VOL_LIMIT_ID,
            signalSettingData.getId() == BYPASS_INPUT_LOWER_LIMIT_ID,
            signalSettingData.getId() == ATS_1_ID,
            signalSettingData.getId() == ATS_CONDITION_ID,
            signalSettingData.getId() == RATED_POWER_OIL_ID,
            signalSettingData.getId() == DG_STARTUP_SOC_ID,
            signalSettingData.getId() == DG_SHUTDOWN_SOC_ID,
            signalSettingData.getId() == DG_SOC_ID_8226
        )) {
            signalSettingData.setEnableShow(true);
        } else {
            signalSettingData.setEnableShow(false);
        }
    }

    public final void applySecondaryVisibility() {
        settingDataList.forEach(new SettingDataSecondaryConsumer());
    }

    /**
     * Same pattern with seven ids: scenario, grid frequency, voltage grade, oil machine rated
     * power and the three DG SOC signals; the bypass limits are hidden here.
     */
    public static void idAsString(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        if (Kits.multiOrLogical(
            signalSettingData.getId() == POWER_SUPPLY_SCENARIO_ID,
            signalSettingData.getId() == GRID_FREQUENCY_ID,
            signalSettingData.getId() == VOLTAGE_GRADE_ID,
            signalSettingData.getId() == RATED_POWER_OIL_ID,
            signalSettingData.getId() == DG_STARTUP_SOC_ID,
            signalSettingData.getId() == DG_SHUTDOWN_SOC_ID,
            signalSettingData.getId() == DG_SOC_ID_8226
        )) {
            signalSettingData.setEnableShow(true);
        } else {
            signalSettingData.setEnableShow(false);
        }
    }

    public final void applyPrimaryVisibility() {
        settingDataList.forEach(new SettingDataPrimaryConsumer());
    }

    /**
     * Same pattern with five ids: scenario, grid frequency, voltage grade and both bypass input
     * limits.
     */
    public static void formatSettingValue(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        if (Kits.multiOrLogical(
            signalSettingData.getId() == POWER_SUPPLY_SCENARIO_ID,
            signalSettingData.getId() == GRID_FREQUENCY_ID,
            signalSettingData.getId() == VOLTAGE_GRADE_ID,
            signalSettingData.getId() == BYPASS_INPUT_VOL_LIMIT_ID,
            signalSettingData.getId() == BYPASS_INPUT_LOWER_LIMIT_ID
        )) {
            signalSettingData.setEnableShow(true);
        } else {
            signalSettingData.setEnableShow(false);
        }
    }

    public final void applyBypassVisibility() {
        settingDataList.forEach(new CommonSettingConsumer());
    }

    /**
     * Same pattern with three ids: scenario, grid frequency and voltage grade.
     */
    public static void handleSettingItem(ICommonSettingData cmd) {
        SignalSettingData signalSettingData = ClassCastUtils.cast(cmd, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);

        if (Kits.multiOrLogical(
            signalSettingData.getId() == POWER_SUPPLY_SCENARIO_ID,
            signalSettingData.getId() == GRID_FREQUENCY_ID,
            signalSettingData.getId() == VOLTAGE_GRADE_ID
        )) {
            signalSettingData.setEnableShow(true);
        } else {
            signalSettingData.setEnableShow(false);
        }
    }

    /**
     * Null, "NA" and "N/A" (in any case) count as no value. Everything else, including an empty
     * string, counts as valid.
     */
    public static boolean isValidValue(String value) {
        return value != null && !"NA".equalsIgnoreCase(value) && !"N/A".equalsIgnoreCase(value);
    }

    /**
     * Builds the single server set (type SERVER_DEV_TYPE_ID, device SERVER_DEV_ID) with five
     * signals in display order. Labels come from string resources, and the port signal also
     * carries the 1 to 65535 range.
     */
    public final List<OpenSitePmSignalSet> buildServerSignalSets() {
        List<OpenSitePmSignalSet> signalSetList = new ArrayList<>();
        int devTypeId = SERVER_DEV_TYPE_ID;
        int devId = SERVER_DEV_ID;

        OpenSitePmSignalSet signalSet = createSignalSet(devTypeId, devId);

        signalSet.addSignal(devTypeId, devId, SERVER_DOMAIN_ID, getStringRes(R.string.pli_server_domain),
            SignalDataType.STRING, true);
        signalSet.addSignal(devTypeId, devId, SERVER_DNS_IP_ID, getStringRes(R.string.pli_server_dns_ip),
            SignalDataType.IP, true);
        signalSet.addSignal(devTypeId, devId, NMS_IP_ID, getStringRes(R.string.pli_nms_ip_address_title),
            SignalDataType.IP, false);
        signalSet.addSignal(devTypeId, devId, NET_ECO_STANDBY_IP_ID, getStringRes(R.string.pli_net_eco_standby_ip_address_title),
            SignalDataType.IP, false);
        signalSet.addSignal(devTypeId, devId, PMS_PORT_ID, getStringRes(R.string.pli_pms_port_title),
            MIN_PORT_VALUE, MAX_PORT_VALUE, SignalDataType.INT, false);

        signalSetList.add(signalSet);
        return signalSetList;
    }

    /**
     * Builds seven sets in display order. The working device pair appears in two sets, the third
     * and the seventh, so it is fetched twice. The seventh set's 8226 signal reuses the DG startup
     * SOC label.
     */
    public final List<OpenSitePmSignalSet> buildPowerSupplySignalSets() {
        List<OpenSitePmSignalSet> signalSetList = new ArrayList<>();

        // 供电场景
        int devTypeId = POWER_SUPPLY_DEV_TYPE_ID;
        int devId = POWER_SUPPLY_DEV_ID;
        OpenSitePmSignalSet signalSet1 = createSignalSet(devTypeId, devId);
        signalSet1.addSignal(devTypeId, devId, POWER_SUPPLY_SCENARIO_ID, getStringRes(R.string.pli_power_supply_scenario));
        signalSetList.add(signalSet1);

        // 运行设置
        devTypeId = VOLTAGE_DEV_TYPE_ID;
        devId = VOLTAGE_DEV_ID;
        OpenSitePmSignalSet signalSet2 = createSignalSet(devTypeId, devId);
        signalSet2.addSignal(devTypeId, devId, VOLTAGE_GRADE_ID, getStringRes(R.string.pli_voltage_grade),
            getStringRes(R.string.pli_voltage_grade_about));
        signalSet2.addSignal(devTypeId, devId, GRID_FREQUENCY_ID, getStringRes(R.string.pli_grid_frequency),
            getStringRes(R.string.pli_grid_frequency_about));
        signalSet2.addSignal(devTypeId, devId, BYPASS_INPUT_VOL_LIMIT_ID, getStringRes(R.string.pli_bypass_input_vol_limit));
        signalSet2.addSignal(devTypeId, devId, BYPASS_INPUT_LOWER_LIMIT_ID, getStringRes(R.string.pli_bypass_input_lower_limit));
        signalSetList.add(signalSet2);

        // 绿电运行配置

        devTypeId = WORKING_DEV_TYPE_ID;
        devId = WORKING_DEV_ID;
        OpenSitePmSignalSet signalSet3 = createSignalSet(devTypeId, devId);
        signalSet3.addSignal(devTypeId, devId, WORKING_MODE_ID, getStringRes(R.string.pli_working_mode),
            getStringRes(R.string.pli_working_mode_green_electricity_about));
        signalSet3.addSignal(devTypeId, devId, BACKUP_POWER_SOC_ID, getStringRes(R.string.pli_backup_power_soc));
        signalSetList.add(signalSet3);

        // ats
        devTypeId = ATS_DEV_TYPE_ID;
        devId = ATS_DEV_ID;
        OpenSitePmSignalSet signalSet4 = createSignalSet(devTypeId, devId);
        signalSet4.addSignal(devTypeId, devId, ATS_1_ID, getStringRes(R.string.pli_ats_1));
        signalSet4.addSignal(devTypeId, devId, ATS_CONDITION_ID, getStringRes(R.string.pli_ats_condition));
        signalSetList.add(signalSet4);

        // 油机额定功率
        devTypeId = OIL_MACHINE_DEV_TYPE_ID;
        devId = OIL_MACHINE_DEV_ID;
        OpenSitePmSignalSet signalSet5 = createSignalSet(devTypeId, devId);
        signalSet5.addSignal(devTypeId, devId, RATED_POWER_OIL_ID, getStringRes(R.string.pli_rated_power_of_oil_machines),
            getStringRes(R.string.pli_rated_power_of_oil_machines_about));
        signalSetList.add(signalSet5);

        // 油机阈值
        devTypeId = DG_DEV_TYPE_ID;
        devId = DG_DEV_ID;
        OpenSitePmSignalSet signalSet6 = createSignalSet(devTypeId, devId);
        signalSet6.addSignal(devTypeId, devId, DG_STARTUP_SOC_ID, getStringRes(R.string.pli_dg_startup_soc),
            getStringRes(R.string.pli_dg_startup_soc_about));
        signalSet6.addSignal(devTypeId, devId, DG_SHUTDOWN_SOC_ID, getStringRes(R.string.pli_dg_shutdown_soc));
        signalSetList.add(signalSet6);

        // 绿电运行配置
        devTypeId = WORKING_DEV_TYPE_ID;
        devId = WORKING_DEV_ID;
        OpenSitePmSignalSet signalSet7 = createSignalSet(devTypeId, devId);
        signalSet7.addSignal(devTypeId, devId, DG_SOC_ID_8226, getStringRes(R.string.pli_dg_startup_soc));
        signalSetList.add(signalSet7);

        return signalSetList;
    }

    /**
     * Ids are stored as strings, e.g. 3816 becomes "3816", because buildParams sends them as text
     * and filterSignalSets compares them as text.
     */
    public final OpenSitePmSignalSet createSignalSet(int devTypeId, int devId) {
        return createSignalSetWithId(devTypeId, String.valueOf(devId));
    }

    public final OpenSitePmSignalSet createSignalSetWithId(int devTypeId, String devId) {
        OpenSitePmSignalSet signalSet = new OpenSitePmSignalSet();
        signalSet.setDevTypeId(String.valueOf(devTypeId));
        signalSet.setDevId(devId);
        return signalSet;
    }

    /**
     * Looks up a string resource through the application context held by BaseApp.
     */
    public static String getStringRes(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    /**
     * Joins the signal lists of all sets, in set order, into a new list that holds the same signal
     * objects. The local list shadows the settingDataList field, which is filled later in
     * handleIndexAndVisibility.
     */
    public final List<ICommonSettingData> flattenSignals(List<OpenSitePmSignalSet> setList) {
        List<ICommonSettingData> settingDataList = new ArrayList<>();
        setList.stream()
            .map(OpenSitePmSignalSet::getSignalList)
            .forEach(settingDataList::addAll);

        return settingDataList;
    }

    /**
     * Fetches the sets one at a time through concatMap (prefetch 2), so results stay in input
     * order, then collects them and builds the response. A set whose response reports failure
     * keeps its local signals, but an error raised by the stream ends the whole load.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> processSignalListWithTimeout(String twoAuthToken,
        List<OpenSitePmSignalSet> setList) throws Throwable {
        return Observable.fromIterable(setList)
            .concatMap(sigList -> requestSignalSetWrapper(twoAuthToken, sigList), 2)
            .toList(16)
            .flatMapObservable(this::processSignalList);
    }

    /**
     * Same as requestSignalSet, with the arguments in set-first order.
     */
    public final Observable<OpenSitePmSignalSet> mapPmSignalSet(OpenSitePmSignalSet set, String twoAuthToken) {
        return requestSignalSet(set, twoAuthToken);
    }

    /**
     * Argument-order adapter used by processSignalListWithTimeout; the parameter named sigList is
     * a whole signal set.
     */
    public final ObservableSource<OpenSitePmSignalSet> requestSignalSetWrapper(String twoAuthToken, OpenSitePmSignalSet sigList)
        throws Throwable {
        return requestSignalSet(sigList, twoAuthToken);
    }

    /**
     * Reorders the fetched sets with filterSignalSets, flattens their signals and wraps the result
     * of handleIndexAndVisibility in a new response.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> processSignalList(List<OpenSitePmSignalSet> signalSet)
        throws Throwable {
        List<OpenSitePmSignalSet> sigList = filterSignalSets(signalSet);
        List<ICommonSettingData> dataList = flattenSignals(sigList);

        return Observable.just(new BaseResponse<>(handleIndexAndVisibility(dataList)));
    }

    /**
     * Each set is one query addressed by its device id and type id; fillSignalSet merges the
     * response into the local set.
     */
    public final Observable<OpenSitePmSignalSet> requestSignalSet(OpenSitePmSignalSet localSignal, String twoAuthToken) {
        AppLogger.info(TAG, "requestSignalSet devId = " + localSignal.getDevId() + " devTypeId = " + localSignal.getDevTypeId());
        Map<String, String> params = buildParams(localSignal.getDevId(), localSignal.getDevTypeId(), twoAuthToken);
        // 每个devId分别获取信号
        return liveConfigSignal.getCommonSettingInfo(params)
            .map(result -> fillSignalSet(localSignal, result));
    }

    /**
     * Replaces each local signal whose id appears in a successful response with the returned
     * object, after copying over the local device ids, show flag and about tip. Returned signals
     * with no local match are dropped, and a failed or empty response leaves the set unchanged.
     * Example: local ids 8194 and 8193 with response ids 8194 and 9999 give the returned 8194 and
     * the local 8193.
     */
    public final OpenSitePmSignalSet fillSignalSet(OpenSitePmSignalSet localSignal,
        BaseResponse<List<ICommonSettingData>> result) throws Throwable {
        List<ICommonSettingData> signalList = result.getData();
        if (!result.isSuccess() || CollectionUtil.isEmpty(signalList)) {
            AppLogger.info(TAG, "requestSignalSet getCommonSettingInfo return localSignal.");
            return localSignal;
        }

        for (ICommonSettingData data : signalList) {
            if (!(data instanceof SignalSettingData)) {
                continue;
            }

            // 用本地同 id 的信号项补充返回的信号
            SignalSettingData signalSettingData = (SignalSettingData) data;
            List<SignalSettingData> sigList = localSignal.getSignalList();
            for (int i = 0, len = sigList.size(); i < len; i++) {
                SignalSettingData other = sigList.get(i);
                if (other.getId() != signalSettingData.getId()) {
                    continue;
                }

                // 补齐信号对象数据
                signalSettingData.setDeviceTypeId(other.getDeviceTypeId());
                signalSettingData.setDeviceId(other.getDeviceId());
                signalSettingData.setEnableShow(other.isEnableShow());
                String aboutTip = other.getAboutTip();
                // When StringUtils.isEmptySting reports the local tip empty, "" is stored instead.
                signalSettingData.setAboutTip(StringUtils.isEmptySting(aboutTip) ? "" : aboutTip);

                changeSignalNameForSpecialSignal(signalSettingData);
                // Replacing by index inside the loop works because the list size does not change;
                // break then stops after the first local match.
                sigList.set(i, signalSettingData);
                break;
            }
        }
        return localSignal;
    }

    /**
     * Replaces the names sent by the server for five signals (voltage grade, grid frequency,
     * server domain and both ATS signals) with the local resource strings. Other ids keep their
     * server names.
     */
    public final void changeSignalNameForSpecialSignal(SignalSettingData respSig) {
        int id = respSig.getId();
        AppLogger.info(TAG, "changeSignalNameForSpecialSignal signalId = " + id);
        if (id == VOLTAGE_GRADE_ID) {
            AppLogger.info(TAG, "changeSignalNameForSpecialSignal change signal name for 0x2002.");
            respSig.setName(getStringRes(R.string.pli_voltage_grade));
        }
        if (id == GRID_FREQUENCY_ID) {
            AppLogger.info(TAG, "changeSignalNameForSpecialSignal change signal name for 0x2001.");
            respSig.setName(getStringRes(R.string.pli_grid_frequency));
        }
        if (id == SERVER_DOMAIN_ID) {
            AppLogger.info(TAG, "changeSignalNameForSpecialSignal change signal name for 0x29A7.");
            respSig.setName(getStringRes(R.string.pli_server_domain));
        }
        if (id == ATS_1_ID) {
            AppLogger.info(TAG, "changeSignalNameForSpecialSignal change signal name for 0x2041.");
            respSig.setName(getStringRes(R.string.pli_ats_1));
        }
        if (id == ATS_CONDITION_ID) {
            AppLogger.info(TAG, "changeSignalNameForSpecialSignal change signal name for 0x2042.");
            respSig.setName(getStringRes(R.string.pli_ats_condition));
        }
    }

    /**
     * Takes sets of type 32785 and 33236 out of the list and puts back at most one of them, at the
     * index of the last 32785 set. The first of them in input order with a signal holding a valid
     * value wins; if none has one, the 32785 set at that index goes back. Example: [A(32785), B,
     * C(33236)] with only C holding a value gives [C, B]. With no 32785 set, any 33236 sets are
     * dropped.
     */
    public final List<OpenSitePmSignalSet> filterSignalSets(List<OpenSitePmSignalSet> signalSet) {
        List<OpenSitePmSignalSet> signalSetList = new ArrayList<>();
        List<OpenSitePmSignalSet> tempSignalSet = new ArrayList<>();
        int inputVoltageDevIndex = -1;
        for (int i = 0, len = signalSet.size(); i < len; i++) {
            OpenSitePmSignalSet set = signalSet.get(i);
            if (String.valueOf(DEV_TYPE_32785).equals(set.getDevTypeId())) {
                tempSignalSet.add(set);
                // A later 32785 set overwrites this index, so the position of the last one is
                // used.
                inputVoltageDevIndex = i;
            } else if (String.valueOf(DEV_TYPE_33236).equals(set.getDevTypeId())) {
                tempSignalSet.add(set);
            } else {
                signalSetList.add(set);
            }
        }
        if (inputVoltageDevIndex < 0) {
            return signalSetList;
        }

        boolean hasValue = false;
        for (OpenSitePmSignalSet set : tempSignalSet) {
            // 判断该设备下是否存在有效值
            for (SignalSettingData signal : set.getSignalList()) {
                if (isValidValue(signal.getValue())) {
                    // 存在有效值时，把该设备插入到 32785 设备原来的位置
                    signalSetList.add(inputVoltageDevIndex, set);
                    hasValue = true;
                    break;
                }
            }
            if (hasValue) {
                break;
            }
        }
        if (!hasValue) {
            // 都没有有效值时，插入 32785 设备本身
            signalSetList.add(inputVoltageDevIndex, signalSet.get(inputVoltageDevIndex));
        }
        return signalSetList;
    }

    /**
     * For the scenario row, stores its value, or "0" when isValidValue rejects it. For the working
     * mode row, any valid value other than "0" sets workingMode to "1" with the backup power about
     * tip, and anything else sets "0" with the green electricity tip. Example: mode "2" gives
     * workingMode "1", which then hides the backup power SOC row.
     */
    public final void updateScenarioAndWorkingMode(ICommonSettingData data) {
        SignalSettingData signalData = ClassCastUtils.cast(data, SignalSettingData.class)
            .orElseGet(SignalSettingData::new);
        int signalId = signalData.getId();
        if (signalId == POWER_SUPPLY_SCENARIO_ID) {
            String scenarioType = signalData.getValue();
            AppLogger.info(TAG, "setSignalVisibility scenarioType = " + scenarioType);
            if (isValidValue(scenarioType)) {
                this.scenarioType = scenarioType;
            } else {
                this.scenarioType = VALUE_0;
                // Writes "0" back so the row agrees with the scenario used for visibility.
                signalData.setValue(VALUE_0);
            }
        }

        if (signalId == WORKING_MODE_ID) {
            String modeValue = signalData.getValue();
            AppLogger.info(TAG, "setSignalVisibility workingMode = " + modeValue);
            if (isValidValue(modeValue) && !VALUE_0.equals(modeValue)) {
                this.workingMode = VALUE_1;
                signalData.setAboutTip(getStringRes(R.string.pli_working_mode_backup_power_about));
            } else {
                this.workingMode = VALUE_0;
                signalData.setAboutTip(getStringRes(R.string.pli_working_mode_green_electricity_about));
            }
        }
    }

    /**
     * Builds the query and save parameters for one device. item_enable_edit is passed with its own
     * name as the value, and the token is passed even when it is empty.
     */
    public final Map<String, String> buildParams(String devId, String devTypeId, String twoAuthToken) {
        Map<String, String> params = new ArrayMap<>();
        params.put("device_id", devId);
        params.put("device_type_id", devTypeId);
        params.put("item_enable_edit", "item_enable_edit");
        params.put("two_auth_token", twoAuthToken);
        AppLogger.info(TAG, "genParams deviceId = " + devId + " deviceTypeId = " + devTypeId);
        return params;
    }

    /**
     * Returns true when the response is successful and non-empty and the type is not the ATS type.
     * For the ATS type it also needs an ATS condition signal whose value is not "N/A" in any case;
     * a null value passes. Otherwise it errors with IllegalStateException, which retryDelay maps
     * to a one-second timer.
     */
    public final Observable<Boolean> checkAtsResult(BaseResponse<List<ICommonSettingData>> result, String devTypeId) {
        if (!result.isSuccess() || CollectionUtil.isEmpty(result.getData())) {
            return Observable.error(new IllegalStateException());
        }
        if (!String.valueOf(ATS_DEV_TYPE_ID).equalsIgnoreCase(devTypeId)) {
            return Observable.just(true);
        }
        boolean hasAtsBeenSet = result.getData().stream()
            .anyMatch(data -> {
                SignalSettingData signalData = ClassCastUtils.cast(data, SignalSettingData.class)
                    .orElseGet(SignalSettingData::new);
                return signalData.getId() == ATS_CONDITION_ID && !"N/A".equalsIgnoreCase(signalData.getValue());
            });
        AppLogger.error(TAG, "ATS has returned: " + hasAtsBeenSet);
        if (hasAtsBeenSet) {
            return Observable.just(true);
        }
        return Observable.error(new IllegalStateException());
    }

    /**
     * For a new 11569 value, polls the device pairs from buildSwitchPairs in parallel, each until
     * checkAtsResult succeeds, then reloads the list whatever the outcome. A value with no pairs
     * returns the response at once, without a reload. If 10 seconds pass without the next poll
     * result, timeout switches to the fallback source from SettingCallbackAdapter.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> handleSetSettingError(
        BaseResponse<List<ICommonSettingData>> response, Map<String, String> params, String value, String twoAuthToken) {
        List<String[]> devInfoPairList = buildSwitchPairs(value);
        if (devInfoPairList.isEmpty()) {
            return Observable.just(response);
        }

        return Observable.fromIterable(devInfoPairList)
            .flatMap(devInfo -> queryDeviceSignalsById(twoAuthToken, devInfo))
            .timeout(10L, TimeUnit.SECONDS, new SettingCallbackAdapter()::subscribe)
            .toList(16)
            .flatMapObservable(dummies -> queryUntilAcInputReady(params, dummies));
    }

    /**
     * Drives an Observer by hand with one false and then completion; the anyMatch check in
     * queryUntilAcInputReady reports a false as a failure.
     */
    public static void subscribeSettingData(Observer<? super Boolean> observer) {
        // 超时后按失败结束查询
        AppLogger.error(TAG, "call 'queryUntilAcInputReadyOrTimeout()' timeout.");
        observer.onNext(Boolean.FALSE);
        observer.onComplete();
    }

    /**
     * devInfo holds the type id at index 0 and the device id at index 1, the reverse of the
     * buildParams order. Each failed check resubscribes the whole query through retryWhen.
     */
    public final ObservableSource<Boolean> queryDeviceSignalsById(String twoAuthToken, String[] devInfo) throws Throwable {
        return liveConfigSignal.getCommonSettingInfo(buildParams(devInfo[1], devInfo[0], twoAuthToken))
            .flatMap(result -> queryDeviceSignals(devInfo, result))
            .retryWhen(new ConnectorResultMapper());
    }

    /**
     * Each error becomes the output of retryDelay for retryWhen, and each item emitted there
     * starts another attempt.
     */
    public static ObservableSource<?> retryUntilReady(Observable<Throwable> errors) throws Throwable {
        return errors.flatMap(OpenSitePmSettingSignal::retryDelay);
    }

    /**
     * An IllegalStateException, as raised by checkAtsResult, waits 1000 ms; any other error emits
     * at once, so the next attempt follows without delay.
     */
    public static ObservableSource<?> retryDelay(Throwable error) throws Throwable {
        // 设备未就绪时等待 1 秒后重试
        if (error instanceof IllegalStateException) {
            return Observable.timer(1000L, TimeUnit.MILLISECONDS);
        }
        return Observable.just(Boolean.TRUE);
    }

    public final ObservableSource<Boolean> queryDeviceSignals(String[] devInfo, BaseResponse<List<ICommonSettingData>> result)
        throws Throwable {
        return checkAtsResult(result, devInfo[0]);
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> queryUntilAcInputReady(Map<String, String> params,
        List<Boolean> stateList) throws Throwable {
        // A false from any pair is only logged; the reload below runs either way.
        if (stateList.stream().anyMatch(state -> !state)) {
            AppLogger.error(TAG, "call 'queryUntilAcInputReadyOrTimeout()' hasFailed.");
        }
        return getCommonSettingInfo(params);
    }

    /**
     * Each pair is {device type id, device id}. "0" polls the 36892 device, "1" the oil machine,
     * and "2" both of those plus the ATS device. Any other value, including "3" and null, gives an
     * empty list.
     */
    public final List<String[]> buildSwitchPairs(String value) {
        List<String[]> devInfoPairList = new ArrayList<>();
        // 按新值列出需要查询的设备类型 ID 和设备 ID
        if ("0".equals(value)) {
            devInfoPairList.add(new String[]{String.valueOf(DEV_TYPE_36892), String.valueOf(DEV_ID_2186)});
        } else if ("1".equals(value)) {
            devInfoPairList.add(new String[]{String.valueOf(OIL_MACHINE_DEV_TYPE_ID), String.valueOf(OIL_MACHINE_DEV_ID)});
        } else if ("2".equals(value)) {
            devInfoPairList.add(new String[]{String.valueOf(DEV_TYPE_36892), String.valueOf(DEV_ID_2186)});
            devInfoPairList.add(new String[]{String.valueOf(OIL_MACHINE_DEV_TYPE_ID), String.valueOf(OIL_MACHINE_DEV_ID)});
            devInfoPairList.add(new String[]{String.valueOf(ATS_DEV_TYPE_ID), String.valueOf(ATS_DEV_ID)});
        }
        return devInfoPairList;
    }

    /**
     * Records each signal's name by id before sending, so mergeResponses can name failures; when
     * the same id is in two sets, the later name is kept. The signal list is copied into a new
     * ArrayList for the request.
     */
    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> requestSetSignalsOfSet(String twoAuthToken,
        OpenSitePmSignalSet signalSet) throws Throwable {
        List<SignalSettingData> signalList = signalSet.getSignalList();
        for (SignalSettingData data : signalList) {
            signalNames.put(data.getId(), data.getName());
        }

        return liveConfigSignal.setCommonSettingInfo(new ArrayList<>(signalList), buildParams(signalSet.getDevId(), signalSet.getDevTypeId(), twoAuthToken));
    }

    public final ObservableSource<BaseResponse<List<ICommonSettingData>>> mergeSetResults(
        List<BaseResponse<List<ICommonSettingData>>> list) throws Throwable {
        return Observable.just(mergeResponses(list));
    }

    /**
     * Starts from ResponseFactory.createResponse(0) and walks the responses in arrival order,
     * gathering the data of successful ones into one list. A -1 failure sets the code to -1 and
     * adds a "name-tip" entry for each returned signal with a recorded name. Example: three
     * signals sent and one -1 failure give code -1 and a message with one entry. If every recorded
     * signal failed, the message is just the set_fail text.
     */
    public final BaseResponse<List<ICommonSettingData>> mergeResponses(List<BaseResponse<List<ICommonSettingData>>> responses) {
        BaseResponse<List<ICommonSettingData>> response = ResponseFactory.createResponse(0);
        List<ICommonSettingData> allSignals = new ArrayList<>();
        List<String> failedNameList = new ArrayList<>();
        String failedTip = BaseApp.getContext().getString(R.string.set_fail);
        for (BaseResponse<List<ICommonSettingData>> respOfSignalSet : responses) {
            // 错误码不是 -1 的失败直接结束
            if (!respOfSignalSet.isSuccess() && respOfSignalSet.getCode() != -1) {
                response.setCode(respOfSignalSet.getCode());
                // Rows from responses after this one are not gathered, though rows gathered so far
                // are still returned.
                break;
            }
            List<ICommonSettingData> signalList = respOfSignalSet.getData();
            if (!respOfSignalSet.isSuccess()) {
                response.setCode(-1);
            }
            if (respOfSignalSet.isSuccess() && CollectionUtil.isNotEmpty(signalList)) {
                allSignals.addAll(signalList);
            }
            if (!respOfSignalSet.isSuccess() && CollectionUtil.isNotEmpty(signalList)) {
                // 将设置失败的信号名收集到提示信息中
                signalList.stream()
                    .filter(new SettingDataFilter()::test)
                    .forEach(signal -> collectFailedSignalName(failedNameList, failedTip, signal));
            }
        }
        response.setData(allSignals);
        if (!failedNameList.isEmpty()) {
            // Compares the entry count with the number of distinct ids sent; when they are equal,
            // the short shared message is used.
            if (failedNameList.size() == signalNames.size()) {
                response.setMsg(failedTip);
            } else {
                response.setMsg(failedNameList.stream().filter(name -> !TextUtils.isEmpty(name))
                    .collect(Collectors.joining(System.lineSeparator())));
            }
        }
        return response;
    }

    /**
     * Guard for collectFailedSignalName, which casts without checking.
     */
    public static boolean filterSettingData(ICommonSettingData signal) {
        return signal instanceof SignalSettingData;
    }

    /**
     * Ids with no recorded name are skipped, since SparseArray.get returns null for them.
     */
    public final void collectFailedSignalName(List<String> failedNameList, String failedTip, ICommonSettingData signal) {
        Optional.ofNullable(signalNames.get(((SignalSettingData) signal).getId()))
            .ifPresent(signalName -> addDevIdEntry(failedNameList, failedTip, signalName));
    }

    /**
     * The entry text is the signal name, a hyphen and the failure tip.
     */
    public static void addDevIdEntry(List<String> failedNameList, String failedTip, String signalName) {
        failedNameList.add(signalName + "-" + failedTip);
    }

}
