/*
 * Builds the device configuration setting list for one device and reloads it after a successful
 * change. getCommonSettingInfo reads the device id, device type and signal ids from the JSON in
 * the "open_site_key_params" entry. It runs two signal group queries and passes their combined
 * groups to buildResult. collectDeviceItems picks the parameters to show, puts each group header
 * before the first parameter kept from that group, and writes the device id and type onto each
 * kept item. filterDistinctItems then applies the special-signal rules and returns the items that
 * are not OpenSiteConfigSigDevInfo first, followed by the signal items.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.monitor.ups.TreeSetToListFunction;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platimpl.serviceconnector.bean.SpecSignalBean;

import app.iot.signal.FeatureUtils;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.opensite.util.DeviceGroupUtil;
import app.opensite.util.WirelessNetworkUtil;

import app.synerel.util.SpecSignalRules;

/**
 * 设备配置信号量
 *
 */
public class DeviceConfigSettingSignal extends CommonDeviceSettingSignal {
    public static final String logTag = "DeviceConfigSettingSignal";

    public DeviceConfigSettingSignal(HttpServiceConnector connector) {
        super(connector);
    }

    public DeviceConfigSettingSignal(HttpServiceConnector connector, int flag) {
        super(connector);
    }

    // 按排序键去重的有序集合
    public static TreeSet createSortedSet() {
        // TreeSet treats elements whose SortKeyFunction keys compare equal as one element, so
        // adding a second element with an equal key returns false and the first one stays.
        // Iteration follows ascending key order.
        return new TreeSet<>(Comparator.comparing(new SortKeyFunction()));
    }

    /**
     * Returns a new empty set from createSortedSet on each call, so callers never share a set.
     */
    public static TreeSet newSortedSet() {
        return createSortedSet();
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        // deviceId stays null and deviceTypeId stays "" when params or the parsed bean is absent,
        // and both are still passed to the queries below.
        String deviceId = null;
        String deviceTypeId = "";
        OpenSiteParamBean openSiteParam = null;
        if (params != null) {
            // The whole bean is kept because buildResult later reads its signal id list.
            openSiteParam = JsonUtil.jsonToObject(OpenSiteParamBean.class, params.get("open_site_key_params"));
            if (openSiteParam != null) {
                deviceId = openSiteParam.getDeviceId();
                deviceTypeId = openSiteParam.getDeviceType();
            }
        }
        AppLogger.info(logTag, "getCommonSettingInfo deviceId: " + deviceId + " deviceTypeId: " + deviceTypeId);
        // The effectively final copies let the map lambda below capture the values that were
        // parsed inside the if blocks.
        OpenSiteParamBean finalOpenSiteParam = openSiteParam;
        String finalDeviceId = deviceId;
        String finalDeviceTypeId = deviceTypeId;
        // The two queries differ only in the first argument to buildDeviceParams.
        // combineSignalSources merges their group lists using the device type, and buildResult
        // turns the merged list into the response.
        return DeviceGroupUtil.combineSignalSources(createApi(connector).querySignalGroups(WirelessNetworkUtil.buildDeviceParams("5", finalDeviceId, finalDeviceTypeId)), createApi(connector).querySignalGroups(WirelessNetworkUtil.buildDeviceParams("7", finalDeviceId, finalDeviceTypeId)), deviceTypeId)
                .map(dataList -> buildResult(finalOpenSiteParam, finalDeviceId, finalDeviceTypeId, dataList));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        // The parent's change handling runs first, and its response decides below whether the list
        // is queried again.
        Observable superResult = super.handleItemChange(configSignalInfos, changedItem, newValue, params);
        return superResult.flatMap((Function<BaseResponse, ObservableSource>) response ->
                refreshIfSuccess(params, superResult, response));
    }

    // 修改成功后重新查询配置项，否则返回原结果
    private ObservableSource refreshIfSuccess(Map<String, String> params, Observable fallback, BaseResponse response)
            throws Throwable {
        // On success the full list is queried again with the same params, so the caller gets fresh
        // values. Otherwise the fallback observable passed in by handleItemChange is returned.
        if (response.isSuccess()) {
            return getCommonSettingInfo(params);
        }
        return fallback;
    }

