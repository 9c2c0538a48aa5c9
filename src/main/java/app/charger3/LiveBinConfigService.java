/*
 * Reads and writes configuration signals on a connected device for site setup:
 * maintenance-platform address, device count, connection and open-site status, self-checks, alarm
 * settings and the guided site name, time and location. Most queries build a BinSignalParam or
 * DeviceSignalGroup of device and signal ids, call BinSignalServiceApi or BinChargeServiceApi, and
 * turn the returned list of id-to-value maps into a BaseResponse. Several methods call the
 * synchronous APIs while the Observable is being built, so that work happens on the caller's
 * thread before anyone subscribes; queryAlarmSettings, requestSetOpenSiteInfo and saveAlarmSetting
 * instead do it at subscription. isUniTimeSetSupported picks between older signal calls and V2
 * self-check calls, and a feature flag decides whether time is set through CloudService or as a
 * device signal. The cached ESN from SignalCacheHelper is shared by both V2 self-check paths.
 */
package app.charger3;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.connect.ServiceFacade;

import app.bin.util.BinExpUtils;
import app.bin.util.BinServiceUtils;
import app.bin.util.BinSpecialSigUtils;

import app.bin.BinCapabilityCache;
import app.bin.BinDataType;

import app.bin.helper.BinCmdBaseHelper;
import app.bin.helper.BinDeviceCheckHelper;
import app.bin.helper.LiveBinConfigHelper;

import app.charge.signal.AlarmSettingFactory;
import app.charge.signal.SignalCacheHelper;

import app.live.ServiceConnector;

import app.log.AppLogger;

import app.opensite.OpenSiteService;

import app.signal.model.SignalDefinition;

import cloud.CloudService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.platform.database.live.entity.EntityHelper;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingConfig;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.iot.signal.SignalValueConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Implements OpenSiteService by translating each request into signal reads or writes; it holds no
 * mutable state of its own beyond the two API proxies.
 */
public class LiveBinConfigService implements OpenSiteService {
    public static final String TAG = "LiveBinConfigService";

    /**
     * Signal id for the maintenance-platform domain name on device 0x5028; it is both read by
     * queryCommonSettings and written by querySettingsStrings.
     */
    public static final String DOMAIN_NAME_SIGNAL_ID = "0x2001";

    /**
     * Signal id for the maintenance-platform IP address, written with the IP data type.
     */
    public static final String IP_ADDR_SIGNAL_ID = "0x2002";

    /**
     * Signal id for the maintenance-platform port, written as a UINT32 value.
     */
    public static final String PORT_SIGNAL_ID = "0x2003";

    /**
     * Device-side self-check type sent when the caller passes 10; see mapSelfCheckType.
     */
    public static final int SELF_CHECK_TYPE_10 = 0;

    /**
     * Device-side self-check type sent when the caller passes 20.
     */
    public static final int SELF_CHECK_TYPE_20 = 1;

    /**
     * Device-side self-check type sent for any caller type other than 10 or 20.
     */
    public static final int SELF_CHECK_TYPE_OTHER = 2;

    /**
     * Source of the service factory and of SupportFeature, whose connected device type steers
     * several signal choices below.
     */
    public final ServiceConnector connector;

    public final BinSignalServiceApi signalServiceApi;

    public final BinChargeServiceApi chargeServiceApi;

