/*
 * Loads, validates and writes device setting and control signals over HTTP for a settings screen.
 * getCommonSettingInfo fetches a pipe-, tilde- and caret-delimited signal list, parses it into
 * LiveSignalInfo groups and converts them into SignalSettingData rows decorated with per-signal
 * special rules. For control models (modelType 21), handleItemChange writes one changed value at
 * once: it validates, asks the server whether second authentication is needed, then sends the
 * write. For other models, edits stay as temp values until setCommonSettingInfo sends every row
 * that has one in a single batch. One successful control write can also start a delayed background
 * refresh that clears a support feature and then broadcasts a local intent.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.startup.SupportFeatureMapper;

import app.mapper.ListResponseFactory;

import app.connect.ServiceFacade;

import app.http.retrofit.HttpServiceConnector;

import app.iot.signal.FeatureUtils;

import app.log.AppLogger;

import app.connector.SupportFeatureHelper;

import app.charge.signal.LiveSiteConfigHelper;

import app.monitor.ups.ResponseFactory;

import app.webapi.SystemSettingsApi;

import app.device.DeviceApi;
import com.velrotia.app.platform.monitormanager.Device;

import app.synerel.util.SettingSignalUtils;
import app.synerel.util.SpecSignalRules;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.ArrayUtils;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SpecSignalBean;

import signal.registry.SigRegInfoRegistry;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * http设置类型信号
 */
public class LiveHttpConfigSettingSignal implements ISettingSignal {
    /**
     * Tag passed to every AppLogger call in this class.
     */
    public static final String LOG_TAG = "LiveHttpConfigSettingSignal";

    /**
     * Request "type" value sent when the instance was built for the control model.
     */
    public static final String CONTROL_TYPE = "7";

    /**
     * Request "type" value sent for every other model.
     */
    public static final String SETTING_TYPE = "5";

    /**
     * Device type that handleItemChange sends to handleSpecialDeviceChange until the caller
     * supplies "change_value_confirmed".
     */
    public static final String SPECIAL_DEV_TYPE_ID = "36914";

    /**
     * Together with REFRESH_SIGNAL_ID, the only device type and signal pair for which
     * scheduleDelayedRefresh starts its background chain.
     */
    public static final String REFRESH_DEV_TYPE_ID = "33550";

    // 要刷新的信号ID号
    public static final int REFRESH_SIGNAL_ID = 8229;

    /**
     * Registration info shared by all instances; getCommonSettingInfo passes it to
     * LiveSiteConfigHelper.buildSettingsGroups to turn parsed signals into setting rows.
     */
    public static final SigRegInfoRegistry sigRegInfo = new SigRegInfoRegistry(
            "regInfo/live/httpSigRegInfo.json");

    /**
     * Fixed at construction. It picks the request type in getCommonSettingInfo and decides whether
     * handleItemChange writes at once (true) or only keeps the edit for a later batch (false).
     */
    public final boolean isControl;

    /**
     * Kept so the Retrofit-backed service below is built from the same connector.
     */
    public final HttpServiceConnector connector;

    /**
     * Service used for every HTTP call here: reading signals, single and batch writes, the
     * second-auth probe and the special device alarm config.
     */
    public final SystemSettingsApi apiService;

    public LiveHttpConfigSettingSignal(int modelType, HttpServiceConnector connector) {
        this.connector = connector;
        // Only model type 21 selects control behaviour; any other value gives the setting
        // behaviour.
        isControl = modelType == 21;
        apiService = connector.getRetrofit().createService(SystemSettingsApi.class);
    }

