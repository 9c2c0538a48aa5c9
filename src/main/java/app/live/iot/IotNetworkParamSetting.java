/*
 * Reads the IoT network parameters of device "0x0001" (type "0x8001") from the bin signal service
 * and shows them as grouped setting rows: PMS, then network mode, then either the IP section or
 * the GPRS section. getCommonSettingInfo must finish first, because it fills signalValues,
 * oldSignalValues, operatorMode, useIpMode and signalInfoMap, and every other method reads them.
 * handleItemChange changes the mode flags and signalValues and then rebuilds the rows, so
 * switching mode swaps the visible section. setCommonSettingInfo turns the rows whose value
 * differs from the last read into signals, sends them and reports -1 if any signal fails.
 */
package app.live.iot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.IotNetworkParamInfo;

import app.live.ServiceConnector;
import app.bin.helper.LiveBinConfigHelper;
import app.bin.helper.SignalInfoHelper;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class IotNetworkParamSetting implements ISettingSignal {
    public static final String TAG = "LiveBinLotNetworkParamSettingSignal";

    /**
     * Group ids mark which section a row belongs to. handleItemChange branches on the network-mode
     * and GPRS ids. setCommonSettingInfo sends only signals that carry a group id.
     */
    public static final String PMS_GROUP_ID = "0xffff1";

    public static final String IP_GROUP_ID = "0xffff2";

    public static final String GPRS_GROUP_ID = "0xffff3";

    public static final String NETWORK_MODE_GROUP_ID = "0xffff4";

    public final BinSignalServiceApi signalServiceApi;

    /**
     * Snapshot of the values as read. Each read copies its entries in, and nothing here clears it.
     * createParamInfo copies the snapshot value into each row's old value so toChangedSignal can
     * skip unchanged rows.
     */
    public final LinkedHashMap<String, String> oldSignalValues;

    /**
     * Working values keyed by bare signal id such as "0x2c41". It is the map object the service
     * returned, and edits from handleItemChange and updateAndReplaceItem are written straight into
     * it.
     */
    public LinkedHashMap<String, String> signalValues;

    /**
     * Looked up with the key "0x8001" plus the signal id, lowercased, so "0x2139" is found under
     * "0x80010x2139".
     */
    public Map<String, LiveSignalInfo> signalInfoMap;

    // 运营商选择模式: 0 自定义；1 自动
    public String operatorMode;

    // 当前是否为IP模式
    public boolean useIpMode;

    /**
     * Only the service and the empty snapshot are set here. Every other field stays unset until
     * getCommonSettingInfo has run.
     */
    public IotNetworkParamSetting(ServiceConnector connector) {
        signalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
        oldSignalValues = new LinkedHashMap<>();
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> map) {
        // defer delays the blocking getSignalSync call until subscription, so it runs on whatever
        // scheduler subscribes.
        return Observable.defer(() -> {
        BinSignalParam signalQuery = getSignalQuery();
        List<LinkedHashMap<String, String>> results = signalServiceApi.getSignalSync(Collections.singletonList(signalQuery));
        // On an empty or missing result the list is empty and all earlier state stays as it was.
        if (CollectionUtil.isEmpty(results) || results.get(0) == null || results.get(0).size() == 0) {
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }
        signalValues = results.get(0);
        // Keys absent from this read keep their earlier snapshot values.
        signalValues.forEach(oldSignalValues::put);
        // Only the exact string "1" counts as automatic. A missing value or any other value gives
        // "0".
        if (TextUtils.equals(signalValues.get("0x2c37"), "1")) {
            // 1为自动模式
            operatorMode = "1";
        } else {
            // 0为自定义
            operatorMode = "0";
        }
        // Makes one signal per queried id, carrying its read value, and drops any id equal to
        // "devid".
        List<LiveSignalInfo> signalList =
            signalQuery.getSigIds().stream().map(this::createSignal).filter(IotNetworkParamSetting::isNotDevidSignal)
                .collect(Collectors.toList());
        signalInfoMap = new SignalInfoHelper("0x8001", 1).toSignalMap(signalList);
        // "2" selects GPRS. "0", a missing value or anything else selects IP, so the IP section
        // shows by default.
        useIpMode = !TextUtils.equals("2", signalValues.get("0x2c41"));
        return Observable.just(new BaseResponse<>(getAllParams()));
        });
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> list,
        ICommonSettingData changedItem, String value, @Nullable Map<String, String> map) {
        // A row that is not an IotNetworkParamInfo falls back to a blank info rather than null, so
        // the group checks below can still run.
        IotNetworkParamInfo changedInfo = ClassCastUtils.cast(changedItem, IotNetworkParamInfo.class)
            .orElse(new IotNetworkParamInfo(""));
        // Network mode "0" switches to IP and "2" switches to GPRS. Storing the code in
        // signalValues makes the rebuilt mode row show it. Other values fall through to the log
        // branch.
        if (TextUtils.equals(NETWORK_MODE_GROUP_ID, changedInfo.getGroupId()) && "0".equals(value)) {
            useIpMode = true;
            signalValues.put("0x2c41", "0");
        } else if (TextUtils.equals(NETWORK_MODE_GROUP_ID, changedInfo.getGroupId()) && "2".equals(value)) {
            useIpMode = false;
            signalValues.put("0x2c41", "2");
        } else if (TextUtils.equals(GPRS_GROUP_ID, changedInfo.getGroupId()) && "0x2c37".equalsIgnoreCase(changedItem.getItemSignalId())) {
            useIpMode = false;
            operatorMode = "1".equals(operatorMode) ? "0" : "1";
            signalValues.put("0x2c37", operatorMode);
        } else {
            AppLogger.info(TAG, "handleItemChange deal item data");
        }
        List<ICommonSettingData> allSettings = updateAndReplaceItem(changedItem, value);
        return Observable.just(new BaseResponse<>(allSettings));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> settingInfos,
        @Nullable Map<String, String> map) {
        return Observable.defer(() -> {
            // Rows that are not parameter rows, are unchanged or are unknown produce signals
            // without a group id, and the filter drops them.
            List<LiveSignalInfo> changeSignal = settingInfos.stream().map(this::toChangedSignal)
                .filter(IotNetworkParamSetting::hasGroupId).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(changeSignal)) {
                // When no row changed, nothing is sent and the response is -1 with a message.
                return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.nothing_changed)));
            }
            HashMap<String, String> apiResult = signalServiceApi.deliverSetSignalsValue(buildSetRequest(changeSignal));
            List<LiveSignalInfo> failedSignal = findFailedSignals(changeSignal, apiResult);
            if (CollectionUtil.isEmpty(failedSignal)) {
                // On success the rows passed in are returned as they are.
                return Observable.just(new BaseResponse<>(0, "", settingInfos));
            } else {
                return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.setting_failed)));
            }
        });
    }

    public final LiveSignalInfo toChangedSignal(ICommonSettingData commonSettingData) {
        // The three early returns give a blank signal for a row of the wrong type, an unchanged
        // value, or a signal missing from signalInfoMap.
        IotNetworkParamInfo info = ClassCastUtils.cast(commonSettingData, IotNetworkParamInfo.class).orElse(null);
        if (info == null) {
            return new LiveSignalInfo();
        }
        if (TextUtils.equals(info.getValue(), info.getOldValue())) {
            return new LiveSignalInfo();
        }
        LiveSignalInfo signalInfo = signalInfoMap.get(("0x8001" + info.getItemSignalId()).toLowerCase(Locale.ENGLISH));
        if (signalInfo == null) {
            return new LiveSignalInfo();
        }
        // The two enum signals, operator and network mode, send getValue. All other signals send
        // getItemValue. The LiveSignalInfo stored in signalInfoMap is itself changed and returned.
        if ("0x2c37".equalsIgnoreCase(info.getItemSignalId()) ||
            "0x2c41".equalsIgnoreCase(info.getItemSignalId())) {
            signalInfo.setSigValue(info.getValue());
        } else {
            signalInfo.setSigValue(info.getItemValue());
        }
        signalInfo.setSignalId(signalInfo.getSignalId().toLowerCase(Locale.ENGLISH));
        // The group id is copied across so hasGroupId keeps this signal in setCommonSettingInfo.
        signalInfo.setGroupId(info.getGroupId());
        return signalInfo;
    }

    public final IotNetworkParamInfo createParamInfo(String title, String type, String signalId,
        String groupId) {
        String sigId = ("0x8001" + signalId).toLowerCase(Locale.ENGLISH);
        LiveSignalInfo signalInfo = signalInfoMap.get(sigId);
        // With language "zh" the Chinese name from the signal metadata replaces the title.
        // Otherwise the English name does. If the chosen name is empty, the title passed in is
        // kept.
        if ("zh".equalsIgnoreCase(LanguageUtils.getCurrentLanguage())) {
            if (signalInfo != null && !StringUtils.isEmptySting(signalInfo.getSigIdNameZhRes())) {
                title = signalInfo.getSigIdNameZhRes();
            }
        } else {
            if (signalInfo != null && !StringUtils.isEmptySting(signalInfo.getSigIdNameEnRes())) {
                title = signalInfo.getSigIdNameEnRes();
            }
        }
        IotNetworkParamInfo info = new IotNetworkParamInfo(title);
        info.setType(type);
        info.setSigId(signalId);
        info.setGroupId(groupId);
        // Values are read by bare id from the working map and from the snapshot. The two differ
        // once the row has been edited.
        info.setValue(signalValues.get(signalId));
        info.setOldValue(oldSignalValues.get(signalId));
        if (signalInfo != null && signalInfo.getEnumNameRes() != null && signalInfo.getEnumNameRes().size() > 0) {
            HashMap<String, String> enumNameRes = signalInfo.getEnumNameRes();
            LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
            // Swaps key and value of each metadata entry. If two keys share a value, the one
            // iterated later wins, and the order follows HashMap iteration.
            enumNameRes.forEach((langKey, enumValue) -> enumMap.put(enumValue, langKey));
            info.setEnumMap(enumMap);
        }
        return info;
    }

    public final DeviceSignalGroup buildSetRequest(List<LiveSignalInfo> signalInfos) {
        // The helper resolves the changed signals against signalInfoMap before they are sent to
        // the fixed device.
        List<LiveSignalInfo> sendSignalInfo = LiveBinConfigHelper.resolveSignalInfos("0x8001", signalInfos, signalInfoMap);
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0x8001";
        deviceSignalGroup.devId = "0x0001";
        deviceSignalGroup.dataList = sendSignalInfo;
        return deviceSignalGroup;
    }

    private List<LiveSignalInfo> findFailedSignals(List<LiveSignalInfo> changedList,
        HashMap<String, String> apiResult) {
        List<LiveSignalInfo> failedSignals = new ArrayList<>();
        // "0x00" means no signal failed. Any other code marks a changed signal failed when a
        // result key, other than returnCode, matches its id ignoring case. The result value itself
        // is not read.
        String returnCode = apiResult.get("returnCode");
        if ("0x00".equals(returnCode)) {
            return failedSignals;
        }
        apiResult.forEach((sigId, result) -> {
            if ("returnCode".equals(sigId)) {
                return;
            }
            for (LiveSignalInfo signalInfo : changedList) {
                if (sigId.equalsIgnoreCase(signalInfo.getSignalId())) {
                    failedSignals.add(signalInfo);
                }
            }
        });
        // With a code other than "0x00" but no matching key, every changed signal counts as failed.
        if (failedSignals.isEmpty() && returnCode != null) {
            // When returnCode is null and no key matched, the list stays empty and the caller
            // treats the write as a success.
            failedSignals.addAll(changedList);
        }
        return failedSignals;
    }

    /**
     * The order is PMS rows, then the network-mode rows, then IP or GPRS depending on useIpMode.
     */
    public final List<ICommonSettingData> getAllParams() {
        List<ICommonSettingData> allParams = new ArrayList<>(buildPmsParams());
        allParams.addAll(buildNetworkModeParams());
        if (useIpMode) {
            allParams.addAll(buildIpParams());
        }else{
            allParams.addAll(buildGprsParams());
        }
        return allParams;
    }

    public final List<ICommonSettingData> updateAndReplaceItem(ICommonSettingData changeItem, String value) {
        // The rows are rebuilt before the edit is applied, so mode switches made in
        // handleItemChange decide which sections exist.
        List<ICommonSettingData> allParams = getAllParams();
        changeItem.updateData(value);
        int idx = -1;
        // Section titles have no signal id and are skipped. The first row whose id matches the
        // changed row's id, ignoring case, is the one chosen.
        for (int i = 0; i < allParams.size(); i++) {
            IConfigurableItem param = allParams.get(i);
            if (StringUtils.isEmptySting(param.getItemSignalId())) {
                continue;
            }
            if (param.getItemSignalId().equalsIgnoreCase(changeItem.getItemSignalId())) {
                idx = i;
                break;
            }
        }
        // If the changed row is gone from the rebuilt list, as an APN row is after switching to
        // automatic, nothing is replaced.
        if (idx != -1) {
            allParams.remove(idx);
            allParams.add(idx, changeItem);
            // The two enum signals are skipped here because handleItemChange already wrote their
            // codes. Other edits go into signalValues so later rebuilds show them.
            if (!"0x2c37".equalsIgnoreCase(changeItem.getItemSignalId()) &&
                !"0x2c41".equalsIgnoreCase(changeItem.getItemSignalId())) {
                signalValues.put(changeItem.getItemSignalId(), changeItem.getItemValue());
            }
        }
        return allParams;
    }

    public final List<IotNetworkParamInfo> buildPmsParams() {
        List<IotNetworkParamInfo> resList = new ArrayList<>();
        // A title row without a signal id, followed by the preferred IP, alternative IP and port
        // rows.
        IotNetworkParamInfo title = new IotNetworkParamInfo(getStringById(R.string.pli_pms_param_title));
        title.setIotGroup(true);
        resList.add(title);
        // Preferred IP
        resList.add(createParamInfo(getStringById(R.string.pli_pms_preferred_ip_title), "1", "0x2139", PMS_GROUP_ID));
        // Alternative IP
        resList.add(createParamInfo(getStringById(R.string.pli_pms_alternatives_ip_title), "1", "0x2140", PMS_GROUP_ID));
        // Port
        resList.add(createParamInfo(getStringById(R.string.pli_pms_port_title), "2", "0x2141", PMS_GROUP_ID));
        return resList;
    }

    /**
     * These ids must match those in buildPmsParams, or getSignalQuery won't read those rows'
     * values.
     */
    public final List<String> pmsSignalIds() {
        List<String> ids = new ArrayList<>();
        ids.add("0x2139");
        ids.add("0x2140");
        ids.add("0x2141");
        return ids;
    }

    public final List<IotNetworkParamInfo> buildNetworkModeParams() {
        List<IotNetworkParamInfo> resList = new ArrayList<>();
        IotNetworkParamInfo title = new IotNetworkParamInfo(getStringById(R.string.pli_network_param_title));
        title.setIotGroup(true);
        resList.add(title);
        // Network mode
        IotNetworkParamInfo networkMode = createParamInfo(getStringById(R.string.pli_network_mode_title), "3", "0x2c41", NETWORK_MODE_GROUP_ID);
        // Used when the signal metadata has no enum names, mapping each label to its code: GPRS to
        // "2" and IP to "0".
        if(networkMode.getEnumMap() == null){
            // Default enum when the signal provides none
            LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
            enumMap.put(getStringById(R.string.pli_network_mode_gprs), "2");
            enumMap.put(getStringById(R.string.pli_network_mode_ip), "0");
            networkMode.setEnumMap(enumMap);
        }
        resList.add(networkMode);
        return resList;
    }

    /**
     * A title row followed by the address, subnet mask and gateway rows, all in IP_GROUP_ID.
     */
    public final List<IotNetworkParamInfo> buildIpParams() {
        List<IotNetworkParamInfo> resList = new ArrayList<>();
        IotNetworkParamInfo title = new IotNetworkParamInfo(getStringById(R.string.pli_pms_preferred_ip_title));
        title.setIotGroup(true);
        resList.add(title);
        // Ip address
        resList.add(createParamInfo(getStringById(R.string.pli_ip_param_title), "1", "0x2142", IP_GROUP_ID));
        // Subnet mask
        resList.add(createParamInfo(getStringById(R.string.pli_ip_subnet_mask_title), "1", "0x2143", IP_GROUP_ID));
        // Default gateway
        resList.add(createParamInfo(getStringById(R.string.plf_default_gate), "1", "0x2144", IP_GROUP_ID));
        return resList;
    }

    public final List<IotNetworkParamInfo> buildGprsParams() {
        // Network operator
        // APN
        // APN number
        // User name
        // Access password
        List<IotNetworkParamInfo> resList = new ArrayList<>();
        IotNetworkParamInfo title = new IotNetworkParamInfo(getStringById(R.string.pli_gprs_param_title));
        title.setIotGroup(true);
        resList.add(title);
        // Network operator
        IotNetworkParamInfo operatorItem = createParamInfo(getStringById(R.string.pli_gprs_network_operator_title), "3", "0x2c37", GPRS_GROUP_ID);
        // Used when the metadata has no enum names: automatic maps to "1" and other maps to "0".
        if (operatorItem.getEnumMap() == null) {
            // Default enum when the signal provides none
            LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
            enumMap.put(getStringById(R.string.pli_gprs_mode_auto), "1");
            enumMap.put(getStringById(R.string.pli_gprs_mode_other), "0");
            operatorItem.setEnumMap(enumMap);
        }
        resList.add(operatorItem);
        // In automatic mode only the operator row shows. The four APN and account rows appear only
        // in custom mode "0".
        if ("1".equals(operatorMode)) {
            return resList;
        }
        // APN
        resList.add(createParamInfo(getStringById(R.string.pli_gprs_apn_name_title), "4", "0x2c38", GPRS_GROUP_ID));
        // APN number
        resList.add(createParamInfo(getStringById(R.string.pli_gprs_apn_number_title), "4", "0x2c39", GPRS_GROUP_ID));
        // User name
        resList.add(createParamInfo(getStringById(R.string.pli_gprs_user_name_title), "4", "0x2c3a", GPRS_GROUP_ID));
        // Access password
        resList.add(createParamInfo(getStringById(R.string.pli_gprs_pwd_title), "4", "0x2c3b", GPRS_GROUP_ID));
        return resList;
    }

    /**
     * Must match the ids in buildIpParams.
     */
    public final List<String> ipSignalIds() {
        List<String> ids = new ArrayList<>();
        // Ip address
        // Subnet mask
        // Default gateway
        ids.add("0x2142");
        ids.add("0x2143");
        ids.add("0x2144");
        return ids;
    }

    /**
     * Must match the ids in buildGprsParams, with the operator id first.
     */
    public final List<String> gprsSignalIds() {
        List<String> ids = new ArrayList<>();
        // Network operator
        // APN
        // APN number
        // User name
        // Access password
        ids.add("0x2c37");
        ids.add("0x2c38");
        ids.add("0x2c39");
        ids.add("0x2c3a");
        ids.add("0x2c3b");
        return ids;
    }

    /**
     * Asks for all 12 ids (1 mode + 3 PMS + 3 IP + 5 GPRS) whatever the mode, so switching
     * sections needs no new read.
     */
    public final BinSignalParam getSignalQuery() {
        BinSignalParam signalQuery = new BinSignalParam();
        signalQuery.devId = "0x0001";
        List<String> signalIds = new ArrayList<>(Collections.singletonList("0x2c41"));
        signalIds.addAll(pmsSignalIds());
        signalIds.addAll(ipSignalIds());
        signalIds.addAll(gprsSignalIds());
        signalQuery.sigIds = signalIds;
        return signalQuery;
    }

    public final String getStringById(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    /**
     * Builds a signal for the fixed device with the value just read. getCommonSettingInfo passes
     * these to SignalInfoHelper to build signalInfoMap.
     */
    public final LiveSignalInfo createSignal(String sigId) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setSignalId(sigId);
        signalInfo.setSigValue(signalValues.get(sigId));
        signalInfo.setDeviceTypeId("0x8001");
        signalInfo.setDeviceId("0x0001");
        return signalInfo;
    }

    public static boolean isNotDevidSignal(LiveSignalInfo signalInfo) {
        return !TextUtils.equals(signalInfo.getSignalId(), "devid");
    }

    /**
     * An empty or missing group id fails the check.
     */
    public static boolean hasGroupId(LiveSignalInfo signalInfo) {
        return !StringUtils.isEmptySting(signalInfo.getGroupId());
    }
}
