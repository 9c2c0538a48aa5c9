/*
 * Reads and writes B-port signal settings over HTTP for the common settings screen. Reading
 * fetches the batch JSON on the IO scheduler. parseSigList turns it into BInterfaceInfo records,
 * and parseCommonSettingData regroups them with a group header item before each group.
 * handleItemChange only changes the item in memory. setCommonSettingInfo then sends only the
 * signals whose value differs from the value read, using buildSetParams, and judges the reply with
 * parseSetResult. buildFailResponse reports failures, naming each failed signal when the server
 * lists them.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.BInterfaceInfo;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.certificate.LogListHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.webapi.SystemSettingsApi;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 查询及设置B口分组信号
 */
public class BInterfaceSettingSignal implements ISettingSignal {
    public static final String logTag = "BInterfaceSettingSignal";

    /**
     * Built once in the constructor and shared by the get and set calls, so the connector must
     * already supply a Retrofit instance at construction time.
     */
    public final SystemSettingsApi settingApi;

    /**
     * 构造器
     *
     * @param connector 服务连接器
     */
    public BInterfaceSettingSignal(HttpServiceConnector connector) {
        settingApi = connector.getRetrofit().createService(SystemSettingsApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        // The request runs on the IO scheduler, and the map step that parses the reply runs on
        // that thread as well.
        return settingApi.getBportBatchinfoForLiveapp()
                .subscribeOn(Schedulers.io())
                .map(this::toSettingResponse);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos,
                                                                                   @Nullable Map<String, String> params) {
        // Two early exits return a completed Observable with code -1 and the caller's list without
        // contacting the server: here for an empty input, and below when nothing changed.
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            return Observable.just(buildFailResponse(configSignalInfos,
                    LogFormatUtils.logAndCreateList(logTag, "setCommonSettingInfo configSignalInfos is empty"),
                    BaseApp.getContext().getString(R.string.pli_setting_no_data)));
        }
        // buildSetParams compares each item's current value with the value captured at read time,
        // so a list with no edits yields an empty map.
        Map<String, String> paramMap = buildSetParams(configSignalInfos);
        if (CollectionUtil.isEmpty(paramMap)) {
            return Observable.just(buildFailResponse(configSignalInfos,
                    LogFormatUtils.logAndCreateList(logTag, "setCommonSettingInfo paramMap is empty"),
                    BaseApp.getContext().getString(R.string.pli_setting_no_data)));
        }
        // The same list is passed on so that a failure reply can echo it back together with
        // per-signal messages.
        return settingApi.setBportBatchinfoForLiveapp(paramMap)
                .subscribeOn(Schedulers.io())
                .map(result -> parseSetResultWrapper(configSignalInfos, result));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
                                                                               ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        // The item is mutated in place and the same list instance is returned; nothing is sent
        // until setCommonSettingInfo, which finds the change by comparing against the stored old
        // value.
        changedItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(configSignalInfos));
    }

    private BaseResponse toSettingResponse(String result) throws Throwable {
        return new BaseResponse<>(parseCommonSettingData(result));
    }

    private BaseResponse<List<ICommonSettingData>> parseSetResultWrapper(List<ICommonSettingData> configSignalInfos,
                                                                         String result) throws Throwable {
        // An empty reply counts as a failure and carries the generic setting-failed text.
        if (StringUtils.isEmptySting(result)) {
            return buildFailResponse(configSignalInfos,
                    LogFormatUtils.logAndCreateList(logTag, "setCommonSettingInfo result is empty"),
                    BaseApp.getContext().getString(R.string.setting_failed));
        }
        Pair<Boolean, List<BInterfaceInfo>> setResult = parseSetResult(result);
        // Success returns code 0 with only a message and no data list; on failure the parsed
        // errList decides whether the message names individual signals.
        if (setResult.first) {
            return new BaseResponse<>(0, BaseApp.getContext().getString(R.string.plf_set_success));
        }
        return buildFailResponse(configSignalInfos, setResult.second, BaseApp.getContext().getString(R.string.setting_failed));
    }

    public final BaseResponse<List<ICommonSettingData>> buildFailResponse(List<ICommonSettingData> configSignalInfos,
                                                                     List<BInterfaceInfo> failSigList, String msg) {
        // Without failed signals the caller's message is used as is. Otherwise the message is
        // rebuilt from the configured signals that match, and msg is not used; if no configured
        // signal matches any entry, the message is empty.
        if (CollectionUtil.isEmpty(failSigList)) {
            return new BaseResponse<>(-1, msg, configSignalInfos);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // peek only fills the builder while copying; the items are not changed, so the data is a
        // new list with the same elements in the same order.
        List<ICommonSettingData> baseUiDataList = configSignalInfos.stream()
                .peek(data -> appendFailedSignal(failSigList, stringBuilder, data))
                .collect(Collectors.toList());
        return new BaseResponse<>(-1, stringBuilder.toString(), baseUiDataList);
    }

    /**
     * Each configured item is checked against every failed entry, and each match appends one line
     * of the form sigName-failedText.
     */
    private static void appendFailedSignal(List<BInterfaceInfo> failSigList, StringBuilder stringBuilder, ICommonSettingData data) {
        BInterfaceInfo bInterfaceInfo = ICommonSettingData.getConcreteInstance(BInterfaceInfo.class, data);
        for (BInterfaceInfo interfaceInfoItem : failSigList) {
            // Null entries in the failed list are logged and skipped.
            if (interfaceInfoItem == null) {
                AppLogger.info(logTag, "dealFailResult bInterfaceInfo is null");
                continue;
            }
            // Matching compares integer sigId and equipId. Example: a failed entry 5/2 checked
            // against configured 5/2 named Temp and 6/2 named Hum adds a line only for Temp.
            if (!CodexUtils.multiAndLogical(StringUtils.strToInt(interfaceInfoItem.getSigId()) == StringUtils.strToInt(bInterfaceInfo.getSigId()),
                    StringUtils.strToInt(interfaceInfoItem.getEquipId()) == StringUtils.strToInt(bInterfaceInfo.getEquipId()))) {
                continue;
            }
            // A separator goes in only when the builder already holds text, so the lines are
            // joined with no leading break.
            if (!StringUtils.isEmptySting(stringBuilder.toString())) {
                stringBuilder.append(System.lineSeparator());
            }
            stringBuilder.append(bInterfaceInfo.getSigName()).append("-")
                    .append(BaseApp.getContext().getString(R.string.setting_failed));
        }
    }

    public final List<ICommonSettingData> parseCommonSettingData(String result) {
        // An empty reply or the literal ERR, in any letter case, skips parsing.
        if (StringUtils.isEmptySting(result) || "ERR".equalsIgnoreCase(result)) {
            return LogListHelper.logAndNewList(logTag, "getCommonSettingData result: " + result);
        }
        // parseSigList gives an empty list for a non-zero errCode and for a missing or empty
        // sigList, so all of those cases end here with an empty result.
        List<BInterfaceInfo> sigList = parseSigList(result);
        if (CollectionUtil.isEmpty(sigList)) {
            return new ArrayList<>();
        }
        // 按B口分组ID分组，每组前插入一条分组标题
        Map groupIdMap = (Map) sigList.stream().collect(Collectors.groupingBy(new BPortGroupIdExtractor()));
        List<ICommonSettingData> resultList = new ArrayList<>();
        // Raw casts bridge the untyped map to typed parameters. Each group adds one header plus
        // its signals, so 3 signals in 2 groups give 5 entries.
        groupIdMap.forEach((BiConsumer<String, List>) (groupId, infoList) -> groupSignals(resultList, groupId, infoList));

        AppLogger.info(logTag, ListSizeUtils.appendSize(resultList, new StringBuilder("getCommonSettingData resultList size: ")));
        return resultList;
    }

    /**
     * groupingBy only creates a group for a key it has met, so infoList always has a first
     * element. The header copies the group name, equipment type and equipment id from that first
     * signal and carries no sigId.
     */
    private static void groupSignals(List<ICommonSettingData> resultList, String groupId, List<BInterfaceInfo> infoList) {
        BInterfaceInfo firstItem = infoList.get(0);
        BInterfaceInfo groupInfo = new BInterfaceInfo();
        groupInfo.setGroup(true);
        groupInfo.setSigBportGroupId(groupId);
        groupInfo.setSigBportGroupName(firstItem.getSigBportGroupName());
        groupInfo.setEquipTypeId(firstItem.getEquipTypeId());
        groupInfo.setEquipId(firstItem.getEquipId());
        resultList.add(groupInfo);
        resultList.addAll(infoList);
    }

    /**
     * Builds the form for the batch set call from the signals whose value changed.
     */
    public final Map<String, String> buildSetParams(List<ICommonSettingData> configSignalInfos) {
        List<Map<String, String>> requestList = new ArrayList<>();
        for (ICommonSettingData signalSettingData : configSignalInfos) {
            BInterfaceInfo interfaceInfo = ICommonSettingData.getConcreteInstance(BInterfaceInfo.class, signalSettingData);
            if (interfaceInfo == null) {
                AppLogger.error(logTag, "getSetInfoParam interfaceInfo is null");
                continue;
            }
            // parseSigList stores the read value as sigOldValue, so comparing it with sigValue
            // finds the user's edits.
            String oldValue = interfaceInfo.getSigOldValue();
            String newValue = interfaceInfo.getSigValue();
            // Ids are converted with strToInt using 0 as the fallback argument and are sent back
            // as strings.
            int sigId = StringUtils.strToInt(interfaceInfo.getSigId(), 0);
            int equipTypeId = StringUtils.strToInt(interfaceInfo.getEquipTypeId(), 0);
            int equipId = StringUtils.strToInt(interfaceInfo.getEquipId(), 0);
            // LinkedHashMap keeps the key order in the serialized JSON; the keys here are spelled
            // equipeTypeId and equipeId, unlike equipTypeId and equipId in the reply.
            Map<String, String> requestParam = new LinkedHashMap<>();
            // A signal is sent when it has no old value but has a new one, or when the old value
            // differs from the new one. Example: old 1 and new 2 is sent; old 1 and new 1, or old
            // null and new null, is skipped.
            if (oldValue == null) {
                if (newValue != null) {
                    requestParam.put("equipeTypeId", String.valueOf(equipTypeId));
                    requestParam.put("equipeId", String.valueOf(equipId));
                    requestParam.put("sigId", String.valueOf(sigId));
                    requestParam.put("sigVal", interfaceInfo.getSigValue());
                    requestParam.put("sigValType", String.valueOf(interfaceInfo.getSigValType()));
                }
            } else {
                if (!oldValue.equals(newValue)) {
                    requestParam.put("equipeTypeId", String.valueOf(equipTypeId));
                    requestParam.put("equipeId", String.valueOf(equipId));
                    requestParam.put("sigId", String.valueOf(sigId));
                    requestParam.put("sigVal", interfaceInfo.getSigValue());
                    requestParam.put("sigValType", String.valueOf(interfaceInfo.getSigValType()));
                }
            }
            if (requestParam.size() > 0) {
                requestList.add(requestParam);
            }
        }
        // Returning an empty map here, rather than a map holding an empty array, is what makes
        // setCommonSettingInfo stop before calling the server.
        if (CollectionUtil.isEmpty(requestList)) {
            AppLogger.error(logTag, "getSetInfoParam requestList is empty");
            return new HashMap<>();
        }
        Map<String, String> paramMap = new HashMap<>();
        AppLogger.info(logTag, ListSizeUtils.appendSize(requestList, new StringBuilder("getSetInfoParam requestList size: ")));
        // The whole batch goes out as one form value: sigList holds a JSON array of the per-signal
        // maps.
        paramMap.put("sigList", JsonUtil.objectToJson(requestList));
        return paramMap;
    }

    /**
     * 解析获取到的站点模板信号列表信息
     *
     * @param result 解析的json字符串
     * @return 站点模板信号列表信息
     */
    public final List<BInterfaceInfo> parseSigList(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            // errCode is required; if it is absent, getInt throws and the catch block returns the
            // logged list instead.
            int errCode = jObject.getInt("errCode");
            AppLogger.info(logTag, "parsesResult errCode: " + errCode);
            if (errCode != 0) {
                return new ArrayList<>();
            }
            JSONArray sigArray = jObject.optJSONArray("sigList");
            if (sigArray == null || sigArray.length() == 0) {
                return new ArrayList<>();
            }
            List<BInterfaceInfo> interfaceInfoList = new ArrayList<>();
            for (int i = 0; i < sigArray.length(); i++) {
                JSONObject sigObject = sigArray.getJSONObject(i);
                BInterfaceInfo interfaceInfo = new BInterfaceInfo();
                // Every field read with getString or getInt is required, so one missing field in
                // any signal throws and discards the whole batch, not just that signal.
                interfaceInfo.setSigBportGroupId(sigObject.getString("sigBportGroupId"));
                interfaceInfo.setSigBportGroupName(sigObject.getString("sigBportGroupName"));
                interfaceInfo.setEquipTypeId(sigObject.getString("equipTypeId"));
                interfaceInfo.setEquipId(sigObject.getString("equipId"));
                interfaceInfo.setSigName(sigObject.getString("sigName"));
                interfaceInfo.setSigId(sigObject.getString("sigId"));
                int type = sigObject.getInt("sigValType");
                interfaceInfo.setSigValType(type);
                interfaceInfo.setSigValue(sigObject.getString("sigValue"));
                // The value is stored twice so that sigOldValue stays fixed while edits change
                // sigValue; buildSetParams relies on this to send only changed signals.
                interfaceInfo.setSigOldValue(sigObject.getString("sigValue"));
                // Type 6 signals carry an enumList instead of sigPrecision; every other type must
                // have sigPrecision.
                if (type != 6) {
                    interfaceInfo.setSigPrecision(sigObject.getInt("sigPrecision"));
                } else {
                    JSONArray enumArray = sigObject.getJSONArray("enumList");
                    if (enumArray.length() > 0) {
                        // Keyed by enumName in reply order; a repeated name keeps its first
                        // position but takes the later value. An empty enumList leaves the enum
                        // map unset.
                        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
                        for (int j = 0; j < enumArray.length(); j++) {
                            JSONObject enumObject = enumArray.getJSONObject(j);
                            enumMap.put(enumObject.getString("enumName"), enumObject.getString("enumValue"));
                        }
                        interfaceInfo.setEnumResMap(enumMap);
                    }
                }
                interfaceInfoList.add(interfaceInfo);
            }
            AppLogger.info(logTag, "parsesResult interfaceInfoList size: " + interfaceInfoList.size());
            return interfaceInfoList;
        } catch (JSONException e) {
            return LogFormatUtils.logAndCreateList(logTag, "json exception = " + e.getMessage());
        }
    }

    public final Pair<Boolean, List<BInterfaceInfo>> parseSetResult(String result) {
        List<BInterfaceInfo> errList = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(result);
            // code is required; a missing code throws and ends as a failure with an empty list.
            String resultCode = jObject.getString("code");
            AppLogger.info(logTag, "parsesSettingSignalResult resultCode: " + resultCode);
            if (StringUtils.isEmptySting(resultCode)) {
                return new Pair<>(false, errList);
            }
            // OK in any letter case means success, and errList is then ignored.
            if ("OK".equalsIgnoreCase(resultCode)) {
                return new Pair<>(true, errList);
            }
            JSONArray errArray = jObject.optJSONArray("errList");
            // A failure with no errList array returns an empty list, so the caller shows only its
            // generic message.
            if (errArray == null) {
                return new Pair<>(false, errList);
            }
            for (int i = 0; i < errArray.length(); i++) {
                JSONObject errObject = errArray.getJSONObject(i);
                // Only the ids are read; buildFailResponse takes the display name from the
                // configured signal it matches.
                BInterfaceInfo bInterfaceInfo = new BInterfaceInfo();
                bInterfaceInfo.setSigId(errObject.getString("sigId"));
                bInterfaceInfo.setEquipId(errObject.getString("equipId"));
                bInterfaceInfo.setEquipTypeId(errObject.getString("equipTypeId"));
                errList.add(bInterfaceInfo);
            }
            AppLogger.info(logTag, "parsesSettingSignalResult errList size: " + errList.size());
            return new Pair<>(false, errList);
        } catch (JSONException e) {
            AppLogger.error(logTag, "json exception = " + e);
            return new Pair<>(false, new ArrayList<>());
        }
    }
}