    /**
     * Both API proxies come from the same connector's service factory, so they talk to the same
     * connection.
     */
    public LiveBinConfigService(ServiceConnector serviceConnector) {
        this.connector = serviceConnector;
        this.signalServiceApi = this.connector.getServiceFactory().create(BinSignalServiceApi.class);
        this.chargeServiceApi = this.connector.getServiceFactory().create(BinChargeServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> queryCommonSettings() {
        // Reads the domain name, IP and port in one request against device 0x5028.
        BinSignalParam item = new BinSignalParam();
        item.devId = "0x5028";
        item.sigIds = Arrays.asList(DOMAIN_NAME_SIGNAL_ID, IP_ADDR_SIGNAL_ID, PORT_SIGNAL_ID);
        // Asynchronous read; the response list is turned into three setting entries only when a
        // subscriber arrives.
        return this.signalServiceApi.getSignal(Collections.singletonList(item))
                .map(this::buildMaintenanceSettings);
    }

    /**
     * Builds the three setting entries from the first response map; an empty or null list gives a
     * failed response.
     */
    private BaseResponse<List<ICommonSettingData>> buildMaintenanceSettings(
            List<LinkedHashMap<String, String>> signals) throws Throwable {
        if (Kits.isEmpty(signals)) {
            AppLogger.error(TAG, "getMaintenancePlatformInfo, the result map list is empty.");
            return BaseResponse.fail();
        }
        // Only the first map is used because the request holds a single device entry.
        LinkedHashMap<String, String> signalMap = signals.get(0);
        // Order is fixed as domain, IP, port; a signal missing from the map leaves that entry with
        // a null value rather than dropping it.
        List<ICommonSettingData> list = Arrays.asList(
                buildSettingData(DOMAIN_NAME_SIGNAL_ID, signalMap.get(DOMAIN_NAME_SIGNAL_ID)),
                buildSettingData(IP_ADDR_SIGNAL_ID, signalMap.get(IP_ADDR_SIGNAL_ID)),
                buildSettingData(PORT_SIGNAL_ID, signalMap.get(PORT_SIGNAL_ID)));
        return BaseResponse.succeed(list);
    }

    /**
     * Returns the count read from signal 0x136D on device 0x1003; the read is synchronous and runs
     * when this method is called, not on subscription.
     */
    @Override
    public Observable<BaseResponse<Integer>> queryDeviceCount() {
        String signalId = "0x136D";
        BinSignalParam item = new BinSignalParam();
        item.devId = "0x1003";
        item.sigIds = Collections.singletonList(signalId);
        // An empty or null result list yields a failed response.
        List<LinkedHashMap<String, String>> dataList = this.signalServiceApi.getSignalSync(Collections.singletonList(item));
        if (Kits.isEmpty(dataList)) {
            AppLogger.error(TAG, "getRadioSignalStrength: empty response when query Signal Strength");
            return Observable.just(BaseResponse.fail());
        }
        // The map key is looked up lowercased, "0x136d"; a missing map or key becomes "0", and a
        // non-numeric value also parses to 0.
        String devCount = Optional.ofNullable(dataList.get(0)).map(it -> getLowerCaseSignalValue(signalId, it))
                .orElse("0");
        return Observable.just(BaseResponse.succeed(Kits.parseInt(devCount, 0)));
    }

    /**
     * Reads a connection status and succeeds only with 0 or 1; every other outcome is a failed
     * response.
     */
    @Override
    public Observable<BaseResponse<Integer>> countAlarms() {
        // Only connected device type "24" yields query ids; for any other type the first element
        // stays null, which TextUtils.isEmpty treats as empty, so the method fails right away.
        String[] queryParam = this.getElvoMexQueryParams();
        if (TextUtils.isEmpty(queryParam[0])) {
            AppLogger.error(TAG, "getElvoMexConnectStatus: empty query param");
            return Observable.just(BaseResponse.fail());
        }
        String deviceId = queryParam[0];
        String signalId = queryParam[1];

        BinSignalParam item = new BinSignalParam();
        item.devId = deviceId;
        item.sigIds = Collections.singletonList(signalId);
        // Synchronous read done at call time, like queryDeviceCount.
        List<LinkedHashMap<String, String>> dataList = this.signalServiceApi
                .getSignalSync(Collections.singletonList(item));
        if (Kits.isEmpty(dataList)) {
            AppLogger.error(TAG, "getElvoMexConnectStatus: empty response when query connect status");
            return Observable.just(BaseResponse.fail());
        }
        // The signal id is lowercased for lookup; a missing map or key gives "", which parses to
        // -1 below and then fails.
        String netStatusValue = Optional.ofNullable(dataList.get(0))
                .map(it -> getLowerCaseValue(signalId, it))
                .orElse("");
        AppLogger.info(TAG, "getElvoMexConnectStatus, value = " + netStatusValue);
        // Example: value "1" gives 1 and a success; "2" or "abc" (parsed as -1) falls to the
        // failure branch.
        int netStatus = Kits.parseInt(netStatusValue, -1);

        if (netStatus == 0 || netStatus == 1) {
            return Observable.just(BaseResponse.succeed(netStatus));
        } else {
            AppLogger.error(TAG, "getElvoMexConnectStatus, error response status");
            return Observable.just(BaseResponse.fail());
        }
    }

    /**
     * Reads the open-site status from signal 0x1023 on device 0x5037 and returns it as an integer.
     */
    @Override
    public Observable<BaseResponse<Integer>> countSignals() {
        final String signalId = "0x1023";
        List<BinSignalParam> signalParams = new ArrayList<>();
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = "0x5037";
        binSignalParam.sigIds = Collections.singletonList(signalId);
        signalParams.add(binSignalParam);
        // Synchronous read at call time; an empty or null list is the only case reported as
        // failure.
        List<LinkedHashMap<String, String>> dataList = this.signalServiceApi.getSignalSync(signalParams);
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(TAG, "getOpenSiteFinish dataList is null");
            return Observable.just(BaseResponse.fail());
        }
        // A null first map falls back to "".
        final String status = (String) Optional.ofNullable(dataList.get(0)).map(new LinkedMapConverter2()).orElse("");
        // Unlike countAlarms, a missing or non-numeric value is not an error here: it becomes -1
        // and is still returned as a success.
        final int isOpenSiteFinish = Kits.parseInt(status, -1);
        AppLogger.info(TAG, "getOpenSiteFinish, sig_value:", status,
                ", status:" + isOpenSiteFinish);
        return Observable.just(BaseResponse.succeed(isOpenSiteFinish));
    }

    /**
     * Reads the status entry under the lowercase key "0x1023" and returns null when that key is
     * absent.
     */
    public static String readOpenSiteStatus(LinkedHashMap<String, String> map) {
        return map.get("0x1023");
    }

    /**
     * Offers exactly one open-site type, the default one built for 301.
     */
    @Override
    public Observable<BaseResponse<List<OpenSiteTypeInfo>>> queryOpenSiteTypes() {
        OpenSiteTypeInfo openSiteTypeInfo = OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(301);
        return Observable.just(new BaseResponse<>(Collections.singletonList(openSiteTypeInfo)));
    }

    /**
     * Returns a two-element array of device id then signal id; both elements stay null unless the
     * connected device type equals "24", ignoring case.
     */
    public final String[] getElvoMexQueryParams() {
        String[] queryParam = new String[2];
        String connDeviceType = connector.getSupportFeature().getConnDeviceType();
        AppLogger.info(TAG, "getElvoMexConnectStatusParams connDeviceType=" + connDeviceType);
        if ("24".equalsIgnoreCase(connDeviceType)) {
            queryParam[0] = "0x5028";
            queryParam[1] = "0x200E";
        }
        return queryParam;
    }

    /**
     * Starts a self-check, using the V2 charge API when the capability is present and the older
     * signal API otherwise.
     */
    @Override
    public Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfCheck(int type, int subType) {
        // 支持新接口时走V2自检
        if (isUniTimeSetSupported()) {
            return startSelfCheckV2(type, subType);
        }
        // The older path calls synchronously at method time and sends the mapped type, not the raw
        // caller type.
        Integer resultCode = this.signalServiceApi.startDeviceSelfCheck(mapSelfCheckType(type), subType);
        // A null result code is reported as -1; the response itself is still a success so the
        // caller inspects the code.
        if (resultCode == null) {
            resultCode = -1;
        }
        OpenSiteStationRespBean respBean = new OpenSiteStationRespBean();
        respBean.setResultCode(resultCode);
        return Observable.just(BaseResponse.succeed(respBean));
    }

    /**
     * Builds a CheckParam that carries the device ESN and its length along with the mapped type
     * and subtype; the request goes out when the returned Observable is subscribed.
     */
    public final Observable<BaseResponse<OpenSiteStationRespBean>> startSelfCheckV2(int type, int subType) {
        AppLogger.info(TAG, "start Device SelfCheck By V2");
        String devCode = getCachedEsn();
        BinDeviceCheckHelper.CheckParam checkParam = new BinDeviceCheckHelper.CheckParam();
        // With no ESN the length is 0 and the code is "", so the device still receives a
        // well-formed parameter.
        if (Kits.isEmptySting(devCode)) {
            AppLogger.info(TAG, "devCode is empty");
            checkParam.devCodeLength = 0;
            checkParam.devCode = "";
        } else {
            checkParam.devCodeLength = devCode.length();
            checkParam.devCode = devCode;
        }
        checkParam.checkType = mapSelfCheckType(type);
        checkParam.checkSubType = subType;
        return chargeServiceApi.prepareCheckDevice(checkParam)
                .map(new ResponseStatusConverter());
    }

    /**
     * Converts the V2 integer response into a station bean: a failed call becomes result code -1
     * wrapped with the plain constructor rather than BaseResponse.fail(), and a successful one
     * copies the returned code.
     */
    static BaseResponse<OpenSiteStationRespBean> buildSelfCheckV2Response(BaseResponse<Integer> response) {
        if (!response.isSuccess()) {
            OpenSiteStationRespBean respBean = new OpenSiteStationRespBean();
            respBean.setResultCode(-1);
            AppLogger.error(TAG, "start Device SelfCheck By V2 fail");
            return new BaseResponse<>(respBean);
        }
        OpenSiteStationRespBean respBean = new OpenSiteStationRespBean();
        respBean.setResultCode(response.getData());
        AppLogger.info(TAG, "start Device SelfCheck By V2 ok, resultCode:" + response.getData());
        return BaseResponse.succeed(respBean);
    }

    /**
     * Example: 10 gives 0, 20 gives 1, and 15 or 0 gives 2.
     */
    public final int mapSelfCheckType(int type) {
        if (type == 10) {
            return SELF_CHECK_TYPE_10;
        } else if (type == 20) {
            return SELF_CHECK_TYPE_20;
        }
        return SELF_CHECK_TYPE_OTHER;
    }

    /**
     * Polls self-check status from the same source that startDeviceSelfCheck would choose, then
     * stamps the caller's original type and subtype on every device entry.
     */
    @Override
    public Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfCheckStatus(int type, int subType) {
        // The V2 branch unwraps the response data with getData; any error on either branch,
        // including one thrown while mapping, is replaced by the value from ThrowableHandler
        // through onErrorReturn.
        return (isUniTimeSetSupported()
                ? checkSelfTestStatusV2(type, subType).map(BaseResponse::getData)
                : this.signalServiceApi.getDeviceSelfCheckStatus(mapSelfCheckType(type), subType))
                .map(it -> buildSelfCheckStatusResponse(type, subType, it))
                .onErrorReturn(new ThrowableHandler());
    }

    /**
     * Logs and converts any self-check status error into a failed response; the throwable itself
     * is not inspected.
     */
    public static BaseResponse<OpenSiteStationRespBean> onSelfCheckError(Throwable throwable) {
        AppLogger.error(TAG, "getDeviceSelfCheckStatus, error response");
        return BaseResponse.fail();
    }

    /**
     * Builds the same CheckParam as startSelfCheckV2, so the ESN and the type mapping must stay
     * consistent between starting and polling a check.
     */
    public final Observable<BaseResponse<OpenSiteStationRespBean>> checkSelfTestStatusV2(int type, int subType) {
        String devCode = getCachedEsn();
        BinDeviceCheckHelper.CheckParam checkParam = new BinDeviceCheckHelper.CheckParam();
        if (Kits.isEmptySting(devCode)) {
            checkParam.devCodeLength = 0;
            checkParam.devCode = "";
        } else {
            checkParam.devCodeLength = devCode.length();
            checkParam.devCode = devCode;
        }
        checkParam.checkType = mapSelfCheckType(type);
        checkParam.checkSubType = subType;
        return chargeServiceApi.checkSelfTestStatus(checkParam);
    }

    /**
     * Copies type and subType onto each device entry in place and returns the same response
     * object; an empty or null device list is still a success.
     */
    private BaseResponse<OpenSiteStationRespBean> buildSelfCheckStatusResponse(
            int type, int subType, OpenSiteStationRespBean response) throws Throwable {
        List<OpenSiteStationDevBean> devBeans = response.getDevList();
        // Logged as a warning only; the bean is passed through unchanged.
        if (Kits.isEmpty(devBeans)) {
            AppLogger.warn(TAG, "getDeviceSelfCheckStatus: empty device list");
            return BaseResponse.succeed(response);
        }
        // The caller's raw type is stored here, not the mapped device-side value.
        devBeans.forEach(it -> setTypeAndSubType(type, subType, it));
        return BaseResponse.succeed(response);
    }

    private static void setTypeAndSubType(int type, int subType, OpenSiteStationDevBean devBean) {
        devBean.setType(type);
        devBean.setSubType(subType);
    }

    /**
     * Writes the domain name, IP and port supplied under the keys "domainName", "ipAddr" and
     * "port"; despite the name it performs a set, and only non-empty values are sent.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> querySettingsStrings(Map<String, String> param) {
        // An empty or null map fails without contacting the device.
        if (Kits.isEmpty(param)) {
            AppLogger.error(TAG, "setMaintenancePlatformInfo, input param is invalid.");
            return Observable.just(BaseResponse.fail());
        }
        String mDomainName = param.get("domainName");
        String mIpAddr = param.get("ipAddr");
        String mPort = param.get("port");
        ArrayList<LiveSignalInfo> signals = new ArrayList<>();
        // The group is given the signals list before entries are added; the list is filled in
        // afterwards.
        DeviceSignalGroup domainNameInfo = new DeviceSignalGroup("0xb242", "0x5028", signals);
        if (!TextUtils.isEmpty(mDomainName)) {
            // The domain name is the only entry that is padded or encoded before sending: its type
            // is set to STRING with length 128, and its value is passed through
            // BinCmdBaseHelper.formatSignalValue.
            LiveSignalInfo signalInfo = buildSignalItem(DOMAIN_NAME_SIGNAL_ID, mDomainName, BinDataType.STRING.typeCode);
            signalInfo.setDataTypeStr("STRING");
            signalInfo.setDataLenth("128");
            signalInfo.setSigValue(BinCmdBaseHelper.formatSignalValue(signalInfo.getDataTypeStr(), signalInfo.getDataLenth(), signalInfo.getSigValue()));
            signals.add(signalInfo);
        }
        if (!TextUtils.isEmpty(mIpAddr)) {
            // IP and port are sent as raw strings with only their binary data type set.
            LiveSignalInfo signalInfo = buildSignalItem(IP_ADDR_SIGNAL_ID, mIpAddr, BinDataType.IP.typeCode);
            signals.add(signalInfo);
        }
        if (!TextUtils.isEmpty(mPort)) {
            LiveSignalInfo signalInfo = buildSignalItem(PORT_SIGNAL_ID, mPort, BinDataType.UINT32.typeCode);
            signals.add(signalInfo);
        }
        // The write is synchronous and happens when this method runs; a return code of exactly
        // "0x00" counts as success and anything else, including a missing code, as failure.
        return Observable.just("0x00".equals(this.signalServiceApi.deliverSetSignalsValue(domainNameInfo)
                        .get("returnCode")))
                .map(it -> buildMaintenancePlatformResult(mDomainName, mIpAddr, mPort, it));
    }

    /**
     * Builds a setting entry for device type 0xb242 and device 0x5028; the ids are converted from
     * their hex strings by Kits.parseInt.
     */
    public final SignalSettingData buildSettingData(String sigId, String value) {
        SignalSettingData data = new SignalSettingData();
        data.setDeviceTypeId(Kits.parseInt("0xb242"));
        data.setDeviceId(Kits.parseInt("0x5028"));
        data.setId(Kits.parseInt(sigId));
        data.setValue(value);
        return data;
    }

    /**
     * On success it returns the values that were requested, not values read back, so a field that
     * was left empty comes back as null or empty in its entry.
     */
    private BaseResponse<List<ICommonSettingData>> buildMaintenancePlatformResult(
            String mDomainName, String mIpAddr, String mPort, Boolean result)
            throws Throwable {
        AppLogger.info(TAG, "setMaintenancePlatformInfo, result: " + result);
        if (result) {
            List<ICommonSettingData> data = Arrays.asList(
                    buildSettingData(DOMAIN_NAME_SIGNAL_ID, mDomainName),
                    buildSettingData(IP_ADDR_SIGNAL_ID, mIpAddr),
                    buildSettingData(PORT_SIGNAL_ID, mPort));
            return BaseResponse.succeed(data);
        } else {
            return BaseResponse.fail();
        }
    }

    /**
     * Sets only id, value and data type; callers add length or formatting where the type needs it.
     */
    public final LiveSignalInfo buildSignalItem(String sigId, String sigValue, byte dataType) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setSignalId(sigId);
        signalInfo.setSigValue(sigValue);
        signalInfo.setDataType(dataType);
        return signalInfo;
    }

