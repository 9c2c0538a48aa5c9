/*
 * Loads the wiring configuration, flattens each group into a section header followed by its
 * equipment items, and tags every entry with its group index. A user change is applied locally:
 * channel signal values are rewritten across all groups, and other items that chose the same
 * wiring are reset to unconfigured. Saving rebuilds the groups from the flat list using those
 * indexes, serializes them to JSON and checks the short reply. The group index written in
 * flattenWiringConfigs is what groupWiringConfigs later relies on, so lists handed to the change
 * and save paths must come from the flatten step.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.opensite.util.OpenSiteSystemSetUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigChannelInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigEquipInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 接线配置设置
 */
public class WiringConfigSettingHandler extends CommonDeviceSettingSignal {
    /**
     * 未配置时的信号值
     */
    public static final int DEFAULT_SIG_VALUE = 6;

    /**
     * Used by most log calls here; the item loop in handleItemChange also logs under the same
     * literal tag.
     */
    public static final String LOG_TAG = "WiringConfigSettingSignal";

    /**
     * 未配置时的接线标识
     */
    public static final String NULL_WIRING_ID = "1";

    public WiringConfigSettingHandler(HttpServiceConnector connector) {
        super(connector);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        return createApi(connector)
                .getWiringConfig()
                .map(this::parseWiringConfigs);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        // No request is made here; the passed list is mutated in place and returned.
        OpenSiteWiringConfigEquipInfo currentEquipInfo = ICommonSettingData.getConcreteInstance(
                OpenSiteWiringConfigEquipInfo.class, changedItem);
        // 被修改数据的初始值
        String oldWiringConfigChannelSigId = currentEquipInfo.getOldWiringConfigChannelSigId(
                currentEquipInfo.getItemValue());
        // Choosing unconfigured writes DEFAULT_SIG_VALUE to the matching channels; any other
        // choice writes this equipment's code as the channel signal value.
        if (NULL_WIRING_ID.equals(newValue)) {
            propagateWiringValue(configSignalInfos, newValue, DEFAULT_SIG_VALUE, oldWiringConfigChannelSigId);
        } else {
            propagateWiringValue(configSignalInfos, newValue, currentEquipInfo.getEquipCode(),
                    oldWiringConfigChannelSigId);
        }
        changedItem.updateData(newValue);
        String changeEquipName = currentEquipInfo.getEquipName();

        // 其他项若已选择同一接线，则将其重置为未配置
        for (ICommonSettingData configSignal : configSignalInfos) {
            if (configSignal instanceof OpenSiteWiringConfigEquipInfo) {
                OpenSiteWiringConfigEquipInfo equipInfo = (OpenSiteWiringConfigEquipInfo) configSignal;
                String cueEquipName = equipInfo.getEquipName();
                AppLogger.info("WiringConfigSettingSignal",
                        "handleItemChange cue equipName: " + cueEquipName + " changeEquipName: " + changeEquipName);
                // Items sharing the changed item's equipment name, including the changed item
                // itself, are skipped.
                if (Objects.equals(changeEquipName, cueEquipName)) {
                    AppLogger.info(LOG_TAG, "handleItemChange current item do nothing");
                } else if (Objects.equals(equipInfo.getCode(), newValue)) {
                    equipInfo.updateData(NULL_WIRING_ID);
                    String oldValue = equipInfo.getItemValue();
                    String equipOldChannelSigId = equipInfo.getOldWiringConfigChannelSigId(oldValue);
                    propagateWiringValue(configSignalInfos, NULL_WIRING_ID, DEFAULT_SIG_VALUE,
                            equipOldChannelSigId);
                }
            }
        }
        return ListResponseFactory.wrapListAsSingle(configSignalInfos);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // An empty or null list produces a failure without sending any request.
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            return Observable.just(buildFailResponse(configSignalInfos));
        }
        List<OpenSiteWiringConfigInfo> grouped = groupWiringConfigs(configSignalInfos);
        // The flat list is regrouped first because the request JSON is built from group headers
        // that carry their equipment lists.
        String requestParamJson = OpenSiteSystemSetUtil.toSigConfigJson(false, grouped);
        return createApi(connector).setWiringConfig(requestParamJson)
                .map(responseString -> handleSetResponse(configSignalInfos, responseString));
    }

    /**
     * 解析接线信息
     */
    private BaseResponse<List<ICommonSettingData>> parseWiringConfigs(String response) throws Throwable {
        // Parsing and flattening happen together, so the list returned to callers already carries
        // group indexes and channel maps.
        List<OpenSiteWiringConfigInfo> wiringConfigs = OpenSiteSystemSetUtil.parseWiringConfigs(response);
        return new BaseResponse<>(flattenWiringConfigs(wiringConfigs));
    }

    private BaseResponse<List<ICommonSettingData>> handleSetResponse(List<ICommonSettingData> configSignalInfos,
            String responseString) throws Throwable {
        // Accepts only replies of the form "key:XY" with one colon and a two-character value whose
        // first character is "0"; "ret:0;" succeeds, "ret:1;" fails, and "ret:" fails because
        // split drops the trailing empty part.
        if (StringUtils.isNullSting(responseString) || !responseString.contains(":")) {
            return buildFailResponse(configSignalInfos);
        }
        String[] responseParams = responseString.split(":");
        if (responseParams.length != 2) {
            return buildFailResponse(configSignalInfos);
        }
        if (responseParams[1].length() != 2) {
            return buildFailResponse(configSignalInfos);
        }
        // 当且仅当设置成功 才返回成功
        if ("0".equalsIgnoreCase(responseParams[1].substring(0, responseParams[1].length() - 1))) {
            return buildSuccessResponseNoUpdate(configSignalInfos);
        } else {
            return buildFailResponse(configSignalInfos);
        }
    }

    /**
     * 将新的接线值同步到各分组的通道信号值
     *
     * @param configSignalInfos  配置数据
     * @param changedEquipName   新选择的通道标识
     * @param changedSigValue    改变后的信号值
     * @param oldWiringConfigId  原先选择的通道标识
     */
    public final void propagateWiringValue(List<ICommonSettingData> configSignalInfos, String changedEquipName,
            int changedSigValue, String oldWiringConfigId) {
        // Does nothing for an empty list; otherwise the flat list is regrouped and every group's
        // channels are visited.
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            return;
        }
        List<OpenSiteWiringConfigInfo> wiringConfigInfoList = groupWiringConfigs(configSignalInfos);
        wiringConfigInfoList.forEach(wiringConfigInfo -> applyToEquips(changedEquipName, changedSigValue,
                oldWiringConfigId, wiringConfigInfo));
    }

    /**
     * 铺平接线配置
     *
     * @param wiringConfigInfoList 要铺平的接线配置
     * @return 铺平后的接线配置
     */
    public final List<ICommonSettingData> flattenWiringConfigs(List<OpenSiteWiringConfigInfo> wiringConfigInfoList) {
        // Output order: each non-null header, then its non-null equipment items; a header with no
        // equipment is still added on its own.
        List<ICommonSettingData> signalInfo = new ArrayList<>();
        if (CollectionUtil.isEmpty(wiringConfigInfoList)) {
            return signalInfo;
        }
        for (int i = 0; i < wiringConfigInfoList.size(); i++) {
            OpenSiteWiringConfigInfo wiringConfigInfo = wiringConfigInfoList.get(i);
            if (wiringConfigInfo == null) {
                continue;
            }
            // 设置分组id
            wiringConfigInfo.setGroupIdWiringConfig(i);
            signalInfo.add(wiringConfigInfo);
            // 获取该分组的设备列表，对其进行重新处理
            List<OpenSiteWiringConfigEquipInfo> configInfoList = wiringConfigInfo.getEquipLists();
            if (CollectionUtil.isEmpty(configInfoList)) {
                continue;
            }
            for (OpenSiteWiringConfigEquipInfo equipInfo : configInfoList) {
                if (equipInfo == null) {
                    continue;
                }
                // The displayed item value is the id of the channel whose current signal value
                // equals this equipment's code, or NULL_WIRING_ID when no channel matches.
                String channelSignalId = findChannelIdByCode(equipInfo.getConfigInfoList(),
                        equipInfo.getEquipCode());
                equipInfo.setItemValue(channelSignalId);
                equipInfo.setGroupIdWiringConfig(i);
                LinkedHashMap<String, String> channelNameMap = buildChannelNameMap(equipInfo.getConfigInfoList());
                equipInfo.setChannleEquipCodeEnumMap(channelNameMap);
                signalInfo.add(equipInfo);
            }
        }
        return signalInfo;
    }

    /**
     * 按接线配置分组
     *
     * @param commonSettingList 待分组的配置数据
     * @return 接线配置分组结果
     */
    public final List<OpenSiteWiringConfigInfo> groupWiringConfigs(List<ICommonSettingData> commonSettingList) {
        List<OpenSiteWiringConfigInfo> result = new ArrayList<>();
        // Two passes: headers are collected first, keyed by group index (a later header with the
        // same index replaces the earlier one), and items are collected second.
        Map<Integer, OpenSiteWiringConfigInfo> groupIdToObj = new HashMap<>();
        // 先找出组头，并为其分好组
        for (ICommonSettingData data : commonSettingList) {
            if (data == null) {
                continue;
            }
            if (Type.SECTION.equals(data.getConfigItemType())) {
                OpenSiteWiringConfigInfo wiringConfigInfo = ICommonSettingData.getConcreteInstance(
                        OpenSiteWiringConfigInfo.class, data);
                groupIdToObj.put(wiringConfigInfo.getGroupIdWiringConfig(), wiringConfigInfo);
            }
        }
        // 分离每组内的数据,key是组标记，value是对应的设备集合
        Map<Integer, List<OpenSiteWiringConfigEquipInfo>> groupIdToItemValueMap = new HashMap<>();
        for (ICommonSettingData data : commonSettingList) {
            if (data == null) {
                continue;
            }
            // Items keep their list order within a group; entries that are neither SECTION nor
            // ITEM are ignored.
            if (Type.ITEM.equals(data.getConfigItemType())) {
                List<OpenSiteWiringConfigEquipInfo> equipInfoList = new ArrayList<>();
                OpenSiteWiringConfigEquipInfo equipInfo = ICommonSettingData.getConcreteInstance(
                        OpenSiteWiringConfigEquipInfo.class, data);
                int groupId = equipInfo.getGroupIdWiringConfig();
                // 说明该组集合还未创建
                if (!groupIdToItemValueMap.containsKey(groupId)) {
                    equipInfoList.add(equipInfo);
                    groupIdToItemValueMap.put(groupId, equipInfoList);
                } else {
                    equipInfoList = groupIdToItemValueMap.get(groupId);
                    equipInfoList.add(equipInfo);
                    groupIdToItemValueMap.put(groupId, equipInfoList);
                }
            }
        }
        // 根据组头，对其中的数据进行分组
        for (Map.Entry<Integer, OpenSiteWiringConfigInfo> entry : groupIdToObj.entrySet()) {
            OpenSiteWiringConfigInfo
                    wiringConfigInfo =
                    entry.getValue();
            wiringConfigInfo.setEquipLists(groupIdToItemValueMap.get(entry.getKey()));
            result.add(wiringConfigInfo);
        }
        return result;
    }

    /**
     * Scans every channel of every entry, and the last channel whose current signal value equals
     * channelSignalValue wins; an empty list returns the not_configured string itself rather than
     * NULL_WIRING_ID.
     */
    public final String findChannelIdByCode(List<OpenSiteWiringConfigEquipInfo> configEquipInfos, int channelSignalValue) {
        if (CollectionUtil.isEmpty(configEquipInfos)) {
            return BaseApp.getContext().getString(R.string.not_configured);
        }
        String channelName = BaseApp.getContext().getString(R.string.not_configured);
        String channelId = NULL_WIRING_ID;
        for (OpenSiteWiringConfigEquipInfo configEquipInfo : configEquipInfos) {
            List<OpenSiteWiringConfigChannelInfo> configChannelInfos = configEquipInfo.getChannleInfoList();
            if (CollectionUtil.isEmpty(configChannelInfos)) {
                continue;
            }
            for (OpenSiteWiringConfigChannelInfo channelInfo : configChannelInfos) {
                if (channelSignalValue == channelInfo.getChannelCurrentSigVal()) {
                    channelName = channelInfo.getChannelSigName();
                    // Concatenates the equipment id and the channel signal id, e.g. "E1" and "03"
                    // give "E103"; applyChannelSigValue builds ids the same way.
                    channelId = configEquipInfo.getEquipId() + channelInfo.getChannelSigId();
                }
            }
        }
        AppLogger.info(LOG_TAG, "getChannleNameByEquipCode.channelSignalValue:" + channelName);
        return channelId;
    }

    /**
     * Maps channel display name to current signal value as text, with the not-configured entry
     * always first; a repeated name keeps its first position but takes the later value.
     */
    public final LinkedHashMap<String, String> buildChannelNameMap(List<OpenSiteWiringConfigEquipInfo> configInfoList) {
        LinkedHashMap<String, String> channelNameMap = new LinkedHashMap<>();
        channelNameMap.put(BaseApp.getContext().getString(R.string.not_configured),
                String.valueOf(1));
        if (CollectionUtil.isEmpty(configInfoList)) {
            return channelNameMap;
        }
        for (OpenSiteWiringConfigEquipInfo channleEquipInfo : configInfoList) {
            List<OpenSiteWiringConfigChannelInfo> channelInfoList = channleEquipInfo.getChannleInfoList();
            if (CollectionUtil.isEmpty(channelInfoList)) {
                continue;
            }
            for (OpenSiteWiringConfigChannelInfo configChannelInfo : channelInfoList) {
                channelNameMap.put(configChannelInfo.getChannelSigName(),
                        String.valueOf(configChannelInfo.getChannelCurrentSigVal()));
            }
        }
        return channelNameMap;
    }

    private void applyToEquips(String changedEquipName, int changedSigValue, String oldWiringConfigId,
            OpenSiteWiringConfigInfo wiringConfigInfo) {
        // Walks group, equipment, config entry, then channel. A group's equipment list may be
        // null or empty; each lower level's list is iterated directly, so none may be null.
        if (CollectionUtil.isEmpty(wiringConfigInfo.getEquipLists())) {
            return;
        }
        wiringConfigInfo.getEquipLists()
                .forEach(equipInfo -> applyToConfigInfos(changedEquipName, changedSigValue, oldWiringConfigId,
                        equipInfo));
    }

    /**
     * Each config entry is itself an OpenSiteWiringConfigEquipInfo whose equipment id prefixes its
     * channel ids.
     */
    private void applyToConfigInfos(String changedEquipName, int changedSigValue, String oldWiringConfigId,
            OpenSiteWiringConfigEquipInfo equipInfo) {
        equipInfo.getConfigInfoList().forEach(configInfo -> applyToChannels(changedEquipName, changedSigValue,
                oldWiringConfigId, configInfo));
    }

    private void applyToChannels(String changedEquipName, int changedSigValue, String oldWiringConfigId,
            OpenSiteWiringConfigEquipInfo configInfo) {
        configInfo.getChannleInfoList()
                .forEach(channelInfo -> applyChannelSigValue(configInfo, changedEquipName, changedSigValue,
                        oldWiringConfigId, channelInfo));
    }

    /**
     * Matches on the same equipment-plus-channel id form that findChannelIdByCode returns; both id
     * arguments must be non-null because equals is called on them.
     */
    private static void applyChannelSigValue(OpenSiteWiringConfigEquipInfo configInfo, String changedEquipName,
            int changedSigValue, String oldWiringConfigId, OpenSiteWiringConfigChannelInfo channelInfo) {
        String channelSigId = configInfo.getEquipId() + channelInfo.getChannelSigId();
        if (!changedEquipName.equals(channelSigId) && !oldWiringConfigId.equals(channelSigId)) {
            return;
        }
        // The new id takes precedence when both ids match; e.g. new "E103", old "E201", value 5
        // sets channel E103 to 5 and E201 to DEFAULT_SIG_VALUE.
        if (changedEquipName.equals(channelSigId)) {
            channelInfo.setChannelCurrentSigVal(changedSigValue);
        } else {
            channelInfo.setChannelCurrentSigVal(DEFAULT_SIG_VALUE);
        }
    }
}
