/*
 * Implements BusinessPlatformApi mainly by reading and writing signals through the signal client.
 * Most calls target device 0x5028, and writes add device type 0xb242. Reads pass a list of
 * BinSignalParam to getSignalSync and take values by signal id from the first returned map. Writes
 * fill a DeviceSignalGroup with LiveSignalInfo entries carrying a type code, and count a
 * "returnCode" of "0x00" as success. Enum labels, display names and signal metadata come from
 * local config helpers; LiveBinConfigHelper is created lazily and kept in a field. The
 * signal-client work finishes before the method returns, and Observable.just only hands back that
 * result; the pass-through calls return the other clients' own Observables.
 */
package app.charger3;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.BusinessPlatformSignBean;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeOneOmServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.bin.BinDataType;
import app.bin.helper.BinCmdBaseHelper;
import app.bin.helper.BinSignalHelper;
import app.bin.helper.LiveBinConfigHelper;
import app.renbedor.api.BusinessPlatformApi;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.resumption.OpDecouplingUtils;
import io.reactivex.rxjava3.core.Observable;

/**
 * 充电OM
 */
public class ChargeOneOmBinService implements BusinessPlatformApi {
    /**
     * 日志标签
     */
    public static final String LOG_TAG = "ChargerOneOmBinService";
    /**
     * 充电OM 接口
     */
    public final BinChargeOneOmServiceApi chargeOneOmApi;
    /**
     * 业务平台
     */
    public final PlatformServiceApi platformApi;
    /**
     * 信号服务client
     */
    public final BinSignalServiceApi signalApi;
    /**
     * Holds signal metadata for getDeviceSignal and listDeviceSignals. It stays null until
     * getLiveSignalManager first fills it, so read it through that method rather than directly. A
     * value already stored here is reused and not replaced.
     */
    @Nullable
    public LiveBinConfigHelper liveSignalManager;

    /**
     * 构造器
     *
     * @param serverConnector connector
     */
    public ChargeOneOmBinService(ServiceConnector serverConnector) {
        // All three clients come from the same connector's service factory. They are created once
        // here and, being final, are shared by every later call on this instance.
        this.chargeOneOmApi = serverConnector.getServiceFactory().create(BinChargeOneOmServiceApi.class);
        this.platformApi = serverConnector.getServiceFactory().create(PlatformServiceApi.class);
        this.signalApi = serverConnector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * 设置北向Modbus端口
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2061 </li>
     * </ul>
     *
     * @param port 端口
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> openPort(String port) {
        // A null or empty port returns code -1 with a FALSE payload at once, and the signal client
        // is never called.
        if (TextUtils.isEmpty(port)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2061");
        liveSignalInfo.setSigValue(port);
        // The port is passed as a string but tagged with the UINT32 type code, while
        // checkIpAvailable tags its value with the IP code. No length or type name is set on this
        // entry.
        liveSignalInfo.setDataType(BinDataType.UINT32.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        // deliverSetSignalsValue answers with a map of strings, and only its "returnCode" entry is
        // read here.
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        // Success needs the exact string "0x00". A missing key or any other code gives false, and
        // that flag goes into the one-argument BaseResponse constructor instead of a fail
        // response.
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setNorthBoundModbusPortResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 设置iec104参数
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2033,0x2036,0x2034,0x2037,0x2047,0x2048,0x2049,0x204a,0x204b,0x204c,0x204d</li>
     * </ul>
     *
     * @param iecSignalData 通迅参数
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> writeIecSignal(IecSignalData iecSignalData) {
        // A null argument fails with an empty message before any getter is called.
        if (Objects.isNull(iecSignalData)) {
            return Observable.just(BaseResponse.fail(""));
        }
        // All ten emptiness tests, including the SM4 key, are combined by Kits.multiAndLogical.
        // When that combined result is true, the write is refused with an empty message and
        // nothing is sent.
        if (Kits.multiAndLogical(TextUtils.isEmpty(iecSignalData.getIp()),
                TextUtils.isEmpty(iecSignalData.getDomain()),
                TextUtils.isEmpty(iecSignalData.getPort()),
                TextUtils.isEmpty(iecSignalData.getDeviceCode()),
                TextUtils.isEmpty(iecSignalData.getStaAddr()),
                TextUtils.isEmpty(iecSignalData.getConnectionTimeout()),
                TextUtils.isEmpty(iecSignalData.getApduTimeout()),
                TextUtils.isEmpty(iecSignalData.getNoDataTimeout()),
                TextUtils.isEmpty(iecSignalData.getFreeTimeout()),
                TextUtils.isEmpty(iecSignalData.getSm4Key()))) {
            return Observable.just(BaseResponse.fail(""));
        }

        // newSignalSetRequest supplies the fixed device type and id. addIecSignals then appends
        // one entry for each non-empty field, so an empty field is simply not part of the request.
        // Connect type is sent when present even though the check above does not look at it.
        DeviceSignalGroup deviceSignalGroup = newSignalSetRequest();
        List<LiveSignalInfo> liveSignalInfoList = new ArrayList<>();
        addIecSignals(liveSignalInfoList, iecSignalData);
        deviceSignalGroup.setDataList(liveSignalInfoList);
        // The whole group goes out as one request, so the single returnCode covers every entry
        // together and there is no per-field result.
        HashMap<String, String> result = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(result.get("returnCode"));
        AppLogger.info(LOG_TAG, "setIecParameterResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取运营企业
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2046 </li>
     * </ul>
     *
     * @return 运营企业
     */
    @Override
    public Observable<BaseResponse<String>> getSerialNumber() {
        // Reads one signal, 0x2046, from device 0x5028 and returns its raw string. The value
        // itself is not checked, so an absent key still gives a normal response holding null.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = Collections.singletonList("0x2046");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            // An empty result, as judged by CollectionUtil.isEmpty, is logged and becomes a
            // failure carrying the user-facing message given here.
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getOperationEnterprise is null"},
                    "failed to obtain information.");
        }
        String operationEnterprise = signalList.get(0).get("0x2046");
        AppLogger.info(LOG_TAG, "getOperationEnterprise : " + operationEnterprise);
        return Observable.just(new BaseResponse<>(operationEnterprise));
    }

    /**
     * 获取通迅参数
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2036,0x2034,0x2037,0x2047,0x2048,0x2049,0x2033,0x204a,0x204b,0x204c</li>
     * </ul>
     *
     * @return 通迅参数
     */
    @Override
    public Observable<BaseResponse<IecSignalData>> getIecSignal() {
        List<BinSignalParam> signalParams = new ArrayList<>();
        BinSignalParam binSignalParams = new BinSignalParam();
        binSignalParams.devId = "0x5028";
        binSignalParams.sigIds = new ArrayList<>();
        // Ten ids are read in one request. 0x204d is not among them and setSm4Key is never called,
        // so the returned data has no SM4 key even though writeIecSignal sends one.
        binSignalParams.sigIds = Arrays.asList("0x2036", "0x2034", "0x2037", "0x2047", "0x2048", "0x2049",
                "0x2033", "0x204a", "0x204b", "0x204c");
        signalParams.add(binSignalParams);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(signalParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getIecParameter signalList is null"},
                    "failed to obtain information.");
        }
        IecSignalData iecSignalData = new IecSignalData();
        // Only the first map is used. Each field is copied from it by signal id, so an id missing
        // from the map leaves that field null.
        Map<String, String> signMap = signalList.get(0);
        iecSignalData.setDomain(signMap.get("0x2034"));
        iecSignalData.setIp(signMap.get("0x2036"));
        iecSignalData.setPort(signMap.get("0x2037"));
        iecSignalData.setDeviceCode(signMap.get("0x2047"));
        iecSignalData.setStaAddr(signMap.get("0x2048"));
        iecSignalData.setConnectionTimeout(signMap.get("0x2049"));
        iecSignalData.setApduTimeout(signMap.get("0x204a"));
        iecSignalData.setNoDataTimeout(signMap.get("0x204b"));
        iecSignalData.setFreeTimeout(signMap.get("0x204c"));
        iecSignalData.setConnectType(signMap.get("0x2033"));
        // IP and domain go through the AppLogger masking helpers before logging; the other values
        // are logged exactly as read.
        AppLogger.info(LOG_TAG, "ip  =  ", AppLogger.maskText(iecSignalData.getIp()),
                " domain = ", AppLogger.maskSensitive(iecSignalData.getDomain()),
                " port = ", iecSignalData.getPort(),
                " deviceCode = ", iecSignalData.getDeviceCode(),
                " staAddr = ", iecSignalData.getStaAddr(),
                " connectionTimeout = ", iecSignalData.getConnectionTimeout(),
                " ApduTimeout = ", iecSignalData.getApduTimeout(),
                " noDataTimeout = ", iecSignalData.getNoDataTimeout(),
                " FreeTimeout = ", iecSignalData.getFreeTimeout());
        // Device code and connect type are left out of this check. When Kits.multiAndLogical
        // reports true for the eight listed tests, the fetched data is discarded and the call
        // fails.
        if (Kits.multiAndLogical(TextUtils.isEmpty(iecSignalData.getDomain()),
                TextUtils.isEmpty(iecSignalData.getIp()),
                TextUtils.isEmpty(iecSignalData.getPort()),
                TextUtils.isEmpty(iecSignalData.getStaAddr()),
                TextUtils.isEmpty(iecSignalData.getConnectionTimeout()),
                TextUtils.isEmpty(iecSignalData.getApduTimeout()),
                TextUtils.isEmpty(iecSignalData.getNoDataTimeout()),
                TextUtils.isEmpty(iecSignalData.getFreeTimeout()))) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{
                    "domain, ip, port, staAddr, connectionTimeout, ApduTimeout, noDataTimeout and FreeTimeout is null"},
                    "Failed to obtain information.");
        }
        return Observable.just(new BaseResponse<>(iecSignalData));
    }

    /**
     * 获取北向Modbus IP
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2060 </li>
     * </ul>
     *
     * @return 北向Modbus IP
     */
    @Override
    public Observable<BaseResponse<String>> getServerAddress() {
        // Reads signal 0x2060 from device 0x5028, the same id checkIpAvailable writes. The request
        // list is built fresh on each call.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2060");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"getNorthBoundModbusIp signalList is null"}, "failed to obtain information.");
        }
        // The raw value is returned as read; an absent key gives a response holding null, not a
        // failure.
        String proxyIp = signalList.get(0).get("0x2060");
        AppLogger.info(LOG_TAG, "getNorthBoundModbusIpResult : " + proxyIp);
        return Observable.just(new BaseResponse<>(proxyIp));
    }

