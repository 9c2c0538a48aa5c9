/*
 * Supplies and saves grouped settings for one device through the ISettingSignal interface.
 * getCommonSettingInfo chooses a query by the identity_flag parameter and fetches one or more
 * IpdConfigInfo lists with queryIpdConfig. It keeps the entry whose branch equipment or branch
 * group matches the device and turns it into IpdSettingData groups whose children are the editable
 * signals. handleItemChange updates one item and, when the mode signal changed, recomputes
 * visibility; setCommonSettingInfo may first run a per-group check that can return code -20, then
 * posts all child values in one JSON request and maps per-signal results back. The fields
 * identityFlag, backupDisabled and signalNames carry state between these calls, so each query and
 * save depends on the call that set them.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdConfigReq;
import com.velrotia.app.platform.configmanager.bean.IpdPostResp;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.mapper.ListResponseFactory;

import org.json.JSONObject;

import acceptance.ui.RequestWrapper;

import app.monitor.ups.ResponseFactory;

import app.login.adapters.EmptyResponseFactory;

import app.opensite.OpenSiteService;

import app.synerel.util.SettingSignalUtils;

import app.webapi.SiteConfigApi;
import app.webapi.SystemSettingsApi;

public class IpdConfigSettingSignal implements ISettingSignal {
    /**
     * Passed as the first argument to RequestWrapper.wrapRequest for every config query.
     */
    public static final String TAG = "IpdConfigSettingSignal";

    /**
     * Source of every HTTP service used here: queryIpdConfig goes through getService, the check
     * and save calls go through getRetrofit, and the connector is also handed to
     * LiveHttpConfigSettingSignal in checkPreciseSupport.
     */
    public final HttpServiceConnector connector;

    /**
     * 分支配置信息标识
     */
    public String identityFlag;

    /**
     * 分支组是否设置了关闭备电
     */
    public boolean backupDisabled;

    /**
     * key为信号id与设备id之和，value为信号名称
     */
    public SparseArray<String> signalNames;

    public IpdConfigSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    /**
     * True for any IpdSettingData instance and false for null; used as the stream filter in
     * toIpdSettingList, so other ICommonSettingData types are dropped.
     */
    public static boolean isIpdSetting(ICommonSettingData settingData) {
        return settingData instanceof IpdSettingData;
    }

    /**
     * Same instanceof test as isIpdSetting; handleItemChange uses it to reject a changed item of
     * another type before the cast.
     */
    public static boolean isIpdSettingItem(ICommonSettingData settingData) {
        return settingData instanceof IpdSettingData;
    }

    /**
     * Turns the numeric signal id into its decimal text, e.g. 8199 becomes "8199", as sent in the
     * signal code list of fetchGroupSettings.
     */
    public static String getSigIdString(IpdSettingData ipdSettingData) {
        return String.valueOf(ipdSettingData.getSigId());
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        String identityFlag = CollectionUtil.getValue(params, "identity_flag", null);
        String deviceTypeId = CollectionUtil.getValue(params, "device_type_id", null);
        String deviceId = CollectionUtil.getValue(params, "device_id", null);
        // An id that strToInt turns into its fallback 0 ends the call with an error response of
        // code -1 before any field changes; e.g. device_id "abc" or "0" fails here.
        int deviceTypeIdInt = StringUtils.strToInt(deviceTypeId, 0);
        int deviceIdInt = StringUtils.strToInt(deviceId, 0);
        if (deviceTypeIdInt == 0 || deviceIdInt == 0) {
            return ResponseFactory.errorResponse(-1, "");
        }
        // Stored before any query because the signal-id getters read identityFlag; backupDisabled
        // is reset so a value left from an earlier device cannot hide groups, and buildParentGroup
        // may set it again.
        this.identityFlag = identityFlag;
        this.backupDisabled = false;
        // Only the exact flags "branch_definition" and "branch_settings" pick a special query;
        // null or any other flag, including "branch_group_settings", falls through to
        // queryAllSettings.
        if ("branch_definition".equals(identityFlag)) {
            // 分支定义配置
            return queryDefinitionSettings(deviceTypeIdInt, deviceIdInt);
        }
        if ("branch_settings".equals(identityFlag)) {
            // 分支参数设置
            return queryBranchSettings(deviceTypeIdInt, deviceIdInt);
        }
        // 其他标识显示所有配置项
        return queryAllSettings(deviceTypeIdInt, deviceIdInt);
    }

    /**
     * 分支定义: 只显示父组信号
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @return 返回设备信号信息列表和其他接口请求结果
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> queryDefinitionSettings(int devTypeId, int devId) {
        // Queries type 0 only and returns at most the parent group; a failed or empty response, or
        // no entry for this device, still yields a response wrapping an empty list rather than an
        // error.
        return fetchIpdConfigInfoList(0).flatMap(
            baseResponse -> {
                List<ICommonSettingData> dataList = new ArrayList<>();
                if (baseResponse.isSuccess() && CollectionUtil.isNotEmpty(baseResponse.getData())) {
                    findInfoByDevice(devTypeId, devId, baseResponse.getData()).ifPresent(
                        info -> dataList.add(buildParentGroup(info)));
                }
                return Observable.just(new BaseResponse<>(dataList));
            });
    }

    /**
     * 分支配置: 查询所有配置项
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @return 返回设备信号信息列表和其他接口请求结果
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> queryBranchSettings(int devTypeId, int devId) {
        // zip waits until all four queries (types 0 to 3) have emitted and combines their items;
        // the results are then processed in a fixed order, wrapped by
        // ListResponseFactory.wrapListAsSingle, and subscribeOn moves the subscription to the io
        // scheduler.
        return Observable.zip(fetchIpdConfigInfoList(0),
            fetchIpdConfigInfoList(1), fetchIpdConfigInfoList(2),
            fetchIpdConfigInfoList(3),
            (parentResp, backupResp, plannedResp, exemptResp) -> {
                List<ICommonSettingData> settings = new ArrayList<>();
                // The parent group must be built first: buildParentGroup sets backupDisabled from
                // the usage config, and the backup, planned and exempt steps below read that flag.
                if (parentResp.isSuccess() && CollectionUtil.isNotEmpty(parentResp.getData())) {
                    findInfoByDevice(devTypeId, devId, parentResp.getData()).ifPresent(
                        ipdConfigInfo -> settings.add(buildParentGroup(ipdConfigInfo)));
                }
                if (backupResp.isSuccess() && CollectionUtil.isNotEmpty(backupResp.getData())) {
                    findInfoByDevice(devTypeId, devId, backupResp.getData()).ifPresent(ipdConfigInfo -> {
                        // When the type 1 entry has a precise backup duration, the precise group
                        // replaces the backup group and is added even if backup is disabled, with
                        // isBranch true so buildPreciseGroup leaves out the priority signal in
                        // that case; otherwise the backup group is added only when backup is
                        // enabled.
                        if (hasPreciseBackupDuration(ipdConfigInfo)) {
                            settings.add(buildPreciseGroup(ipdConfigInfo, true));
                        } else if (!backupDisabled) {
                            settings.add(buildBackupGroup(ipdConfigInfo));
                        }
                    });
                }
                // With backup disabled the list ends after the parent group and possibly the
                // precise group; planned and exempt groups are not added even if their queries
                // succeeded.
                if (backupDisabled) {
                    return settings;
                }
                if (plannedResp.isSuccess() && CollectionUtil.isNotEmpty(plannedResp.getData())) {
                    findInfoByDevice(devTypeId, devId, plannedResp.getData()).ifPresent(
                        ipdConfigInfo -> settings.add(buildPlannedGroup(ipdConfigInfo)));
                }
                if (exemptResp.isSuccess() && CollectionUtil.isNotEmpty(exemptResp.getData())) {
                    findInfoByDevice(devTypeId, devId, exemptResp.getData()).ifPresent(
                        ipdConfigInfo -> settings.add(buildExemptGroup(ipdConfigInfo)));
                }
                return settings;
            }).flatMap(ListResponseFactory::wrapListAsSingle).subscribeOn(Schedulers.io());
    }

    /**
     * 其他配置: 查询备电、预约和豁免时段分组信号
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @return 返回设备信号信息列表和其他接口请求结果
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> queryAllSettings(int devTypeId, int devId) {
        // Uses query types 5, 6 and 7 and builds no parent group, so backupDisabled keeps the
        // false set in getCommonSettingInfo; a precise backup duration swaps in the precise group
        // with isBranch false, which keeps the priority signal eligible.
        return Observable.zip(fetchIpdConfigInfoList(5), fetchIpdConfigInfoList(6),
            fetchIpdConfigInfoList(7),
            (backupResp, plannedResp, exemptResp) -> {
                List<ICommonSettingData> settings = new ArrayList<>();
                if (backupResp.isSuccess() && CollectionUtil.isNotEmpty(backupResp.getData())) {
                    findInfoByDevice(devTypeId, devId, backupResp.getData()).ifPresent(ipdConfigInfo -> {
                        if (hasPreciseBackupDuration(ipdConfigInfo)) {
                            settings.add(buildPreciseGroup(ipdConfigInfo, false));
                        } else {
                            settings.add(buildBackupGroup(ipdConfigInfo));
                        }
                    });
                }
                if (plannedResp.isSuccess() && CollectionUtil.isNotEmpty(plannedResp.getData())) {
                    findInfoByDevice(devTypeId, devId, plannedResp.getData()).ifPresent(
                        ipdConfigInfo -> settings.add(buildPlannedGroup(ipdConfigInfo)));
                }
                if (exemptResp.isSuccess() && CollectionUtil.isNotEmpty(exemptResp.getData())) {
                    findInfoByDevice(devTypeId, devId, exemptResp.getData()).ifPresent(
                        ipdConfigInfo -> settings.add(buildExemptGroup(ipdConfigInfo)));
                }
                return settings;
            }).flatMap(ListResponseFactory::wrapListAsSingle).subscribeOn(Schedulers.io());
    }

    /**
     * Each of the six signal-id getters picks between two fixed ids by identityFlag:
     * "branch_group_settings" gives the first, any other value including null gives the second.
     * E.g. with that flag the mode signal is 8196 and the precise signal 8197; otherwise mode is
     * 8197 and precise 8198. applyModeVisibility and handleItemChange compare sigId against these.
     */
    public final int getTwoModeSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8200 : 8201;
    }

    public final int getThreeModeSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8202 : 8235;
    }

    public final int getPreciseSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8197 : 8198;
    }

    public final int getModeSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8196 : 8197;
    }

    public final int getBackupSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8198 : 8199;
    }

    public final int getOneModeSigId() {
        return "branch_group_settings".equals(identityFlag) ? 8199 : 8200;
    }

    /**
     * 查询设备ipd配置信息列表
     *
     * @param type 查询的配置信息种类
     * @return 查询的相关信息列表和请求结果的code
     */
    public final Observable<BaseResponse<List<IpdConfigInfo>>> fetchIpdConfigInfoList(int type) {
        // Each call builds a new request for the given type, runs it on the io scheduler and
        // returns it through RequestWrapper.wrapRequest with a label containing the type.
        Observable<BaseResponse<List<IpdConfigInfo>>> observable = connector.getService(OpenSiteService.class)
            .queryIpdConfig(type)
            .subscribeOn(Schedulers.io());
        return RequestWrapper.wrapRequest(TAG, "getIpdConfigInfoList(),type=" + type, observable);
    }

    /**
     * 查找与设备匹配的配置项信息
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @param infoList  查询的全部配置项信息列表
     * @return 匹配的配置项信息
     */
    public final Optional<IpdConfigInfo> findInfoByDevice(int devTypeId, int devId, List<IpdConfigInfo> infoList) {
        // Linear scan that returns the first entry whose equipment matches both ids; entries with
        // neither branch equipment nor branch group are skipped, and an empty list gives
        // Optional.empty().
        IpdConfigInfo findItem = null;
        for (IpdConfigInfo item : infoList) {
            // orElseGet calls getBranchGroup only when getBranchEquip is null, so branch equipment
            // takes precedence when both exist.
            IpdSettingData equip = Optional.ofNullable(item.getBranchEquip()).orElseGet(item::getBranchGroup);
            if (equip != null && equip.getDevTypeId() == devTypeId && equip.getDevId() == devId) {
                findItem = item;
                break;
            }
        }
        return findItem == null ? Optional.empty() : Optional.of(findItem);
    }

    /***
     * 父组
     * @param ipdConfigInfo 配置项信息列表
     * @return 组装后的父组信信号组数据
     */
    public final IpdSettingData buildParentGroup(IpdConfigInfo ipdConfigInfo) {
        // The group shows a fixed localized name as its device name and the parent equipment's
        // device name as its value; children start empty so the attach helpers can add to them.
        IpdSettingData parentGroup = new IpdSettingData();
        parentGroup.setDevName(BaseApp.getContext().getString(R.string.pli_parent_device));
        Optional.ofNullable(ipdConfigInfo.getParentEquip())
            .ifPresent(ipdSettingData -> parentGroup.setSigValue(ipdSettingData.getDevName()));
        parentGroup.setChildren(new ArrayList<>());

        // Children are added in a fixed order: branch group, the getPduName signal, then rated and
        // customized capacity; attachChildIfPresent skips null and invalid entries.
        Optional.ofNullable(ipdConfigInfo.getBranchGroup()).ifPresent(ipdSettingData -> {
            attachChildIfPresent(ipdSettingData, parentGroup);
        });
        Optional.ofNullable(ipdConfigInfo.getSignals()).ifPresent(signalSets -> {
            attachChildIfPresent(signalSets.getPduName(), parentGroup);
            // Both capacity signals are left out when the feature check for "feature_12kw_blade"
            // returns true.
            if (!SupportFeature.dealCheckFeature("feature_12kw_blade")) {
                attachChildIfPresent(signalSets.getRatedCapacity(), parentGroup);
                attachChildIfPresent(signalSets.getCustomizedCapacity(), parentGroup);
            }
        });
        // Side effect relied on by queryBranchSettings: backup counts as disabled only when the
        // usage config value is exactly "0"; any other value sets it false, and a missing usage
        // config leaves the field unchanged.
        Optional.ofNullable(ipdConfigInfo.getUsageConfig()).ifPresent(ipdUsageConfig -> this.backupDisabled =
            "0".equals(ipdUsageConfig.getSigValue()));
        return parentGroup;
    }

    /***
     * 备电设置组
     * @param ipdConfigInfo 配置项信息列表
     * @return 组装后的备点设置组信号数据
     */
    public final IpdSettingData buildBackupGroup(IpdConfigInfo ipdConfigInfo) {
        // The group's own id and value come from the load-disconnect enable signal through
        // copyFieldsIfPresent, and buildRequestMap later sends all children under the group's
        // devTypeId and devId.
        IpdSettingData backupGroup = new IpdSettingData();
        backupGroup.setDevName(BaseApp.getContext().getString(R.string.pli_backup_power_parameter));
        backupGroup.setChildren(new ArrayList<>());
        Optional.ofNullable(ipdConfigInfo.getSignals()).ifPresent(signalSets -> {
            copyFieldsIfPresent(signalSets.getLoadDisconnectEnable(), backupGroup); // 是否使能总负载断电信号设置为parent的id、值等信息
            attachChildIfPresent(signalSets.getLoadDisconnectMode(), backupGroup);
            attachChildIfPresent(signalSets.getLoadDisconnectVoltage(), backupGroup);
            attachChildIfPresent(signalSets.getLoadReconnectVoltage(), backupGroup);
            attachChildIfPresent(signalSets.getLoadDisconnectTime(), backupGroup);
            attachChildIfPresent(signalSets.getLoadDisconnectCapacity(), backupGroup);
            attachChildIfPresent(signalSets.getLoadDisconnectConsumption(), backupGroup);
            // Visibility is applied to the children only, so the mode signal must be one of them
            // for anything to change; if it is absent or its value is empty, every child keeps its
            // visibility.
            applyModeVisibility(backupGroup.getChildren());
        });
        return backupGroup;
    }

    /**
     * 是否包含精准后备时长信号数据
     *
     * @param ipdConfigInfo 信号数据
     * @return 是否包含
     */
    public final boolean hasPreciseBackupDuration(IpdConfigInfo ipdConfigInfo) {
        // True only when the signal set exists and holds a precise backup duration; its validity
        // is not checked here.
        IpdConfigInfo.SignalSets signalSets = ipdConfigInfo.getSignals();
        return signalSets != null && signalSets.getPreciseBackupDuration() != null;
    }

    /***
     * 预约设置组
     * @param ipdConfigInfo 配置项信息列表
     * @return 组装后的预约设置组信号数据
     */
    public final IpdSettingData buildPlannedGroup(IpdConfigInfo ipdConfigInfo) {
        IpdSettingData plannedGroup = new IpdSettingData();
        plannedGroup.setDevName(BaseApp.getContext().getString(R.string.pli_planned_parameter));
        plannedGroup.setChildren(new ArrayList<>());
        Optional.ofNullable(ipdConfigInfo.getSignals()).ifPresent(signalSets -> {
            // Each plan slot adds its start time as a child that carries its duration as a
            // grandchild; slots with no start time are skipped, so the group holds up to five
            // children.
            copyFieldsIfPresent(signalSets.getPlanDisconnectEnable(), plannedGroup);
            attachTimedChild(signalSets.getPlan1DisconnectStartTime(), signalSets.getPlan1DisconnectDuration(),
                plannedGroup);
            attachTimedChild(signalSets.getPlan2DisconnectStartTime(), signalSets.getPlan2DisconnectDuration(),
                plannedGroup);
            attachTimedChild(signalSets.getPlan3DisconnectStartTime(), signalSets.getPlan3DisconnectDuration(),
                plannedGroup);
            attachTimedChild(signalSets.getPlan4DisconnectStartTime(), signalSets.getPlan4DisconnectDuration(),
                plannedGroup);
            attachTimedChild(signalSets.getPlan5DisconnectStartTime(), signalSets.getPlan5DisconnectDuration(),
                plannedGroup);
        });
        return plannedGroup;
    }

    /***
     * 豁免时段设置组
     * @param ipdConfigInfo 配置项信息列表
     * @return 组装后的豁免时段设置组信号数据
     */
    public final IpdSettingData buildExemptGroup(IpdConfigInfo ipdConfigInfo) {
        IpdSettingData exemptGroup = new IpdSettingData();
        exemptGroup.setDevName(BaseApp.getContext().getString(R.string.pli_exempt_period_parameter));
        exemptGroup.setChildren(new ArrayList<>());
        Optional.ofNullable(ipdConfigInfo.getSignals()).ifPresent(signalSets -> {
            // Same layout as the planned group: the flag signal fills the group item itself, and
            // up to five start-time children each carry their duration.
            copyFieldsIfPresent(signalSets.getNoBackupOnExemptPeriod(), exemptGroup);
            attachTimedChild(signalSets.getExemptPeriod1StartTime(), signalSets.getExemptPeriod1Duration(), exemptGroup);
            attachTimedChild(signalSets.getExemptPeriod2StartTime(), signalSets.getExemptPeriod2Duration(), exemptGroup);
            attachTimedChild(signalSets.getExemptPeriod3StartTime(), signalSets.getExemptPeriod3Duration(), exemptGroup);
            attachTimedChild(signalSets.getExemptPeriod4StartTime(), signalSets.getExemptPeriod4Duration(), exemptGroup);
            attachTimedChild(signalSets.getExemptPeriod5StartTime(), signalSets.getExemptPeriod5Duration(), exemptGroup);
        });
        return exemptGroup;
    }

    /**
     * 精准后备组
     *
     * @param ipdConfigInfo 配置信息
     * @param isBranch      是否为分支参数设置
     * @return 组装后的精准后备组信号数据
     */
    public final IpdSettingData buildPreciseGroup(IpdConfigInfo ipdConfigInfo, boolean isBranch) {
        IpdSettingData preciseGroup = new IpdSettingData();
        preciseGroup.setDevName(BaseApp.getContext().getString(R.string.pli_precise_power_backup));
        // Hidden and given the value "1"; its devTypeId and devId are not set from any signal in
        // this method.
        preciseGroup.setVisible(false);
        preciseGroup.setSigValue("1");
        preciseGroup.setChildren(new ArrayList<>());
        Optional.ofNullable(ipdConfigInfo.getSignals()).ifPresent(signalSets -> {
            attachChildIfPresent(signalSets.getPreciseBackupDuration(), preciseGroup);
            // The priority signal is considered unless this is the branch view with backup
            // disabled; it must already be valid, and its validity is then replaced by the inverse
            // of checkPreciseSupport, which blocks on a network request. E.g. signal 11677 reading
            // "0" makes checkPreciseSupport true, so the priority child is added but marked
            // invalid.
            if (!isBranch || !this.backupDisabled) {
                Optional.ofNullable(signalSets.getPreciseBackupPriority())
                    .filter(IpdSettingData::isValid)
                    .ifPresent(ipdSettingData -> {
                        ipdSettingData.setValid(!checkPreciseSupport());
                        preciseGroup.getChildren().add(ipdSettingData);
                    });
            }
        });
        return preciseGroup;
    }

    // 查询指定设备的信号11677，其值为"0"时返回true
    public final boolean checkPreciseSupport() {
        // Queries a LiveHttpConfigSettingSignal built with 20 and the same connector for device id
        // "1" and device type "32769"; blockingFirst waits on the calling thread for the first
        // response before returning the parsed flag.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("device_id", "1");
        map.put("device_type_id", "32769");
        boolean isPreciseSupport;
        isPreciseSupport = new LiveHttpConfigSettingSignal(20, connector)
                .getCommonSettingInfo(map).map(IpdConfigSettingSignal::parsePreciseSupport).blockingFirst();
        return isPreciseSupport;
    }

    /**
     * Returns whether the first SignalSettingData with id 11677 has the value exactly "0"; other
     * item types are skipped, and a failed or empty response or no such signal gives false.
     */
    public static Boolean parsePreciseSupport(BaseResponse response) {
        if (response.isSuccess() && !CollectionUtil.isEmpty((Collection) response.getData())) {
            for (ICommonSettingData settingData : (List<ICommonSettingData>) response.getData()) {
                if (!(settingData instanceof SignalSettingData)) {
                    continue;
                }
                SignalSettingData signalData = (SignalSettingData) settingData;
                if (signalData.getId() == 11677) {
                    return "0".equals(signalData.getValue());
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * 信号值变化后获取新列表
     *
     * @param configSignalInfos 用于显示到界面上的信号集合
     * @param changedItem       发生变化的信号，发生变化的字段在该信号中得到更新
     * @param newValue          用于显示到界面上的新值
     * @param params            公共参数，其中 identity_flag 用于区分界面
     * @return 全部信号集合
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
                                                                         ICommonSettingData changedItem,
                                                                         String newValue,
                                                                         @Nullable Map<String, String> params) {
        // Only IpdSettingData items survive the filter; an empty result or a changed item of
        // another type ends with error code -1 before identityFlag is touched.
        List<IpdSettingData> ipdSettingDataList = toIpdSettingList(configSignalInfos);
        if (CollectionUtil.isEmpty(ipdSettingDataList) || !isIpdSettingItem(changedItem)) {
            return ResponseFactory.errorResponse(-1, "");
        }

        // identityFlag comes from these params rather than from the last query, so the mode and
        // visibility ids below follow the current screen; a missing flag selects the non-group
        // ids.
        identityFlag = CollectionUtil.getValue(params, "identity_flag", null);
        IpdSettingData item = (IpdSettingData) changedItem;
        // updateData is applied to changedItem itself; no copy is made here.
        item.updateData(newValue); // 更新了数据

        // 值的变化源于点模式信号时，刷新列表中各信号的可见性
        if (item.getSigId() == getModeSigId()) {
            applyModeVisibility(ipdSettingDataList);
            return Observable.just(new BaseResponse<>(new ArrayList<>(ipdSettingDataList)));
        }

        // 其他信号变化直接返回全部信号集合
        return ListResponseFactory.wrapListAsSingle(configSignalInfos);
    }

    /***
     * 根据点模式信号的值设置相关信号的可见性
     *
     * @param ipdDataList 控制断电组合断点模式使能信号和其下属的所有孩子
     */
    public final void applyModeVisibility(List<IpdSettingData> ipdDataList) {
        // 1 查找点模式信号的值
        String modeValue = "";
        // The first item carrying the mode signal id supplies the value; only the top level of the
        // given list is searched, not children.
        for (IpdSettingData item : ipdDataList) {
            if (item.getSigId() == getModeSigId()) {
                modeValue = item.getDefaultContentValue();
                break;
            }
        }

        // Without a mode value, visibility is left untouched.
        if (TextUtils.isEmpty(modeValue)) {
            return;
        }

        // 2 根据点模式的值设置各信号的可见性
        for (IpdSettingData item : ipdDataList) {
            // Value "0" shows precise and backup; "1" shows backup and the one-mode signal; "2"
            // shows only the two-mode signal; "3" shows precise, backup and the three-mode signal.
            // Any other value, e.g. "4", hides all five, and items with other ids keep their
            // visibility.
            if (item.getSigId() == getPreciseSigId()) {
                item.setVisible("0".equals(modeValue) || "3".equals(modeValue));
            } else if (item.getSigId() == getBackupSigId()) {
                item.setVisible("0".equals(modeValue) || "1".equals(modeValue) || "3".equals(modeValue));
            } else if (item.getSigId() == getOneModeSigId()) {
                item.setVisible("1".equals(modeValue));
            } else if (item.getSigId() == getTwoModeSigId()) {
                item.setVisible("2".equals(modeValue));
            } else if (item.getSigId() == getThreeModeSigId()) {
                item.setVisible("3".equals(modeValue));
            }
        }
    }

    /**
     * Returns a new list of only the IpdSettingData entries in their original order; a null input
     * is treated as empty.
     */
    public final List<IpdSettingData> toIpdSettingList(List<ICommonSettingData> commonSettingDataList) {
        List<IpdSettingData> ipdSettingDataList = new ArrayList<>();
        Optional.ofNullable(commonSettingDataList)
            .orElseGet(ArrayList::new)
            .stream()
            .filter(IpdConfigSettingSignal::isIpdSetting)
            .forEach(iCommonSettingData -> ipdSettingDataList.add((IpdSettingData) iCommonSettingData));
        return ipdSettingDataList;
    }

    /**
     * Adds the child only when it is non-null and isValid; invalid signals are left out of the
     * group without notice.
     */
    public final void attachChildIfPresent(IpdSettingData ipdSettingData, IpdSettingData parent) {
        Optional.ofNullable(ipdSettingData).filter(IpdSettingData::isValid)
            .ifPresent(child -> parent.getChildren().add(child));
    }

    /**
     * Copies the signal's ids, name, value, type and flags onto the group item so the group stands
     * for that signal; a null signal leaves the item as it is, and children are not copied.
     */
    public final void copyFieldsIfPresent(IpdSettingData ipdSettingData, IpdSettingData item) {
        Optional.ofNullable(ipdSettingData).ifPresent(data -> {
            item.setDevTypeId(data.getDevTypeId());
            item.setDevId(data.getDevId());
            item.setSigId(data.getSigId());
            item.setSigName(data.getSigName());
            item.setSigValue(data.getSigValue());
            item.setSigType(data.getSigType());
            item.setValid(data.isValid());
            item.setDisabled(data.isDisabled());
        });
    }

    /**
     * A null start time adds nothing. Otherwise the start time gets a fresh children list,
     * replacing any it had, holding the duration when present, and is added to the parent even
     * without a duration; neither signal's validity is checked.
     */
    public final void attachTimedChild(IpdSettingData startTime, IpdSettingData duration, IpdSettingData parent) {
        Optional.ofNullable(startTime).ifPresent(start -> {
            Optional.ofNullable(duration).ifPresent(durationData -> {
                start.setChildren(new ArrayList<>());
                start.getChildren().add(durationData);
            });
            parent.getChildren().add(start);
        });
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos,
                                                                             @Nullable Map<String, String> params) {
        // Non-IpdSettingData entries are ignored; with none left the save fails with code -1 and
        // nothing is sent.
        List<IpdSettingData> ipdSettingDataList = toIpdSettingList(configSignalInfos);
        if (CollectionUtil.isEmpty(ipdSettingDataList)) {
            return ResponseFactory.errorResponse(-1, "");
        }
        // signalNames is created or cleared before every save because buildRequestMap writes into
        // it and parseResponse reads it; labels from an earlier save would otherwise name later
        // failures.
        if (signalNames == null) {
            signalNames = new SparseArray<>();
        } else {
            signalNames.clear();
        }
        // An empty or missing two_auth_token takes the path that first checks each group; a token
        // skips that check and posts directly.
        String authToken = CollectionUtil.getValue(params, "two_auth_token", "");
        return submitSettings(ipdSettingDataList, authToken);
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> submitSettings(List<IpdSettingData> ipdGroups,
                                                                            String authToken) {
        return StringUtils.isNullSting(authToken) ? submitWithoutToken(ipdGroups) : postSettings(ipdGroups, authToken);
    }

    /**
     * Groups are checked one after another in list order through concatMap and all results are
     * collected; if any result has code -20 the first such result is returned and nothing is
     * posted, otherwise every group is posted with an empty token.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> submitWithoutToken(List<IpdSettingData> ipdGroups) {
        return Observable.fromIterable(ipdGroups).concatMap(this::fetchGroupSettings, 2).toList(16).flatMapObservable(results -> {
            // 任一分组需要二次授权时直接返回该结果
            for (BaseResponse<List<ICommonSettingData>> result : results) {
                if (result.getCode() == -20) {
                    return Observable.just(result);
                }
            }
            return postSettings(ipdGroups, "");
        });
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> fetchGroupSettings(IpdSettingData ipdGroup) {
        // defer builds the signal code list from the group's children ids only when subscribed;
        // the request carries the group's devId and devTypeId.
        return Observable.defer(() -> {
            List<String> signalCodes = ipdGroup.getChildren()
                .stream()
                .map(IpdConfigSettingSignal::getSigIdText)
                .collect(Collectors.toList());
            Map<String, Object> map = SettingSignalUtils.buildSignalListParams(String.valueOf(ipdGroup.getDevId()),
                String.valueOf(ipdGroup.getDevTypeId()), signalCodes);
            // A failed request or unparsable body becomes false through onErrorReturn, so errors
            // count as no check needed; true maps to an error response with code -20.
            return connector.getRetrofit()
                .createService(SystemSettingsApi.class)
                .getRecertEnable(map)
                .map(IpdConfigSettingSignal::isSuccessJson);
        }).onErrorReturn(IpdConfigSettingSignal::ignoreErrorFalse).flatMap(IpdConfigSettingSignal::mapBackupResult);
    }

    public static Boolean ignoreErrorFalse(Throwable error) {
        return false;
    }

    /**
     * True only when errcode is "0" and status is not "0"; optString reads missing keys as empty
     * strings. E.g. {"errcode":"0","status":"1"} gives true, while {"errcode":"0","status":"0"} or
     * no errcode gives false; a body that is not a JSON object throws.
     */
    public static Boolean isSuccessJson(String jsonStr) throws Throwable {
        JSONObject jsonObject = new JSONObject(jsonStr);
        String errorCode = jsonObject.optString("errcode");
        String status = jsonObject.optString("status");
        return "0".equals(errorCode) && !"0".equals(status);
    }

    /**
     * true yields an error response with code -20, the code submitWithoutToken looks for; false
     * yields the response from EmptyResponseFactory.
     */
    public static ObservableSource mapBackupResult(Boolean isEnabled) throws Throwable {
        if (isEnabled) {
            return ResponseFactory.errorResponse(-20, "");
        }
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * Method-reference adapter for the stream in fetchGroupSettings, giving the same result as
     * getSigIdString.
     */
    public static String getSigIdText(IpdSettingData ipdSettingData) {
        return getSigIdString(ipdSettingData);
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> postSettings(List<IpdSettingData> ipdGroups,
                                                                          String authToken) {
        // Sends the whole request built by buildRequestMap in one setSignalsInfo call and converts
        // the raw body with parseResponse.
        return connector.getRetrofit()
            .createService(SiteConfigApi.class)
            .setSignalsInfo(buildRequestMap(ipdGroups, authToken))
            .map(this::parseResponse);
    }

    public final HashMap<String, String> buildRequestMap(List<IpdSettingData> ipdGroups, String authToken) {
        HashMap<String, String> requestData = new HashMap<>();
        // One request object of type 1 holds every group as an equipment entry with its children
        // as signals, and is sent as JSON under the key "para".
        IpdConfigReq req = new IpdConfigReq();
        req.setType(1);
        req.setToken(authToken);
        req.setEquipList(new ArrayList<>());
        for (IpdSettingData ipd : ipdGroups) {
            IpdConfigReq.Equip equipment = new IpdConfigReq.Equip();
            // Equipment ids come from the group item, not from each child, so every child is sent
            // under its group's devTypeId and devId.
            equipment.setEquipTypeId(ipd.getDevTypeId());
            equipment.setEquipId(ipd.getDevId());
            equipment.setSigList(new ArrayList<>());
            req.getEquipList().add(equipment);
            // A group without a children list still adds an equipment entry, with an empty signal
            // list.
            Optional.ofNullable(ipd.getChildren()).orElseGet(ArrayList::new).forEach(item -> {
                IpdConfigReq.Sig sig = new IpdConfigReq.Sig();
                sig.setSigId(item.getSigId());
                sig.setSigValue(getFormattedValue(item));
                equipment.getSigList().add(sig);

                // The failure label is the child's device name and signal name joined by '-', or
                // just the signal name when the device name is empty; e.g. device "A" and signal
                // "Mode" give "A-Mode".
                String deviceName = TextUtils.isEmpty(item.getDevName()) ? "" : item.getDevName() + '-';
                String key = deviceName + item.getSigName();
                // The key is the sum of signal id and equipment id, e.g. 8199 + 3 = 8202, and
                // parseResponse forms the same sum; a later pair with the same sum overwrites the
                // earlier label.
                signalNames.put(item.getSigId() + equipment.getEquipId(), key);
            });
        }
        requestData.put("para", JsonUtil.objectToJson(req));
        return requestData;
    }

    public final String getFormattedValue(IpdSettingData ipdData) {
        // Signal type 9 is sent as a time prefixed with a fixed date, colons changed to hyphens:
        // "08:30" becomes "2000-1-1-08-30", and a null temp value gives "2000-1-1-". All other
        // types send tempValue unchanged, possibly null.
        if (ipdData.getSigType() == 9) {
            String timeStr = Optional.ofNullable(ipdData.getTempValue()).orElse("");
            return "2000-1-1-" + timeStr.replace(":", "-");
        }
        return ipdData.getTempValue();
    }

    public final BaseResponse<List<ICommonSettingData>> parseResponse(String respStr) {
        // A body that does not parse, a non-zero or missing errCode, or an empty result list gives
        // code -1 and no data.
        IpdPostResp ipdPostResp = JsonUtil.jsonToObject(IpdPostResp.class, respStr);
        if (ipdPostResp == null || !isResultOk(ipdPostResp.getErrCode())
            || CollectionUtil.isEmpty(ipdPostResp.getResultList())) {
            return new BaseResponse<>(-1, "");
        }

        List<ICommonSettingData> successList = new ArrayList<>();
        List<String> errorMessages = new ArrayList<>();

        for (IpdPostResp.ConfigResult configResult : ipdPostResp.getResultList()) {
            // Equipment entries without signal results and null signal results are skipped; each
            // remaining signal is either counted as saved or, when its result is not 0, reported
            // by its label.
            if (CollectionUtil.isEmpty(configResult.getSigResultList())) {
                continue;
            }

            for (IpdPostResp.SigResult sigResult : configResult.getSigResultList()) {
                if (sigResult == null) {
                    continue;
                }

                if (isResultOk(sigResult.getSetResult())) {
                    // Saved signals are returned as new IpdSettingData holding only the type id,
                    // equipment id and signal id.
                    successList.add(new IpdSettingData(configResult.getEquipTypeId(), configResult.getEquipId(),
                        sigResult.getSigId()));
                } else { // 设置失败了
                    int key = sigResult.getSigId() + configResult.getEquipId();
                    String name = signalNames.get(key);
                    // A failed signal with no recorded label adds no message, so the message can
                    // list fewer names than there were failures.
                    if (!TextUtils.isEmpty(name)) {
                        errorMessages.add(name);
                    }
                }
            }
        }

        BaseResponse<List<ICommonSettingData>> response1 = new BaseResponse<>();
        // Code is 0 only when at least one signal saved and none failed. With no successes the
        // code is -1 with no data or message, even if some failed; mixed results give -1 with the
        // saved list and the failed labels joined by line separators.
        if (successList.isEmpty()) {
            response1.setCode(-1);
        } else {
            if (errorMessages.isEmpty()) {
                response1.setCode(0);
            } else {
                response1.setCode(-1);
                response1.setMsg(errorMessages.stream().collect(Collectors.joining(System.lineSeparator())));
            }
            response1.setData(successList);
        }
        return response1;
    }

    /**
     * null compares unequal to 0, so a missing result code counts as failure.
     */
    public final boolean isResultOk(Integer resultCode) {
        return Objects.equals(resultCode, Integer.valueOf(0));
    }
}