    private BaseResponse buildResult(OpenSiteParamBean finalOpenSiteParam, String finalDeviceId,
                                     String finalDeviceTypeId, List<OpenSiteConfigDevGroupInfo> dataList)
            throws Throwable {

        // When no groups come back, the result is a success-shaped response with an empty list,
        // not an error.
        if (CollectionUtil.isEmpty(dataList)) {
            return new BaseResponse<>(new ArrayList<>());
        }

        // Copies the bean's signal ids. The copy stays empty when the bean or its list is null,
        // and collectDeviceItems treats an empty list as keeping every parameter.
        List<String> signalIds = new ArrayList<>();
        if (finalOpenSiteParam != null && finalOpenSiteParam.getSigIdList() != null) {
            signalIds.addAll(finalOpenSiteParam.getSigIdList());
        }

        List<ICommonSettingData> settingDataList =
                collectDeviceItems(dataList, signalIds, finalDeviceId, finalDeviceTypeId);
        // Selection comes first and the spec rules come second, so the rules only touch items that
        // survived the signal id filter.
        return filterDistinctItems(settingDataList, finalDeviceTypeId);
    }

    /**
     * Sorts items by type. Each OpenSiteConfigSigDevInfo is updated in place from the
     * SpecSignalRules entry for this device type and signal id. Every other item goes straight
     * into the result list.
     */
    public final BaseResponse<List<ICommonSettingData>> filterDistinctItems(List<ICommonSettingData> settingDataList,
                                                                       String deviceTypeId) {
        List<ICommonSettingData> unKnownList = new ArrayList<>();
        List<OpenSiteConfigSigDevInfo> needDistinctList = new ArrayList<>();
        for (ICommonSettingData iSettingData : settingDataList) {
            if (iSettingData instanceof OpenSiteConfigSigDevInfo) {
                OpenSiteConfigSigDevInfo itemData = (OpenSiteConfigSigDevInfo) iSettingData;
                String sigId = itemData.getSigId();
                Optional<SpecSignalBean> specEntryOptional = SpecSignalRules.findSpecSignal(deviceTypeId, sigId);
                AppLogger.debug(logTag, "distinctList itemSignalId " + itemData.getSigId() + " name " + itemData.getDialogTitle());
                // Items that have no spec rule keep the need-auth flag and change tip they already
                // had.
                if (specEntryOptional.isPresent()) {
                    SpecSignalBean specEntry = specEntryOptional.get();
                    itemData.setNeedAuth(specEntry.isNeedAuth());
                    String specTip = specEntry.getSecondConfirmMessage();
                    // An empty second-confirm message leaves any existing change tip in place. A
                    // non-empty one replaces it.
                    if (!StringUtils.isEmptySting(specTip)) {
                        itemData.setChangeTip(specTip);
                    }
                }
                needDistinctList.add(itemData);
            } else {
                unKnownList.add(iSettingData);
            }
        }
        // The signal items are collected into the collection that SettingDataSupplier creates,
        // then TreeSetToListFunction turns that collection into the list cast here.
        List<OpenSiteConfigSigDevInfo> distinctList = (List<OpenSiteConfigSigDevInfo>) needDistinctList.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(new SettingDataSupplier()),
                        new TreeSetToListFunction()
                ));
        // All other items come first and the signal items follow. Group headers therefore no
        // longer sit next to their parameters in the returned list.
        unKnownList.addAll(distinctList);
        return new BaseResponse<>(unKnownList);
    }

    /**
     * 收集设备配置项
     *
     * @param infoList     设置项分组信息
     * @param signalIds    信号id
     * @param deviceId     设备id
     * @param deviceTypeId 设备类型id
     * @return 返回设置信息列表
     */
    public List<ICommonSettingData> collectDeviceItems(
            List<OpenSiteConfigDevGroupInfo> infoList,
            List<String> signalIds,
            String deviceId,
            String deviceTypeId) {
        // 初始化结果并校验参数
        List<ICommonSettingData> items = new ArrayList<>();
        // An empty group list returns an empty result without looking at signalIds.
        if (CollectionUtil.isEmpty(infoList)) {
            return items;
        }
        // 防止12224/12223重复展示出来
        boolean need12224 = true;
        // These two flags are shared by all groups. In legacy mode, the non-matching branch below
        // adds a 12224 or 12223 parameter at most once across the whole list.
        boolean need12223 = true;
        // 遍历每个分组
        for (OpenSiteConfigDevGroupInfo groupInfo : infoList) {
            // 参数项分组下参数项信息
            List<OpenSiteConfigSigDevInfo> paramInfos = groupInfo.getParamInfo();

            // A group with no parameters adds nothing, not even its header.
            if (CollectionUtil.isEmpty(paramInfos)) {
                continue;
            }
            // 标记每个分组中是否已添加组名，true表示该组名尚未添加到items中
            boolean noAddNameFlag = true;
            // 遍历分组下的每个参数项
            for (OpenSiteConfigSigDevInfo paramInfo : paramInfos) {
                // With no signal filter, every parameter of the group is kept, and the group
                // header goes in only before the first one.
                if (CollectionUtil.isEmpty(signalIds)) {
                    addGroupItems(items, groupInfo, noAddNameFlag, deviceId, deviceTypeId, paramInfo);
                    noAddNameFlag = false;
                    continue;
                }
                // 遍历每个信号ID
                for (String signalId : signalIds) {
                    // Each matching id adds the parameter, so an id that appears twice in
                    // signalIds adds the same parameter object twice.
                    String paramSignalId = paramInfo.getSigId();

                    if (!TextUtils.equals(paramSignalId, signalId)) {
                        // 是否需要添加12224/12223
                        if (!FeatureUtils.isVersion29Legacy()) {
                            continue;
                        }
                        if (need12224 && StringUtils.hasEquals(paramSignalId, "12224")) {
                            addGroupSection(items, groupInfo, noAddNameFlag);
                            addSigDevInfo(deviceId, deviceTypeId, items, paramInfo);
                            need12224 = false;
                            noAddNameFlag = false;
                        }
                        if (need12223 && StringUtils.hasEquals(paramSignalId, "12223")) {
                            addGroupSection(items, groupInfo, noAddNameFlag);
                            addSigDevInfo(deviceId, deviceTypeId, items, paramInfo);
                            need12223 = false;
                            noAddNameFlag = false;
                        }
                        continue;
                    }
                    // The parameter matched this signal id, so it is kept, with the group header
                    // in front of it when it is the group's first kept item.
                    addGroupItems(items, groupInfo, noAddNameFlag, deviceId, deviceTypeId, paramInfo);
                    noAddNameFlag = false;
                }
            }
        }
        return items;
    }

    /**
     * Adds the header when the flag is true, then adds the item. Callers must clear their own flag
     * afterwards, because this method cannot change the caller's boolean.
     */
    public final void addGroupItems(List<ICommonSettingData> items, OpenSiteConfigDevGroupInfo groupInfo, boolean noAddNameFlag, String deviceId, String deviceTypeId, OpenSiteConfigSigDevInfo paramInfo) {
        addGroupSection(items, groupInfo, noAddNameFlag);
        addSigDevInfo(deviceId, deviceTypeId, items, paramInfo);
    }

    public final void addSigDevInfo(String deviceId, String deviceTypeId, List<ICommonSettingData> items,
                               OpenSiteConfigSigDevInfo paramInfo) {
        // Writes the device id and type onto the object received from the query and appends that
        // same object, so later edits to list items change these objects.
        paramInfo.setDevId(deviceId);
        paramInfo.setDevType(deviceTypeId);
        items.add(paramInfo);
    }

    // 如果需要，则添加组名到items中
    public final void addGroupSection(
            List<ICommonSettingData> items,
            OpenSiteConfigDevGroupInfo groupInfo,
            boolean noAddNameFlag) {
        // When the flag is false nothing is added, which keeps each group to one header.
        if (noAddNameFlag) {
            items.add(groupInfo);
        }
    }
}