    /**
     * Builds the read request from params, where missing keys fall back to "", and maps the raw
     * string reply into setting rows. A reply that fails to parse yields an empty row list, not an
     * error. Each row first gets any special rule matching its device type and item signal id.
     * Clickability is then set: non-ITEM rows are never clickable, and ITEM rows are clickable
     * only when params carry "item_enable_edit" with that exact string as its value.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        String devId = CollectionUtil.getValue(params, "device_id", "");
        String devTypeId = CollectionUtil.getValue(params, "device_type_id", "");
        // Edit is enabled only by this exact value, so a missing key or any other string leaves
        // ITEM rows not clickable.
        boolean isItemEnableEdit = "item_enable_edit".equals(
                CollectionUtil.getValue(params, "item_enable_edit", ""));
        AppLogger.info(LOG_TAG, "getCommonSettingInfo equipId " + devId);
        arrayMap.put("type", isControl ? CONTROL_TYPE : SETTING_TYPE);
        arrayMap.put("para1", devId);
        arrayMap.put("para2", devTypeId);
        // para3 is always "0" and para4 to para6 are always empty for this read.
        arrayMap.put("para3", "0");
        arrayMap.put("para4", "");
        arrayMap.put("para5", "");
        arrayMap.put("para6", "");
        AppLogger.info(LOG_TAG, "getCommonSettingInfo, devTypeId = " + devTypeId, ", devId = ", devId,
                ", isControl = ", isControl);
        return apiService.getMonitorInfo(arrayMap)
                .map(result -> {
                    AppLogger.debug(LOG_TAG, "getCommonSettingInfo result = " + result);
                    // parseSigListResult returns an empty Optional for error or empty replies;
                    // orElseGet turns that into an empty list so the row builder still runs.
                    List<LiveSignalInfo> signalInfoList = parseSigListResult(result, devTypeId, devId).orElseGet(ArrayList::new);
                    List<SignalSettingData> settingDataList = LiveSiteConfigHelper.buildSettingsGroups(sigRegInfo, signalInfoList)
                            .stream()
                            .peek(data -> {
                                String itemSignalId = data.getItemSignalId();
                                AppLogger.info(LOG_TAG, "getCommonSettingInfo itemSignalId: " + itemSignalId);
                                Optional<SpecSignalBean> specSignalBeanOptional = SpecSignalRules.findSpecSignal(
                                        devTypeId, itemSignalId);
                                if (specSignalBeanOptional.isPresent()) {
                                    AppLogger.info(LOG_TAG,
                                            "getCommonSettingInfo setSpecVal equipTypeId = " + devTypeId + " itemSignalId = "
                                                    + itemSignalId + " name = " + data.getName());
                                    SpecSignalBean specSignalBean = specSignalBeanOptional.get();
                                    applySpecConfig(specSignalBean, data);
                                }
                                // Runs after applySpecConfig, so the clickable flag set here
                                // always overrides anything the special rule set.
                                if (data.getConfigItemType() != Type.ITEM) {
                                    data.setEnableClick(false);
                                } else {
                                    data.setEnableClick(isItemEnableEdit);
                                }
                            })
                            .collect(Collectors.toList());
                    AppLogger.info(LOG_TAG, "getCommonSettingInfo, signalInfoList size: " + signalInfoList.size());
                    // Copied into a new list typed as ICommonSettingData so it fits the
                    // interface's response type.
                    return new BaseResponse<>(new ArrayList<ICommonSettingData>(settingDataList));
                });
    }

    /**
     * Handles one edited value. The data must be a SignalSettingData, otherwise an error
     * Observable is returned. The temp value is stored first (null when unchanged), then
     * validateChange may stop the flow with code -40, -31 or -41. Setting models stop there and
     * return the list as is. Control models may branch to the special device lookup, report
     * "nothing changed" with code -1, or run the auth check plus write. They succeed only when the
     * reply map holds true under this row's id.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(
            List<ICommonSettingData> signalInfoList, ICommonSettingData data, String value,
            @Nullable Map<String, String> params) {
        // A failed cast gives null here, which is turned into an error just below.
        Optional<SignalSettingData> settingDataOptional = ClassCastUtils.cast(data, SignalSettingData.class);
        SignalSettingData settingData = settingDataOptional.orElse(null);
        if (settingData == null) {
            return Observable.error(new Throwable());
        }
        // 单选项枚举即使值相同也视为有变化
        boolean isNoChanged = Objects.equals(settingData.getValue(), value)
                && (data.getDialogType() != IDialogRelatedData.DialogType.ENUM
                || CollectionUtil.getSize(data.getDialogEnumMap()) != 1);
        // An unchanged value stores null, which clears any pending temp value. A one-option ENUM
        // counts as changed even when equal: with value "1", an old value "1" and an enum map of
        // size 1, isNoChanged is false and "1" is stored.
        data.updateData(isNoChanged ? null : value);
        String devTypeId = CollectionUtil.getValue(params, "device_type_id", "");
        // Runs before the isControl check, so setting models get the same format, confirm and risk
        // checks as control models.
        BaseResponse<List<ICommonSettingData>> validateError = validateChange(settingData, params);
        if (validateError != null) {
            return Observable.just(validateError);
        }
        // Setting models only keep the temp value; the write happens later in
        // setCommonSettingInfo.
        if (!isControl) {
            return ListResponseFactory.wrapListAsSingle(signalInfoList);
        }
        String changeValueConfirmed = CollectionUtil.getValue(params, "change_value_confirmed", "");
        // The special device type takes the alarm config path only while no change confirmation
        // has been given; once the caller sends "change_value_confirmed", it falls through to the
        // normal write.
        if (TextUtils.equals(SPECIAL_DEV_TYPE_ID, devTypeId) && TextUtils.isEmpty(changeValueConfirmed)) {
            return handleSpecialDeviceChange(signalInfoList, settingData);
        }
        // Checked after validation, so an unchanged value can still produce a validation or
        // confirm reply before this code -1 reply.
        if (isNoChanged) {
            return Observable.just(new BaseResponse<>(-1,
                    BaseApp.getContext().getString(R.string.nothing_changed)));
        }
        AppLogger.info(LOG_TAG, "handleItemChange, isControl = true, newValue = " + AppLogger.maskText(value));
        // requestControlAuth emits either code -20 (second authentication needed), a parsed write
        // result keyed by signal id, or a fallback built by buildErrorResult.
        return requestControlAuth(settingData, params)
                .map(o -> {
                    if (o.getData() != null) {
                        int id = settingData.getId();
                        // A missing id in the reply map counts as failure, because getValue falls
                        // back to false.
                        boolean result = CollectionUtil.getValue(o.getData(), id, false);
                        AppLogger.info(LOG_TAG, "handleItemChange result = " + result);
                        if (result) {
                            applyItemChange(devTypeId, id, settingData, value);
                            return new BaseResponse<>(o.getCode(), BaseApp.getContext().getString(R.string.set_succ),
                                    signalInfoList);
                        } else {
                            // On a failed write the pending edit is dropped so the row shows its
                            // old value again.
                            settingData.setTempValue(null);
                            return new BaseResponse<>(o.getCode(), BaseApp.getContext().getString(R.string.set_fail),
                                    signalInfoList);
                        }
                    } else {
                        // No result map, for example the -20 second-auth reply, so the server code
                        // and message are passed on as they are.
                        return new BaseResponse<>(o.getCode(), o.getMsg());
                    }
                });
    }

    /**
     * Sends every pending edit in one batch. Rows are kept only if they cast to SignalSettingData
     * and pass SignalSettingPredicate, and are keyed by signal id, keeping the first row when ids
     * repeat. With no such rows it answers code -1 "nothing changed" and makes no request. On a
     * successful reply, the rows picked by EntryFilterPredicate are named in a "name-fail"
     * message. If their count equals the number of sent rows, it returns -1 with only those rows.
     * Otherwise it returns the joined messages with code -30 when a restart is needed, or the
     * server code.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> signalInfoList, @Nullable Map<String, String> params) {
        // castSetting gives null for rows of other types; Collectors.toMap cannot store a null key
        // or value, so the predicate must drop such rows before collecting.
        Map<Integer, SignalSettingData> changeDataList = signalInfoList
                .stream()
                .map(LiveHttpConfigSettingSignal::castSetting)
                .filter(new SignalSettingPredicate()::test)
                .collect(Collectors.toMap(SignalSettingData::getId, LiveHttpConfigSettingSignal::asSetting,
                        LiveHttpConfigSettingSignal::pickFirst));
        AppLogger.info(LOG_TAG, "setCommonSettingInfo equipTypeId: " + CollectionUtil.getValue(params,
                "device_type_id", ""));
        // Nothing to send, so no request is made at all.
        if (changeDataList.size() == 0) {
            AppLogger.info(LOG_TAG,
                    "setCommonSettingInfo changeDataList is empty, return nothing changed.");
            return Observable.just(
                    new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.nothing_changed)));
        }
        return requestSettingsBatch(new ArrayList<>(changeDataList.values()), params)
                .map(data -> {
                    // Both a result map and a success flag are needed; otherwise the server code
                    // and message go back with the unchanged list.
                    if (data.getData() != null && data.isSuccess()) {
                        // The restart decision uses the full reply map and the special rules of
                        // the changed ids it contains.
                        boolean isNeedRestart = needRestartApp(data.getData(),
                                collectSpecConfigs(data.getData(), changeDataList));
                        AppLogger.info(LOG_TAG,
                                "setCommonSettingInfo reqSetSettingSignal response data = " + data.getData()
                                        + " needRestartApp: " + isNeedRestart);
                        // Filled as a side effect inside the stream below; it becomes the response
                        // list only when every sent row is reported.
                        List<ICommonSettingData> failReasons = new ArrayList<>();
                        // Reply entries pass through EntryFilterPredicate, and only ids that were
                        // actually sent are turned into "name-fail" strings.
                        List<String> resultList = data.getData()
                                .entrySet()
                                .stream()
                                .filter(new EntryFilterPredicate()::test)
                                .map(entry -> changeDataList.get(entry.getKey()))
                                .filter(Objects::nonNull)
                                .map(settingData -> {
                                    failReasons.add(settingData);
                                    return settingData.getName() + "-"
                                            + BaseApp.getContext().getString(R.string.set_fail);
                                })
                                .collect(Collectors.toList());
                        String result = "";
                        // Equal counts mean every sent row was reported. The server message is
                        // preferred, and the generic failure text is used when it is null or
                        // empty.
                        if (resultList.size() == changeDataList.size()) {
                            if (StringUtils.isNullSting(data.getMsg())) {
                                result = BaseApp.getContext().getString(R.string.set_fail);
                            } else {
                                result = data.getMsg();
                            }
                            return new BaseResponse<List<ICommonSettingData>>(
                                    -1, result, failReasons);
                        } else {
                            // Partial outcome: the reported names are joined with ":", for example
                            // "A-fail:B-fail". The result is an empty string when none were
                            // reported.
                            result = resultList.stream().filter(new StringValidityPredicate()::test)
                                    .collect(Collectors.joining(":"));
                        }
                        // -30 tells the caller that an app restart is needed; it replaces the
                        // server code even on success.
                        int code = isNeedRestart ? -30 : data.getCode();
                        return new BaseResponse<List<ICommonSettingData>>(
                                code, result, signalInfoList);
                    } else {
                        // Failure or missing data: the caller gets the server's code and message
                        // with its original list.
                        AppLogger.error(LOG_TAG,
                                "setCommonSettingInfo reqSetSettingSignal response = " + data);
                        return new BaseResponse<List<ICommonSettingData>>(
                                data.getCode(), data.getMsg(), signalInfoList);
                    }
                });
    }

    /**
     * Emits an empty string at once, so no check runs before confirmation for this signal type.
     */
    @Override
    public Observable<String> verifyBeforeConfirm(List<ICommonSettingData> signalInfoList, @Nullable Map<String, String> params) {
        return Observable.just("");
    }