    /**
     * 设置北向Modbus IP
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2060 </li>
     * </ul>
     *
     * @param proxyIp IP
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkIpAvailable(String proxyIp) {
        // An empty value returns code -1 with FALSE. Otherwise the value is written to 0x2060
        // tagged with the IP type code, and the result reflects only the returnCode of that write.
        if (TextUtils.isEmpty(proxyIp)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2060");
        liveSignalInfo.setSigValue(proxyIp);
        liveSignalInfo.setDataType(BinDataType.IP.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        // The result map is read without a null check, just as in the other single-signal setters
        // in this class.
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setNorthBoundModbusIpResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取Modbus网络模式
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2062 </li>
     * </ul>
     *
     * @return Modbus网络模式
     */
    @Override
    public Observable<BaseResponse<String>> getHostName() {
        // Reads signal 0x2062 from device 0x5028, which switchMode writes. The raw string is
        // returned, or null when the key is absent.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2062");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"getModbusNetworkMode signalList is null"}, "failed to obtain information.");
        }
        String modbusNetworkMode = signalList.get(0).get("0x2062");
        AppLogger.info(LOG_TAG, "getModbusNetworkModeResult : " + modbusNetworkMode);
        return Observable.just(new BaseResponse<>(modbusNetworkMode));
    }

    /**
     * 获取证书启用开关
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2063 </li>
     * </ul>
     *
     * @return 证书启用开关
     */
    @Override
    public Observable<BaseResponse<String>> getCertificationEnable() {
        // Reads signal 0x2063 from device 0x5028, the id isStateActive writes. The value is
        // returned raw, without mapping it through the enum labels.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2063");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"getCertificationEnable signalList is null"}, "failed to obtain information.");
        }
        String certificationEnable = signalList.get(0).get("0x2063");
        AppLogger.info(LOG_TAG, "getCertificationEnableResult : " + certificationEnable);
        return Observable.just(new BaseResponse<>(certificationEnable));
    }

    /**
     * 设置PMS运营启用开关
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x206a </li>
     * </ul>
     *
     * @param enable 是否启用
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> setEnabledFlag(String enable) {
        // An empty flag returns code -1 with FALSE. The entry below is tagged ENUM and goes into
        // an immutable singleton list, so nothing may be added to this group afterwards.
        if (TextUtils.isEmpty(enable)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x206a");
        liveSignalInfo.setSigValue(enable);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalGroup.dataList = Collections.singletonList(liveSignalInfo);
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setPmsOperationEnabledResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 设置服务状态
     *
     * @param nameResId 服务名称
     * @param status 状态
     * @return 结果
     */
    @Override
    public Observable<BaseResponse<String>> setServerStatus(String nameResId, int status) {
        // Passed straight to the charge OM client. Its Observable is returned unchanged, so timing
        // and errors are whatever that client produces.
        return chargeOneOmApi.setServerStatus(nameResId, status);
    }

    /**
     * 设置mqtt参数
     * <ul>
     * <li>设备ID：0x5028 </li>
     * </ul>
     *
     * @param signalMap 信号id与信号值
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> applyConfig(Map<String, String> signalMap) {
        // A null or empty map fails at once through FailResultFactory, before any group is built.
        if (signalMap == null || signalMap.isEmpty()) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{
                    "setMQTTParameter, params is empty."});
        }
        DeviceSignalGroup deviceSignal = new DeviceSignalGroup();
        deviceSignal.devId = "0x5028";
        Set<Map.Entry<String, String>> entries = signalMap.entrySet();
        // Entries go to addMqttSignal in the map's own iteration order. Ids outside the eight it
        // handles are dropped silently, so a map of only unknown ids still sends a group whose
        // data list is empty.
        for (Map.Entry<String, String> entry : entries) {
            addMqttSignal(deviceSignal, entry.getKey(), entry.getValue());
        }
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignal);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        // Here the outcome chooses the kind of response: succeed(TRUE) on "0x00", and fail() with
        // no data for any other code.
        return Observable.just(success ? BaseResponse.succeed(Boolean.TRUE) : BaseResponse.fail());
    }

    /**
     * 添加mqtt信号，信号ID：0x2033,0x2034,0x2036,0x2037,0x2039,0x2047,0x2070,0x2071，其他信号忽略
     *
     * @param deviceSignal group
     * @param signalId     信号id
     * @param value        信号值
     */
    public final void addMqttSignal(DeviceSignalGroup deviceSignal, String signalId, String value) {
        // Reuses the list the group already has, or creates one and attaches it, so repeated calls
        // append to one shared list. A list already on the group must therefore accept add.
        List<LiveSignalInfo> dataList = Optional.ofNullable(deviceSignal.getDataList())
                .orElseGet(ArrayList::new);
        deviceSignal.setDataList(dataList);
        // This pre-filled entry is used only by the string cases. The ENUM, IP and UINT32 cases
        // discard it and build a fresh entry with buildSignal.
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setSignalId(signalId);
        signalInfo.setSigValue(value);
        switch (signalId) {
            case "0x2033":
            case "0x2070":
            case "0x2071":
                dataList.add(buildSignal(signalId, value, BinDataType.ENUM));
                break;
            // 0x2034 is tagged STRING with length 128. Unlike buildStringSignal, the value is not
            // passed through formatSignalValue and no type name string is set.
            case "0x2034":
                signalInfo.setDataType(BinDataType.STRING.typeCode);
                signalInfo.setDataLenth("128");
                dataList.add(signalInfo);
                break;
            case "0x2036":
                dataList.add(buildSignal(signalId, value, BinDataType.IP));
                break;
            case "0x2037":
                dataList.add(buildSignal(signalId, value, BinDataType.UINT32));
                break;
            case "0x2039":
                // 0x2039 and 0x2047 also set the STRING type name, with lengths 20 and 16. Their
                // values are likewise added without being formatted.
                signalInfo.setDataType(BinDataType.STRING.typeCode);
                signalInfo.setDataLenth("20");
                signalInfo.setDataTypeStr(BinDataType.STRING.name());
                dataList.add(signalInfo);
                break;
            case "0x2047":
                signalInfo.setDataType(BinDataType.STRING.typeCode);
                signalInfo.setDataLenth("16");
                signalInfo.setDataTypeStr(BinDataType.STRING.name());
                dataList.add(signalInfo);
                break;
            default:
                // 不做处理
                break;
        }
    }

    /**
     * 获取Mqtt参数
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2036,0x2033,0x2034,0x2039,0x2047,0x2037,0x2070,0x2071 </li>
     * </ul>
     *
     * @return Mqtt参数
     */
    @Override
    public Observable<BaseResponse<MqttSignalBean>> getMqttSignal() {
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        // Eight ids are read in one call, and all parsing is left to parseMqttSignal.
        binParamsPlatform.sigIds = Arrays.asList("0x2036", "0x2033", "0x2034", "0x2039", "0x2047", "0x2037",
                "0x2070", "0x2071");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        MqttSignalBean signalBean = parseMqttSignal(signalList);
        // A null bean can only come from an empty result list, because parseMqttSignal otherwise
        // always returns an object.
        if (signalBean == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{"getMQTTSignal fail, data is null."});
        }
        return Observable.just(BaseResponse.succeed(signalBean));
    }

    /**
     * 解析Mqtt参数
     *
     * @param listData 原始数据
     * @return Mqtt参数，数据为空时返回null
     */
    @Nullable
    public final MqttSignalBean parseMqttSignal(List<LinkedHashMap<String, String>> listData) {
        // Empty input is logged and gives null, which getMqttSignal turns into a failure response.
        if (CollectionUtil.isEmpty(listData)) {
            AppLogger.error(LOG_TAG, "parseResponseData, response data is empty.");
            return null;
        }
        MqttSignalBean signalBean = new MqttSignalBean();
        Map<String, String> resultMap = new HashMap<>();
        // All maps are merged into one HashMap. When two maps hold the same id, the value from the
        // later map wins.
        for (LinkedHashMap<String, String> map : listData) {
            resultMap.putAll(map);
        }
        Set<Map.Entry<String, String>> entries = resultMap.entrySet();
        // Each known id fills one bean field, and a null value is stored as an empty string. Ids
        // missing from every map leave their field untouched, and unknown ids are ignored.
        // Example: {"0x2036":"a","0x2037":null} sets the connect IP to "a" and the connect port to
        // "".
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            switch (key) {
                case "0x2036":
                    signalBean.setConnectIp(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2033":
                    signalBean.setConnectType(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2039":
                    signalBean.setVendorCode(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2034":
                    signalBean.setConnectDomain(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2047":
                    signalBean.setFactoryCode(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2037":
                    signalBean.setConnectPort(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2070":
                    signalBean.setEnableTlsEncrypt(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                case "0x2071":
                    signalBean.setTripletEnableTlsEncrypt(Optional.ofNullable(entry.getValue()).orElse(""));
                    break;
                default:
                    break;
            }
        }
        return signalBean;
    }

    /**
     * 获取mqtt注册参数
     *
     * @return mqtt注册参数
     */
    @Override
    public Observable<BaseResponse<MqttParamBean>> getMqttParam() {
        // The signal client returns the response synchronously. On success that same response
        // object is re-emitted unchanged.
        BaseResponse<MqttParamBean> response = signalApi.getMqttRegisterData();
        MqttParamBean mqttParamBean = response.getData();
        // A failed response, missing data or a connection type of 0 each count as failure, so a
        // bean whose connection type is 0 is never returned to the caller.
        if (!response.isSuccess() || mqttParamBean == null || mqttParamBean.getConnectionType() == 0) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{
                    "getMQTTRegisterParameter, query failed."});
        }
        return Observable.just(response);
    }

    /**
     * 设置mqtt注册参数
     *
     * @param mqttParamBean bean
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> setMqttParam(MqttParamBean mqttParamBean) {
        if (mqttParamBean == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{
                    "setMQTTRegisterParameter, param is empty."});
        }
        // The client reports a plain boolean. False becomes a logged failure and true becomes
        // succeed(TRUE).
        boolean isSuccess = signalApi.setMqttRegisterData(mqttParamBean);
        if (!isSuccess) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{
                    "setMQTTRegisterParameter failed."});
        }
        return Observable.just(BaseResponse.succeed(Boolean.TRUE));
    }

    /**
     * 查询设备信号，按信号id组成map
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @param sigIdList 信号id列表
     * @return 信号id与信号的map
     */
    @Override
    public Observable<BaseResponse<HashMap<String, LiveSignalInfo>>> querySignalsByDevice(String devTypeId,
        String devId, List<String> sigIdList) {
        // Builds on listDeviceSignals and reshapes its list into a map keyed by signal id. A
        // failed response or an empty list becomes fail carrying the inner message.
        return listDeviceSignals(devTypeId, devId, sigIdList).map(baseResponse -> {
            if (baseResponse.isSuccess() && !Kits.isEmpty(baseResponse.getData())) {
                HashMap<String, LiveSignalInfo> resultMap = new HashMap<>();
                for (LiveSignalInfo info : baseResponse.getData()) {
                    // When a signal id appears twice, only the last entry stays in the map.
                    resultMap.put(info.getSignalId(), info);
                }
                // The list holds the same objects as the map values, so any change
                // applySignalEnumMeta makes to those objects also shows in the returned map.
                List<LiveSignalInfo> resultList = resultMap.values().stream().collect(Collectors.toList());
                OpDecouplingUtils.applySignalEnumMeta(resultList, devId);
                return new BaseResponse<>(resultMap);
            } else {
                return BaseResponse.fail(baseResponse.getMsg());
            }
        });
    }

    /**
     * 获取启停充电信号
     * <ul>
     * <li>设备类型ID：0xb20d </li>
     * <li>信号ID：0x203c </li>
     * </ul>
     *
     * @param devId 设备id
     * @return 启停充电信号
     */
    @Override
    public Observable<BaseResponse<LiveSignalInfo>> getDeviceSignal(String devId) {
        // devId is checked first. After that, the config helper must know signal 0x203c for device
        // type 0xb20d; if either is missing, the call fails before the device is read.
        if (TextUtils.isEmpty(devId)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{
                    "request Start Stop Charging Signal failed, devId is empty"}, "request param devId is empty");
        }

        LiveSignalInfo liveSignalInfo = getLiveSignalManager().getSignalInfo("0xb20d", "0x203c");
        if (liveSignalInfo == null) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"request liveSignalInfo is null"},
                    "failed to request signal info");
        }
        // Works on a clone, so the value set below does not change the instance the config helper
        // returned.
        liveSignalInfo = liveSignalInfo.clone();

        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = devId;
        binParamsPlatform.sigIds = Collections.singletonList("0x203c");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"request start stop charging signal list is null"},
                    "failed to request start stop charging");
        }
        // The live value read from the device replaces the clone's value. An absent key stores
        // null there rather than failing.
        String value = signalList.get(0).get("0x203c");
        liveSignalInfo.setSigValue(value);
        return Observable.just(new BaseResponse<>(liveSignalInfo));
    }

    /**
     * 设置启停充电信号
     * <ul>
     * <li>设备类型ID：0xb20d </li>
     * <li>信号ID：0x203c </li>
     * </ul>
     *
     * @param devId 设备id
     * @param value 信号值
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> setDeviceValue(String devId, String value) {
        // Both device id and value must be non-empty. Unlike most setters here, the device id
        // comes from the caller and the device type is 0xb20d.
        if (TextUtils.isEmpty(devId) || TextUtils.isEmpty(value)) {
            return FailResultFactory.logAndReturnFail(LOG_TAG,
                    new Object[]{"set Start Stop Charging Signal param is empty"});
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb20d";
        deviceSignalGroup.devId = devId;
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x203c");
        liveSignalInfo.setSigValue(value);
        // This entry sets both the "ENUM" type name and the ENUM type code.
        liveSignalInfo.setDataTypeStr("ENUM");
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalGroup.dataList = Collections.singletonList(liveSignalInfo);
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        // A null result map is turned into a logged failure here, before returnCode is read.
        if (resultMap == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG,
                    new Object[]{"set Start Stop Charging Signal resultMap is null"});
        }
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "set Start Stop Charging Signal value result : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取网络模块优先级
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2093 及 {@link #getPriorityIds(int)} 的信号</li>
     * </ul>
     *
     * @param type 0或1
     * @return 网络模块优先级
     */
    @Override
    public Observable<BaseResponse<NetworkModePriorityBean>> getNetworkModePriority(int type) {
        BinSignalParam binParams = new BinSignalParam();
        binParams.devId = "0x5028";
        binParams.sigIds = new ArrayList<>();
        binParams.sigIds.add("0x2093");
        // 0x2093 always comes first, followed by the five ids from getPriorityIds. Any type other
        // than 0 or 1 adds no ids, so only 0x2093 is read before the type is rejected below.
        binParams.sigIds.addAll(getPriorityIds(type));
        List<BinSignalParam> platformParams = new ArrayList<>();
        platformParams.add(binParams);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (Kits.isEmpty(signalList)) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{"signalList empty"});
        }
        LinkedHashMap<String, String> priorityMap = signalList.get(0);
        // getOrDefault turns an absent 0x2093 into an empty string, and that case is only logged,
        // not failed.
        String moduleNum = priorityMap.getOrDefault("0x2093", "");
        if (Kits.isEmptySting(moduleNum)) {
            AppLogger.info(LOG_TAG, "old version, no module number signal");
        }
        // strToInt is given 1 as its fallback, so an empty module count is handled as one module.
        // Example: type 0 with 0x2093 = "2" takes the first and second items from 0x2091 and
        // 0x2092.
        int moduleNumber = StringUtils.strToInt(moduleNum, 1);
        NetworkModePriorityBean priorityBean = null;
        if (type == 0) {
            priorityBean = buildPrimaryNetworkPriority(priorityMap, moduleNumber);
        }
        if (type == 1) {
            priorityBean = buildSecondaryNetworkPriority(priorityMap, moduleNumber);
        }
        // With a type that is neither 0 nor 1, neither builder runs, the bean stays null, and the
        // call fails with "no such type".
        if (priorityBean == null) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{"no such type"});
        }
        return Observable.just(BaseResponse.succeed(priorityBean));
    }

    /**
     * 类型0的网络模块优先级
     *
     * @param priorityMap  信号map
     * @param moduleNumber 模块数量
     * @return 网络模块优先级
     */
    public final NetworkModePriorityBean buildPrimaryNetworkPriority(LinkedHashMap<String, String> priorityMap,
                                                                int moduleNumber) {
        NetworkModePriorityBean priority = new NetworkModePriorityBean();
        // Only module counts 1 and 2 set the priority items. Any other count leaves them unset and
        // fills only the WLAN item, from 0x20aa.
        if (moduleNumber == 1) {
            priority.setFirstPriorityItem(buildSignalData("0x203f", priorityMap));
            priority.setSecondPriorityItem(buildSignalData("0x2088", priorityMap));
        }
        if (moduleNumber == 2) {
            priority.setFirstPriorityItem(buildSignalData("0x2091", priorityMap));
            priority.setSecondPriorityItem(buildSignalData("0x2092", priorityMap));
        }
        priority.setWlanEnableItem(buildSignalData("0x20aa", priorityMap));
        return priority;
    }

    /**
     * 类型1的网络模块优先级
     *
     * @param priorityMap  信号map
     * @param moduleNumber 模块数量
     * @return 网络模块优先级
     */
    public final NetworkModePriorityBean buildSecondaryNetworkPriority(LinkedHashMap<String, String> priorityMap,
                                                                  int moduleNumber) {
        NetworkModePriorityBean priority = new NetworkModePriorityBean();
        // Has the same shape as the type 0 builder, but uses 0x204f/0x2087 for one module,
        // 0x2089/0x2090 for two, and 0x20a9 for WLAN.
        if (moduleNumber == 1) {
            priority.setFirstPriorityItem(buildSignalData("0x204f", priorityMap));
            priority.setSecondPriorityItem(buildSignalData("0x2087", priorityMap));
        }
        if (moduleNumber == 2) {
            priority.setFirstPriorityItem(buildSignalData("0x2089", priorityMap));
            priority.setSecondPriorityItem(buildSignalData("0x2090", priorityMap));
        }
        priority.setWlanEnableItem(buildSignalData("0x20a9", priorityMap));
        return priority;
    }

    /**
     * 封装SignalData
     *
     * @param priorityId  信号id
     * @param priorityMap 信号map
     * @return SignalDataBean
     */
    public final SignalDataBean buildSignalData(String priorityId, LinkedHashMap<String, String> priorityMap) {
        // A missing id gives an empty raw value, which later makes the item invisible.
        String signalValue = priorityMap.getOrDefault(priorityId, "");
        SignalDataBean signalData = new SignalDataBean();
        signalData.setSignalNameId(priorityId);
        // The enum map holds the 0xb242 enum resources for this id. Each call queries the full
        // enum list again.
        LinkedHashMap<String, String> enumMap = getEnumMap(priorityId);
        signalData.setEnumList(enumMap);
        // The shown value is the enum label for the raw value, not the raw value itself; a raw
        // value with no label gives "". Example: raw "1" with enum map {"0":"A","1":"B"} shows
        // "B".
        String enumName = enumMap.getOrDefault(signalValue, "");
        signalData.setValue(enumName);
        signalData.setName(findSignalName(priorityId));
        // The item is visible only when a raw value exists and the id has at least one enum entry.
        // A raw value without a matching label still counts as visible.
        signalData.setItemVisible(!Kits.isEmptySting(signalValue) && !Kits.isEmpty(enumMap));
        return signalData;
    }

    /**
     * 构造优先级信号id列表
     *
     * @param type type
     * @return 优先级信号id列表
     */
    public final List<String> getPriorityIds(int type) {
        // Both lists are fixed-size from Arrays.asList, and getNetworkModePriority copies them
        // with addAll rather than changing them. Any other type gives a new empty list.
        if (type == 0) {
            return Arrays.asList("0x203f", "0x2088", "0x2091", "0x2092", "0x20aa");
        } else if (type == 1) {
            return Arrays.asList("0x204f", "0x2087", "0x2089", "0x2090", "0x20a9");
        }
        return new ArrayList<>();
    }

    /**
     * 设置信号值
     *
     * @param devTypeId          设备类型id
     * @param devId              设备id
     * @param liveSignalInfoList 信号列表
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> writeLiveSignals(String devTypeId, String devId,
                                                               List<LiveSignalInfo> liveSignalInfoList) {
        // An empty device type, device id or list fails before any request. Otherwise the caller's
        // entries are sent exactly as given, with their own type codes, lengths and values.
        if (Kits.isEmptySting(devTypeId) || Kits.isEmptySting(devId) || Kits.isEmpty(liveSignalInfoList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"set signal value fail, input param is empty"}, "empty input param");
        }
        DeviceSignalGroup deviceSignal = new DeviceSignalGroup();
        deviceSignal.devTypeId = devTypeId;
        deviceSignal.devId = devId;
        deviceSignal.dataList = liveSignalInfoList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignal);
        // A null result map becomes a failure; note that the message it carries is the same "empty
        // input param" text used above.
        if (resultMap == null) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"set signal value fail, result map is null"}, "empty input param");
        }
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        // Unlike applyConfig, the flag is wrapped by BaseResponse.succeed whichever way the write
        // went, so callers must read the outcome from the data.
        return Observable.just(BaseResponse.succeed(success));
    }

    /**
     * 获取PMS运营启用开关
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x206a </li>
     * </ul>
     *
     * @return PMS运营启用开关
     */
    @Override
    public Observable<BaseResponse<String>> getSystemStatus() {
        // Reads signal 0x206a from device 0x5028, which setEnabledFlag writes. The raw value is
        // returned, or null when the key is absent.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = Collections.singletonList("0x206a");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"getPmsOperationEnabled signalList is null"}, "failed to obtain information.");
        }
        String pmsOperationEnabled = signalList.get(0).get("0x206a");
        AppLogger.info(LOG_TAG, "getPmsOperationEnabledResult : " + pmsOperationEnabled);
        return Observable.just(new BaseResponse<>(pmsOperationEnabled));
    }

    /**
     * 获取冲突ip
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2021,0x2002,0x2036 </li>
     * </ul>
     *
     * @return 冲突ip
     */
    @Override
    public Observable<BaseResponse<ConflictIpBean>> getConflictIp() {
        BinSignalParam binParams = new BinSignalParam();
        binParams.devId = "0x5028";
        binParams.sigIds = new ArrayList<>();
        binParams.sigIds.add("0x2021");
        binParams.sigIds.add("0x2002");
        binParams.sigIds.add("0x2036");
        List<BinSignalParam> platformParams = new ArrayList<>();
        platformParams.add(binParams);
        // Three ids are read in one call. getOrDefault below gives "" for any missing id, so an
        // absent key never leaves a bean field null.
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (Kits.isEmpty(signalList)) {
            return FailResultFactory.logAndReturnFail(LOG_TAG, new Object[]{"getConflictIp, signalList empty"});
        }
        Map<String, String> conflictMap = signalList.get(0);
        ConflictIpBean conflictIp = new ConflictIpBean();
        conflictIp.setNetworkConfigIp(conflictMap.getOrDefault("0x2021", ""));
        conflictIp.setOmPlatformIp(conflictMap.getOrDefault("0x2002", ""));
        conflictIp.setOperationPlatformIp(conflictMap.getOrDefault("0x2036", ""));
        return Observable.just(BaseResponse.succeed(conflictIp));
    }

    /**
     * 获取运营平台地址配置
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2033,0x2036,0x2034,0x2037,0x2035,0x207e,0x209a </li>
     * </ul>
     *
     * @return 地址配置
     */
    @Override
    public Observable<BaseResponse<OperationInfoBean>> getOperationInfo() {
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2033");
        binParamsPlatform.sigIds.add("0x2036");
        binParamsPlatform.sigIds.add("0x2034");
        binParamsPlatform.sigIds.add("0x2037");
        binParamsPlatform.sigIds.add("0x2035");
        binParamsPlatform.sigIds.add("0x207e");
        // Seven ids are read in one request. The password id 0x207f, which updateOperationInfo
        // writes, is not read back.
        binParamsPlatform.sigIds.add("0x209a");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            AppLogger.error(LOG_TAG, "getIpOrDomainPort signalList is null");
            // Fails with code -1 and a message built directly, instead of through the fail
            // factories.
            return Observable.just(new BaseResponse<>(-1, "failed to obtain information."));
        }
        OperationInfoBean operationInfo = new OperationInfoBean();
        operationInfo.setDomain(signalList.get(0).get("0x2034"));
        operationInfo.setIp(signalList.get(0).get("0x2036"));
        operationInfo.setPort(signalList.get(0).get("0x2037"));
        operationInfo.setConnectType(signalList.get(0).get("0x2033"));
        operationInfo.setPath(signalList.get(0).get("0x2035"));
        operationInfo.setUser(signalList.get(0).get("0x207e"));
        // The WebSocket protocol is turned into a SignalDataBean through buildSignalData. It
        // therefore carries the enum label of the raw value and the full enum list, not the raw
        // string.
        operationInfo.setWebSocketProtocolBean(buildSignalData("0x209a", signalList.get(0)));
        // The domain, IP and port tests are combined by Kits.multiAndLogical. A true result
        // discards the read data and returns code -1.
        if (Kits.multiAndLogical(TextUtils.isEmpty(operationInfo.getDomain()),
                TextUtils.isEmpty(operationInfo.getIp()),
                TextUtils.isEmpty(operationInfo.getPort()))) {
            AppLogger.error(LOG_TAG, "domain is null, ip is null and port is null");
            return Observable.just(new BaseResponse<>(-1, "Failed to obtain information."));
        }
        return Observable.just(new BaseResponse<>(operationInfo));
    }

    /**
     * 设置运营平台地址配置
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2033,0x2036,0x2034,0x2037,0x2035,0x207e,0x207f,0x209a </li>
     * </ul>
     *
     * @param operationInfo 地址配置
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> updateOperationInfo(OperationInfoBean operationInfo) {
        // The connect type entry is always sent. Every other field is added only when non-empty,
        // so an empty field is not written at all.
        DeviceSignalGroup deviceSignalGroup = newSignalSetRequest();
        List<LiveSignalInfo> liveSignalInfoList = new ArrayList<>();
        // 连接方式：有IP时为1，否则为2
        String connectType = !Kits.isEmptySting(operationInfo.getIp()) ? "1" : "2";
        liveSignalInfoList.add(buildSignal("0x2033", connectType, BinDataType.ENUM));
        if (!Kits.isEmptySting(operationInfo.getIp())) {
            liveSignalInfoList.add(buildSignal("0x2036", operationInfo.getIp(), BinDataType.IP));
        }
        if (!Kits.isEmptySting(operationInfo.getDomain())) {
            // String fields go through buildStringSignal with their own lengths: 128 for domain
            // and path, 25 for user, and 20 for password.
            liveSignalInfoList.add(buildStringSignal("0x2034", operationInfo.getDomain(), "128"));
        }
        if (!Kits.isEmptySting(operationInfo.getPort())) {
            liveSignalInfoList.add(buildSignal("0x2037", operationInfo.getPort(), BinDataType.UINT32));
        }
        if (!Kits.isEmptySting(operationInfo.getPath())) {
            liveSignalInfoList.add(buildStringSignal("0x2035", operationInfo.getPath(), "128"));
        }
        if (!Kits.isEmptySting(operationInfo.getUser())) {
            liveSignalInfoList.add(buildStringSignal("0x207e", operationInfo.getUser(), "25"));
        }
        if (!Kits.isEmptySting(operationInfo.getPassword())) {
            liveSignalInfoList.add(buildStringSignal("0x207f", operationInfo.getPassword(), "20"));
        }
        if (!Kits.isEmptySting(operationInfo.getWebSocketProtocolValue())) {
            // The protocol value is written as a raw ENUM value. getOperationInfo returns it
            // translated through the enum labels instead.
            liveSignalInfoList.add(buildSignal("0x209a", operationInfo.getWebSocketProtocolValue(),
                    BinDataType.ENUM));
        }
        deviceSignalGroup.setDataList(liveSignalInfoList);
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setIpOrDomainPortResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取连接类型
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x1016 </li>
     * </ul>
     *
     * @return 连接类型
     */
    @Override
    public Observable<BaseResponse<Integer>> getOnlineCount() {
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x1016");
        platformParams.add(binParamsPlatform);
        // Reads signal 0x1016 from device 0x5028 and expects a decimal number string.
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getConnectType signalList is null"},
                    "failed to obtain information.");
        }
        // The list was already checked to be non-empty, so this takes the first map's 0x1016
        // value; a missing key gives null.
        String connectType = signalList
                .stream()
                .findFirst()
                .orElse(new LinkedHashMap<>())
                .get("0x1016");
        AppLogger.info(LOG_TAG, "getConnectType : " + connectType);
        // An empty value fails with no data. Otherwise Integer.parseInt reads the string as a
        // base-10 int.
        if (Kits.isEmptySting(connectType)) {
            return Observable.just(BaseResponse.fail());
        }
        return Observable.just(new BaseResponse<>(Integer.parseInt(connectType)));
    }

    /**
     * 设置连接启用开关
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2059 </li>
     * </ul>
     *
     * @param stateId 信号值
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> isStateEnabled(String stateId) {
        // An empty value returns code -1 with FALSE. Otherwise it is written to 0x2059 tagged
        // ENUM, the same id getRegionCode reads back.
        if (TextUtils.isEmpty(stateId)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2059");
        liveSignalInfo.setSigValue(stateId);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setConnectEnableResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 设置Modbus网络模式
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2062 </li>
     * </ul>
     *
     * @param mode 网络模式
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> switchMode(String mode) {
        // An empty mode returns code -1 with FALSE. Otherwise it is written to 0x2062 tagged ENUM,
        // which getHostName reads back.
        if (TextUtils.isEmpty(mode)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2062");
        liveSignalInfo.setSigValue(mode);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setModbusNetworkModeResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取连接启用开关
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2059</li>
     * </ul>
     *
     * @return 连接启用开关
     */
    @Override
    public Observable<BaseResponse<String>> getRegionCode() {
        // Reads signal 0x2059 from device 0x5028, written by isStateEnabled. The raw value is
        // returned, or null when the key is absent.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2059");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getConnectEnable signalList is null"},
                    "failed to obtain information.");
        }
        String connectEnable = signalList.get(0).get("0x2059");
        AppLogger.info(LOG_TAG, "getConnectEnableResult : " + connectEnable);
        return Observable.just(new BaseResponse<>(connectEnable));
    }

    /**
     * 设置功能状态
     *
     * @param id     功能id
     * @param status 状态
     * @return 结果
     */
    @Override
    public Observable<BaseResponse<String>> setFeatureStatus(int id, int status) {
        // Passed straight to the charge OM client, with its Observable returned unchanged.
        return chargeOneOmApi.setFeatureStatus(id, status);
    }

    /**
     * 获取平台类型
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2043 </li>
     * </ul>
     *
     * @return 平台类型
     */
    @Override
    public Observable<BaseResponse<String>> getTimeZone() {
        // Reads signal 0x2043, the id that checkTypeSupported writes and getBusinessPlatformSign
        // also reads.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2043");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getPlatformType signalList is null"},
                    "failed to obtain information.");
        }
        String platformType = signalList.get(0).get("0x2043");
        AppLogger.info(LOG_TAG, "getPlatformTypeResult : " + platformType);
        return Observable.just(new BaseResponse<>(platformType));
    }

    /**
     * 设置平台类型
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2043 </li>
     * </ul>
     *
     * @param platformType 平台类型
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkTypeSupported(String platformType) {
        // An empty value returns code -1 with FALSE. Otherwise it is written to 0x2043 tagged
        // ENUM, and success reflects only the returnCode.
        if (TextUtils.isEmpty(platformType)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2043");
        liveSignalInfo.setSigValue(platformType);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setPlatformTypeResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取北向Modbus端口
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2061 </li>
     * </ul>
     *
     * @return 北向Modbus端口
     */
    @Override
    public Observable<BaseResponse<String>> getDescription() {
        // Reads signal 0x2061 from device 0x5028, the id that openPort writes. The raw value is
        // returned.
        List<BinSignalParam> platformParams = new ArrayList<>();
        BinSignalParam binParamsPlatform = new BinSignalParam();
        binParamsPlatform.devId = "0x5028";
        binParamsPlatform.sigIds = new ArrayList<>();
        binParamsPlatform.sigIds.add("0x2061");
        platformParams.add(binParamsPlatform);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(platformParams);
        if (CollectionUtil.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"getNorthBoundModbusPort signalList is null"}, "failed to obtain information.");
        }
        String modbusNetworkPort = signalList.get(0).get("0x2061");
        AppLogger.info(LOG_TAG, "getNorthBoundModbusPortResult : " + modbusNetworkPort);
        return Observable.just(new BaseResponse<>(modbusNetworkPort));
    }

    /**
     * 获取功能状态
     *
     * @param id 功能id
     * @return 功能状态
     */
    @Override
    public Observable<BaseResponse<String>> getFeatureStatus(int id) {
        // Passed straight to the charge OM client, with no checks on the id.
        return chargeOneOmApi.getFeatureStatus(id);
    }

    /**
     * 获取服务器列表
     *
     * @return 服务器列表
     */
    @Override
    public Observable<BaseResponse<List<ChargeOneOmServerInfoBean>>> getServerManageList() {
        // Passed straight to the charge OM client, and its list response is returned unchanged.
        return chargeOneOmApi.getServerManageList();
    }

    /**
     * 获取业务平台签名信号
     * <ul>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2043,0x207d,0x2021，支持时还有0x207c</li>
     * </ul>
     *
     * @return 业务平台签名信号
     */
    @Override
    public Observable<BaseResponse<BusinessPlatformSignBean>> getBusinessPlatformSign() {
        List<BinSignalParam> params = new ArrayList<>();
        // A mutable copy is needed so that 0x207c can be appended below.
        List<String> queryIds = new ArrayList<>(Arrays.asList("0x2043", "0x207d", "0x2021"));
        BinCmdBaseHelper binCmdBaseHelper = new BinCmdBaseHelper();
        // 0x207c is queried only when the 0xb242 config knows it. Otherwise the holder below is
        // read from an absent key and set to null.
        if (binCmdBaseHelper.findSignalInfo("0xb242", "0x207c") != null) {
            queryIds.add("0x207c");
        }
        BinSignalParam param = new BinSignalParam();
        param.devId = "0x5028";
        param.sigIds = queryIds;
        params.add(param);
        List<LinkedHashMap<String, String>> signalList = signalApi.getSignalSync(params);
        if (Kits.isEmpty(signalList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"getBusinessPlatformSigns is empty"},
                    "obtain information fail");
        }
        Map<String, String> signMap = signalList.get(0);
        BusinessPlatformSignBean businessPlatformSignBean = new BusinessPlatformSignBean();
        // Each field is copied by id from the first map, so any id the device did not return
        // leaves its field null.
        businessPlatformSignBean.setPlatformHolder(signMap.get("0x207c"));
        businessPlatformSignBean.setProtocolType(signMap.get("0x2043"));
        businessPlatformSignBean.setCertificateProfiles(signMap.get("0x207d"));
        businessPlatformSignBean.setConflictHostIp(signMap.get("0x2021"));
        AppLogger.info(LOG_TAG, "getBusinessPlatformSigns : " + businessPlatformSignBean);
        return Observable.just(new BaseResponse<>(businessPlatformSignBean));
    }

    /**
     * 查询支付方式支持信号值
     *
     * @param deviceId 设备id
     * @param signalId 信号id
     * @return 信号值
     */
    @Override
    public Observable<BaseResponse<String>> getSignalName(String deviceId, String signalId) {
        // The response is always succeed; an empty input or a failed lookup gives "" as the data.
        String signalValue = querySignalValue(deviceId, signalId);
        AppLogger.info(LOG_TAG, "request pay way support, devId : " + deviceId + " result : " + signalValue);
        return Observable.just(BaseResponse.succeed(signalValue));
    }

    /**
     * 设置平台持有者
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x207c</li>
     * </ul>
     *
     * @param holder 持有者
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> releaseHolder(String holder) {
        // An empty holder returns code -1 with FALSE. Otherwise it is written to 0x207c tagged
        // ENUM, the id getBusinessPlatformSign reads only when the config knows it.
        if (TextUtils.isEmpty(holder)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = newSignalSetRequest();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x207c");
        liveSignalInfo.setSigValue(holder);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalGroup.setDataList(Collections.singletonList(liveSignalInfo));
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setHolder : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 设置认证模式
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x207d</li>
     * </ul>
     *
     * @param profile 认证模式
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> setRunMode(String profile) {
        // An empty profile returns code -1 with FALSE. Otherwise it is written to 0x207d tagged
        // ENUM, which getBusinessPlatformSign reads back.
        if (TextUtils.isEmpty(profile)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }
        DeviceSignalGroup deviceSignalGroup = newSignalSetRequest();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x207d");
        liveSignalInfo.setSigValue(profile);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalGroup.setDataList(Collections.singletonList(liveSignalInfo));
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setAuthenticationMode : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 获取可信证书列表
     *
     * @param devId 设备id
     * @param appId 应用id
     * @return 可信证书列表
     */
    @Override
    public Observable<BaseResponse<TrustCertificateListBean>> getTrustCertificateList(String devId, int appId) {
        // isRequestFail on the returned bean chooses between fail() and succeed(res). Nothing else
        // about the bean is checked.
        TrustCertificateListBean res = platformApi.checkCertificateInfo(devId, appId);
        if (res.isRequestFail()) {
            return Observable.just(BaseResponse.fail());
        }
        return Observable.just(BaseResponse.succeed(res));
    }

    /**
     * 删除CA证书
     *
     * @param trustCertificateListBean bean
     * @return 删除结果，0为成功
     */
    @Override
    public Observable<BaseResponse<Integer>> uploadTrustCertificates(TrustCertificateListBean trustCertificateListBean) {
        // The client's Integer is unboxed into resultCode. Code 0 is set only for result 0, any
        // other result gives -1, and the raw result is kept as data. Example: result 3 gives code
        // -1 with data 3.
        Integer result = platformApi.deleteCaCertificate(trustCertificateListBean);
        int resultCode = result;
        AppLogger.info(LOG_TAG, "deleteCertificate result = " + resultCode);
        BaseResponse<Integer> baseResponse = new BaseResponse<>();
        baseResponse.setData(result);
        if (resultCode != 0) {
            baseResponse.setCode(-1);
        } else {
            baseResponse.setCode(0);
        }
        return Observable.just(baseResponse);
    }

    /**
     * 查询界面是否支持某特性，信号值为"1"时支持
     *
     * @param deviceId 设备id
     * @param signalId 信号id
     * @return 是否支持
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkSignalOnline(String deviceId, String signalId) {
        // The flag is true only when the value is exactly "1". An empty, missing or different
        // value gives false, still inside a succeed response.
        String signalValue = querySignalValue(deviceId, signalId);
        AppLogger.info(LOG_TAG, "request UI Support Feature, devId : " + deviceId + " result : " + signalValue);
        return Observable.just(BaseResponse.succeed("1".equals(signalValue)));
    }

    /**
     * 查询信号值
     *
     * @param devId    设备id
     * @param sigId    信号id
     * @return 信号值，查询不到时为空串
     */
    public final String querySignalValue(String devId, String sigId) {
        // Empty input is logged and gives "" at once, without a request.
        if (Kits.isEmptySting(devId) || Kits.isEmptySting(sigId)) {
            AppLogger.error(LOG_TAG, "request Signal Value fail, empty input param");
            return "";
        }
        BinSignalParam binParams = new BinSignalParam();
        binParams.devId = devId;
        binParams.sigIds = Collections.singletonList(sigId);
        // Uses getSignalSyncShort instead of getSignalSync. A null or empty result gives "".
        // Otherwise ListTransformFunction turns the list into one map, and this id's value is read
        // from it with "" as the default.
        return Optional.ofNullable(signalApi.getSignalSyncShort(Collections.singletonList(binParams)))
                .filter(signalMaps -> !signalMaps.isEmpty())
                .map((Function<List<LinkedHashMap<String, String>>, LinkedHashMap<String, String>>)
                        new ListTransformFunction())
                .map(signalMap -> signalMap.getOrDefault(sigId, ""))
                .orElse("");
    }

    /**
     * Returns the first element. List.get(0) throws IndexOutOfBoundsException on an empty list, so
     * callers must check for that first.
     */
    public static <T> T getFirstMap(List<T> signalMaps) {
        return signalMaps.get(0);
    }

    /**
     * 创建信号设置请求对象
     *
     * @return 信号设置请求对象
     */
    public final DeviceSignalGroup newSignalSetRequest() {
        // A new group is built on each call, so each caller attaches its own data list and no
        // state is shared.
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        return deviceSignalGroup;
    }

    /**
     * 把非空的iec104参数加入信号列表
     *
     * @param liveSignalInfoList 信号列表
     * @param iecSignalData      iec104参数
     */
    public final void addIecSignals(List<LiveSignalInfo> liveSignalInfoList, IecSignalData iecSignalData) {
        // Each non-empty field becomes one entry, in a fixed order starting with connect type.
        // Numeric fields use UINT32 and the IP uses IP. Domain, device code and SM4 key go through
        // buildStringSignal with lengths 128, 16 and 32.
        if (!TextUtils.isEmpty(iecSignalData.getConnectType())) {
            liveSignalInfoList.add(buildSignal("0x2033",
                    iecSignalData.getConnectType(), BinDataType.ENUM));
        }
        if (!TextUtils.isEmpty(iecSignalData.getIp())) {
            liveSignalInfoList.add(buildSignal("0x2036", iecSignalData.getIp(), BinDataType.IP));
        }
        if (!TextUtils.isEmpty(iecSignalData.getDomain())) {
            liveSignalInfoList.add(buildStringSignal("0x2034", iecSignalData.getDomain(), "128"));
        }
        if (!TextUtils.isEmpty(iecSignalData.getPort())) {
            liveSignalInfoList.add(buildSignal("0x2037", iecSignalData.getPort(), BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getDeviceCode())) {
            liveSignalInfoList.add(buildStringSignal("0x2047", iecSignalData.getDeviceCode(),
                    "16"));
        }
        if (!TextUtils.isEmpty(iecSignalData.getStaAddr())) {
            liveSignalInfoList.add(buildSignal("0x2048", iecSignalData.getStaAddr(),
                    BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getConnectionTimeout())) {
            liveSignalInfoList.add(buildSignal("0x2049",
                    iecSignalData.getConnectionTimeout(), BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getApduTimeout())) {
            liveSignalInfoList.add(buildSignal("0x204a", iecSignalData.getApduTimeout(),
                    BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getNoDataTimeout())) {
            liveSignalInfoList.add(buildSignal("0x204b", iecSignalData.getNoDataTimeout(),
                    BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getFreeTimeout())) {
            liveSignalInfoList.add(buildSignal("0x204c", iecSignalData.getFreeTimeout(),
                    BinDataType.UINT32));
        }
        if (!TextUtils.isEmpty(iecSignalData.getSm4Key())) {
            liveSignalInfoList.add(buildStringSignal("0x204d", iecSignalData.getSm4Key(), "32"));
        }
    }

    /**
     * Sets only id, value and type code. No length or type name is added, which buildStringSignal
     * does on top of this.
     */
    public final LiveSignalInfo buildSignal(String signalId, String value, BinDataType dataType) {
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId(signalId);
        liveSignalInfo.setSigValue(value);
        liveSignalInfo.setDataType(dataType.typeCode);
        return liveSignalInfo;
    }

    /**
     * 构造字符串信号，信号值按数据长度格式化
     *
     * @param signalId  信号id
     * @param value     信号值
     * @param dataLenth 数据长度
     * @return 信号
     */
    public final LiveSignalInfo buildStringSignal(String signalId, String value, String dataLenth) {
        // Starts from a plain STRING entry built by buildSignal, then adds the given length.
        LiveSignalInfo liveSignalInfo = buildSignal(signalId, value, BinDataType.STRING);
        liveSignalInfo.setDataLenth(dataLenth);
        liveSignalInfo.setDataTypeStr("STRING");
        // Length and type name must be set first, because formatSignalValue reads them back from
        // the entry. The formatted string then replaces the raw value.
        String formatVal = BinCmdBaseHelper.formatSignalValue(liveSignalInfo.getDataTypeStr(),
                liveSignalInfo.getDataLenth(), liveSignalInfo.getSigValue());
        liveSignalInfo.setSigValue(formatVal);
        return liveSignalInfo;
    }

    /**
     * 获取实时信号列表
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @param sigIdList 信号id列表
     * @return 信号列表
     */
    @Override
    public Observable<BaseResponse<List<LiveSignalInfo>>> listDeviceSignals(String devTypeId, String devId,
                                                                             List<String> sigIdList) {
        AppLogger.info(LOG_TAG, "request signal list, devTypeId : " + devTypeId + " devId : " + devId);

        // An empty device type, device id or id list fails before any metadata lookup or device
        // read.
        if (Kits.isEmptySting(devTypeId) || Kits.isEmptySting(devId) || Kits.isEmpty(sigIdList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"request SignalList fail, input param empty"}, "input param empty");
        }
        List<LiveSignalInfo> resultList = new ArrayList<>();
        for (String sigId : sigIdList) {
            // Every id needs metadata for this device type in the config helper. The first missing
            // one fails the whole call, and no device read is made.
            LiveSignalInfo liveSignalInfo = getLiveSignalManager().getSignalInfo(devTypeId, sigId);
            if (liveSignalInfo == null) {
                return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"request liveSignalInfo is null"},
                        "failed to request signal info");
            }
            // Clones keep the values set below from reaching the instances the config helper
            // returned.
            resultList.add(liveSignalInfo.clone());
        }
        BinSignalParam deviceSignal = new BinSignalParam();
        // The caller's id list is reused as the request's id list, without copying it.
        deviceSignal.sigIds = sigIdList;
        deviceSignal.devId = devId;
        List<BinSignalParam> signalList = Collections.singletonList(deviceSignal);
        List<LinkedHashMap<String, String>> resultMapList = signalApi.getSignalSync(signalList);
        if (Kits.isEmpty(resultMapList)) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG, new Object[]{"request signal list is null"},
                    "failed to request signal list");
        }
        LinkedHashMap<String, String> resultMap = resultMapList.get(0);
        // The result map must hold exactly one entry more than the number of ids asked for. For
        // example, 3 ids need 4 entries, and any other size fails.
        if (resultMap.size() != sigIdList.size() + 1) {
            return FailResultWithMessageFactory.logAndReturnFailWithMessage(LOG_TAG,
                    new Object[]{"request signal, result map size no match"}, "failed to request signal list");
        }
        // Values are matched to the clones by signal id. The returned list keeps the order of
        // sigIdList, and a key missing from the map sets null.
        resultList.forEach(liveSignalInfo -> {
            String value = resultMap.get(liveSignalInfo.getSignalId());
            liveSignalInfo.setSigValue(value);
        });
        return Observable.just(new BaseResponse<>(resultList));
    }

    /**
     * Creates the helper on first use and stores it in the field. A helper already present is
     * reused.
     */
    public final LiveBinConfigHelper getLiveSignalManager() {
        if (liveSignalManager == null) {
            liveSignalManager = LiveBinConfigHelper.create();
        }
        return liveSignalManager;
    }

    /**
     * 获取信号的枚举id与枚举值
     *
     * @param signalId 信号id
     * @return 枚举id与枚举值的map
     */
    public final LinkedHashMap<String, String> getEnumMap(String signalId) {
        BinCmdBaseHelper signalHelper = new BinCmdBaseHelper();
        Collection<EnumRes> enumResList = signalHelper.queryEnumResList();
        LinkedHashMap<String, String> signalEnumMap = new LinkedHashMap<>();
        // Keeps only resources for device type 0xb242 and this signal id, mapping enum id to
        // language value. The LinkedHashMap keeps the collection's order, and a repeated enum id
        // keeps the last label. A signal id with no resources gives an empty map.
        enumResList.stream().filter(enumRes -> enumRes.getEquipTypeId().equals("0xb242")
                        && enumRes.getSigId().equals(signalId))
                .forEach(enumRes -> signalEnumMap.put(enumRes.getEnumId(), enumRes.getLanguageValue()));
        return signalEnumMap;
    }

    /**
     * 获取信号名称
     *
     * @param signalId 信号id
     * @return 信号名称，找不到时为空串
     */
    public final String findSignalName(String signalId) {
        BinSignalHelper signalHelper = new BinSignalHelper("0xb242", 1);
        // Searches the 0xb242 signal list for the first matching id and returns its app language
        // value, or "" when none matches. A new helper is built on each call.
        String signalName = signalHelper.getSignalListByDeviceTypeId().stream()
                .filter(signalInfo -> signalInfo.getSignalId().equals(signalId))
                .findFirst().map(LiveSignalInfo::getAppLanguageValue)
                .orElse("");
        return signalName;
    }

    /**
     * 设置信号值
     *
     * @param signalId 信号id
     * @param value    信号值
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> setSignalValue(String signalId, String value) {
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId(signalId);
        liveSignalInfo.setSigValue(value);
        // Every id written here is tagged ENUM, whatever the signal is. The flag is wrapped by
        // succeed, as in writeLiveSignals, so the data carries the outcome.
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        List<LiveSignalInfo> dataList = new ArrayList<>();
        dataList.add(liveSignalInfo);
        deviceSignalGroup.dataList = dataList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setSingleSignValue signalId is " + signalId + "result is " + success);
        return Observable.just(BaseResponse.succeed(success));
    }

    /**
     * 设置证书启用开关
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2063 </li>
     * </ul>
     *
     * @param stateId 是否启用
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> isStateActive(String stateId) {
        // An empty value returns code -1 with FALSE. Otherwise it is written to 0x2063 tagged
        // ENUM, the id getCertificationEnable reads back.
        if (TextUtils.isEmpty(stateId)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }

        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        List<LiveSignalInfo> deviceSignalInfoList = new ArrayList<>();
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId("0x2063");
        liveSignalInfo.setSigValue(stateId);
        liveSignalInfo.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalInfoList.add(liveSignalInfo);
        deviceSignalGroup.dataList = deviceSignalInfoList;
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setCertificationEnableResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }

    /**
     * 设置运营企业
     * <ul>
     * <li>设备类型ID：0xb242 </li>
     * <li>设备ID：0x5028 </li>
     * <li>信号ID：0x2046 </li>
     * </ul>
     *
     * @param enterprise 运营企业
     * @return 是否成功
     */
    @Override
    public Observable<BaseResponse<Boolean>> verifyEnterprise(String enterprise) {
        // An empty value returns code -1 with FALSE. Otherwise it is written to 0x2046 tagged
        // ENUM, the id getSerialNumber reads back.
        if (TextUtils.isEmpty(enterprise)) {
            return Observable.just(new BaseResponse<>(-1, "", Boolean.FALSE));
        }

        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = "0xb242";
        deviceSignalGroup.devId = "0x5028";
        LiveSignalInfo liveSignal = new LiveSignalInfo();
        liveSignal.setSignalId("0x2046");
        liveSignal.setSigValue(enterprise);
        liveSignal.setDataType(BinDataType.ENUM.typeCode);
        deviceSignalGroup.dataList = Collections.singletonList(liveSignal);
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(deviceSignalGroup);
        boolean success = "0x00".equals(resultMap.get("returnCode"));
        AppLogger.info(LOG_TAG, "setOperationEnterpriseResult : " + success);
        return Observable.just(new BaseResponse<>(success));
    }
}
