/*
 * Backs a settings screen for a directly connected site device: it loads the device's configurable
 * signals, turns them into setting items, and sends changed values back through the signal API.
 * getCommonSettingInfo fetches signals through the monitor API, filters them by expression values,
 * applies special enum handling, sorts them, and rebuilds signalsById and relatedSignalsByGroup
 * before it produces the item list. handleItemChange and setCommonSettingInfo use the maps from
 * the last load: signalsById to rebuild request signals with temp values, and
 * relatedSignalsByGroup to show or hide linked items. A successful delivery stores lastSetTime,
 * which makes the next load wait before it queries the device.
 */
package app.live.iot;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.bin.helper.BinCmdGroupHelper;
import app.bin.helper.CollectSignalHelper;
import app.bin.helper.LiveBinConfigHelper;
import app.bin.helper.NonNullSignalFilter;
import app.bin.helper.SpecSignalDataUtils;
import app.bin.util.BinExpUtils;
import app.bin.util.BinServiceUtils;
import app.bin.util.BinSpecialSigUtils;
import app.charge.signal.LiveSiteConfigHelper;
import app.charger3.ConnectionTypeGetter;
import app.charger3.SignalIdExtractor;
import app.charger3.SignalIdMapper;
import app.device.signal.SignalType;
import app.linkage.DataSelectVisibleLinkType;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.login.adapter.CertInfoFunction;
import app.mapper.ListResponseFactory;
import app.monitor.ups.ResponseFactory;
import app.resumption.OpDecouplingUtils;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LivePvpuAlarmRelationDoInfo;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import signal.registry.SigRegInfoRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 站点直连 IOT 一体化业务 配置界面
 */
public class LiveBinSettingSignal implements ISettingSignal {
    private static final String TAG = "LiveBinConfigSettingSignal";
    /**
     * If the last successful delivery was less than this long ago, getCommonSettingInfo waits the
     * full 1500 ms, not the remaining part, before it loads.
     */
    private static final long MIN_REFRESH_INTERVAL_MS = 1500L;
    /**
     * Group id that isBinSignal matches together with the device type.
     */
    private static final String BIN_GROUP_ID = "11";

    /**
     * Registry shared by every instance and read from a JSON asset path;
     * LiveSiteConfigHelper.buildSettingsGroups uses it to shape the setting items.
     */
    private static final SigRegInfoRegistry REG_INFO = new SigRegInfoRegistry("regInfo/live/binSigRegInfo.json");

    private final BinMonitorServiceApi monitorApi;
    private final BinSignalServiceApi signalApi;
    /**
     * Key is the first child signal id of a group "23" parent; the value pairs the enabling value
     * "0" with the ids of the other children. It starts empty, so lookups made before the first
     * load find nothing.
     */
    private Map<Integer, Pair<String, List<Integer>>> relatedSignalsByGroup = new HashMap<>();
    /**
     * Every child signal of the last load, keyed by numeric id; it stays null until the first load
     * finishes, and both delivery paths read it through applyTempValues.
     */
    private HashMap<Integer, LiveSignalInfo> signalsById;
    /**
     * Value of the connect-type item seen during the current load; updateConnectVisibility
     * compares it with "1" and "2".
     */
    private String connectType;
    private final ServiceConnector connector;
    private final boolean isControl;
    /**
     * Time of the last successful delivery; it starts at 0, so the first load never waits.
     */
    private long lastSetTime = 0;