    /**
     * Returns true when both inputs are non-empty, at least one reply value is true, and at least
     * one element of specSignalList passes OptionalPresentPredicate. The predicate check looks at
     * the whole list, not at the entry's own id. Null reply values are skipped and never unboxed.
     */
    public final boolean needRestartApp(Map<Integer, Boolean> result, List<Optional<SpecSignalBean>> specSignalList) {
        if (!CollectionUtil.isEmpty(result) && !CollectionUtil.isEmpty(specSignalList)) {
            // 配置成功且修改了需要重启app的信号时需要重启app
            for (Map.Entry<Integer, Boolean> resultBoolean : result.entrySet()) {
                // The null check comes first because unboxing a null Boolean would throw.
                if (resultBoolean.getValue() != null && resultBoolean.getValue()
                        && specSignalList.stream().anyMatch(new OptionalPresentPredicate()::test)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one Optional per reply id that was in the sent batch, in reply map order, looking up
     * the special rule by the row's device type id and the signal id. Ids the server returned but
     * that were not sent are skipped. Empty Optionals are kept, so the list size matches the
     * matched ids.
     */
    public final List<Optional<SpecSignalBean>> collectSpecConfigs(Map<Integer, Boolean> result,
                                                                   Map<Integer, SignalSettingData> changeDataList) {
        List<Optional<SpecSignalBean>> optList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(result) && !CollectionUtil.isEmpty(changeDataList)) {
            for (Map.Entry<Integer, Boolean> resultMap : result.entrySet()) {
                Integer signalId = resultMap.getKey();
                SignalSettingData signalSettingData = changeDataList.get(signalId);
                if (signalSettingData == null) {
                    continue;
                }
                // Both ids are turned into strings by concatenation, since the lookup takes string
                // keys.
                optList.add(SpecSignalRules.findSpecSignal(signalSettingData.getDeviceTypeId() + "",
                        (signalId + "")));
            }
        }
        return optList;
    }

    /**
     * Method reference for streams; a row of another type becomes null instead of throwing.
     */
    public static SignalSettingData castSetting(ICommonSettingData data) {
        return ClassCastUtils.cast(data, SignalSettingData.class).orElse(null);
    }

    /**
     * True only for a non-null row whose temp value StringUtils.isNullSting rejects as
     * null-or-empty in neither case, i.e. a row with a pending edit.
     */
    public static boolean hasValidTempValue(SignalSettingData data) {
        return data != null && !StringUtils.isNullSting(data.getTempValue());
    }

    /**
     * Identity mapper used as the value function when collecting rows into a map by id.
     */
    public static SignalSettingData asSetting(SignalSettingData castData) {
        return castData;
    }

    /**
     * Merge function for Collectors.toMap: when two rows share an id, the first one met wins.
     */
    public static SignalSettingData pickFirst(SignalSettingData data, SignalSettingData newData) {
        return data;
    }

    /**
     * Same first-wins merge for the id-to-value string map built in requestSettingsBatch.
     */
    public static String pickFirstString(String v1, String v2) {
        return v1;
    }

    /**
     * True for a false value; a null value throws on unboxing.
     */
    public static boolean isFailedCacheEntry(Map.Entry<Integer, Boolean> entry) {
        return !entry.getValue();
    }

    public static boolean isValidString(String s) {
        return !StringUtils.isNullSting(s);
    }

    /**
     * True only when a rule exists and that rule marks its signal as needing an app restart.
     */
    public static boolean isRestartRequired(Optional<SpecSignalBean> optional) {
        return optional.isPresent() && optional.get().isNeedReStartApp();
    }

    /**
     * Matches the one signal id that needRestartForFe looks for inside a group.
     */
    public static boolean isRestartSignal(LiveSignalInfo signalInfo) {
        return "8514".equals(signalInfo.getSignalId());
    }

    /**
     * Copies a special rule onto a row. Second-confirm, restart, auth, show, charge-status check
     * and special-value messages are always overwritten. The confirm message fills the
     * important-operation tip only when the row has none. A password rule forces PASSWORD data
     * type, and an app tip is set only when the rule has one.
     */
    private void applySpecConfig(SpecSignalBean specSignalBean, SignalSettingData data) {
        data.setSecondConfirm(specSignalBean.isSecondConfirm());
        data.setNeedReStartApp(specSignalBean.isNeedReStartApp());
        // An existing tip from the row builder takes priority over the rule's confirm message.
        if (StringUtils.isEmptySting(data.getImportantOperationTips())
                && !StringUtils.isEmptySting(specSignalBean.getSecondConfirmMessage())) {
            data.setImportantOperationTips(specSignalBean.getSecondConfirmMessage());
        }
        if (specSignalBean.isPwdType()) {
            data.setDataType(SignalDataType.PASSWORD);
        }
        if (specSignalBean.isHasAppTips()) {
            data.setItemTip(specSignalBean.getAppTipStr());
        }
        data.setNeedAuth(specSignalBean.isNeedAuth());
        data.setEnableShow(specSignalBean.isEnableShow());
        data.setNeedCheckChargeStatus(specSignalBean.isNeedCheckChargeStatus());
        data.setSpecialValueMessageMap(specSignalBean.getSpecialValueMessageMap());
    }

    /**
     * Fills an enum signal from its caret fields: 1 id, 2 name (used for all three languages), 3
     * unit, 5 current value, 6 authority. The "&"-split option list is read from index 1, so
     * whatever comes before the first "&" is skipped.
     */
    public final void parseEnumSignal(LiveSignalInfo signalInfo, String[] signalBasicInfo, String[] enumStrArray) {
        LinkedHashMap<String, String> signalItemData = new LinkedHashMap<>();
        // Empty options and options without "=" are dropped.
        for (int i = 1; i < enumStrArray.length; i++) {
            if (enumStrArray[i] != null && !"".equals(enumStrArray[i])) {
                String[] enumItemStr = StringUtils.split(enumStrArray[i], "=");
                if (enumItemStr.length > 1) {
                    // The map key is the text after "=", and the value is the text before it. For
                    // example, item "A=B" stores key "B" mapped to "A". LinkedHashMap keeps the
                    // reply's option order.
                    signalItemData.put(StringUtils.getUnEscapeString(enumItemStr[1].trim()),
                            StringUtils.getUnEscapeString(enumItemStr[0].trim()));
                }
            }
        }
        String signalId = signalBasicInfo[1];
        String signalName = signalBasicInfo[2];
        String value = signalBasicInfo[5];
        String authority = signalBasicInfo[6];

        signalInfo.setSignalId(signalId);
        signalInfo.setSigIdNameZhRes(signalName);
        signalInfo.setSigIdNameEnRes(signalName);
        signalInfo.setSigIdNameJaRes(signalName);
        signalInfo.setUnit(signalBasicInfo[3]);
        signalInfo.setSigValue(value);
        signalInfo.setAuthority(authority);

        signalInfo.setEnumNameRes(signalItemData);
    }

    /**
     * Fills a numeric range signal from its caret fields: 1 id, 2 name, 3 precision, 4 unit, 5
     * min, 6 max, 7 value, 8 authority. A reply with fewer than nine fields throws
     * ArrayIndexOutOfBoundsException here.
     */
    public final void parseRangeSignal(LiveSignalInfo signalInfo, String[] signalBasicInfo) {
        String signalId = signalBasicInfo[1];
        String signalName = signalBasicInfo[2];
        String precise = signalBasicInfo[3];
        String unit = signalBasicInfo[4];
        String minValue = signalBasicInfo[5];
        String maxValue = signalBasicInfo[6];
        String sigValue = signalBasicInfo[7];
        String dataTypeStr = signalInfo.getDataTypeStr();
        // For data type "9" or "10" the minimum is a "yyyy-MM-dd" date moved forward by 86,400,000
        // ms, so "2020-01-31" becomes "2020-02-01".
        if ("9".equalsIgnoreCase(dataTypeStr) || "10".equalsIgnoreCase(dataTypeStr)) {
            // 增加一天毫秒数
            long nextTimestamp = 24 * 60 * 60 * 1000L + DateUtils.getTimestamp("yyyy-MM-dd", minValue);
            minValue = DateUtils.getDatetime("yyyy-MM-dd", nextTimestamp);
        }
        String authStr = signalBasicInfo[8];

        signalInfo.setMinValue(minValue);
        signalInfo.setAuthority(authStr);
        signalInfo.setUnit(unit);
        signalInfo.setSignalId(signalId);
        signalInfo.setSigIdNameZhRes(signalName);
        signalInfo.setSigIdNameEnRes(signalName);
        signalInfo.setSigIdNameJaRes(signalName);
        signalInfo.setSigValue(sigValue);
        signalInfo.setAccuracy(precise);
        signalInfo.setMaxValue(maxValue);
    }

    /**
     * Fills a text signal from its caret fields: 1 id, 2 name, 3 precision, 4 value, 5 authority.
     * The unit at index 7 is optional and defaults to "".
     */
    public final void parseTextSignal(LiveSignalInfo signalInfo, String[] signalBasicInfo) {
        String signalId = signalBasicInfo[1];
        String signalName = signalBasicInfo[2];
        String precise = signalBasicInfo[3];
        String sigValue = signalBasicInfo[4];
        String authStr = signalBasicInfo[5];
        String unit = ArrayUtils.getItem(signalBasicInfo, 7, "");

        signalInfo.setAccuracy(precise);
        // The precision field doubles as the maximum length; a non-numeric precision gives length
        // 0.
        signalInfo.setLen(StringUtils.strToInt(precise, 0));
        signalInfo.setAuthority(authStr);
        signalInfo.setSignalId(signalId);
        signalInfo.setSigIdNameZhRes(signalName);
        signalInfo.setSigIdNameJaRes(signalName);
        signalInfo.setSigIdNameEnRes(signalName);
        signalInfo.setSigValue(sigValue);
        signalInfo.setUnit(unit);
    }

    /**
     * Rejects empty replies, replies starting with "err" in any case, and "undefine". After
     * newlines are removed the reply is split on "|". Field 1 must parse to a positive number, and
     * groups start at field 2. For example, "x|0|g" is rejected, while "x|2|..." is passed to
     * parseSignalGroups.
     */
    public final Optional<List<LiveSignalInfo>> parseSigListResult(String result, String devTypeId, String devId) {
        if (StringUtils.isNullSting(result)
                || result.toLowerCase(Locale.getDefault()).startsWith("err")
                || "undefine".equalsIgnoreCase(result)) {
            AppLogger.error(LOG_TAG, "parseGetSetSigListResult result = " + result);
            return Optional.empty();
        }
        // Newlines are removed before splitting so that line breaks inside the reply do not end up
        // in signal fields.
        String[] groupSignalArray = StringUtils.split(result.replace("\n", ""), "|");
        if (groupSignalArray.length < 2 || StringUtils.isNullSting(groupSignalArray[1])) {
            return Optional.empty();
        }
        if (StringUtils.strToInt(groupSignalArray[1]) <= 0) {
            return Optional.empty();
        }
        return Optional.of(parseSignalGroups(devTypeId, devId, groupSignalArray));
    }

    /**
     * Each "|" field from index 2 on is a group split on "~": index 0 is the group name, index 1
     * is a flag where "0" skips the group, and from index 2 on each item is a signal split on "^".
     * Empty groups are skipped. Signals that fail to parse are dropped, and a group is left out
     * whole when needRestartForFe says so.
     */
    public final List<LiveSignalInfo> parseSignalGroups(String devTypeId, String devId, String[] tempAllArray) {
        ArrayList<LiveSignalInfo> groupList = new ArrayList<>();
        // Read once per parse from the content provider. Only the exact value "1" counts as
        // supported, and a missing value counts as not supported.
        boolean isSupportFe = "1".equals(ContProviderUtils.get("key_is_support_fe", ""));
        for (int i = 2; i < tempAllArray.length; i++) {
            String tempGroup = tempAllArray[i];
            if (StringUtils.isNullSting(tempGroup)) {
                continue;
            }
            String[] groupAllArray = StringUtils.split(tempGroup, "~");
            // A "0" in the second field hides the whole group before any of its signals are
            // parsed.
            if (groupAllArray.length <= 0 || "0".equals(groupAllArray[1])) {
                continue;
            }
            List<LiveSignalInfo> childrenList = new ArrayList<>();
            for (int j = 2; j < groupAllArray.length; j++) {
                String[] tempSignalArray = StringUtils.split(groupAllArray[j], "^");
                if (tempSignalArray.length > 0) {
                    parseSignalInfo(devTypeId, tempSignalArray)
                            .ifPresent(data -> addSignalWithTip(devTypeId, devId, childrenList, data));
                }
            }
            // The group is dropped only after its children are parsed, because the decision looks
            // at their signal ids.
            if (needRestartForFe(isSupportFe, devTypeId, childrenList)) {
                continue;
            }
            // Group entries are LiveSignalInfo objects holding only a name and children, separate
            // from the signal entries themselves.
            LiveSignalInfo signalBean = new LiveSignalInfo();
            // 信号组名称
            signalBean.setGroupName(groupAllArray[0]);
            // 信号组下信号
            signalBean.setChildrenList(childrenList);
            groupList.add(signalBean);
        }
        return groupList;
    }

    /**
     * A tip is attached only when buildRiskTip returns non-empty text. The signal is added in
     * either case.
     */
    public final void addSignalWithTip(String devTypeId, String devId, List<LiveSignalInfo> childrenList,
                                       LiveSignalInfo data) {
        String riskTip = buildRiskTip(data, devTypeId, devId);
        if (!TextUtils.isEmpty(riskTip)) {
            data.setTipRes(riskTip);
        }
        childrenList.add(data);
    }

    /**
     * Only device type "32769" can be affected. A group is dropped when the app is a site family
     * build, the FE condition fails (not legacy 3.0, or FE not supported), and the group holds the
     * signal matched by isRestartSignal.
     */
    public final boolean needRestartForFe(boolean isSupportFe, String devTypeId, List<LiveSignalInfo> childrenList) {
        if (!"32769".equals(devTypeId)) {
            return false;
        }
        return AppUtils.isSiteFamily() && (!FeatureUtils.isVersion30Legacy() || !isSupportFe)
                && childrenList.stream().anyMatch(LiveHttpConfigSettingSignal::isRestartSignal);
    }

    /**
     * Field 0 of the caret fields picks the parser: "0" enum, "255" text, anything else numeric
     * range. An empty type, or an enum without an option list at field 4, gives an empty Optional
     * so the caller drops the signal.
     */
    @NonNull
    public final Optional<LiveSignalInfo> parseSignalInfo(String devTypeId, String[] tempSignalArray) {
        String dataTypeStr = ArrayUtils.getItem(tempSignalArray, 0, "");
        if (StringUtils.isNullSting(dataTypeStr)) {
            return Optional.empty();
        }
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setDeviceTypeId(devTypeId);
        signalInfo.setDataTypeStr(dataTypeStr);
        // An option list that splits into nothing leaves the enum fields unset, but the signal is
        // still returned with only its device type and data type.
        if ("0".equals(dataTypeStr)) {
            String enumStr = ArrayUtils.getItem(tempSignalArray, 4, "");
            if (StringUtils.isNullSting(enumStr)) {
                return Optional.empty();
            }
            String[] enumStrArray = StringUtils.split(enumStr, "&");
            // 枚举
            if (enumStrArray.length > 0) {
                parseEnumSignal(signalInfo, tempSignalArray, enumStrArray);
            }
        } else if ("255".equals(dataTypeStr)) {
            // 文本
            parseTextSignal(signalInfo, tempSignalArray);
        } else {
            // 数值范围型
            parseRangeSignal(signalInfo, tempSignalArray);
        }
        return Optional.of(signalInfo);
    }

    /**
     * Returns the shared risk tip text when the special rules list this signal for the device and
     * its current value is exactly "0". Otherwise it returns null, which addSignalWithTip treats
     * as no tip.
     */
    public final String buildRiskTip(LiveSignalInfo liveSignalInfo, String devTypeId, String devId) {
        String signalId = liveSignalInfo.getSignalId();
        if (SpecSignalRules.matchesAnySignal(devId, devTypeId, Collections.singletonList(signalId))
                && TextUtils.equals(liveSignalInfo.getSigValue(), "0")) {
            return Kits.getString(R.string.risk_tips);
        }
        return null;
    }

    /**
     * 处理特殊设备类型的配置更改
     *
     * @param signalInfoList 当前配置信息列表
     * @param data      变更的具体数据
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> handleSpecialDeviceChange(
            List<ICommonSettingData> signalInfoList, SignalSettingData data) {
        int signalId = data.getId();
        int devTypeId;
        // Maps setting ids in two ranges to an alarm config lookup. 9072..9083 uses device type 7
        // with id + 39824 (9072 becomes 48896), and 10320..10326 uses device type 6 with id − 6220
        // (10320 becomes 4100). Any other id gives an error response with code -1.
        if (signalId >= 9072 && signalId <= 9083) {
            devTypeId = 7;
            signalId += 39824;
        } else if (signalId >= 10320 && signalId <= 10326) {
            devTypeId = 6;
            signalId -= 6220;
        } else {
            return ResponseFactory.errorResponse(-1, "");
        }
        // The lookup reply is turned into the screen's response by SettingSignalUtils, using the
        // same list, device type and row.
        return apiService.getPduAlarmCfg(devTypeId, signalId)
                .map(result -> SettingSignalUtils.toSettingResponse(signalInfoList, devTypeId, data, result));
    }

    /**
     * Commits a successful control write. It first starts the delayed refresh (a no-op for most
     * signals), then moves the value from temp to current. Last, it flags a full data refresh when
     * the "devType_deviceId_signalId" key matches a confirm signature.
     */
    public final void applyItemChange(String devTypeId, int signalId, SignalSettingData data, String value) {
        scheduleDelayedRefresh(devTypeId, signalId);
        // 修改成功，修改旧值
        data.setValue(value);
        data.setTempValue(null);
        AppLogger.info(LOG_TAG, "handleItemChange ," +
                "devTypeId = " + devTypeId
                + ", deviceId = " + data.getDeviceId()
                + ", signalId= " + signalId);
        // The key uses the row's own device id, not the device_id param, joined by underscores,
        // for example "123_456_789".
        data.setNeedRefreshAllData(SpecSignalRules.isConfirmSignature(devTypeId + "_" + data.getDeviceId() + "_" + signalId));
    }

    /**
     * Runs only for the REFRESH_DEV_TYPE_ID and REFRESH_SIGNAL_ID pair. After 3 s it gets
     * DeviceApi, queries device page "0", and clears the power distribution feature on subscribe.
     * If the feature is still reported, it raises IllegalStateException so retryWhen can try
     * again. The 10 s timeout counts from subscription, so it includes the first 3 s wait. When it
     * expires the SettingEventListener source takes over. All of this runs on the io scheduler,
     * independently of the calling request.
     */
    public final void scheduleDelayedRefresh(String devTypeId, int signalId) {
        if (REFRESH_DEV_TYPE_ID.equals(devTypeId) && REFRESH_SIGNAL_ID == signalId) {
            // 特性仍存在时抛出异常并重试，10秒超时后返回FALSE
            Observable.timer(3L, TimeUnit.SECONDS)
                    .flatMap(delay ->
                            ServiceFacade.getServiceAsync(DeviceApi.class)
                                    .flatMap(LiveHttpConfigSettingSignal::queryDeviceSignalsSafe)
                                    .doOnLifecycle(disposable -> disablePowerDistributionFeature(), Functions.EMPTY_ACTION)
                                    .flatMap(response -> {
                                        // A feature that is still present counts as "not yet
                                        // removed" and is turned into an error on purpose, so the
                                        // retry logic runs again.
                                        if (SupportFeature.dealCheckFeature("feature_intelligent_power_distribution")) {
                                            return Observable.error(new IllegalStateException());
                                        }
                                        return Observable.just(Boolean.TRUE);
                                    })
                                    .retryWhen(errors -> errors.flatMap(new ThrowableToResultMapper())))
                    .timeout(10L, TimeUnit.SECONDS, new SettingEventListener())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new IpdAccessModifiedObserver());
        }
    }

    /**
     * Device list query used by the delayed refresh; only its completion matters, since the reply
     * body is not read.
     */
    public static Observable<BaseResponse<List<Device>>> queryDeviceSignalsSafe(DeviceApi service) {
        return service.getDevicesPage("0", 0);
    }

    /**
     * IllegalStateException waits 3 s before emitting; any other error emits TRUE at once. In a
     * retryWhen handler each emission means resubscribe.
     */
    public static ObservableSource<?> retryOnError(Throwable throwable) {
        if (throwable instanceof IllegalStateException) {
            return Observable.timer(3L, TimeUnit.SECONDS);
        }
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Emits FALSE then completes, matching the ObservableSource subscribe shape, so it can act as
     * a fallback that ends the chain with FALSE.
     */
    public static void emitFalseWrapper(Observer<? super Boolean> observer) {
        observer.onNext(Boolean.FALSE);
        observer.onComplete();
    }

    /**
     * Registers the power distribution feature key with a false flag on the given SupportFeature.
     */
    public static void enableIntelligentFeature(SupportFeature feature) {
        SupportFeatureHelper.addSupportFeature("feature_intelligent_power_distribution", false, feature);
    }

    /**
     * Does nothing when ServiceFacade has no connector; otherwise it maps the connector through
     * SupportFeatureMapper and hands any result to SupportFeatureConsumer.
     */
    public final void disablePowerDistributionFeature() {
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .ifPresent(new SupportFeatureConsumer()::accept);
    }

    /**
     * Converts a raw value for the write request. IP and STRING pass through unchanged. Other
     * types are parsed as epoch milliseconds: DTSHORT becomes "2000-MM-dd-HH-mm-0", TIME becomes
     * "2000-1-1-HH-mm-ss", and DATE becomes "yyyy-MM-dd-0-0-0". A null type, other types and
     * non-numeric values are returned unchanged.
     */
    public final String formatValueByType(SignalDataType dataType, String value) {
        if (dataType == SignalDataType.IP || dataType == SignalDataType.STRING) {
            return value;
        }
        // Long.MAX_VALUE marks a failed parse, so a value of exactly Long.MAX_VALUE is also left
        // unchanged.
        long v = StringUtils.strToLong(value, Long.MAX_VALUE);
        if (dataType != null && v != Long.MAX_VALUE) {
            if (dataType == SignalDataType.DTSHORT) {
                value = "2000-" + DateUtils.getDatetime("MM-dd-HH-mm", v) + "-0";
            } else if (dataType == SignalDataType.TIME) {
                value = "2000-1-1-" + DateUtils.getDatetime("HH-mm-ss", v);
            } else if (dataType == SignalDataType.DATE) {
                value = DateUtils.getDatetime("yyyy-MM-dd", v) + "-0-0-0";
            }
        }
        return value;
    }

    /**
     * Runs three checks in order, and the first hit ends the flow. A format error returns -40 and
     * drops the temp value; a confirm prompt returns -31; a risk warning returns -41. Null means
     * the change may go ahead.
     */
    public final BaseResponse<List<ICommonSettingData>> validateChange(SignalSettingData settingData, Map<String, String> params) {
        // Format errors come first, so the user is never asked to confirm a value that would be
        // rejected anyway.
        String validationMsg = validateTempValue(settingData, params);
        if (!StringUtils.isNullSting(validationMsg)) {
            // 提示异常时清空tempValue
            settingData.setTempValue(null);
            return new BaseResponse<>(-40, validationMsg);
        }
        String confirmMsg = buildConfirmMessage(settingData, params);
        if (!StringUtils.isNullSting(confirmMsg)) {
            return new BaseResponse<>(-31, confirmMsg);
        }
        // Risk text is looked up by signal id alone, not by device.
        String riskTip = SpecSignalRules.getMappedSignal(String.valueOf(settingData.getId()));
        String confirmed = CollectionUtil.getValue(params, "risk_warning_confirmed", "false");
        // The warning is skipped when no risk text is mapped, when "risk_warning_confirmed" is
        // anything but "false" (a missing key counts as "false"), or when a "two_auth_token" key
        // is present, even with an empty value.
        if (StringUtils.isEmptySting(riskTip) || !"false".equalsIgnoreCase(confirmed) || params.containsKey("two_auth_token")) {
            return null;
        }
        return new BaseResponse<>(-41, riskTip);
    }

    /**
     * Sends device id, device type, signal id, old value and temp value to the single-value
     * formatter. A non-empty return is treated as a validation message.
     */
    public final String validateTempValue(SignalSettingData settingData, Map<String, String> params) {
        return SpecSignalRules.applySingleFormatter(CollectionUtil.getValue(params, "device_id", ""),
                CollectionUtil.getValue(params, "device_type_id", ""),
                String.valueOf(settingData.getId()), settingData.getValue(), settingData.getTempValue());
    }

    /**
     * Once the user has confirmed the value, or holds a second-auth token, no confirm prompt is
     * built again; otherwise the formatter gets old and new values to build one.
     */
    public final String buildConfirmMessage(SignalSettingData settingData, Map<String, String> params) {
        String equipId = CollectionUtil.getValue(params, "device_id", "");
        String equipTypeId = CollectionUtil.getValue(params, "device_type_id", "");
        String valueConfirmed = CollectionUtil.getValue(params, "change_value_confirmed", "");
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");
        if (!StringUtils.isNullSting(valueConfirmed) || !StringUtils.isNullSting(twoAuthToken)) {
            return "";
        }
        return SpecSignalRules.applyFormatter(equipId, equipTypeId, settingData.getId() + "", settingData.getValue(),
                settingData.getTempValue());
    }

    /**
     * defer makes the second-auth probe start only on subscription. Any probe error counts as "no
     * second auth needed" (FALSE), and the write then runs with that answer.
     */
    public final Observable<BaseResponse<Map<Integer, Boolean>>> requestControlAuth(SignalSettingData settingData,
                                                                             Map<String, String> params) {
        String devId = CollectionUtil.getValue(params, "device_id", "");
        String devTypeId = CollectionUtil.getValue(params, "device_type_id", "");
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");
        return Observable.defer(() -> requestSecondAuthCheck(twoAuthToken, devId, devTypeId, settingData))
                .onErrorReturn(LiveHttpConfigSettingSignal::onAuthCheckError)
                .flatMap(needAuth2nd -> requestControlSet(settingData, twoAuthToken, devId, devTypeId, needAuth2nd));
    }

    /**
     * Turns the rows into an id-to-formatted-value map, keeping the first value for a repeated id.
     * It then runs the same defer, probe and write chain as the single control path, but against
     * the batch endpoints.
     */
    public final Observable<BaseResponse<Map<Integer, Boolean>>> requestSettingsBatch(
            List<SignalSettingData> changeDataList, Map<String, String> params) {
        String devId = CollectionUtil.getValue(params, "device_id", "");
        String devTypeId = CollectionUtil.getValue(params, "device_type_id", "");
        String twoAuthToken = CollectionUtil.getValue(params, "two_auth_token", "");
        Map<String, String> valueMap = changeDataList.stream()
                .collect(Collectors.toMap(data -> String.valueOf(data.getId()), this::formatSettingValue,
                        LiveHttpConfigSettingSignal::pickFirstString));
        return Observable.defer(() -> requestSetSecondAuth(twoAuthToken, devId, devTypeId, valueMap))
                .onErrorReturn(LiveHttpConfigSettingSignal::onAuthCheckError)
                .flatMap(needAuth2nd -> requestSetSettings(twoAuthToken, devId, devTypeId, valueMap, needAuth2nd));
    }

    /**
     * Logs the masked temp value, then formats it by the row's data type for the batch request.
     */
    public final String formatSettingValue(SignalSettingData data) {
        AppLogger.info(LOG_TAG, "reqSetSettingSignal value = " + AppLogger.maskText(data.getTempValue()));
        return formatValueByType(data.getDataType(), data.getTempValue());
    }

    /**
     * With no token the server is asked whether this one signal needs second auth. A token already
     * held skips the probe and answers FALSE.
     */
    public final ObservableSource<Boolean> requestSecondAuthCheck(String twoAuthToken, String devId, String devTypeId,
                                                      SignalSettingData settingData) throws Throwable {
        if (StringUtils.isNullSting(twoAuthToken)) {
            return requestControlSecondAuth(
                    SettingSignalUtils.buildSignalParams(devId, devTypeId, String.valueOf(settingData.getId())));
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Batch version of the probe: a held token answers FALSE, and otherwise all ids being written
     * are sent in one request.
     */
    public final ObservableSource<Boolean> requestSetSecondAuth(String twoAuthToken, String devId, String devTypeId,
                                                    Map<String, String> valueMap) throws Throwable {
        if (!StringUtils.isNullSting(twoAuthToken)) {
            AppLogger.info(LOG_TAG, "reqSetSettingSignal had second auth enable.");
            return Observable.just(Boolean.FALSE);
        }
        Map<String, Object> params =
                SettingSignalUtils.buildSignalListParams(devId, devTypeId, new ArrayList<>(valueMap.keySet()));
        AppLogger.info(LOG_TAG, "reqSetSettingSignal start second auth enable.");
        return requestSecondAuthEnable(params);
    }

    /**
     * A TRUE probe result stops the write and returns code -20, which asks the caller for second
     * authentication. The token-aware parameter builder is used only when a token is present.
     */
    public final ObservableSource requestSetSettings(String twoAuthToken, String devId, String devTypeId,
                                         Map<String, String> valueMap, Boolean needAuth2nd) throws Throwable {
        AppLogger.info(LOG_TAG, "reqSetSettingSignal needAuth2nd = " + needAuth2nd);
        if (needAuth2nd) {
            return ResponseFactory.errorResponse(-20, "");
        }
        Map params =
                StringUtils.isNullSting(twoAuthToken)
                        ? SettingSignalUtils.buildBatchSignalParams(devId, devTypeId, valueMap)
                        : SettingSignalUtils.buildBatchSignalParamsWithToken(devId, devTypeId, valueMap, twoAuthToken);
        return apiService.setMonitorInfo(params)
                .map(s -> buildLockedResponse(devId, devTypeId, valueMap, (String) s));
    }

    /**
     * Parses the batch reply, then replaces the message with "disable lock" text when any written
     * id matches a special signal of the device. This happens if the batch failed, or if the reply
     * map holds true under the index taken from field 2 of the output signal triple. The data map
     * is kept unchanged.
     */
    public static BaseResponse buildLockedResponse(String devId, String devTypeId, Map<String, String> valueMap,
                                                   String result) throws Throwable {
        BaseResponse response = SettingSignalUtils.parseBatchSetResult(result);
        boolean isDeviceSpecialOnOff =
                SpecSignalRules.matchesAnySignal(devId, devTypeId, new ArrayList<>(valueMap.keySet()));
        // Field 2 of the triple is a signal id in string form; it is converted so it can be used
        // as an Integer key into the reply map.
        int localIndex = StringUtils.strToInt(SpecSignalRules.getOutputSignalTriple()[2]);
        boolean specialSignal = CollectionUtil.getValue((Map) response.getData(),
                Integer.valueOf(localIndex), Boolean.FALSE);
        if (isDeviceSpecialOnOff && (!response.isSuccess() || specialSignal)) {
            return new BaseResponse<>(response.getCode(), BaseApp.getContext().getString(R.string.disable_lock),
                    (Map) response.getData());
        }
        return response;
    }

    /**
     * A reply of exactly "1" means second authentication is required.
     */
    private Observable<Boolean> requestControlSecondAuth(Map<String, Object> params) {
        AppLogger.info(LOG_TAG, "reqControlSignalIsNeedAuth start second auth enable request.");
        return apiService.getRecertEnable(params)
                .map(s -> parseControlAuthResult(s));
    }

    /**
     * Batch probe; its reply is JSON, unlike the plain-string single probe.
     */
    public final Observable<Boolean> requestSecondAuthEnable(Map<String, Object> params) {
        return apiService.getRecertEnable(params)
                .map(LiveHttpConfigSettingSignal::parseSecondAuthResult);
    }

    /**
     * Code -20 is the reply that asks for second auth (see requestSetSettings).
     */
    public static Boolean checkSecondAuth(BaseResponse<?> response) {
        return response.getCode() == -20;
    }

    /**
     * Shared fallback for both probes: any probe failure lets the write go ahead without second
     * auth.
     */
    public static Boolean onAuthCheckError(Throwable throwable) {
        return Boolean.FALSE;
    }

    public static Boolean parseControlAuthResult(String result) {
        AppLogger.info(LOG_TAG, "reqControlSignalIsNeedAuth anObject = " + result);
        return "1".equals(result);
    }

    /**
     * Needs both "errcode" and "status" keys; a missing key or invalid JSON throws, and
     * requestSettingsBatch then turns that into FALSE. Second auth is required only when errcode
     * is "0" and status is anything but "0".
     */
    public static Boolean parseSecondAuthResult(String result) throws Throwable {
        JSONObject object = new JSONObject(result);
        String errCode = object.getString("errcode");
        String status = object.getString("status");
        AppLogger.info(LOG_TAG,
                "reqSettingSignalIsNeedAuth getSecondAuthEnable errCode = " + errCode + " status = " + status);
        return "0".equals(errCode) && !"0".equals(status);
    }

    /**
     * A TRUE probe result returns code -20 without writing. Otherwise the id and formatted temp
     * value are sent in one pair through the same endpoint used for reading signals. A failed
     * request is replaced by buildErrorResult instead of an error.
     */
    public final ObservableSource requestControlSet(SignalSettingData data, String twoAuthToken, String devId,
                                        String devTypeId, Boolean needAuth2nd) throws Throwable {
        AppLogger.info(LOG_TAG, "reqSetControlSignal needAuth2nd = " + needAuth2nd);
        if (needAuth2nd) {
            return ResponseFactory.errorResponse(-20, "");
        }
        // Uses the same formatting as the batch path, so a DATE value like epoch millis becomes
        // "yyyy-MM-dd-0-0-0" here too.
        Pair<String, String> param =
                new Pair<>(String.valueOf(data.getId()), formatValueByType(data.getDataType(), data.getTempValue()));
        Map params =
                StringUtils.isNullSting(twoAuthToken)
                        ? SettingSignalUtils.buildSignalPairParamsWithToken(devId, devTypeId, param, "")
                        : SettingSignalUtils.buildSignalPairParamsWithToken(devId, devTypeId, param, twoAuthToken);
        return apiService.getMonitorInfo(params)
                .map(s -> buildSetSettingResponse(data, devId, devTypeId, param, (String) s))
                .onErrorReturn(e -> buildErrorResult(devTypeId, data, (Throwable) e));
    }

    /**
     * Called with the request's Throwable. A connection failure is reported as success (code 0)
     * only when the signal's special rule needs an app restart, the app is a site family build,
     * and the message contains "Failed to connect to" or "timeout". Every other error becomes -1
     * with the failure text.
     */
    public final BaseResponse<Map<Integer, Boolean>> buildErrorResult(String devTypeId, SignalSettingData data, Throwable e) {
        String errorMsg = e.getMessage();
        AppLogger.error(LOG_TAG, "getErrorResult throwable: " + errorMsg + " id: " + data.getItemSignalId());
        Optional<SpecSignalBean> specSignalBeanOptional = SpecSignalRules.findSpecSignal(devTypeId, data.getItemSignalId());
        SpecSignalBean specSignalBean = null;
        if (specSignalBeanOptional.isPresent()) {
            specSignalBean = specSignalBeanOptional.get();
        }
        // 站点族连接异常并且需要重启小环境
        if (specSignalBean != null && specSignalBean.isNeedReStartApp() && AppUtils.isSiteFamily()
                && null != errorMsg && (errorMsg.contains("Failed to connect to") || errorMsg.contains("timeout"))) {
            return new BaseResponse<>(0, Kits.getString(R.string.set_succ));
        }
        return new BaseResponse<>(-1, Kits.getString(R.string.set_fail));
    }

    public static BaseResponse buildSetSettingResponse(SignalSettingData data, String devId, String devTypeId,
                                                       Pair<String, String> param, String s) throws Throwable {
        BaseResponse response = SettingSignalUtils.parseSetResult(s);
        // 构造map 转换 Object
        Map<Integer, Boolean> parms = new HashMap<>();
        // The parsed data is cast to Boolean, so the single write reply must carry a Boolean or
        // null.
        parms.put(data.getId(), (Boolean) response.getData());
        boolean isDeviceSpecialOnOff =
                SpecSignalRules.matchesAnySignal(devId, devTypeId, Collections.singletonList(param.first));
        String localIndex =
                SpecSignalRules.getOutputSignalTriple()[2];
        // The map holds only this row's id, so this is true only when that id equals the triple's
        // index and the write returned true.
        boolean specialSignal =
                CollectionUtil.getValue(parms, StringUtils.strToInt(localIndex), false);
        // For a matching special signal, a failed write or a true result at that index swaps the
        // message for "disable lock" while keeping the code and map.
        if (isDeviceSpecialOnOff && (!response.isSuccess() || specialSignal)) {
            return new BaseResponse<>(response.getCode(), BaseApp.getContext().getString(R.string.disable_lock),
                    parms);
        }
        return new BaseResponse<>(response.getCode(), response.getMsg(), parms);
    }

    /**
     * Final subscriber of the delayed refresh; it acts only on completion, whichever value the
     * chain ended with.
     */
    public static class IpdAccessModifiedObserver extends DefaultObserver<Boolean> {
        /**
         * Tells local listeners through a LocalBroadcastManager intent that the access state
         * changed. This is logged at error level so it stands out in logs.
         */
        @Override
        public void onComplete() {
            Intent intent = new Intent("action.ipd.access.modified");
            LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(intent);
            AppLogger.error(LOG_TAG, "The disconnected module of iDMU has been deleted." +
                    " The IPD access is modified.");
        }
    }
}