    /**
     * Deferred so that the synchronous signal reads in queryAlarmSettingItems run only when
     * subscribed and on the subscriber's scheduler.
     */
    @Override
    public Observable<BaseResponse<List<AlarmSettingItem>>> queryAlarmSettings(
            @NonNull String deviceTypeId, String deviceId) {
        return Observable.defer(
                () -> queryAlarmSettingItems(deviceTypeId, deviceId));
    }

    /**
     * Turns each alarm signal into an item with three parameters, alarmState, alarmLevel and
     * alarmDo, in that order; the output list keeps the input order.
     */
    public final List<AlarmSettingItem> buildAlarmSettingItems(List<AlarmSettingSignal> alarmSettingSignalList,
            String deviceTypeId) {
        List<AlarmSettingItem> alarmSettingItems = new ArrayList<>();
        for (AlarmSettingSignal alarmSettingSignal : alarmSettingSignalList) {
            // The alarm output number becomes a string so it can be compared with the enum map's
            // string keys.
            String defaultValue = String.valueOf(alarmSettingSignal.getAlarmDoNo());
            LinkedHashMap<String, String> mapRange = alarmSettingSignal.getAlarmDoEnumMap();
            // Example: output number 7 with enum keys {0,1,2} is shown as "0"; output number 2
            // with the same keys stays "2". A missing or empty enum map also forces "0".
            List<String> list = new ArrayList<>();
            // 此处判断默认值是否在枚举集合内，不在集合赋初始值0
            if (mapRange == null || mapRange.isEmpty() || !mapRange.containsKey(defaultValue)) {
                list.add("0");
            } else {
                list.add(defaultValue);
            }
            // The boolean enable flag is stored as the text "enable" or "disable", the same token
            // isEnableFlag checks when reading it back.
            List<String> alarmStateList = new ArrayList<>();
            alarmStateList.add(alarmSettingSignal.isAlarmEnable() ? "enable" : "disable");
            List<String> alarmLevelList = Collections.singletonList(
                    alarmSettingSignal.getAlarmLevel() + "");
            // Each item is keyed by alarm id and name and carries the device type it was queried
            // for.
            AlarmSettingFactory.AlarmSettingBuilder builder = new AlarmSettingFactory.AlarmSettingBuilder(
                    alarmSettingSignal.getAlarmId(), alarmSettingSignal.getAlarmName(), deviceTypeId);
            // Only alarmDo gets the enum map as its range; state and level have none.
            builder = builder.addParam("alarmState", true, alarmStateList, null, null)
                    .addParam("alarmLevel", true, alarmLevelList, null, null)
                    .addParam("alarmDo", true, list, mapRange, null);
            alarmSettingItems.add(builder.build());
        }
        return alarmSettingItems;
    }