    /**
     * Control code 21 makes this a control-only instance; both service APIs are created once from
     * the connector's service factory.
     */
    public LiveBinSettingSignal(int control, ServiceConnector connector) {
        this.connector = connector;
        this.isControl = (control == 21);
        this.monitorApi = connector.getServiceFactory().create(BinMonitorServiceApi.class);
        this.signalApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * True only for device type "0x8001" (ignoring case) with group BIN_GROUP_ID; dealSpecialSig's
     * pvpu branch uses it to pick the parents whose children get enums.
     */
    static boolean isBinSignal(LiveSignalInfo liveSignalInfo) {
        return "0x8001".equalsIgnoreCase(liveSignalInfo.getDeviceTypeId())
            && BIN_GROUP_ID.equalsIgnoreCase(liveSignalInfo.getGroupId());
    }

    /**
     * Rejects null entries, which are logged, and signals with an empty device type id or group
     * id.
     */
    static boolean hasDeviceTypeAndGroup(LiveSignalInfo singleSignalInfo) {
        if (singleSignalInfo == null) {
            AppLogger.info(TAG, "The single liveSignalInfo is null by filter sigInfoList.");
            return false;
        }
        boolean isEmpty = CodexUtils.multiOrLogical(StringUtils.isEmptySting(singleSignalInfo.getDeviceTypeId()),
            StringUtils.isEmptySting(singleSignalInfo.getGroupId()));
        return !isEmpty;
    }

    /**
     * Numeric group id, used as the sort key for the loaded list.
     */
    static int getGroupIdInt(LiveSignalInfo singleSignalInfo) {
        return StringUtils.strToInt(singleSignalInfo.getGroupId());
    }

    /**
     * Treats each result-map key other than "returnCode" as a signal id and collects the request
     * signals with that id, ignoring case. Example: {"returnCode":"0x01","0x1234":"x"} adds the
     * request signal whose id is "0x1234".
     */
    private static void addMatchingSignals(List<LiveSignalInfo> testSigInfoList,
        List<LiveSignalInfo> failedSettingInfo, String returnCode, String resultStr) {
        if (!"returnCode".equals(returnCode)) {
            for (LiveSignalInfo liveSignalInfo : testSigInfoList) {
                if (returnCode.equalsIgnoreCase(liveSignalInfo.getSignalId())) {
                    failedSettingInfo.add(liveSignalInfo);
                }
            }
        }
    }

    /**
     * Keeps only signals that have both a device type id and a group id.
     */
    private List<LiveSignalInfo> filterBinSignals(List<LiveSignalInfo> sigInfoList) {
        return sigInfoList.stream()
            .filter(LiveBinSettingSignal::hasDeviceTypeAndGroup)
            .collect(Collectors.toList());
    }

    /**
     * Loads, filters and enriches one device's signals, then returns them sorted by numeric group
     * id.
     */
    private List<LiveSignalInfo> getSiteConfigSignals(String equipId, String devTypId) {
        // Derives the connection type from the connector's connection parameter through two
        // mapping functions; without a parameter it defaults to FALSE.
        Boolean isLeBtDevice = (Boolean) Optional.ofNullable(connector.getConnParam())
            .map(new CertInfoFunction())
            .map(new ConnectionTypeGetter())
            .orElse(Boolean.FALSE);
        AppLogger.info(TAG, "call getSiteConfigData, isLeBtDevice = ", isLeBtDevice);
        BinSignalResponse liveResponse;
        List<LiveSignalInfo> liveSignalInfoList;
        int needSigType;
        // The LE BT branch reads synchronize signals and groups them by command, with type 4368;
        // the other branch reads group 1 of the equipment signal list, with type 4112.
        if (isLeBtDevice) {
            liveResponse = monitorApi.getSynchronizeSignals(devTypId, equipId);
            liveSignalInfoList = new BinCmdGroupHelper(devTypId).buildGroupedSignals(liveResponse);
            needSigType = 4368;
        } else {
            int groupId = 1;
            liveResponse = monitorApi.getEquipmentSigIdList(devTypId, equipId, groupId);
            liveSignalInfoList = new CollectSignalHelper(devTypId, groupId).buildGroupedSignals(liveResponse);
            needSigType = 4112;
        }
        AppLogger.info(TAG, "getSiteConfigData size: " + liveSignalInfoList.size() + " needSigType: " + needSigType);
        // The pair's first part becomes the expression request parameters, and its second part is
        // used to build the display values.
        Pair pairBinParams = BinExpUtils.collectSigInfos(equipId, liveSignalInfoList, needSigType);
        List<BinSignalParam> binSignalParams = BinExpUtils.buildSigParams((Map) pairBinParams.first);
        AppLogger.info(TAG, "getSiteConfigData size: " + binSignalParams.size());
        // Expression filtering runs only when there are parameters; otherwise the list passes
        // through unfiltered.
        if (!CollectionUtil.isEmpty(binSignalParams)) {
            List<LinkedHashMap<String, String>> expInfos = BinServiceUtils.requestSigParams(binSignalParams,
                signalApi::getSignalSync);
            Map<String, Object> expValuesMap = BinExpUtils.buildDisplayExpValues(equipId, (Set) pairBinParams.second,
                expInfos);
            liveSignalInfoList = BinExpUtils.filterByExpType(liveSignalInfoList, expValuesMap, needSigType, true);
        }
        OpDecouplingUtils.applySignalEnumMeta(liveSignalInfoList, equipId);
        boolean isPvpuAlarmRelation = SupportFeature.dealCheckFeature("feature_pvpu_alarm_relation_do_channels");
        AppLogger.info(TAG, "getSiteConfigData isPvpuAlarmRelation = " + isPvpuAlarmRelation);
        // The pvpu signal ids are queried only when the feature is on; otherwise the list is empty
        // and doNumber is 0.
        List<String> pvpuSignalIdList = getPvpuSignalIds(isPvpuAlarmRelation);
        AppLogger.info(TAG, "getSiteConfigData doNumber = " + pvpuSignalIdList.size());
        dealSpecialSig(liveSignalInfoList, devTypId, isPvpuAlarmRelation, pvpuSignalIdList,
            pvpuSignalIdList.size());
        AppLogger.info(TAG, "call getSiteConfigData end.");
        // Stream sorting is stable, so signals in the same group keep the order they were built
        // in.
        return liveSignalInfoList.stream()
            .sorted(Comparator.comparingInt(LiveBinSettingSignal::getGroupIdInt))
            .collect(Collectors.toList());
    }

    /**
     * Rebuilds both maps from scratch on each load. Example: a group "23" parent with children
     * 100, 101 and 102 maps 100 to ("0", [101, 102]). A duplicate child id overwrites the earlier
     * entry in signalsById.
     */
    private void buildSignalMaps(List<LiveSignalInfo> liveSignalInfoList) {
        // 界面上展示的所有信号
        signalsById = new HashMap<>();
        // 联动的信号
        relatedSignalsByGroup = new HashMap<>();
        for (LiveSignalInfo info : liveSignalInfoList) {
            int relatedSignalId = Integer.MIN_VALUE;
            List<Integer> relatedSignals = new ArrayList<>();
            String enableEditValue = "";
            // Only group "23" parents have a controlling signal, which is their first child; every
            // other parent leaves relatedSignalId at MIN_VALUE and adds no link.
            if ("23".equals(info.getGroupId())) {
                relatedSignalId = StringUtils.strToInt(info.getChildrenList().get(0).getSignalId(),
                    Integer.MIN_VALUE);
                enableEditValue = "0";
            }
            for (LiveSignalInfo childInfo : info.getChildrenList()) {
                int id = StringUtils.strToInt(childInfo.getSignalId());
                // The controlling signal is left out of its own related list.
                if (relatedSignalId != Integer.MIN_VALUE && id != relatedSignalId) {
                    relatedSignals.add(id);
                }
                signalsById.put(id, childInfo);
            }
            // A link is stored only when at least one other child exists.
            if (relatedSignalId != Integer.MIN_VALUE && relatedSignals.size() > 0) {
                relatedSignalsByGroup.put(relatedSignalId, new Pair<>(enableEditValue, relatedSignals));
            }
        }
    }

    private DeviceSignalGroup buildSignalRequest(String devId, String typeId, List<LiveSignalInfo> liveSignalInfoList) {
        DeviceSignalGroup signalRequest = new DeviceSignalGroup();
        signalRequest.devTypeId = typeId;
        signalRequest.devId = devId;
        signalRequest.dataList = liveSignalInfoList;
        return signalRequest;
    }

    /**
     * Changes the signal list in place, and only for device type "0x8001". With the pvpu feature
     * the SMU type becomes "pvpu"; the value query then either feeds an enum filter or rebuilds
     * the enums of the bin signals' children.
     */
    private void dealSpecialSig(List<LiveSignalInfo> sigInfoList, String devTypId, boolean isPvpuAlarmRelation,
        List<String> pvpuSignalIdList, int doNumber) {
        AppLogger.info(TAG, "dealSpecialSig devTypId = ", devTypId);
        if (!"0x8001".equals(devTypId)) {
            return;
        }

        String connectSmuType = connector.getSupportFeature().getConnDeviceType();
        AppLogger.info(TAG,
            "dealSpecialSig connectSmuType= " + connectSmuType + " isPvpuAlarmRelation " + isPvpuAlarmRelation
                + " pvpuSignalIdList " + JsonUtil.objectToJson(pvpuSignalIdList));
        // The type is replaced before the query list is built, so the query and the enum filter
        // both see "pvpu" when the feature is on.
        connectSmuType = isPvpuAlarmRelation ? "pvpu" : connectSmuType;
        // 查出中心签名0c00信号
        List<BinSignalParam> binParams = BinSpecialSigUtils.buildSignalQueryList(connectSmuType,
            sigInfoList, pvpuSignalIdList);
        List<LinkedHashMap<String, String>> signalValues = BinServiceUtils.requestSigParams(binParams,
            signalApi::getSignalSyncShort);

        AppLogger.info(TAG,
            "dealSpecialSig signalValues" + JsonUtil.objectToJson(signalValues) + " binSignalParams "
                + JsonUtil.objectToJson(binParams));

        // No values means the list is left exactly as loaded.
        if (CollectionUtil.isEmpty(signalValues)) {
            AppLogger.info(TAG, "Deal special signal, The signalValues is null by search 0C00.");
            return;
        }

        if (!isPvpuAlarmRelation) {
            // 非pvpu 需求 进行枚举处理
            LinkedHashMap<String, String> enumNameRes = signalValues.stream()
                .findFirst()
                .orElseGet(LinkedHashMap::new); // 如果 stream 为空，创建新的 LinkedHashMap
            BinSpecialSigUtils.applyEnumFilters(sigInfoList, connectSmuType, enumNameRes);
            return;
        }

        // pvpu需要进行特殊处理
        LinkedHashMap<String, String> signalValueInfo = signalValues.get(0);
        LinkedHashMap<String, String> doEnumMap = BinSpecialSigUtils.buildPvpuEnumMap(signalValueInfo);

        // Only parents that have device type and group and are bin signals get their children
        // rewrapped.
        List<LiveSignalInfo> filterSignalInfos = filterBinSignals(sigInfoList)
            .stream()
            .filter(LiveBinSettingSignal::isBinSignal)
            .collect(Collectors.toList());

        for (LiveSignalInfo parentSignalInfo : filterSignalInfos) {
            wrapChildrenEnums(devTypId, doEnumMap, doNumber, signalValues, parentSignalInfo);
        }
        AppLogger.info(TAG, "dealSpecialSig method end.");
    }

    /**
     * Replaces the parent's child list with the wrapped children; children for which
     * getWrapperEnum returns null are dropped.
     */
    private void wrapChildrenEnums(String devTypId, LinkedHashMap<String, String> doEnumMap, int doNumber,
        List<LinkedHashMap<String, String>> signalValues, LiveSignalInfo parentSignalInfo) {
        List<LiveSignalInfo> childList = parentSignalInfo.getChildrenList()
            .stream()
            .map(info -> getWrapperEnum(info, devTypId, doEnumMap, doNumber, signalValues))
            .filter(new NonNullSignalFilter())
            .collect(Collectors.toList());
        // 过滤掉为null的子信号
        parentSignalInfo.setChildrenList(childList);
    }

    /**
     * Reads signal "0x2062" of device type "0x0001" and turns its first value into signal ids
     * through getDoInfoList; an empty value or a disabled feature gives an empty list.
     */
    private List<String> getPvpuSignalIds(boolean isPvpuAlarmRelation) {
        AppLogger.info(TAG, "getPvpuSignalIdListByDoNumber isPvpuAlarmRelation = " + isPvpuAlarmRelation);
        if (!isPvpuAlarmRelation) {
            return new ArrayList<>();
        }
        String signalId = "0x2062";
        List<BinSignalParam> binSignalParams = BinSpecialSigUtils.buildSignalRequest("0x0001",
            signalId);
        List<LinkedHashMap<String, String>> signalValues = BinServiceUtils.requestSigParams(binSignalParams,
            signalApi::getSignalSyncShort);
        String doNumber = BinSpecialSigUtils.getFirstSignalValue(signalId, signalValues);
        AppLogger.info(TAG, "getPvpuSignalIdListByDoNumber doNumber = " + doNumber);

        if (!StringUtils.isEmptySting(doNumber)) {
            return BinSpecialSigUtils.getDoInfoList(doNumber).stream()
                .map(LivePvpuAlarmRelationDoInfo::getSignalId)
                .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    /**
     * 枚举化处理
     *
     * @param childSignalInfo 子信号
     * @param devTypId        设备类型id
     * @param doEnumMap       枚举信息
     * @param doNumber        pvpu Do通道数量
     * @param signalValues    信号值
     * @return LiveSignalInfo
     */
    private LiveSignalInfo getWrapperEnum(LiveSignalInfo childSignalInfo, String devTypId,
        LinkedHashMap<String, String> doEnumMap, int doNumber,
        List<LinkedHashMap<String, String>> signalValues) {
        // A null child returns null, and wrapChildrenEnums filters it out.
        if (childSignalInfo == null) {
            AppLogger.error(TAG, "getWrapperEnum Deal special signal, The childSignalInfo is null by filter the liveSignalInfo.");
            return null;
        }
        String signalId = childSignalInfo.getSignalId();
        // A new helper is created for each child and always searches group 1.
        CollectSignalHelper collectSignalHelper = new CollectSignalHelper(devTypId, 1);
        LiveSignalInfo info = collectSignalHelper.findSignalInfo(devTypId, signalId);
        // With no stored info for this signal, the shared doEnumMap is used as it is.
        if (info == null) {
            AppLogger.error(TAG, "getWrapperEnum info is empty.");
            childSignalInfo.setEnumNameRes(doEnumMap);
            return childSignalInfo;
        }
        AppLogger.info(TAG, "getWrapperEnum dealSpecialSig info " + JsonUtil.objectToJson(info));
        HashMap<String, String> enumNameRes = info.getEnumNameRes();
        AppLogger.info(TAG, "getWrapperEnum dealSpecialSig enumNameRes " + JsonUtil.objectToJson(enumNameRes));
        // 自定义枚举为空说明客户没有自定义枚举，使用json默认的枚举
        if (enumNameRes == null) {
            AppLogger.error(TAG, "getWrapperEnum enumNameRes is null for db data, use json config data. sigId = "
                + childSignalInfo.getSignalId() + " enumMap = " + JsonUtil.objectToJson(doEnumMap));
            childSignalInfo.setEnumNameRes(doEnumMap);
        } else {
            // Reassigning the parameter affects only this child; other children still receive the
            // original map from wrapChildrenEnums.
            doEnumMap = BinSpecialSigUtils.buildDoEnumMap(enumNameRes, doNumber, signalValues);
            AppLogger.info(TAG, "getWrapperEnum enumNameRes had data, use db config data. sigId = "
                + childSignalInfo.getSignalId() + " doEnumMap = " + JsonUtil.objectToJson(doEnumMap));
            childSignalInfo.setEnumNameRes(doEnumMap);
        }
        return childSignalInfo;
    }

    /**
     * Returns the signals that failed; an empty list means success. Any returnCode other than
     * "0x00", including a missing one, is a failure. When the result names no request signal,
     * every request signal counts as failed.
     */
    private List<LiveSignalInfo> dealResultMap(List<LiveSignalInfo> testSigInfoList,
        HashMap<String, String> resultMap) {
        List<LiveSignalInfo> failedSettingInfo = new ArrayList<>();
        String result = resultMap.get("returnCode");
        AppLogger.info(TAG, "dealResultMap result = " + result);
        if ("0x00".equals(result)) {
            return failedSettingInfo;
        }
        AppLogger.error(TAG, "dealResultMap resultMap " + JsonUtil.objectToJson(resultMap));
        // Collects the signals named by the result map; addMatchingSignals skips the "returnCode"
        // entry.
        resultMap.forEach((returnCode, resultStr) -> addMatchingSignals(testSigInfoList, failedSettingInfo, returnCode, resultStr));
        if (failedSettingInfo.isEmpty()) {
            failedSettingInfo.addAll(testSigInfoList);
        }
        AppLogger.error(TAG, "dealResultMap failedSettingInfo size = " + failedSettingInfo.size());
        return failedSettingInfo;
    }

    /**
     * Signal ids are compared in the string form given by Kits.parseInt then String.valueOf. Items
     * are handled in list order, so IP and domain items placed before the connect-type item are
     * judged by the connectType value recorded earlier.
     */
    private void dispatchConnectSetting(SignalSettingData signalSettingData) {
        if (String.valueOf(Kits.parseInt(SignalType.CONNECT_TYPE_SIGNAL_ID.signalId))
            .equals(signalSettingData.getItemSignalId())) {
            handleConnectTypeChanged(signalSettingData);
        } else {
            updateConnectVisibility(signalSettingData);
        }
    }

    /**
     * Marks the item as controlling select visibility and records its value for the items that
     * follow it.
     */
    private void handleConnectTypeChanged(SignalSettingData signalSettingData) {
        signalSettingData.setLinkDataType(new DataSelectVisibleLinkType());
        connectType = signalSettingData.getValue();
    }

    /**
     * Value "1" shows the IP item and "2" shows the domain item; any other value hides both. An
     * empty connectType leaves visibility unchanged.
     */
    private void updateConnectVisibility(ICommonSettingData item) {
        if (TextUtils.isEmpty(connectType)) {
            return;
        }
        if (String.valueOf(Kits.parseInt(SignalType.CONNECT_IP_SIGNAL_ID.signalId))
            .equals(item.getItemSignalId())) {
            item.setItemVisible(connectType.equals("1"));
        }
        if (String.valueOf(Kits.parseInt(SignalType.CONNECT_DOMAIN_SIGNAL_ID.signalId))
            .equals(item.getItemSignalId())) {
            item.setItemVisible(connectType.equals("2"));
        }
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> map) {
        AppLogger.info(TAG, "call getCommonSettingInfo, isControl = ", isControl);
        // Control-only instances show no configuration items.
        if (isControl) {
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }
        String equipId = CollectionUtil.getValue(map, "device_id", "");
        String devTypId = CollectionUtil.getValue(map, "device_type_id", "");
        // 当前item是否需要EnableClick
        boolean currentItemEnableClick = "item_enable_edit".equals(
            CollectionUtil.getValue(map, "item_enable_edit", ""));
        // Example: a delivery at t=1000 and a load at t=2000 differ by 1000, which is less than
        // 1500, so the load waits 1500 ms.
        long delayTime = System.currentTimeMillis() - lastSetTime >= MIN_REFRESH_INTERVAL_MS
            ? 0L : MIN_REFRESH_INTERVAL_MS;
        // The blocking API calls run inside the timer's flatMap, so they run on the timer's
        // scheduler and not on the subscriber's thread.
        return Observable.timer(delayTime, TimeUnit.MILLISECONDS).flatMap((aLong) -> {
            List<LiveSignalInfo> liveSignalInfoListEmpty = getSiteConfigSignals(equipId, devTypId);
            AppLogger.info(TAG, "call getCommonSettingInfo getSiteConfigData end, liveSignalInfoListEmpty = ",
                CollectionUtil.getSize(liveSignalInfoListEmpty));
            buildSignalMaps(liveSignalInfoListEmpty);
            ArrayList<SignalSettingData> signalSettingDataList = new ArrayList<>();
            // group and isShow carry over between items: a controlling item stores its related ids
            // and whether its value equals the enabling value; later items in that list get that
            // visibility.
            List<Integer> group = null;
            boolean isShow = true;
            for (SignalSettingData signalSettingData : LiveSiteConfigHelper.buildSettingsGroups(REG_INFO,
                liveSignalInfoListEmpty)) {
                // 注册信息的取值
                SpecSignalDataUtils.findSpecConfig(SpecSignalDataUtils.matchDeviceType(devTypId),
                    signalSettingData.getItemSignalId()).ifPresent(specSignalBean -> {
                    signalSettingData.setSecondConfirm(specSignalBean.isSecondConfirm());
                    // 修改重启APP而修改的数据
                    signalSettingData.setNeedReStartApp(specSignalBean.isNeedReStartApp());
                    // The spec message is used only when the item has no operation tip of its own.
                    if (StringUtils.isEmptySting(signalSettingData.getImportantOperationTips())
                        && !StringUtils.isEmptySting(specSignalBean.getSecondConfirmMessage())) {
                        signalSettingData.setImportantOperationTips(specSignalBean.getSecondConfirmMessage());
                    }
                    // 是否是密码框
                    if (specSignalBean.isPwdType()) {
                        signalSettingData.setDataType(SignalDataType.PASSWORD);
                    }
                    // 进入到弹窗界面需要增加appTip字段
                    if (specSignalBean.isHasAppTips()) {
                        signalSettingData.setItemTip(specSignalBean.getAppTipStr());
                    }
                    signalSettingData.setEnableShow(specSignalBean.isEnableShow());
                    signalSettingData.setNeedCheckChargeStatus(specSignalBean.isNeedCheckChargeStatus());
                    signalSettingData.setSpecialValueMessageMap(specSignalBean.getSpecialValueMessageMap());
                });
                // 连接方式相关信号的联动显示
                if ("0xb242".equalsIgnoreCase(devTypId)) {
                    dispatchConnectSetting(signalSettingData);
                }
                if (signalSettingData.getConfigItemType() == Type.ITEM) {
                    signalSettingData.setEnableClick(currentItemEnableClick);
                    // A member of the current group does not reset the group, so every following
                    // member gets the same visibility. Example: controller 100 with value "0"
                    // shows 101 and 102, and value "1" hides them.
                    if (group != null && group.contains(signalSettingData.getId())) {
                        signalSettingData.setEnableShow(isShow);
                    } else {
                        // Any other item starts a new group, or clears it to null when it is not a
                        // controller; isShow defaults to true.
                        Pair<String, List<Integer>> it = relatedSignalsByGroup.get(signalSettingData.getId());
                        group = Optional.ofNullable(it).map(LiveBinSettingSignal::getPairValues).orElse(null);
                        isShow = Optional.ofNullable(it)
                            .map(value -> Objects.equals(value.first, signalSettingData.getValue()))
                            .orElse(true);
                    }
                } else {
                    // Items that are not of type ITEM are never clickable.
                    signalSettingData.setEnableClick(false);
                }
                signalSettingDataList.add(signalSettingData);
            }
            AppLogger.info(TAG, "call getCommonSettingInfo end, signalInfoListEmpty = ",
                CollectionUtil.isEmpty(signalSettingDataList));
            // The list is copied so it matches the ICommonSettingData element type of the
            // response.
            return Observable.just(new BaseResponse<>(new ArrayList<>(signalSettingDataList)));
        });
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> settingData,
        ICommonSettingData item, String s, @Nullable Map<String, String> map) {
        // Items that are not SignalSettingData get a failure response and nothing changes.
        SignalSettingData signalSettingData = ClassCastUtils.cast(item, SignalSettingData.class).orElse(null);
        if (signalSettingData == null) {
            AppLogger.error(TAG, "handleItemChange settingData is null set_fail");
            return Observable.just(BaseResponse.fail(Kits.getString(R.string.set_fail)));
        }
        // This local flag comes from the item and hides the instance field of the same name.
        boolean isControl = item.isItemControl();
        // A control item always counts as changed, so its value is sent again even when it is the
        // same.
        boolean isDataChanged = !Objects.equals(signalSettingData.getValue(), s) || isControl;
        AppLogger.info(TAG, "handleItemChange isDataChanged: " + isDataChanged + " isControl " + isControl);
        // An unchanged value passes null to updateData.
        item.updateData(isDataChanged ? s : null);
        // When the item is a controller, its linked items are shown only when the new value equals
        // the enabling value.
        Pair<String, List<Integer>> it = relatedSignalsByGroup.get(signalSettingData.getId());
        if (it != null && it.second != null) {
            boolean isVisible = s.equals(it.first);
            settingData.stream()
                .map(LiveBinSettingSignal::castSettingDataForward)
                .filter(data -> data != null && it.second.contains(data.getId()))
                .forEach(data -> data.setEnableShow(isVisible));
        }
        // For ordinary items the edit is only kept locally; delivery happens later through
        // setCommonSettingInfo.
        if (!isControl) {
            // 只是普通数据的设置,暂不触发设置
            return ListResponseFactory.wrapListAsSingle(settingData);
        }
        // Only the changed control item is delivered.
        List<ICommonSettingData> tempList = new ArrayList<>();
        tempList.add(item);
        // 获取需要设置的信号列表
        List<SignalSettingData> itemSignalInfoList = tempList.stream()
            .map(LiveBinSettingSignal::castSettingDataAlt)
            .filter(data -> data != null)
            .collect(Collectors.toList());
        // defer makes the blocking delivery run only when the result is subscribed.
        return Observable.defer(() -> applyItemChangeLogout(map, itemSignalInfoList, settingData));
    }

    /**
     * 执行下发操作，包括需要重新登录的情况
     *
     * @param map 请求所需参数，记录着deviceId和设备类型id
     * @param itemSignalInfoList 需要设置的信号列表
     * @param settingData 全部设置项
     * @return 下发结果
     */
    private ObservableSource applyItemChangeLogout(Map<String, String> map, List<SignalSettingData> itemSignalInfoList,
        List<ICommonSettingData> settingData) throws Throwable {
        String equipId = CollectionUtil.getValue(map, "device_id", "");
        String devTypId = CollectionUtil.getValue(map, "device_type_id", "");
        // The request signals are rebuilt from signalsById with the items' temp values.
        List<LiveSignalInfo> requestList = LiveBinConfigHelper.applyTempValues(itemSignalInfoList, signalsById);
        // Any delivered signal that the spec marks as needing a restart turns success into code
        // -30.
        boolean isRelogin = requestList.stream()
            .map(LiveBinSettingSignal::getSignalIdForMap)
            .anyMatch(signalIdString -> SpecSignalDataUtils.isRestartAppRequired(
                SpecSignalDataUtils.matchDeviceType(devTypId), signalIdString));
        AppLogger.info(TAG,
            "handleItemChange isNeedLogout " + isRelogin + " requestList size: " + requestList.size());
        DeviceSignalGroup signalRequest = buildSignalRequest(equipId, devTypId, requestList);
        // Blocking call that sends all request signals in one group.
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(signalRequest);
        List<LiveSignalInfo> failedSettingInfo = dealResultMap(requestList, resultMap);
        if (CollectionUtil.isEmpty(failedSettingInfo)) {
            // 记录设置时间，用于延时刷新设置项列表
            lastSetTime = System.currentTimeMillis();
            // Code -30 asks for a relogin and 0 is plain success; any failed signal gives -1 with
            // the failure text.
            return Observable.just(new BaseResponse<>(isRelogin ? -30 : 0, "", settingData));
        } else {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.setting_failed)));
        }
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
        List<ICommonSettingData> settingData, @Nullable Map<String, String> map) {
        // Keeps only SignalSettingData items that pass both predicates.
        List<SignalSettingData> requestList = settingData.stream()
            .map(LiveBinSettingSignal::castToSettingDataAlt)
            .filter(new SignalSettingDataPredicate()::test)
            .filter(new SignalSettingDataValidPredicate()::test)
            .collect(Collectors.toList());
        // With no item to send, it returns -1 with the nothing-changed text and makes no request.
        if (requestList.size() == 0) {
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext()
                .getString(R.string.nothing_changed)));
        }
        return Observable.defer(() -> applyItemChangeAuth(map, requestList, settingData));
    }

    /**
     * 执行下发操作，包括需要重新登录和二次认证的情况
     *
     * @param map         请求所需参数，记录着deviceId、设备类型id以及二次认证token
     * @param changedList 需要设置的信号列表
     * @param settingData 全部设置项
     * @return 下发结果
     */
    private ObservableSource applyItemChangeAuth(Map<String, String> map,
        List<SignalSettingData> changedList, List<ICommonSettingData> settingData) throws Throwable {
        String equipId = CollectionUtil.getValue(map, "device_id", "");
        String devTypId = CollectionUtil.getValue(map, "device_type_id", "");
        // The second-auth token, which is empty when the map does not have one.
        String twoAuthToken = CollectionUtil.getValue(map, "two_auth_token", "");
        List<LiveSignalInfo> requestList = LiveBinConfigHelper.applyTempValues(changedList, signalsById);
        boolean isRelogin = requestList.stream()
            .map(LiveBinSettingSignal::getSignalIdForFilter)
            .anyMatch(signalIdString -> SpecSignalDataUtils.isRestartAppRequired(
                SpecSignalDataUtils.matchDeviceType(devTypId), signalIdString));
        boolean isNeedAuth = requestList.stream()
            .map(LiveBinSettingSignal::getSignalIdForLookup)
            .anyMatch(signalIdString -> SpecSignalDataUtils.isAuthRequired(
                SpecSignalDataUtils.matchDeviceType(devTypId), signalIdString));
        AppLogger.info(TAG,
            "handleItemChange isNeedAuth: " + isNeedAuth + " isNeedLogout: " + isRelogin);
        // In a site-family app, a signal that needs auth with no token returns -20 before anything
        // is delivered.
        if (AppUtils.isSiteFamily() && isNeedAuth && StringUtils.isEmptySting(twoAuthToken)) {
            return ResponseFactory.errorResponse(-20, "");
        }
        DeviceSignalGroup signalRequest = buildSignalRequest(equipId, devTypId, requestList);
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(signalRequest);
        List<LiveSignalInfo> failedSettingInfo = dealResultMap(requestList, resultMap);
        if (CollectionUtil.isEmpty(failedSettingInfo)) {
            // 记录设置时间，用于延时刷新设置项列表
            lastSetTime = System.currentTimeMillis();
            // Same result codes as applyItemChangeLogout: -30 relogin, 0 success, -1 failure.
            return Observable.just(new BaseResponse<>(isRelogin ? -30 : 0, "", settingData));
        } else {
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext()
                .getString(R.string.setting_failed)));
        }
    }

    @Override
    public Observable<String> verifyBeforeConfirm(List<ICommonSettingData> list,
        @Nullable Map<String, String> map) {
        // No check before confirming; it always emits an empty string.
        return Observable.just("");
    }

    /**
     * Returns the related signal ids of a link pair.
     */
    public static List<Integer> getPairValues(Pair<String, List<Integer>> value) {
        return value.second;
    }

    /**
     * Returns null for items that are not SignalSettingData; same logic as the two casts below.
     */
    public static SignalSettingData castSettingDataForward(ICommonSettingData data) {
        return ClassCastUtils.cast(data, SignalSettingData.class).orElse(null);
    }

    public static SignalSettingData castSettingDataAlt(ICommonSettingData data) {
        return ClassCastUtils.cast(data, SignalSettingData.class).orElse(null);
    }

    public static SignalSettingData castToSettingDataAlt(ICommonSettingData info) {
        return ClassCastUtils.cast(info, SignalSettingData.class).orElse(null);
    }

    /**
     * True for a non-null item whose temp value is not a null string.
     */
    public static boolean hasTempValueCheck(SignalSettingData info) {
        return info != null && !StringUtils.isNullSting(info.getTempValue());
    }

    /**
     * True only for visible items; info must not be null.
     */
    public static boolean isItemHiddenCheck(SignalSettingData info) {
        return info.getItemVisibility() == View.VISIBLE;
    }

    /**
     * Returns "" for a null signal; the two methods below use the same logic.
     */
    public static String getSignalIdForMap(LiveSignalInfo info) {
        return (String) Optional.ofNullable(info).map(new SignalIdExtractor()).orElse("");
    }

    public static String getSignalIdForFilter(LiveSignalInfo info) {
        return (String) Optional.ofNullable(info).map(new SignalIdExtractor()).orElse("");
    }

    public static String getSignalIdForLookup(LiveSignalInfo info) {
        return (String) Optional.ofNullable(info).map(new SignalIdExtractor()).orElse("");
    }
}