    /**
     * Loads alarm settings for a device type, filters them by display expression, attaches the
     * alarm-output enum and builds items; every device call here is synchronous.
     */
    private ObservableSource<BaseResponse<List<AlarmSettingItem>>> queryAlarmSettingItems(String deviceTypeId, String deviceId)
            throws Throwable {
        AppLogger.info(TAG, "getAlarmSettingSignal deviceTypeId = " + deviceTypeId);
        // The feature flag decides between the pvpu enum path and the contact-enum path below, and
        // it also changes how the output config is queried.
        boolean isPvpuAlarmRelation = SupportFeature.dealCheckFeature("feature_pvpu_alarm_relation_do_channels");
        // Resolved before the alarm list is fetched, so its two synchronous reads run even when
        // the alarm list turns out to be null.
        final Pair<String, LinkedHashMap<String, String>> alarmDoConfig = resolveAlarmDoConfig(
                isPvpuAlarmRelation);
        LiveBinConfigHelper helper = new LiveBinConfigHelper();
        // The helper both fills in alarm names and is queried below for signal 0x224b, so the same
        // instance must be used for both steps.
        final List<AlarmSettingSignal> alarmSettingSignalList = helper.fillAlarmNames(
                signalServiceApi.getAlarmSettingSignal(deviceTypeId)
        );
        // A null list yields code -1 with an empty message; an empty list continues and produces
        // an empty item list.
        if (alarmSettingSignalList == null) {
            AppLogger.error(TAG, "getAlarmSettingSignal [0fc1] alarmSettingSignalList is null");
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        // A null device id is replaced by "0" before expressions are evaluated.
        List<AlarmSettingSignal> filterSignalList = filterAlarmSettingSignals(
                StringUtils.isNullSting(deviceId) ? "0" : deviceId, alarmSettingSignalList);
        if (!isPvpuAlarmRelation) {
            // The enum for contact outputs comes from the definition of signal 0x224b; if that
            // definition or its enum text is missing, no enum is attached.
            final String M_DEVICE_DI = "0x224b";
            addAlarmContactEnum(filterSignalList,
                    helper.findSignalById(M_DEVICE_DI), alarmDoConfig.second, alarmDoConfig.first);
        } else {
            // One pvpu enum map is built from the normal output config and shared by every signal.
            final LinkedHashMap<String, String> pvpuEnumMap = BinSpecialSigUtils.buildPvpuEnumMap(alarmDoConfig.second);
            // The unfiltered list is updated, but the filtered list holds the same objects, so the
            // kept signals see the new map as well.
            for (AlarmSettingSignal item : alarmSettingSignalList) {
                item.setAlarmDoEnumMap(pvpuEnumMap);
            }
        }
        return Observable.just(BaseResponse.succeed(buildAlarmSettingItems(filterSignalList, deviceTypeId)));
    }

    /**
     * Keeps only the alarm signals whose display expression passes for this device; the expression
     * inputs are fetched in one batch.
     */
    public final List<AlarmSettingSignal> filterAlarmSettingSignals(
            @NonNull String deviceId, List<AlarmSettingSignal> alarmSettingSignalList) {
        // One expression per signal, in list order, including null ones.
        String[] displayExps = alarmSettingSignalList.stream().map(AlarmSettingSignal::getDisplayExp)
                .toArray(String[]::new);
        // The parser returns a pair: first, a map used to build the signal requests, and second, a
        // set passed on to value building.
        Pair pair = BinExpUtils.parseExpressions(deviceId, displayExps);
        List<BinSignalParam> signalParams = BinExpUtils.buildSigParams((Map) pair.first);
        // When no expression needs any signal value, the input list is returned as is, without
        // evaluation.
        if (CollectionUtil.isEmpty(signalParams)) {
            return alarmSettingSignalList;
        }
        // Values are requested through getSignalSyncShort, the same short synchronous read used
        // elsewhere in this class.
        List<LinkedHashMap<String, String>> signalItems = BinServiceUtils.requestSigParams(signalParams,
                signalServiceApi::getSignalSyncShort);
        Map valueMap = BinExpUtils.buildDisplayExpValues(deviceId, (Set) pair.second, signalItems);
        // The result is a new list, but its elements are the original signal objects.
        return alarmSettingSignalList.stream()
                .filter(it -> matchesAlarmExpression(valueMap, it))
                .collect(Collectors.toList());
    }

    /**
     * The final argument false is passed through unchanged to BinExpUtils.shouldDisplay for every
     * signal.
     */
    private static boolean matchesAlarmExpression(Map valueMap, AlarmSettingSignal signal) {
        return BinExpUtils.shouldDisplay(signal.getDisplayExp(), valueMap, false);
    }

    /**
     * Returns a pair of the DPS output config string (first, "" when empty) and the normal output
     * config map (second).
     */
    public final Pair<String, LinkedHashMap<String, String>> resolveAlarmDoConfig(boolean isPvpuAlarmRelation) {
        String connDeviceType = connector.getSupportFeature().getConnDeviceType();
        AppLogger.info(TAG, "getAlarmSettingSignal monitorType = " + connDeviceType
                + " isPvpuAlarmRelation = " + isPvpuAlarmRelation);
        // DPS config is read only for monitor types "3" and "4" or when the pvpu flag is set.
        String dpsDoSignalConfigStr = buildDpsDoConfig(connDeviceType, isPvpuAlarmRelation);
        AppLogger.error(TAG, "getAlarmSettingSignal dpsDoSignalConfigStr = " + dpsDoSignalConfigStr);
        List<String> pvpuSignalIdList = new ArrayList<>();
        // In pvpu mode the DPS string is expanded into a list of signal ids, and the monitor type
        // is swapped to "pvpu" so the normal config query uses the pvpu signal set.
        if (isPvpuAlarmRelation) {
            pvpuSignalIdList = BinSpecialSigUtils.getDoInfoList(dpsDoSignalConfigStr)
                    .stream()
                    .map(String::valueOf)
                    .collect(Collectors.toList());
            connDeviceType = "pvpu";
        }
        LinkedHashMap<String, String> normalDoSignalConfigMap = buildNormalDoConfig(connDeviceType, pvpuSignalIdList);
        // An empty DPS string is normalised to "" so addAlarmContactEnum can pick the normal
        // branch with TextUtils.isEmpty.
        return new Pair<>(StringUtils.isEmptySting(dpsDoSignalConfigStr) ? "" : dpsDoSignalConfigStr,
                normalDoSignalConfigMap);
    }

    /**
     * Reads signal 0x2062 on device 0x0001 only for the qualifying monitor types; other types
     * return "" without any device call.
     */
    public final String buildDpsDoConfig(String monitorType, boolean isPvpuAlarmRelation) {
        AppLogger.info(TAG, "requestDpsDoConfig");
        if ("3".equals(monitorType) || "4".equals(monitorType) || isPvpuAlarmRelation) {
            List<BinSignalParam> dpsSignalItem = BinSpecialSigUtils.buildSignalRequest("0x0001", "0x2062");
            List<LinkedHashMap<String, String>> dpsSignalItemList = signalServiceApi.getSignalSyncShort(dpsSignalItem);
            AppLogger.debug(TAG, "requestDpsDoConfig dpsSignalItemList =" + dpsSignalItemList);
            AppLogger.info(TAG, "requestDpsDoConfig do number.");
            // Takes the first value for 0x2062 from the response list.
            return BinSpecialSigUtils.getFirstSignalValue("0x2062", dpsSignalItemList);
        }
        return "";
    }

    /**
     * Queries the normal output config for the given monitor type and signal ids and returns the
     * first response map, or an empty map when there is nothing to query or no response.
     */
    public final LinkedHashMap<String, String> buildNormalDoConfig(String monitorType, List<String> pvpuSignalIdList) {
        LinkedHashMap<String, String> normalDoSignalConfigMap;
        AppLogger.info(TAG, "requestNormalDoConfig");
        List<BinSignalParam> normalSignalItem = BinSpecialSigUtils.buildSignalQueryList(
                monitorType, null, pvpuSignalIdList);
        // An empty query list skips the device call entirely.
        if (CollectionUtil.isEmpty(normalSignalItem)) {
            return new LinkedHashMap<>();
        }
        List<LinkedHashMap<String, String>> normalSignalItemList = signalServiceApi.getSignalSyncShort(normalSignalItem);
        AppLogger.debug(TAG, "requestNormalDoConfig signalItemList =" + normalSignalItemList);
        // Only the first map is kept; the caller reads the 0x160c and 0x25d1 to 0x25d4 entries
        // from it.
        if ((normalSignalItemList != null) && !normalSignalItemList.isEmpty()) {
            normalDoSignalConfigMap = normalSignalItemList.get(0);
        } else {
            normalDoSignalConfigMap = new LinkedHashMap<>();
        }
        return normalDoSignalConfigMap;
    }

    /**
     * Builds one enum map from the stored signal definition, trims it by the DPS or normal output
     * config, and assigns that same map instance to every given signal.
     */
    public final void addAlarmContactEnum(List<AlarmSettingSignal> alarmSettingSignalList,
                                          LiveSignalInfo setSigDb,
                                          LinkedHashMap<String, String> normalDoSignalConfigMap,
                                          String dpsDoSignalConfigStr) {
        AppLogger.info(TAG, "addAlarmContactEnum");
        // Returns without touching the signals when the definition is missing, the enum text is
        // empty or parses to nothing, so their existing enum maps stay.
        if (setSigDb == null) {
            return;
        }
        String enumText = setSigDb.getEnumStr();
        AppLogger.info(TAG, "addAlarmContactEnum enumText=" + enumText);
        if (TextUtils.isEmpty(enumText)) {
            return;
        }
        LinkedHashMap<String, String> enumMap = EntityHelper.getEnumMap(enumText);

        if (enumMap.isEmpty()) {
            return;
        }
        // Removing and re-adding key "0" moves it to the end of the LinkedHashMap and replaces its
        // label with the localised "none"; example: {0:a,1:b} becomes {1:b,0:none}.
        if (enumMap.containsKey("0")) {
            enumMap.remove("0");
            enumMap.put("0", BaseApp.getContext().getString(R.string.none));
        }
        // A non-empty DPS string takes precedence; the normal config map is used only when there
        // is no DPS string.
        if (!TextUtils.isEmpty(dpsDoSignalConfigStr)) {
            handleDpsDoEnum(enumMap, dpsDoSignalConfigStr);
        } else {
            handleNormalDoEnum(enumMap, normalDoSignalConfigMap);
        }
        // All signals share one map, so a later change to it affects every item built from them.
        for (AlarmSettingSignal item : alarmSettingSignalList) {
            item.setAlarmDoEnumMap(enumMap);
        }
    }

    /**
     * Trims output choices by DPS config: "4" is always removed, value 1 also removes "1" to "3",
     * value 2 removes "2" and "3", and other numbers remove nothing more.
     */
    public final void handleDpsDoEnum(Map<String, String> enumMap, String dpsDoSignalConfigStr) {
        AppLogger.info(TAG, "handleAlarmDoForDps dpsDoSignalConfigStr =" + dpsDoSignalConfigStr);
        // Removal happens before parsing, so even a non-numeric config string removes "4".
        enumMap.remove("4");
        try {
            // Example: "1" leaves only "0" and keys above "4"; "2" leaves "0", "1" and keys above
            // "4".
            int dpsDoSignalConfig = Integer.parseInt(dpsDoSignalConfigStr);
            if (dpsDoSignalConfig == 1) {
                enumMap.remove("3");
                enumMap.remove("2");
                enumMap.remove("1");
            } else if (dpsDoSignalConfig == 2) {
                enumMap.remove("3");
                enumMap.remove("2");
            }
        } catch (NumberFormatException e) {
            // A non-numeric string is logged and leaves the map with only "4" removed.
            AppLogger.error(TAG, "handleAlarmDoForDps NumberFormatException :" + e.getMessage());
        }
    }

    /**
     * Trims output choices by the normal config map; a null or empty map leaves the enum
     * unchanged.
     */
    public final void handleNormalDoEnum(Map<String, String> enumMap,
            LinkedHashMap<String, String> normalDoSignalConfigMap) {
        if (normalDoSignalConfigMap != null && !normalDoSignalConfigMap.isEmpty()) {
            AppLogger.error(TAG, "handleAlarmDoForDps handleAlarmDoForNormal");
            // Each check removes keys only when the config value is exactly "0"; a missing key or
            // any other value keeps them. 0x160c governs keys "5" to "10" together.
            if ("0".equals(normalDoSignalConfigMap.get("0x160c"))) {
                for (int i = 5; i <= 10; i++) {
                    enumMap.remove(String.valueOf(i));
                }
            }
            // Signals 0x25d1 to 0x25d4 each govern one key, "1" to "4" in that order.
            if ("0".equals(normalDoSignalConfigMap.get("0x25d1"))) {
                enumMap.remove("1");
            }
            if ("0".equals(normalDoSignalConfigMap.get("0x25d2"))) {
                enumMap.remove("2");
            }
            if ("0".equals(normalDoSignalConfigMap.get("0x25d3"))) {
                enumMap.remove("3");
            }
            if ("0".equals(normalDoSignalConfigMap.get("0x25d4"))) {
                enumMap.remove("4");
            }
        }
    }

    /**
     * Runs the save inside flatMap so the synchronous write happens when subscribed, not when this
     * method is called.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveAlarmSetting(AlarmSettingItem settingItem) {
        return Observable.just(settingItem)
                .flatMap(this::requestAlarmSetting);
    }

    /**
     * True when the list holds the "enable" token written by buildAlarmSettingItems.
     */
    public static boolean isEnableFlag(List<String> values) {
        return values.contains("enable");
    }

    /**
     * Parses the first element with StringUtils.strToInt and falls back to 0.
     */
    public static int parseSingleIntOrZero(List<String> values) {
        return StringUtils.strToInt(CollectionUtil.getValue(values, 0), 0);
    }

    /**
     * The list must be non-empty, because List.get(0) throws on an empty list.
     */
    public static <T> T getFirstLinkedHashMap(List<T> maps) {
        return maps.get(0);
    }

    /**
     * Reads key "0x1004" and returns "" when it is absent.
     */
    public static String getDevCode(LinkedHashMap<String, String> map) {
        return map.getOrDefault("0x1004", "");
    }

    /**
     * Reads state, level and output number from the item's child parameters and writes them as one
     * alarm config; missing parameters default to false, 0 and 0.
     */
    private ObservableSource<BaseResponse<Boolean>> requestAlarmSetting(AlarmSettingItem item) throws Throwable {
        // A null child map is treated as empty, so every value takes its default.
        LinkedHashMap<String, AlarmSettingItem.SettingParam> childSettingMap = Optional.ofNullable(
                item.getChildSettingMap()).orElse(new LinkedHashMap<>());

        boolean alarmState = (Boolean) Optional.ofNullable(childSettingMap.get("alarmState"))
                .map(AlarmSettingItem.SettingParam::getValueList)
                .map(new ListConverter())
                .orElse(false);

        int alarmLevel = (Integer) Optional.ofNullable(childSettingMap.get("alarmLevel"))
                .map(AlarmSettingItem.SettingParam::getValueList)
                .map(new ListToSummaryFunction())
                .orElse(0);

        int alarmDoNo = (Integer) Optional.ofNullable(childSettingMap.get("alarmDo"))
                .map(AlarmSettingItem.SettingParam::getValueList)
                .map(new ListConverter2())
                .orElse(0);
        // State and level are combined into one field by setAlarmAbleAndLevel; the alarm id is
        // used as the signal id.
        AlarmSettingConfig alarmSettingConfig = new AlarmSettingConfig();
        alarmSettingConfig.setDeviceTypeId(item.getDeviceTypeId());
        alarmSettingConfig.setSignalId(item.getAlarmId());
        alarmSettingConfig.setAlarmAbleAndLevel(alarmState, alarmLevel);
        alarmSettingConfig.setAlarmDoNo(alarmDoNo);
        // Synchronous write of a single config; its Boolean result is wrapped with the plain
        // constructor.
        Boolean isSuccess = signalServiceApi.setAlarmSettingSignal(Collections.singletonList(alarmSettingConfig));
        AppLogger.error(TAG, "requestConfigAlarmSettingInfo isSuccess=" + isSuccess);
        return Observable.just(new BaseResponse<>(isSuccess));
    }

    /**
     * Saves the guided site configuration; when the uni-time feature is on, time goes through
     * CloudService and site signals through the device, in parallel.
     */
    @Override
    public Observable<BaseResponse<Boolean>> saveGuideConfig(GuideOpenSiteConfigInfo siteInfo) {
        // A null info returns code -1 with the message "siteInfo is null." without any device
        // call.
        if (siteInfo == null) {
            AppLogger.error(TAG, "requestConfigOpenSiteInfo, siteInfo is null.");
            return Observable.just(new BaseResponse<>(-1, "siteInfo is null."));
        }
        boolean isUniTimeSetCmdSupported = SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd");
        AppLogger.info(TAG, "requestConfigOpenSiteInfo, uniTimeSetCmdSupported = ", isUniTimeSetCmdSupported);
        // Without the feature, the time is sent as a device signal together with the site name.
        if (!isUniTimeSetCmdSupported) {
            return requestSetOpenSiteInfo(siteInfo, false);
        }
        // zip waits for one result from each branch; mergeOpenSiteResults-style logic reports
        // success only when both succeeded, and subscribeOn(io) moves the cloud lookup and the
        // device write off the caller's thread.
        return Observable.zip(
                        ServiceFacade.getServiceAsync(CloudService.class)
                                .flatMap(it -> sendTimeSetRequest(siteInfo, it)),
                        requestSetOpenSiteInfo(siteInfo, true),
                        new ResponsePairMerger())
                .flatMap(new BooleanResultMapper())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns true only when both responses succeed and logs each side that failed.
     */
    static Boolean mergeOpenSiteResults(BaseResponse<?> timeResponse, BaseResponse<?> siteResponse) {
        if (timeResponse.isSuccess() && siteResponse.isSuccess()) {
            AppLogger.info(TAG, "requestConfigOpenSiteInfo, timeInfo and siteInfo set succeeded.");
            return Boolean.TRUE;
        }
        if (!timeResponse.isSuccess()) {
            AppLogger.error(TAG, "requestConfigOpenSiteInfo, time set failed.");
        }
        if (!siteResponse.isSuccess()) {
            AppLogger.error(TAG, "requestConfigOpenSiteInfo, requestOpenSiteInfo failed.");
        }
        return Boolean.FALSE;
    }

    /**
     * Turns the merged flag into BaseResponse.succeed(TRUE) or a failure.
     */
    static ObservableSource<BaseResponse<Boolean>> toOpenSiteResponse(Boolean isSuccess) {
        return isSuccess ? Observable.just(BaseResponse.succeed(Boolean.TRUE)) : Observable.just(BaseResponse.fail());
    }

    /**
     * Sends the time through the cloud service, or reports success without a call when there is no
     * usable time information.
     */
    private static ObservableSource<BaseResponse<Boolean>> sendTimeSetRequest(
            GuideOpenSiteConfigInfo configInfo, CloudService service)
            throws Throwable {
        // The skip needs both conditions: time 0 with a time zone still sends a request, and only
        // time at or below 0 with no zone is skipped.
        if (configInfo.getTime() <= 0L && configInfo.getTimeZone() == null) {
            AppLogger.warn(TAG, "requestConfigOpenSiteInfo, timeInfo is invalid.");
            return Observable.just(BaseResponse.succeed(true));
        } else {
            AppLogger.info(TAG, "requestConfigOpenSiteInfo, time mills:", configInfo.getTime(),
                    ", timezone:",
                    configInfo.getTimeZone() == null ? "null" : configInfo.getTimeZone().toString());
            // Time in milliseconds and the zone object are passed through unchanged; no UTC
            // conversion happens here, unlike buildTimeSignal.
            TimeInfo timeInfo = new TimeInfo();
            timeInfo.setCurrentTime(configInfo.getTime());
            timeInfo.setTimeZone(configInfo.getTimeZone());
            return service.setTimeInfo(timeInfo);
        }
    }

    /**
     * Wraps sendOpenSiteSignals in Observable.create, so the device write runs on subscription and
     * any exception it throws reaches subscribers as an error.
     */
    public final Observable<BaseResponse<Boolean>> requestSetOpenSiteInfo(GuideOpenSiteConfigInfo siteInfo,
            boolean uniTimeSetCmdSupported) {
        // Each subscription triggers a new write.
        return Observable.create(it -> sendOpenSiteSignals(siteInfo, uniTimeSetCmdSupported, it));
    }

    /**
     * Writes site name, optional time and optional location to device type 0x8001, device 0x0001
     * in one group and emits a single result.
     */
    private void sendOpenSiteSignals(GuideOpenSiteConfigInfo siteInfo,
            boolean uniTimeSetCmdSupported,
            ObservableEmitter<BaseResponse<Boolean>> emitter)
            throws Throwable {
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0x8001";
        deviceSignalGroup.devId = "0x0001";
        ArrayList<LiveSignalInfo> dataList = new ArrayList<>();
        dataList.add(buildSiteNameSignal(siteInfo.getSiteName()));
        // The time signal is added only when the uni-time command is not used, so time is not set
        // twice.
        if (!uniTimeSetCmdSupported) {
            dataList.add(buildTimeSignal(siteInfo.getTime(), siteInfo.getTimeZone()));
        }
        // Longitude is added before latitude; both need non-null strings because
        // buildLocationSignal reads their length.
        if (siteInfo.isSupportGps()) {
            dataList.add(buildLocationSignal(siteInfo.getLongitude(), true));
            dataList.add(buildLocationSignal(siteInfo.getLatitude(), false));
        }
        deviceSignalGroup.dataList = dataList;
        // Success requires return code "0x00"; anything else, including a missing code, is a
        // failure.
        BaseResponse<Boolean> baseResponse = !"0x00".equals(
                this.signalServiceApi.deliverSetSignalsValue(deviceSignalGroup).get("returnCode"))
                ? BaseResponse.fail() : BaseResponse.succeed(true);
        // Emits exactly one value and completes, which zip in saveGuideConfig needs to pair with
        // the time result.
        emitter.onNext(baseResponse);
        emitter.onComplete();
    }

    /**
     * Builds the site-name signal 0x2180 with data type 9 and pads short names to eight characters
     * with NUL characters.
     */
    public final LiveSignalInfo buildSiteNameSignal(String siteName) {
        // A null name is treated as empty, so it becomes eight NUL characters.
        if (StringUtils.isNullSting(siteName)) {
            siteName = "";
        }
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setDataType((byte) 9);
        signalInfo.setSignalId("0x2180");
        // Example: "ab" gets six NULs to reach length 8; names of eight or more characters are
        // sent unchanged and not truncated.
        StringBuilder setSiteName = new StringBuilder(siteName);
        // 不足8位时用空字符补齐
        if (siteName.length() < 8) {
            for (int i = siteName.length(); i < 8; i++) {
                setSiteName.append("\0");
            }
        }
        signalInfo.setSigValue(setSiteName.toString());
        return signalInfo;
    }

    /**
     * 经纬度信号
     *
     * @param value 经纬度值
     * @param isLng true 为经度，false 为纬度
     * @return 需要设置的信号
     */
    public final LiveSignalInfo buildLocationSignal(String value, boolean isLng) {
        // Longitude goes to 0x2786, padded with NULs to 15 characters; latitude goes to 0x2787,
        // padded to 14. Example: longitude "116.4" (5 characters) gets ten NULs, and values at or
        // over the limit are not cut.
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        StringBuilder supplement = new StringBuilder();
        if (isLng) {
            for (int i = value.length(); i < 15; i++) {
                supplement.append("\0");
            }
            signalInfo.setSignalId("0x2786");
        } else {
            for (int i = value.length(); i < 14; i++) {
                supplement.append("\0");
            }
            signalInfo.setSignalId("0x2787");
        }
        signalInfo.setSigValue(value + supplement);
        signalInfo.setDataType((byte) 9);
        return signalInfo;
    }

    /**
     * Builds the device time signal as UTC seconds in a UINT32 value; monitor types "3" and "4"
     * use 0x2532, all others 0x2182.
     */
    public final LiveSignalInfo buildTimeSignal(long time, TimeInfo.TimeZone timeZone) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        String signalId;
        // switch on a String throws NullPointerException for null, so the connector must report a
        // non-null device type.
        String devType = connector.getSupportFeature().getConnDeviceType();
        switch (devType) {
            case "3":
            case "4":
                signalId = "0x2532";
                break;
            case "2":
                signalId = "0x2182";
                break;
            default:
                signalId = "0x2182";
        }
        signalInfo.setDataType(BinDataType.UINT32.typeCode);
        signalInfo.setSignalId(signalId);
        // A null zone or description leaves an empty description for the key lookup.
        String timezoneDesc = "";
        if (timeZone != null) {
            timezoneDesc = timeZone.getTimezoneDesc();
            if (timezoneDesc != null && timezoneDesc.startsWith("GMT")) {
                // Only descriptions starting with "GMT" are stripped; example: "GMT+08:00" becomes
                // "+0800".
                timezoneDesc = timezoneDesc.replaceAll("GMT", "").replaceAll(":", "");
            }
        }
        int timeZoneKey = SignalValueConverter.getTimeZoneKey(timezoneDesc);
        // The local millisecond time is shifted to UTC with the zone key by ByteUtil.getUTCTime.
        long utcMs = ByteUtil.getUTCTime(time, timeZoneKey);
        // Milliseconds are truncated to whole seconds; example: 12345678 ms gives "12345".
        String utcTimeVal = String.valueOf(utcMs / 1000L);
        AppLogger.info(TAG, "getTimeSignal utcTime: " + utcMs + "  value " + utcTimeVal + " timeZoneKey: "
                + timeZoneKey);
        signalInfo.setSigValue(utcTimeVal);
        return signalInfo;
    }

    /**
     * Returns the device ESN, served from SignalCacheHelper when present and otherwise read from
     * signal 0x1004 on device 0x5028 and then cached.
     */
    public final String getCachedEsn() {
        SignalCacheHelper cacheHelper = SignalCacheHelper.getInstance();
        SignalDefinition esnKey = SignalDefinition.SPC_M_SIG_SAMP_ESN;
        Optional<String> cachedEsn = cacheHelper.getSignalValueOptional(esnKey);
        if (cachedEsn.isPresent()) {
            return cachedEsn.get();
        }
        // Cache miss: a synchronous short read runs on the calling thread.
        List<BinSignalParam> signalParams = new ArrayList<>();
        BinSignalParam signalParam = new BinSignalParam();
        signalParam.devId = "0x5028";
        signalParam.sigIds = Collections.singletonList("0x1004");
        signalParams.add(signalParam);
        // A null response falls back to ""; the two converters pull the value out of the response.
        String esn = (String) Optional.ofNullable(signalServiceApi.getSignalSyncShort(signalParams))
                .map(new ListToTopologyFunction())
                .map(new LinkedMapToSummaryFunction())
                .orElse("");
        // The result is stored even when it is "", so that value is what later calls see from the
        // cache.
        SignalCacheHelper.getInstance().putSignalValue(esnKey, esn);
        return esn;
    }

    /**
     * True only while connected, with a non-empty capability cache that reports capability 36 as
     * supported; this gate chooses the V2 self-check path.
     */
    public final boolean isUniTimeSetSupported() {
        if (!ServiceFacade.isConnected()) {
            return false;
        }
        // An empty cache counts as unsupported, so before capabilities are loaded the older signal
        // API is used.
        return !BinCapabilityCache.capabilityCache.isEmpty()
                && BinCapabilityCache.isCapabilitySupported(BinCapabilityCache.CAPABILITY_ID_36);
    }

    /**
     * Looks up the lowercased id and returns null when the key is missing.
     */
    private String getLowerCaseSignalValue(String signalId, LinkedHashMap<String, String> resultMap) {
        return resultMap.get(signalId.toLowerCase(Locale.ROOT));
    }

    /**
     * Same lowercased lookup, but a missing key becomes "" so callers can parse it without a null
     * check.
     */
    private String getLowerCaseValue(String signalId, LinkedHashMap<String, String> resultMap) {
        String tmp = resultMap.get(signalId.toLowerCase(Locale.ROOT));
        return (tmp == null) ? "" : tmp;
    }
}
