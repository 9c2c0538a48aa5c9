/*
 * Serves the device API over the binary signal service: it lists devices, reads signal values and
 * turns them into KPI groups, gun configurations, power topology and charge-host signal records,
 * and it writes a few control signals back. Device lists come from
 * monitorServiceApi.getEquipmentList, get display names through resolveDeviceNames, and are then
 * filtered by type or tree and sorted. Signal reads are batches of BinSignalParam (a device id
 * plus signal ids), and each reply is a list of maps keyed by signal id, with a "devid" entry
 * naming the device. Many methods do this I/O synchronously when they are called and wrap the
 * result in Observable.just, while others use defer or create so that the work runs on
 * subscription. Electronic labels are exported through BaseFileExporter inside Observable.create,
 * with this object acting as the export listener. The only lazily built shared state is
 * signalInfoCache, which getSignalInfo fills on first use.
 */
package app.charger3;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.bin.util.BinExpUtils;
import app.bin.util.BinServiceUtils;

import app.bin.helper.CollectSignalHelper;
import app.bin.helper.BinSignalHelper;
import binhelper.BleSignalHelper;
import app.bin.helper.BinCmdBaseHelper;
import app.bin.helper.DeviceNameHelper2;
import app.bin.helper.DeviceTreeFilterHelper;
import binhelper.LanguageHelper;
import app.bin.helper.LiveBinDownloadHelper;
import binhelper.SignalInfoRepository;
import app.bin.helper.SpecSignalDataUtils;

import app.bin.BinDataType;

import cache.SignalCacheUtil;

import chargehost.DeviceTypeFilter;
import app.charge.signal.SignalInfoHelper;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LinkedHashMapSupplier;
import app.certificate.LogListHelper;
import com.velrotia.app.base.util.MapUtil;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargeConnectBean;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;
import com.velrotia.app.platform.renbedor.bean.SpcSignalInfoBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.BinSignalParamList;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.SignalSetParam;
import com.velrotia.app.platform.usermanager.bean.UserState;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd492AParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import app.login.adapter.CertInfoFunction;

import app.connect.ServiceFacade;

import app.live.ServiceConnector;

import app.device.DeviceApi;

import app.device.signal.DeviceType;

import app.synerel.util.ElabelDataUtil;

import app.export.AbstractExport;

import app.elabel.BaseFileExporter;

import app.export.config.FileDownloadConfig;

import format.ValueFormatter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import app.log.AppLogger;



import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableTransformer;

import app.common.BaseResponseCreator;

import app.monitor.ups.ResponseFactory;
import app.monitor.ups.StreamFlattener;

import app.signal.model.SignalDefinition;

import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

public class LiveBinMonitorService implements DeviceApi, AbstractExport.ExportListener {
    /**
     * isNotBleDevice compares against this ignoring case, so a device reporting "0xb34b" matches
     * too.
     */
    public static final String BLE_DEVICE_TYPE_ID = "0xB34B";

    /**
     * The name provider's callForAll passes this to getEquipmentInfoByDevId in place of a single
     * device id, asking for every device in one call.
     */
    public static final String ALL_DEVICES_ID = "0xFFFF";

    public static final String TAG = "LiveBinMonitorService";

    /**
     * ChargerComparator matches this against device names, so names with embedded numbers sort
     * numerically rather than as text.
     */
    public static final String DIGITS_PATTERN = "[0-9]+";

    /**
     * Exporter type given to BaseFileExporter.create by both exportDeviceElabels and exportElabel.
     */
    public static final int DEFAULT_EXPORT_TYPE = 9;

    public static final int ZERO_INT = 0;

    /**
     * addKpiIfPresent compares against this ignoring case, so "UNKNOWN" or "Unknown" also causes
     * the KPI to be skipped.
     */
    public static final String UNKNOWN_VALUE = "unknown";

    /**
     * Text that valueOrNa substitutes for a missing or blank signal value.
     */
    public static final String NA_VALUE = "NA";

    public static final String SIG_0X203F = "0x203f";
    public static final String SIG_0X204F = "0x204f";
    public static final String SIG_0X2051 = "0x2051";
    public static final String SIG_0X2058 = "0x2058";
    public static final String SIG_0X1001 = "0x1001"; // 软件版本号
    public static final String SIG_0X1021 = "0x1021";
    public static final String SIG_0X200E = "0x200e";
    public static final String SIG_0X200F = "0x200f";
    public static final String SIG_0X1014 = "0x1014"; // 自检状态
    public static final String SIG_0X1023 = "0x1023";
    public static final String SIG_0X1024 = "0x1024";

    /**
     * ZERO and ZERO_STR hold the same text; the comparisons in this class use ZERO.
     */
    public static final String ZERO = "0";

    public static final String ONE = "1";

    public static final String ZERO_STR = "0";

    /**
     * Left null until getSignalInfo first runs, which then takes the SignalInfoRepository
     * singleton; it is public and not final, so it can also be set before that.
     */
    public SignalInfoRepository signalInfoCache;

    public final ServiceConnector connector;

    /**
     * Used for the device list, device names, label signal tables, capability negotiation and
     * disconnect; signalServiceApi handles signal reads and writes.
     */
    public final BinMonitorServiceApi monitorServiceApi;

    public final BinSignalServiceApi signalServiceApi;

    /**
     * Both service proxies are created once from the connector's factory and reused by every
     * method, so the connector must already have its factory when this object is built.
     */
    public LiveBinMonitorService(ServiceConnector serviceConnector) {
        this.connector = serviceConnector;
        this.monitorServiceApi = serviceConnector.getServiceFactory().create(BinMonitorServiceApi.class);
        this.signalServiceApi = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * 获取设备已支持的cmd类型
     */
    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroups() {
        // The connection type is read here when getKpiGroups is called, not when the result is
        // subscribed to, so the choice of device and signal is fixed at call time.
        String[] cmdTypeSignal = getCmdTypeSignal();
        final String deviceId = cmdTypeSignal[0];
        final String cmdTypeSigId = cmdTypeSignal[1];
        BinSignalParam cmdTypeSigParam = new BinSignalParam();
        cmdTypeSigParam.devId = deviceId;
        cmdTypeSigParam.sigIds = Collections.singletonList(cmdTypeSigId);
        // The second request always reads signal 0x1195 on device "1", whatever getCmdTypeSignal
        // returned for the first.
        BinSignalParam currentCmdTypeSigParam = new BinSignalParam();
        currentCmdTypeSigParam.devId = ONE;
        currentCmdTypeSigParam.sigIds = Collections.singletonList("0x1195");
        // defer postpones both signal requests until subscription, and each new subscriber
        // triggers fresh requests.
        return Observable.defer(() -> getSignalSync(cmdTypeSigParam, currentCmdTypeSigParam, cmdTypeSigId));
    }

    public final ObservableSource<BaseResponse<List<KpiGroup>>> getSignalSync(BinSignalParam cmdTypeSigParam,
            BinSignalParam currentCmdTypeSigParam, String cmdTypeSigId) {
        // zip pairs the first reply of each request; if either source completes without emitting,
        // no response is produced at all.
        return Observable
                .zip(this.signalServiceApi.getSignal(Collections.singletonList(cmdTypeSigParam)),
                        this.signalServiceApi.getSignal(Collections.singletonList(currentCmdTypeSigParam)),
                        (allSupportCmdTypeSigList, supportCmdTypeSigList) -> buildCmdTypeKpiResponse(cmdTypeSigId,
                                allSupportCmdTypeSigList, supportCmdTypeSigList));
    }

    public final BaseResponse<List<KpiGroup>> buildCmdTypeKpiResponse(String cmdTypeSigId,
            List<LinkedHashMap<String, String>> allSupportCmdTypeSigList,
            List<LinkedHashMap<String, String>> supportCmdTypeSigList) {
        // A failure is returned only when both replies are empty; with one empty reply the group
        // still succeeds, holding zero or one KPI.
        if (allSupportCmdTypeSigList.isEmpty() && supportCmdTypeSigList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<KpiGroup> kpiGroupList = new ArrayList<>();
        KpiGroup kpiGroup = new KpiGroup();
        kpiGroup.setKpiInfoList(new ArrayList<>());
        kpiGroupList.add(kpiGroup);
        // One LanguageHelper serves both lookups, and the group is added to the list before it is
        // filled, so the filling below appears in the result.
        LanguageHelper languageHelper = new LanguageHelper();
        addKpiIfPresent(kpiGroup, languageHelper, allSupportCmdTypeSigList, cmdTypeSigId);
        addKpiIfPresent(kpiGroup, languageHelper, supportCmdTypeSigList, "0x1195");
        return new BaseResponse<>(kpiGroupList);
    }

    public final void addKpiIfPresent(KpiGroup kpiGroup, LanguageHelper languageHelper,
            List<LinkedHashMap<String, String>> data, String cmdTypeSigId) {
        // Only the first map of the reply is read; further maps are ignored.
        if (!data.isEmpty()) {
            String supportDeviceCmdType = data.get(0).get(cmdTypeSigId);
            // equalsIgnoreCase on a null value is false, so a missing key is not skipped here;
            // valueOrNa turns it into "NA" instead.
            if (UNKNOWN_VALUE.equalsIgnoreCase(supportDeviceCmdType)) {
                return;
            }
            KpiInfo kpiInfo = new KpiInfo();
            kpiInfo.setSigId(cmdTypeSigId);
            kpiInfo.setSigValue(valueOrNa(supportDeviceCmdType));
            // The name is looked up under type id "32769"; when no language entry exists the KPI
            // keeps an unset name but is still added.
            UnifyLanguage unifyLanguage = languageHelper.getUnifyLanguage("32769", cmdTypeSigId);
            if (unifyLanguage != null) {
                kpiInfo.setSigName(unifyLanguage.getLanguageValue());
            }
            kpiGroup.getKpiInfoList().add(kpiInfo);
        }
    }

    @Override
    public Observable<List<Device>> getDevices(boolean isSimplified) {
        // With isSimplified true the raw device list is returned without name resolution or
        // sorting, so it is cheaper but may lack display names.
        return Observable.defer(this::requestEquipmentList).map(devices -> sortDevices(isSimplified, devices));
    }

    public final ObservableSource<List<Device>> requestEquipmentList() {
        // The synchronous list request runs inside the defer from getDevices, so it happens on
        // each subscription rather than when getDevices is called.
        return Observable.just(monitorServiceApi.getEquipmentList());
    }

    public final List<Device> sortDevices(boolean isSimplified, List<Device> devices) {
        if (isSimplified) {
            return devices;
        }
        // Names are resolved before sorting so that the comparator sees the resolved devices.
        List<Device> resultList = resolveDeviceNames(devices);
        return resultList.stream().sorted((Comparator<Device>) new DeviceComparator()).collect(Collectors.toList());
    }

    /**
     * Orders by device type id, then device number, both as text with nulls first; for example
     * devNo "10" sorts before "2" because the comparison is by character.
     */
    private static final Comparator<Device> DEVICE_ORDER =
            Comparator.comparing(Device::getDeviceTypeId, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
                    .thenComparing(Device::getDevNo, Comparator.nullsFirst(Comparator.<String>naturalOrder()));

    /**
     * Static entry point for DEVICE_ORDER, returning negative, zero or positive like any
     * Comparator.
     */
    public static int compareDevices(Device first, Device second) {
        return DEVICE_ORDER.compare(first, second);
    }

    /**
     * 获取首页KPI
     */
    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        // This reads the connector held by this object, while isChargeHost and getCmdTypeSignal
        // read ServiceFacade.getConnector(); both must agree for the same connection to take the
        // same path.
        String connDeviceType = (String) Optional.ofNullable(connector.getSupportFeature())
                .map(new ConnDeviceTypeMapper()).orElse("");
        // Connection type "24" switches to the charge-host home KPIs; any other value, including
        // an empty one when no support feature exists, reads the groups of device "1" with type
        // "32769".
        if ("24".equalsIgnoreCase(connDeviceType)) {
            return buildHomeKpiForChargeHost();
        }
        return getKpiGroupsByDevice("1", "32769");
    }

    /**
     * 查询单个设备的单个信号值
     *
     * @param devId 用于查询的设备ID
     * @param sigId 用于查询的信号ID
     * @return 信号值列表
     */
    public final List<LinkedHashMap<String, String>> querySignalValues(String devId, String sigId) {
        // Builds a one-entry request and returns the raw reply, one map per device with the signal
        // id as key; the call blocks until the service answers.
        ArrayList<BinSignalParam> params = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = devId;
        param.sigIds = Collections.singletonList(sigId);
        params.add(param);
        return signalServiceApi.getSignalSync(params);
    }

    /**
     * 查询充电枪列表
     */
    @Override
    public Observable<BaseResponse<List<GunConfigBean>>> getGunConfigList() {
        // Both device lists are fetched from the same filtered device list and paired by zip;
        // buildGunConfigs then does further synchronous signal reads on the zip's emitting thread.
        return Observable.zip(getDevicesByTypeId("0xb20d"), getDevicesByTypeId("0xb2e6"), this::buildGunConfigs);
    }

    public final BaseResponse<List<GunConfigBean>> buildGunConfigs(BaseResponse<List<Device>> gun,
            BaseResponse<List<Device>> spc) {
        // Both lists must be successful and non-empty; an empty SPC list fails the whole call even
        // when guns exist.
        if (!checkDeviceListResponses(gun, spc)) {
            return BaseResponse.fail("request device list fail");
        }
        List<Device> spcDevices = spc.getData();
        AppLogger.info(TAG, "spc list size is " + spcDevices.size());
        // All SPC signals are read in one batch before the guns are processed, so each gun is
        // matched against the same snapshot.
        List<SpcSignalInfoBean> spcSignalInfoList = buildSpcSignalInfos(spcDevices);
        List<Device> gunDevices = gun.getData();
        // The list returned here is then appended to, one entry per gun that found a matching SPC;
        // guns without one are left out rather than failing the call.
        List<GunConfigBean> gunInfoList = LogListHelper.logAndNewList(TAG,
                new Object[]{"gun list size is " + gunDevices.size()});
        gunDevices.forEach(gunDevice -> buildGunConfig(gunDevice, spcSignalInfoList).ifPresent(gunInfoList::add));
        return BaseResponse.succeed(gunInfoList);
    }

    public final List<SpcSignalInfoBean> buildSpcSignalInfos(List<Device> spcList) {
        List<BinSignalParam> binSignalParams = new ArrayList<>();
        spcList.forEach(spcDevice -> {
            BinSignalParam binSignalParam = new BinSignalParam();
            binSignalParam.devId = spcDevice.getDeviceId();
            // Each SPC device contributes one param with the two gun-number signals and the two
            // QR-code signals; buildGunConfig compares the gun numbers with each gun's 0x1001
            // value.
            binSignalParam.sigIds = Arrays.asList(
                    "0x101d",
                    "0x101e",
                    "0x201b",
                    "0x201c"
            );
            binSignalParams.add(binSignalParam);
        });
        // One request covers every SPC device; the reply carries one map per device that answered.
        List<LinkedHashMap<String, String>> spcSignalList = signalServiceApi.getSignalSync(binSignalParams);
        if (Kits.isEmpty(spcSignalList)) {
            return LogListHelper.logAndNewList(TAG, new Object[]{"request spc device fail"});
        }
        // A reply shorter than the device list only skips this log line; processing continues with
        // the maps that did arrive.
        if (spcSignalList.size() == spcList.size()) {
            AppLogger.info(TAG, "request spc device success");
        }
        // The QR-code signal definitions are looked up once, and the same two objects are attached
        // to every SPC bean.
        LiveSignalInfo leftQrcodeSignalInfo = getSignalInfo("0xb2e6", "0x201b");
        LiveSignalInfo rightQrcodeSignalInfo = getSignalInfo("0xb2e6", "0x201c");
        List<SpcSignalInfoBean> spcSignalInfoList = new ArrayList<>();
        // Missing signals become empty strings, so the gun-number getters never return null for
        // keys that are absent.
        spcSignalList.forEach(map -> {
            SpcSignalInfoBean spcSignalInfoBean = new SpcSignalInfoBean();
            spcSignalInfoBean.setLeftGunNumber(map.getOrDefault("0x101d", ""));
            spcSignalInfoBean.setRightGunNumber(map.getOrDefault("0x101e", ""));
            spcSignalInfoBean.setLeftGunQrCode(map.getOrDefault("0x201b", ""));
            spcSignalInfoBean.setRightGunQrCode(map.getOrDefault("0x201c", ""));
            spcSignalInfoBean.setDevId(map.getOrDefault("devid", ""));
            spcSignalInfoBean.setLeftGunQrcodeSignalInfo(leftQrcodeSignalInfo);
            spcSignalInfoBean.setRightGunQrcodeSignalInfo(rightQrcodeSignalInfo);
            // A map without a "devid" entry is dropped, because its SPC device could not be
            // identified.
            if (!Kits.isEmptySting(spcSignalInfoBean.getDevId())) {
                // Links the bean to the Device with the same id; if several devices share the id,
                // the last one in spcList wins.
                spcList.forEach(spcDevice -> {
                    if (TextUtils.equals(spcDevice.getDeviceId(), spcSignalInfoBean.getDevId())) {
                        spcSignalInfoBean.setSpcDevice(spcDevice);
                    }
                });
                spcSignalInfoList.add(spcSignalInfoBean);
            }
        });
        return spcSignalInfoList;
    }

    /**
     * 校验充电枪和SPC设备列表是否都查询成功且非空
     *
     * @param gun 充电枪设备列表
     * @param spc SPC设备列表
     * @return 是否都成功
     */
    public final boolean checkDeviceListResponses(BaseResponse<List<Device>> gun, BaseResponse<List<Device>> spc) {
        if (!gun.isSuccess() || Kits.isEmpty(gun.getData())) {
            AppLogger.error(TAG, "request gun list fail");
            return false;
        }
        if (!spc.isSuccess() || Kits.isEmpty(spc.getData())) {
            AppLogger.error(TAG, "request spc list fail");
            return false;
        }
        return true;
    }

    public final Optional<GunConfigBean> buildGunConfig(Device gunDevice,
            List<SpcSignalInfoBean> spcInfoList) {
        GunConfigBean gunInfoBean = new GunConfigBean();
        gunInfoBean.setGunDevice(gunDevice);
        String gunDeviceId = gunDevice.getDeviceId();
        // 获取充电主机编号
        List<LinkedHashMap<String, String>> chargerNumbers = querySignalValues(gunDeviceId, SIG_0X1001);
        // Each gun costs one more synchronous request, so a list of N guns issues N requests after
        // the single SPC batch.
        if (Kits.isEmpty(chargerNumbers)) {
            AppLogger.error(TAG, "request charger number fail, gunDevId: " + gunDeviceId);
            return Optional.empty();
        }
        // An absent 0x1001 gives an empty number, which then matches any SPC whose left or right
        // gun number was also absent and so defaulted to "".
        String chargerNumber = chargerNumbers.get(0).getOrDefault(SIG_0X1001, "");
        AppLogger.info(TAG, "gunDeviceId is " + gunDevice.getDeviceId() + "chargerNumber is " + chargerNumber);
        gunInfoBean.setChargerNumber(chargerNumber);
        // 左枪编号与充电主机编号一致
        Optional<SpcSignalInfoBean> leftGun = spcInfoList.stream()
                .filter(spcSignalInfoBean -> spcSignalInfoBean.getLeftGunNumber().equals(chargerNumber))
                .findFirst();
        // The left side is checked before the right, so if one SPC lists the same number on both
        // sides, or two SPCs list it, the first left-side match wins.
        if (leftGun.isPresent()) {
            SpcSignalInfoBean spcSignalInfoBean = leftGun.get();
            gunInfoBean.setSpcDeviceId(spcSignalInfoBean.getDevId());
            gunInfoBean.setSpcDevice(spcSignalInfoBean.getSpcDevice());
            // Records which side of the SPC the gun is on, and takes the QR code and QR signal
            // definition from that side.
            gunInfoBean.setLeftGunInSpc(true);
            gunInfoBean.setQrCode(spcSignalInfoBean.getLeftGunQrCode());
            gunInfoBean.setGunQrcodeSignalInfo(spcSignalInfoBean.getLeftGunQrcodeSignalInfo());
            return Optional.of(gunInfoBean);
        }
        // 右枪
        Optional<SpcSignalInfoBean> rightGun = spcInfoList.stream()
                .filter(spcSignalInfoBean -> spcSignalInfoBean.getRightGunNumber().equals(chargerNumber))
                .findFirst();
        // Reached only when no SPC lists this number as its left gun.
        if (rightGun.isPresent()) {
            SpcSignalInfoBean spcSignalInfoBean = rightGun.get();
            gunInfoBean.setSpcDeviceId(spcSignalInfoBean.getDevId());
            gunInfoBean.setSpcDevice(spcSignalInfoBean.getSpcDevice());
            gunInfoBean.setLeftGunInSpc(false);
            gunInfoBean.setQrCode(spcSignalInfoBean.getRightGunQrCode());
            gunInfoBean.setGunQrcodeSignalInfo(spcSignalInfoBean.getRightGunQrcodeSignalInfo());
            return Optional.of(gunInfoBean);
        }
        // 充电枪没有找到关联的SPC设备
        if (gunInfoBean.getSpcDevice() == null) {
            // At this point no SPC device has been set on the bean, so the log is written whenever
            // neither side matched.
            AppLogger.error(TAG, "gunInfoBean not found spcDevice");
        }
        return Optional.empty();
    }

    /**
     * 获取充电枪自定义编号
     *
     * @param gunDevice 充电枪设备
     * @return 充电枪配置信息
     */
    public final Optional<GunConfigBean> buildCustomGunConfig(Device gunDevice) {
        GunConfigBean gunInfoBean = new GunConfigBean();
        gunInfoBean.setGunDevice(gunDevice);
        String gunDeviceId = gunDevice.getDeviceId();
        // 获取充电枪自定义编号
        List<LinkedHashMap<String, String>> chargerNumbers = querySignalValues(gunDeviceId, "0x2095");
        // A failed read drops this gun from the result instead of failing the whole list.
        if (Kits.isEmpty(chargerNumbers)) {
            AppLogger.error(TAG, "request gun custom number fail, gunDevId: " + gunDeviceId);
            return Optional.empty();
        }
        // Only the first map of the reply is used, and a missing 0x2095 gives an empty custom
        // number.
        gunInfoBean.setCustomGunNum(chargerNumbers.get(0).getOrDefault("0x2095", ""));
        // The signal definition comes from the 0xb20d type table and is a clone, so callers may
        // change it without affecting other guns.
        gunInfoBean.setCustomGunNumSignalInfo(getSignalInfo("0xb20d", "0x2095"));
        return Optional.of(gunInfoBean);
    }

    /**
     * 获取功率拓扑（充电枪与能量路由板）
     */
    @Override
    public Observable<BaseResponse<PowerTopologyBean>> getPowerTopology() {
        // Both device lists are paired by zip; the static builder makes the bare beans, and
        // fillPowerTopology then reads each device's signals one request at a time.
        return Observable
                .zip(getDevicesByTypeId(DeviceType.DC_CHARGING_GUN.typeId),
                        getDevicesByTypeId(DeviceType.ENERGY_ROUTING_BOARD.typeId),
                        LiveBinMonitorService::buildPowerTopology)
                .map(this::fillPowerTopology);
    }

    public static BaseResponse<PowerTopologyBean> buildPowerTopology(BaseResponse<List<Device>> gunResponse,
            BaseResponse<List<Device>> boardResponse) {
        PowerTopologyBean powerTopologyBean = new PowerTopologyBean();
        // When either request fails, the bean is still wrapped in a success response but its lists
        // stay unset, and fillPowerTopology is left to report the failure.
        if (gunResponse.isSuccess() && boardResponse.isSuccess()) {
            powerTopologyBean.setChargerBeanList(gunResponse.getData().stream()
                    .map(LiveBinMonitorService::toChargerBean).collect(Collectors.toList()));
            powerTopologyBean.setEnergyRoutingBoardList(boardResponse.getData().stream()
                    .map(LiveBinMonitorService::toEnergyRoutingBoard).collect(Collectors.toList()));
            return BaseResponse.succeed(powerTopologyBean);
        }
        AppLogger.error(TAG,
                "GetGunData " + gunResponse.isSuccess() + ", getModuleData " + boardResponse.isSuccess());
        return BaseResponse.succeed(powerTopologyBean);
    }

    public final BaseResponse<PowerTopologyBean> fillPowerTopology(BaseResponse<PowerTopologyBean> response) {
        // A topology without chargers is treated as a failure even when routing boards exist.
        if (response.isSuccess() && !Kits.isEmpty(response.getData().getChargerBeanList())) {
            PowerTopologyBean data = response.getData();
            // Chargers and boards are filled in place, with one synchronous request per device,
            // before the board filter runs.
            data.getChargerBeanList().forEach(this::fillChargerBean);
            data.getEnergyRoutingBoardList().forEach(this::fillEnergyRoutingBoard);
            // 只保留端口数不为0的能量路由板
            data.setEnergyRoutingBoardList(data.getEnergyRoutingBoardList().stream()
                    .filter((Predicate<PowerTopologyBean.EnergyRoutingBoard>) new EnergyRoutingBoardPredicate())
                    .collect(Collectors.toList()));
            // The filtered board list replaces the original on the same bean, and that bean is
            // returned.
            return BaseResponse.succeed(data);
        }
        AppLogger.error(TAG, "Request device data is error");
        return BaseResponse.fail();
    }

    public static boolean isPortNumberNotZero(PowerTopologyBean.EnergyRoutingBoard board) {
        // The comparison is exact on text, so "00" or a blank port number still counts as not
        // zero.
        return !TextUtils.equals("0", board.getPortNumber());
    }

    public final void fillChargerBean(PowerTopologyBean.ChargerBean chargerBean) {
        // Reads this charger's signals and copies them onto the bean; an empty reply leaves the
        // bean unchanged apart from an error log.
        fillChargerInfo(chargerBean, queryChargerSignals(chargerBean.getChargerDeviceId()));
    }

    public final void fillEnergyRoutingBoard(PowerTopologyBean.EnergyRoutingBoard board) {
        fillBoardInfo(board, queryBoardSignals(board.getDeviceId()));
    }

    public static PowerTopologyBean.ChargerBean toChargerBean(Device gunDevice) {
        PowerTopologyBean.ChargerBean gunBean = new PowerTopologyBean.ChargerBean();
        gunBean.setChargerDeviceId(gunDevice.getDeviceId());
        return gunBean;
    }

    /**
     * getFilteredEquipmentList is called on subscription through observeDevices, and a null list
     * becomes an empty one so the map steps downstream can test isEmpty.
     */
    public final ObservableSource<List<Device>> requestFilteredDevices() {
        List<Device> list = getFilteredEquipmentList();
        return Observable.just(list == null ? new ArrayList<Device>() : list);
    }

    public final Observable<List<Device>> observeDevices() {
        // Shared source for getDevice, getDevicesByTypeId, getDevicesByTypeIds and getDevicesPage;
        // each subscription reads a fresh device list.
        return Observable.defer(this::requestFilteredDevices);
    }

    public static PowerTopologyBean.EnergyRoutingBoard toEnergyRoutingBoard(Device equipment) {
        PowerTopologyBean.EnergyRoutingBoard board = new PowerTopologyBean.EnergyRoutingBoard();
        board.setDeviceId(equipment.getDeviceId());
        return board;
    }

    public final void fillChargerInfo(
            PowerTopologyBean.ChargerBean chargerBean, List<LinkedHashMap<String, String>> signalInfos) {
        // A null bean is checked after the signal list, and both cases give the same log and leave
        // the bean untouched.
        if (CollectionUtil.isEmpty(signalInfos) || chargerBean == null) {
            AppLogger.error(TAG, "Charger list is empty");
            return;
        }
        Map<String, String> gunInfoMap = new HashMap<>();
        // All maps are merged, so if two maps carry the same key, the one later in the list wins.
        for (LinkedHashMap<String, String> item : signalInfos) {
            gunInfoMap.putAll(item);
        }
        chargerBean.setChargerNumber(gunInfoMap.getOrDefault(SIG_0X1001, ""));
        chargerBean.setChargerAttributes(gunInfoMap.getOrDefault("0x2060", ""));
        String linkStatus = gunInfoMap.getOrDefault("0x207c", "");
        PowerTopologyBean.PortDetail portDetail =
                buildPortDetail(gunInfoMap, "0x2076", "0x2077", "0x2078");
        // Both circuit-1 ports share the single link status 0x207c.
        portDetail.setLinkStatus(linkStatus);
        chargerBean.addPortDetailToList(portDetail);
        portDetail =
                buildPortDetail(gunInfoMap, "0x2079", "0x207a", "0x207b");
        portDetail.setLinkStatus(linkStatus);
        chargerBean.addPortDetailToList(portDetail);
        // A missing circuit-number signal is parsed with 1 passed as the fallback, so older
        // devices behave as single-circuit.
        int circuitNumber = Kits.parseInt(
                gunInfoMap.get(SignalDefinition.DC_GUN_POWER_CIRCUIT_NUM.signalId),
                1);
        AppLogger.info(TAG, "circuitNumber is " + circuitNumber);
        chargerBean.setCircuitNumber(circuitNumber);
        // Only the value 2 adds the second circuit's ports, giving four port details; 1, 3 or an
        // unparsable value leave two.
        if (circuitNumber == 2) {
            fillCircuit2PortDetails(chargerBean, gunInfoMap);
        }
    }

    public final void fillCircuit2PortDetails(PowerTopologyBean.ChargerBean chargerBean, Map<String, String> gunInfoMap) {
        // The second circuit has its own link status, shared by both of its ports; missing ids
        // give empty strings.
        String circuit2LinkStatus =
                gunInfoMap.getOrDefault(SignalDefinition.DC_GUN_CIRCUIT2_WIRE_CONNECTION_STATUS.signalId, "");
        PowerTopologyBean.PortDetail circuit2PortDetail1 =
                buildPortDetail(gunInfoMap,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT1_LOCATED_MATRIXS_SEQ.signalId,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT1_SEQ_IN_LOCATED_MATRIX.signalId,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT1_PROPERTY.signalId);
        circuit2PortDetail1.setLinkStatus(circuit2LinkStatus);
        chargerBean.addPortDetailToList(circuit2PortDetail1);
        PowerTopologyBean.PortDetail circuit2PortDetail2 =
                buildPortDetail(gunInfoMap,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT2_LOCATED_MATRIXS_SEQ.signalId,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT2_SEQ_IN_LOCATED_MATRIX.signalId,
                        SignalDefinition.DC_GUN_CIRCUIT2_PORT2_PROPERTY.signalId);
        circuit2PortDetail2.setLinkStatus(circuit2LinkStatus);
        chargerBean.addPortDetailToList(circuit2PortDetail2);
    }

    public final void fillBoardInfo(PowerTopologyBean.EnergyRoutingBoard board,
            List<LinkedHashMap<String, String>> listData) {
        // An empty list or a null board both end at the error log below without changing the
        // board.
        if (!CollectionUtil.isEmpty(listData) && board != null) {
            Map<String, String> boardInfoMap = new HashMap<>();
            for (LinkedHashMap<String, String> item : listData) {
                boardInfoMap.putAll(item);
            }
            for (Map.Entry<String, String> entry : boardInfoMap.entrySet()) {
                String key = entry.getKey();
                // Only 0x104a and 0x200a are copied; other keys in the merged map are ignored, and
                // absent keys leave the fields as they were.
                if ("0x104a".equals(key)) {
                    board.setClkIndex(Optional.of(entry.getValue()).orElse(""));
                } else if ("0x200a".equals(key)) {
                    board.setPortNumber(Optional.of(entry.getValue()).orElse(""));
                }
            }
            // Returning here keeps the error log only for the empty or null case.
            return;
        }
        AppLogger.error(TAG, "Board list is empty");
    }

    public final List<LinkedHashMap<String, String>> queryBoardSignals(String devId) {
        ArrayList<BinSignalParam> params = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = devId;
        // One param with exactly the two signals fillBoardInfo reads.
        param.sigIds = Arrays.asList("0x104a", "0x200a");
        params.add(param);
        return signalServiceApi.getSignalSync(params);
    }

    public final List<LinkedHashMap<String, String>> queryChargerSignals(String devId) {
        ArrayList<BinSignalParam> params = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = devId;
        List<String> baseSigIds = Arrays.asList("0x1001", "0x2060", "0x2076", "0x2077", "0x2078", "0x2079",
                "0x207a", "0x207b", "0x207c");
        List<String> sigIds = new ArrayList<>(baseSigIds);
        // The fixed ids feed the first circuit and the charger fields; the ids from
        // SignalDefinition.gunSignalIds cover the circuit number and the second circuit read in
        // fillCircuit2PortDetails.
        sigIds.addAll(SignalDefinition.gunSignalIds());
        param.sigIds = sigIds;
        params.add(param);
        return signalServiceApi.getSignalSync(params);
    }

    public final PowerTopologyBean.PortDetail buildPortDetail(Map<String, String> gunInfoMap, String mSeqId,
            String nSeqId, String portPropertyId) {
        // Each missing id becomes "", so a port detail is always built, even when the device
        // reported none of its signals.
        String portMNum = gunInfoMap.getOrDefault(mSeqId, "");
        String portNNum = gunInfoMap.getOrDefault(nSeqId, "");
        String portProperty = gunInfoMap.getOrDefault(portPropertyId, "");
        return new PowerTopologyBean.PortDetail(portMNum, portNNum, portProperty);
    }

    /**
     * 获取设备KPI分组
     */
    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String deviceId,
            @NonNull String deviceTypeId) {
        // The signal list query and grouping run on subscription, not when this method is called.
        return Observable.defer(() -> getKpiInfoListSync(deviceId, deviceTypeId));
    }

    public final ObservableSource<BaseResponse<List<KpiGroup>>> getKpiInfoListSync(String deviceId, String deviceTypeId) {
        List<KpiGroup> kpiGroupList = buildKpiGroups(deviceId, deviceTypeId);
        // An empty grouping, whether from no signals or from all of them being left out for a
        // charge host, becomes error code -1.
        if (kpiGroupList.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "");
        }
        AppLogger.info(TAG, kpiGroupList.toString());
        return Observable.just(new BaseResponse<>(kpiGroupList));
    }

    public final List<KpiGroup> buildKpiGroups(String deviceId, String deviceTypeId) {
        List<LiveSignalInfo> signalInfoList = queryBinSignalList(deviceId, deviceTypeId);
        // Returning here keeps the sort below from touching the empty list.
        if (CollectionUtil.isEmpty(signalInfoList)) {
            return Collections.emptyList();
        }
        List<KpiGroup> result = new ArrayList<>();
        // 按groupId排序
        signalInfoList.sort(Comparator.comparingInt((ToIntFunction<LiveSignalInfo>) new SignalIndexExtractor()));
        // Groups are formed from runs: a new KpiGroup starts whenever the group id differs from
        // the previous kept signal, so ids "1","1","2" give two groups of 2 and 1 entries, and the
        // sort above is what keeps equal ids together.
        String lastGroupId = null;
        List<KpiInfo> currentList = null;
        for (LiveSignalInfo signalInfo : signalInfoList) {
            // Signals of a category the helper has switched on are left out when isChargeHost()
            // is true. A group made only of such signals is never created.
            if (SpecSignalDataUtils.isCategoryEnabled(signalInfo.getSigCategory2()) && isChargeHost()) {
                continue;
            }
            // The null check makes the first kept signal always open a group; afterwards, signals
            // with a null group id also compare as different from a non-null one.
            if (lastGroupId == null || !TextUtils.equals(lastGroupId, signalInfo.getGroupId())) {
                lastGroupId = signalInfo.getGroupId();
                KpiGroup kpiGroup = new KpiGroup();
                kpiGroup.setGroupName(signalInfo.getGroupName());
                currentList = new ArrayList<>();
                kpiGroup.setKpiInfoList(currentList);
                result.add(kpiGroup);
            }
            // currentList always points at the last group created, so entries land in the group
            // opened by their run.
            currentList.add(toKpiInfo(signalInfo));
        }
        return result;
    }

    /**
     * 当前连接的设备类型是否为充电主机
     */
    public static int getSignalIndex(LiveSignalInfo signalInfo) {
        // Parses the group id as an int, giving 0 when it cannot be parsed.
        return StringUtils.strToInt(signalInfo.getGroupId(), ZERO_INT);
    }

    public static boolean hasSignalId(LiveSignalInfo signalInfo) {
        // True when the signal id is neither null nor empty according to StringUtils.
        return !StringUtils.isEmptySting(signalInfo.getSignalId());
    }

    public final boolean isChargeHost() {
        // Reads the connection type through the static ServiceFacade connector rather than
        // this.connector; a missing connector or feature gives "" and so false.
        return "24".equals((String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper()).orElse(""));
    }

    public final KpiInfo toKpiInfo(LiveSignalInfo signalInfo) {
        KpiInfo kpiInfo = new KpiInfo();
        // 数据类型名
        final String sigEnum = signalInfo.getDataTypeStr();
        // 数据类型
        final byte dataType = signalInfo.getDataType();
        kpiInfo.setSigName(signalInfo.getLanguageValue());
        // Enum values are looked up in the signal's own enum map by their raw value; a raw value
        // absent from the map becomes "NA".
        if ("ENUM".equals(sigEnum)) {
            kpiInfo.setSigValue(valueOrNa(signalInfo.getEnumNameRes().get(signalInfo.getSigValue())));
        } else if (BinDataType.isNumericType(dataType)) {
            kpiInfo.setSigValue(valueOrNa(ValueFormatter.format(dataType, signalInfo.getSigValue())));
        } else {
            kpiInfo.setSigValue(valueOrNa(signalInfo.getSigValue()));
        }
        kpiInfo.setSigUnit(signalInfo.getUnit());
        return kpiInfo;
    }

    private String valueOrNa(@Nullable String str) {
        // null, "" and whitespace-only text such as "  " all become "NA"; any other text is
        // returned unchanged.
        if (str == null || str.isEmpty() || str.trim().isEmpty()) {
            return NA_VALUE;
        }
        return str;
    }

    @Override
    public Observable<BaseResponse<Device>> getDevice(@NonNull String devId) {
        // The lookup runs against the filtered device list at subscription time.
        return observeDevices().map(devices -> findDevice(devId, devices));
    }

    public final BaseResponse<Device> findDevice(String devId, List<Device> devices) {
        // Each failure case here returns code -1 with an empty message, so callers cannot tell an
        // empty list from an unknown id.
        if (devices.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        Device device = null;
        // The first device with this exact id is taken, and names are then resolved for that one
        // device only.
        for (Device devItem : devices) {
            if (TextUtils.equals(devId, devItem.getDeviceId())) {
                device = devItem;
                break;
            }
        }
        if (device == null) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> list = resolveDeviceNames(Collections.singletonList(device));
        if (list.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(list.get(0));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDeviceList() {
        // Type id "0" is passed to the same type filter as other lookups, and then only the first
        // device of each type id is kept.
        return getDevicesByTypeId("0").map(LiveBinMonitorService::filterDistinctDeviceTypes);
    }

    public static BaseResponse<List<Device>> filterDistinctDeviceTypes(BaseResponse<List<Device>> response) {
        if (response.getData() != null) {
            // A new filter instance is made per call, so its record of types seen does not carry
            // over between calls.
            response.setData(response.getData().stream().filter(new DistinctDeviceTypeFilter())
                    .collect(Collectors.toList()));
        }
        return response;
    }

    public final List<Device> getFilteredEquipmentList() {
        // Reads the device list synchronously each time and keeps the devices DeviceFilter
        // accepts.
        return monitorServiceApi.getEquipmentList()
                .stream()
                .filter((Predicate<Device>) new DeviceFilter())
                .collect(Collectors.toList());
    }

    public static boolean isNotBleDevice(Device device) {
        // True for any device whose type id differs from BLE_DEVICE_TYPE_ID, ignoring case.
        return !BLE_DEVICE_TYPE_ID.equalsIgnoreCase(device.getDeviceTypeId());
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(
            @NonNull String devTypeId) {
        // Filtering and name resolution run on subscription, once per subscriber.
        return observeDevices()
                .map(datas -> filterDevicesByType(devTypeId, datas));
    }

    public final BaseResponse<List<Device>> filterDevicesByType(String devTypeId, List<Device> datas) {
        // The list is checked three times: before names are resolved, after, and after type
        // filtering, and each empty result gives code -1.
        if (datas.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> resultList = resolveDeviceNames(datas);
        if (resultList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> dataList = new DeviceTypeFilter().filterByType(resultList, devTypeId);
        if (dataList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        // The list from the type filter is sorted in place by father id and then by the number in
        // the name.
        dataList.sort(new ChargerComparator());
        return new BaseResponse<>(dataList);
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeIds(@NonNull List<String> devTypeId) {
        // Same checks and ordering as filterDevicesByType, but a device passes when its type is
        // any of the given ids.
        return observeDevices().map(datas -> filterDevicesByTypes(devTypeId, datas));
    }

    public final BaseResponse<List<Device>> filterDevicesByTypes(List<String> devTypeIds, List<Device> datas) {
        if (datas.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> resultList = resolveDeviceNames(datas);
        if (resultList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> dataList = new DeviceTypeFilter().filterByTypes(resultList, devTypeIds);
        if (dataList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        dataList.sort(new ChargerComparator());
        return new BaseResponse<>(dataList);
    }

    @Override
    public Observable<List<ElabelBean>> getElabelList() {
        // The device page comes from the DeviceApi service registered with the connector, not
        // necessarily this object; the exported item's object is then flattened and grouped by
        // equipment id.
        return connector.getService(DeviceApi.class)
                .getDevicesPage("0", 0)
                .flatMap(this::exportDeviceElabels)
                .map(LiveBinMonitorService::toArrayList)
                .map(LiveBinMonitorService::flattenList)
                .flatMap(LiveBinMonitorService::parseElabels);
    }

    public static Object unwrapData(BaseResponse<?> response) {
        return response.getData();
    }

    public static ArrayList toArrayList(FileDownloadItem item) {
        Object obj = item.getObj();
        // Any object other than an ArrayList, including null, becomes an empty list, so the label
        // grouping sees nothing instead of failing.
        if (obj instanceof ArrayList) {
            return (ArrayList) obj;
        }
        return new ArrayList<>();
    }

    public static List flattenList(ArrayList list) {
        // Each element is replaced by the stream StreamFlattener gives for it, and the results are
        // joined into one list.
        return (List) list.stream().flatMap(new StreamFlattener()).collect(Collectors.toList());
    }

    public static ObservableSource<List<ElabelBean>> parseElabels(List list) {
        return ElabelDataUtil.groupByEquipIdAsync(list, true);
    }

    public final ObservableSource<FileDownloadItem> exportDeviceElabels(BaseResponse<List<Device>> devList) {
        // getSupportFeature is used without a null check here, so a connector must have a support
        // feature before labels are exported.
        String supportFeatureStr = connector.getSupportFeature().getConnDeviceType();
        List<Device> deviceList = devList.getData();
        // With no devices, an empty FileDownloadItem is emitted instead of running an export.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getElectronicLabelDeviceList getDeviceList by CMD 030D or 430D, deviceList = null.");
            return Observable.just(new FileDownloadItem());
        }
        List<Device> midDeviceList = new ArrayList<>();
        // The tree is flattened first so that child devices get label entries as well as the
        // top-level ones.
        collectDeviceTree(deviceList, midDeviceList);
        AppLogger.debug(TAG, "midDeviceList= " + midDeviceList);
        Map<String, List<String>> deviceMap;
        // Connection type "2" or the label-value feature flag selects the table the service
        // provides; "3" and "4" use the DPS table; anything else uses the fixed table.
        if (TextUtils.equals(supportFeatureStr, "2")
                || SupportFeature.dealCheckFeature("feature_electronic_label_value_elabel")) {
            deviceMap = buildServiceElabelMap(midDeviceList);
        } else if (TextUtils.equals(supportFeatureStr, "4") || TextUtils.equals(supportFeatureStr, "3")) {
            deviceMap = buildDpsElabelMap(supportFeatureStr, midDeviceList);
        } else {
            deviceMap = buildElabelMap(midDeviceList);
        }
        // isSupportLabelValue is false and the path is null, so the exporter's own directory is
        // used.
        return exportLabelFile(DEFAULT_EXPORT_TYPE, midDeviceList, deviceMap, false, null);
    }

    /**
     * 获取service的电子标签信号
     *
     * @param midDeviceList 设备列表
     */
    public final Map<String, List<String>> buildServiceElabelMap(List<Device> midDeviceList) {
        Map<String, List<String>> deviceMap;
        // The table is a list of maps from device type id to label signal ids, requested with
        // argument 0.
        ArrayList<Map<String, ArrayList<String>>> serviceSignalInfo = monitorServiceApi.getServiceSignalInfo(ZERO_INT);
        deviceMap = new HashMap<>();
        // With no table from the service, this falls back to the fixed table in buildElabelMap.
        if (serviceSignalInfo == null || serviceSignalInfo.size() <= 0) {
            deviceMap = buildElabelMap(midDeviceList);
        } else {
            // For each device, every map in the table is checked; if several maps list its type,
            // the last one wins, and devices whose type appears in none get no entry.
            for (Device device : midDeviceList) {
                for (Map<String, ArrayList<String>> map : serviceSignalInfo) {
                    if (map.get(device.getDeviceTypeId()) != null) {
                        deviceMap.put(device.getDeviceId(), map.get(device.getDeviceTypeId()));
                    }
                }
            }
        }
        return deviceMap;
    }

    public final Map<String, List<String>> buildElabelMap(List<Device> deviceList) {
        Map<String, List<String>> deviceMap = new HashMap<>();
        for (Device device : deviceList) {
            // Unlike the other types, 0x8001 devices are keyed by the fixed id "0x0001" rather
            // than their own id, so several of them collapse into one entry.
            if ("0x8001".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1163");
                sigList.add("1164");
                // Every branch builds a fresh list, so entries never share a list instance.
                deviceMap.put("0x0001", sigList);
            } else if ("0x8019".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1042");
                sigList.add("1043");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x8002".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1039");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x8023".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1114");
                sigList.add("1115");
                sigList.add("1122");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x8033".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("100b");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x9029".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1015");
                deviceMap.put(device.getDeviceId(), sigList);
            } else {
                // Devices of any other type are logged and left out of the map.
                AppLogger.info(TAG, "get11CElabel db.getDeviceTypeId nothingness");
            }
        }
        return deviceMap;
    }

    public final Map<String, List<String>> buildDpsElabelMap(String deviceType,
            List<Device> midDeviceList) {
        Map<String, List<String>> deviceMap = new HashMap<>();
        for (Device device : midDeviceList) {
            // The first branch tests the device id, not the type id, so device "0x0001" takes this
            // branch whatever its type.
            if ("0x0001".equals(device.getDeviceId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1163");
                // Type "4" adds 1164, while "3" leaves only 1163; for example type "3" gives
                // ["1163"] and "4" gives ["1163","1164"].
                if ("4".equals(deviceType)) {
                    sigList.add("1164");
                }
                deviceMap.put("0x0001", sigList);
            } else if ("0x8019".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1042");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x8002".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1039");
                deviceMap.put(device.getDeviceId(), sigList);
            } else if ("0x8175".equals(device.getDeviceTypeId())) {
                List<String> sigList = new ArrayList<>();
                sigList.add("1004");
                deviceMap.put(device.getDeviceId(), sigList);
            } else {
                AppLogger.info(TAG, "getDpsElabel not find deviceId");
            }
        }
        return deviceMap;
    }

    /**
     * 遍历树，获取自身及其子节点的device
     *
     * @param deviceList    来源树
     * @param midDeviceList 存储数组
     */
    public final void collectDeviceTree(List<Device> deviceList, List<Device> midDeviceList) {
        // Depth-first, parent before children: A with children B (which has child C) and D gives
        // A, B, C, D.
        for (Device device : deviceList) {
            midDeviceList.add(device);
            List<Device> children = device.getChildren();
            if (!CollectionUtil.isEmpty(children)) {
                collectDeviceTree(children, midDeviceList);
            }
        }
    }

    public final Optional<List<LinkedHashMap<String, String>>> querySignalsMulti(List<KpiInfo> list) {
        BinSignalParamList param = new BinSignalParamList();
        List<BinSignalParam> commands = new ArrayList<>();
        param.signalParams = commands;

        // The KPIs are split into two id lists by the two filters; a KPI accepted by both appears
        // in both requests, and one accepted by neither is not requested.
        List<String> systemSignalIds = list.stream().filter((Predicate<KpiInfo>) new KpiValidFilter())
                .map(KpiInfo::getSigId).collect(Collectors.toList());
        List<String> controllerSignalIds = list.stream().filter((Predicate<KpiInfo>) new KpiInfoFilter())
                .map(KpiInfo::getSigId).collect(Collectors.toList());

        // The 0x5028 param is added first and 0x5037 second, and both are sent even if one id list
        // is empty.
        BinSignalParam controllerSignal = new BinSignalParam();
        controllerSignal.devId = "0x5028";
        controllerSignal.sigIds = controllerSignalIds;
        commands.add(controllerSignal);

        BinSignalParam systemSignal = new BinSignalParam();
        systemSignal.devId = "0x5037";
        systemSignal.sigIds = systemSignalIds;
        commands.add(systemSignal);

        // The multi-signal call takes both params at once; an empty reply is reported as an empty
        // Optional.
        List<LinkedHashMap<String, String>> queryResult = signalServiceApi.getMultiSignal(param);
        if (Kits.isEmpty(queryResult)) {
            return Optional.empty();
        }
        return Optional.of(queryResult);
    }

    public static boolean isHostDevice(KpiInfo kpiInfo) {
        // True only for the exact text "0x5037"; isOmDevice does the same for "0x5028".
        return "0x5037".equals(kpiInfo.getDevId());
    }

    public static boolean isOmDevice(KpiInfo kpiInfo) {
        return "0x5028".equals(kpiInfo.getDevId());
    }

    /**
     * 获取充电连接状态
     */
    @Override
    public Observable<BaseResponse<ChargeConnectBean>> getChargeConnect() {
        ArrayList<BinSignalParam> binSignalParams = new ArrayList<>();
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = "0x5037";
        binSignalParam.sigIds = Collections.singletonList("0x2a35");
        binSignalParams.add(binSignalParam);
        // The read happens here when the method is called, not on subscription; an empty or null
        // reply, or a missing 0x2a35 value, ends as "".
        String connectStatus = (String) Optional.ofNullable(signalServiceApi.getSignalSync(binSignalParams))
                .filter(signalList -> !signalList.isEmpty())
                .map(new ListMapper())
                .map(new LinkedMapConverter())
                .orElse("");
        // A blank status is reported as failure, so a device that reports an empty value looks the
        // same as a failed request.
        if (Kits.isEmptySting(connectStatus)) {
            return Observable.just(BaseResponse.fail());
        }
        ChargeConnectBean connectBean = new ChargeConnectBean();
        connectBean.setConnectStatus(connectStatus);
        return Observable.just(BaseResponse.succeed(connectBean));
    }

    public static LinkedHashMap<String, String> convertList(List<LinkedHashMap<String, String>> signalList) {
        // Takes the first map of the reply; callers must make sure the list is not empty first.
        return signalList.get(0);
    }

    public static String mapSignalValues(LinkedHashMap<String, String> signalMap) {
        // A missing 0x2a35 gives "" rather than null.
        return signalMap.getOrDefault("0x2a35", "");
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        return null;
    }

    public final <T> ObservableTransformer<T, T> operationTransformer() {
        return new ResultTransformer();
    }

    // 导出期间将operation标记置为false，结束后恢复为true
    public static <T> ObservableSource<T> applyOperationFlag(Observable<T> upstream) {
        // The lifecycle hook runs on subscribe, and QueryTaskRunner runs both when the stream ends
        // and when it is disposed, so the flag work is done however the export stops.
        return upstream.doOnLifecycle(new DeviceEventConsumer(), Functions.EMPTY_ACTION)
                .doOnTerminate(new QueryTaskRunner())
                .doOnDispose(new QueryTaskRunner());
    }

    public static void trackSubscription(Disposable handle) {
        // Calls startMonitoring for any handle passed in; the handle itself is not read.
        startMonitoring();
    }

    public static void startMonitoring() {
        // Stores FALSE under "operation" through the content provider; stopMonitoring stores TRUE
        // under the same key.
        ContProviderUtils.put("operation", Boolean.FALSE);
    }

    public static void stopMonitoring() {
        ContProviderUtils.put("operation", Boolean.TRUE);
    }

    public final Observable<FileDownloadItem> exportLabelFile(int exportType, final List<Device> deviceList,
            final Map<String, List<String>> devSigs, final boolean isSupportLabelValue,
            String exportPath) {
        // create runs exportLabel once per subscriber, so subscribing twice starts two exports.
        return Observable.<FileDownloadItem>create(e -> exportLabel(exportType, exportPath, deviceList, devSigs,
                isSupportLabelValue, e)).compose(operationTransformer());
    }

    public final Observable<List<ElabelBean>> getElabelList(final List<Device> deviceList,
            final Map<String, List<String>> needExportDevSigs) {
        // The item's object is turned into the label list; anything that is not a List gives an
        // empty list.
        return exportElabelFile(deviceList, needExportDevSigs, null).map(LiveBinMonitorService::toElabelList);
    }

    public static List<ElabelBean> toElabelList(FileDownloadItem item) {
        // The cast is unchecked, so the list's elements are taken to be ElabelBean without testing
        // each one.
        if (item != null && item.getObj() instanceof List) {
            return (List) item.getObj();
        }
        return new ArrayList<>();
    }

    public final Observable<FileDownloadItem> exportElabelFile(final List<Device> deviceList,
            final Map<String, List<String>> devSigs,
            String exportPath) {
        // As with exportLabelFile, each subscription runs a new export.
        return Observable.<FileDownloadItem>create(e -> exportElabel(exportPath, deviceList, devSigs, e))
                .compose(operationTransformer());
    }

    @Override
    public Observable<BaseResponse<Map<SignalDefinition, String>>> getSignalValues() {
        // The self-check signals are read synchronously when this is called; the Observable only
        // carries the finished result.
        return setChargeHostSignals(buildInheritSignalInfos()).map(this::buildInheritResult);
    }

    public final BaseResponse<Map<SignalDefinition, String>> buildInheritResult(
            BaseResponse<List<ChargeHostSignalInfo>> res) {
        if (!res.isSuccess()) {
            AppLogger.error(TAG, "request signal list fail");
            return BaseResponse.fail();
        }
        List<ChargeHostSignalInfo> signalInfoList = res.getData();
        Map<SignalDefinition, String> result = new HashMap<>();
        // Every self-check signal gets a key in the result, so a signal missing from the reply
        // appears with "" rather than being absent.
        SignalDefinition.selfCheckSignals().forEach(signal -> putInheritSignalValue(signalInfoList, result, signal));
        AppLogger.info(TAG, "inherit result: " + result);
        return BaseResponse.succeed(result);
    }

    public final void putInheritSignalValue(List<ChargeHostSignalInfo> signalInfoList,
            Map<SignalDefinition, String> result, SignalDefinition signal) {
        // The first record accepted by the predicate supplies the value, and "" is used when none
        // matches.
        result.put(signal, (String) signalInfoList.stream().filter(new ChargeHostSignalPredicate(this, signal))
                .findFirst().map(new ChargeHostSignalInfoMapper()).orElse(""));
    }

    public static String extractSigValue(ChargeHostSignalInfo info) {
        // Reads the value straight from the record's signal info, which must not be null.
        return info.getSignalInfo().getSigValue();
    }

    public final List<ChargeHostSignalInfo> buildInheritSignalInfos() {
        // One synthetic record per self-check signal, built from that signal's own type id, device
        // id and signal id.
        return SignalDefinition.selfCheckSignals().stream().map(this::toChargeHostSignalInfo)
                .collect(Collectors.toList());
    }

    @Override
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getChargeHostSignals(
            String devTypeId, List<SignalDefinition> signalList) {
        // Empty input fails before any device request is made.
        if (Kits.isEmptySting(devTypeId) || Kits.isEmpty(signalList)) {
            return FailResultFactory.logAndReturnFail(TAG, new Object[]{"getMultiSignals exception for empty params"});
        }
        // Every requested signal must belong to the device type given, ignoring case; one mismatch
        // fails the call without a request.
        boolean isAllSame = signalList.stream().allMatch(signal -> signal.typeId.equalsIgnoreCase(devTypeId));
        if (!isAllSame) {
            return FailResultFactory.logAndReturnFail(TAG,
                    new Object[]{"getMultiSignals exception for non-consistent deviceTypeId"});
        }
        // The device list is fetched on subscription, and the records are then filled by one
        // batched signal read.
        return getDevicesByTypeId(devTypeId)
                .map(response -> buildChargeHostSignalInfos(signalList, response))
                .flatMap(this::setChargeHostSignals);
    }

    // 为每个设备生成所有待查询信号的信号信息
    public static List<ChargeHostSignalInfo> buildChargeHostSignalInfos(List<SignalDefinition> signalList,
            BaseResponse<List<Device>> response) {
        List<ChargeHostSignalInfo> result = new ArrayList<>();
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "request device list fail");
            return result;
        }
        if (Kits.isEmpty((Collection) response.getData())) {
            AppLogger.error(TAG, "empty device list");
            return result;
        }
        // Each definition is loaded once; below, every device gets its own clone so that setting
        // values for one device cannot overwrite another's.
        List<LiveSignalInfo> signalInfos = signalList.stream()
                .map(SignalInfoHelper::loadSignal).collect(Collectors.toList());
        // The result is the full product: 3 devices and 2 signals give 6 records, ordered device
        // by device.
        response.getData().forEach(device -> result.addAll(signalInfos.stream()
                .map(signalInfo -> new ChargeHostSignalInfo(device, signalInfo.clone()))
                .collect(Collectors.toList())));
        return result;
    }

    @Override
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> setChargeHostSignals(
            List<ChargeHostSignalInfo> infoList) {
        // The signal read happens when this method is called; an empty filled list, from bad input
        // or a failed request, becomes a failure.
        List<ChargeHostSignalInfo> result = fillSignalValues(infoList);
        if (Kits.isEmpty(result)) {
            return Observable.just(BaseResponse.fail());
        }
        return Observable.just(BaseResponse.succeed(result));
    }

    public final List<ChargeHostSignalInfo> fillSignalValues(List<ChargeHostSignalInfo> infoList) {
        // Each early exit returns an empty list, which setChargeHostSignals and
        // queryChargeHostSignals turn into failure.
        if (Kits.isEmpty(infoList)) {
            return LogListHelper.logAndNewList(TAG, new Object[]{"infoList is empty"});
        }
        // One incomplete record abandons the whole batch rather than just skipping that record.
        if (infoList.stream().anyMatch(new ChargeHostSignalPredicate2())) {
            return LogListHelper.logAndNewList(TAG,
                    new Object[]{"Requesting signal but signal information is incomplete"});
        }
        List<BinSignalParam> commands = new ArrayList<>();
        // Records are grouped by the key ChargeHostSignalMapper2 gives, and each group becomes one
        // param that uses the key as its device id, so the request has one param per group.
        infoList.stream().collect(Collectors.groupingBy((Function<ChargeHostSignalInfo, String>) new ChargeHostSignalMapper2()))
                .forEach((devId, signalInfos) -> addSignalParam(commands, devId, signalInfos));
        // The whole batch goes out as one synchronous request.
        List<LinkedHashMap<String, String>> commandResult = signalServiceApi.getSignalSync(commands);
        if (Kits.isEmpty(commandResult)) {
            return LogListHelper.logAndNewList(TAG, new Object[]{"Cmd 4c00 request fail"});
        }
        // The records are filled in place and the same list is returned, so callers see the values
        // on the objects they passed in.
        commandResult.forEach(singleResult -> applySignalValues(infoList, singleResult));
        return infoList;
    }

    public static boolean isEmptyInfo(ChargeHostSignalInfo info) {
        // && binds tighter than ||, so this is true for a null record, or for one lacking both
        // device and signal info; a record missing only one of them passes.
        return info == null || info.getDevice() == null && info.getSignalInfo() == null;
    }

    public static String extractDeviceId(ChargeHostSignalInfo info) {
        return info.getDevice().getDeviceId();
    }

    public static void addSignalParam(List<BinSignalParam> commands, String devId,
            List<ChargeHostSignalInfo> signalInfos) {
        BinSignalParam param = new BinSignalParam();
        param.devId = devId;
        // The signal ids keep the order of the records in the group.
        param.sigIds = signalInfos.stream().map((Function<ChargeHostSignalInfo, String>) new ChargeSignalMapper())
                .collect(Collectors.toList());
        commands.add(param);
    }

    public static String getSignalIdOf(ChargeHostSignalInfo info) {
        return info.getSignalInfo().getSignalId();
    }

    public static LiveSignalInfo mapChargeHostSignal(ChargeHostSignalInfo info) {
        return info.getSignalInfo();
    }

    public static void applySignalValues(List<ChargeHostSignalInfo> infoList, LinkedHashMap<String, String> result) {
        // A reply without "devid" gives "", which only matches records whose device id is empty.
        String devId = result.getOrDefault("devid", "");
        // Device ids are compared exactly, including case; a signal absent from the map sets the
        // value to "".
        infoList.stream().filter(info -> TextUtils.equals(info.getDevice().getDeviceId(), devId))
                .forEach(info -> {
                    String signalId = info.getSignalInfo().getSignalId();
                    info.getSignalInfo().setSigValue(result.getOrDefault(signalId, ""));
                });
        // After values are set, the signal infos of this device are passed to the cache with the
        // device id.
        SignalCacheUtil.updateCache((List) infoList.stream()
                .filter(info -> TextUtils.equals(info.getDevice().getDeviceId(), devId))
                .map(new ChargeHostSignalMapper()).collect(Collectors.toList()), devId);
    }

    @Override
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> queryChargeHostSignals(
            List<SignalDefinition> infoList) {
        // Reads synchronously when called; an empty result becomes a failure with an empty
        // message.
        List<ChargeHostSignalInfo> result = querySignalInfos(infoList);
        if (Kits.isEmpty(result)) {
            return Observable.just(BaseResponse.fail(""));
        }
        return Observable.just(BaseResponse.succeed(result));
    }

    public final List<ChargeHostSignalInfo> querySignalInfos(List<SignalDefinition> infoList) {
        // Each definition becomes a synthetic device record before the batch read, so no device
        // list request is needed.
        return fillSignalValues(infoList.stream().map(this::toChargeHostSignalInfo).collect(Collectors.toList()));
    }

    @Override
    public Observable<BaseResponse<ChargeHostSignalInfo>> getChargeHostSignal(
            SignalDefinition chargeHostSignal) {
        List<BinSignalParam> commands = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = chargeHostSignal.devId;
        param.sigIds = Collections.singletonList(chargeHostSignal.signalId);
        commands.add(param);
        // A single param for the definition's own device and signal; the read is synchronous.
        List<LinkedHashMap<String, String>> signalSync = signalServiceApi.getSignalSync(commands);
        if (Kits.isEmpty(signalSync)) {
            return Observable.just(BaseResponse.fail());
        }
        // The record is built only after a non-empty reply, so a failed read returns failure
        // rather than an unfilled record.
        ChargeHostSignalInfo info = SignalInfoHelper.createSignalInfo(chargeHostSignal);
        // Only maps whose "devid" equals the definition's device id set the value; if none match,
        // the record is still returned as a success with its initial value.
        signalSync.forEach(e -> applySignalValue(chargeHostSignal, info, e));
        return Observable.just(BaseResponse.succeed(info));
    }

    public static void applySignalValue(SignalDefinition signal, ChargeHostSignalInfo info,
            LinkedHashMap<String, String> result) {
        // The comparison is exact, so case or formatting differences in the device id stop the
        // value being set.
        if (TextUtils.equals(result.getOrDefault("devid", ""), signal.devId)) {
            info.getSignalInfo().setSigValue(result.getOrDefault(signal.signalId, ""));
        }
    }

    @Override
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getChargeHostSignalList(
            SignalDefinition chargeHostSignal) {
        // One record per device of the definition's type, all filled by one batched read.
        return getDevicesByTypeId(chargeHostSignal.typeId)
                .map(response -> buildSignalInfosForDevices(chargeHostSignal, response))
                .flatMap(this::setChargeHostSignals);
    }

    public final List<ChargeHostSignalInfo> buildSignalInfosForDevices(SignalDefinition signal,
            BaseResponse<List<Device>> response) {
        List<ChargeHostSignalInfo> result = new ArrayList<>();
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "request device list fail");
            return result;
        }
        // No empty check is needed here, since getDevicesByTypeId already reports an empty list as
        // failure.
        return response.getData().stream().map(device -> createSignalInfoForDevice(signal, device))
                .collect(Collectors.toList());
    }

    public final ChargeHostSignalInfo createSignalInfoForDevice(SignalDefinition signal, Device device) {
        LiveSignalInfo signalInfo = getSignalInfo(device.getDeviceTypeId(), signal.signalId);
        // When the type has no such definition, a bare signal info carrying only the id is used,
        // so the batch request still includes it.
        if (signalInfo == null) {
            signalInfo = new LiveSignalInfo();
            signalInfo.setSignalId(signal.signalId);
        }
        return new ChargeHostSignalInfo(device, signalInfo);
    }

    public final ChargeHostSignalInfo toChargeHostSignalInfo(SignalDefinition signal) {
        return createSignalInfo(signal.typeId, signal.devId, signal.signalId);
    }

    public final ChargeHostSignalInfo createSignalInfo(String devTypeId, String devId, String signalId) {
        // The device exists only to carry the id and type for the request and for matching
        // replies; it is not looked up.
        Device device = new Device();
        device.setDeviceId(devId);
        device.setDeviceTypeId(devTypeId);
        LiveSignalInfo signalInfo = getSignalInfo(device.getDeviceTypeId(), signalId);
        if (signalInfo == null) {
            signalInfo = new LiveSignalInfo();
            signalInfo.setSignalId(signalId);
        }
        return new ChargeHostSignalInfo(device, signalInfo);
    }

    public final boolean isSameSignal(ChargeHostSignalInfo signalInfo, SignalDefinition chargeHostSignal) {
        // Both comparisons are exact and case-sensitive, and a null device id or signal id in the
        // record throws.
        return signalInfo.getDevice().getDeviceId().equals(chargeHostSignal.devId)
                && signalInfo.getSignalInfo().getSignalId().equals(chargeHostSignal.signalId);
    }

    public final LiveSignalInfo getSignalInfo(String devTypeId, String signalId) {
        // The repository singleton is fetched on first use and kept for later calls.
        if (signalInfoCache == null) {
            signalInfoCache = SignalInfoRepository.getInstance();
        }
        LiveSignalInfo signalInfo = signalInfoCache.findSignalInfo(devTypeId, signalId);
        if (signalInfo == null) {
            // When the repository has no entry, a BinSignalHelper built with an empty name and 0
            // is tried as a second source.
            signalInfo = new BinSignalHelper("", 0).findSignalInfo(devTypeId, signalId);
        }
        if (signalInfo != null) {
            // The type code is set from the type name on the object the lookup returned, and the
            // clone is taken afterwards, so callers can change values on their copy without
            // touching that object.
            signalInfo.setDataType(BinDataType.getTypeCodeByName(signalInfo.getDataTypeStr()));
            signalInfo = signalInfo.clone();
        }
        return signalInfo;
    }

    @Override
    public Observable<Map<String, Object>> setSignalInfos(final String equipId,
            List<LiveSignalInfo> sigInfoList) {
        // Collects the signal ids the list needs, using flag 0x100, together with the keys used to
        // evaluate display expressions.
        Pair<Map<String, Set<String>>, Set<SignalKey>> result =
                BinExpUtils.collectSigInfos(equipId, sigInfoList, 0x100);
        List<BinSignalParam> binSigParamList = BinExpUtils.buildSigParams(result.first);
        AppLogger.info(TAG, "binSigParamList size: " + binSigParamList.size());
        Map<String, Object> signalValueMap = new HashMap<>();
        // With nothing to request, an empty map is returned without any service call.
        if (!CollectionUtil.isEmpty(binSigParamList)) {
            List<LinkedHashMap<String, String>> querySigList =
                    BinServiceUtils.requestSigParams(binSigParamList, signalServiceApi::getSignalSync);
            signalValueMap = BinExpUtils.buildDisplayExpValues(equipId, result.second, querySigList);
        }
        return Observable.just(signalValueMap);
    }

    @Override
    public Observable<BaseResponse<HashMap<Integer,
            BinMultiLevelDeviceCapabilityBean>>> getMultiLevelCapability(String devId,
            List<BinMultiLevelDeviceCapabilityBean> capabilityList) {
        // Uses the asynchronous service call; negotiateMultiLevel below sends the same parameter
        // bean through the synchronous variant.
        return monitorServiceApi.requestMultiLevelDeviceCapabilityAsynchronous(
                new Bin4Cmd492AParamBean(devId, capabilityList));
    }

    /**
     * 子设备能力协商
     *
     * @param capabilityList 设备能力列表
     * @return 协商结果
     */
    @Override
    public Observable<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>> negotiateMultiLevel(
            String devId, List<BinMultiLevelDeviceCapabilityBean> capabilityList) {
        return monitorServiceApi.requestMultiLevelDeviceCapability(
                new Bin4Cmd492AParamBean(devId, capabilityList));
    }

    @Override
    public Observable<BaseResponse<HashMap<Integer, BinCapability>>> negotiate(
            List<BinCapability> capability) {
        // Passes the capability list straight to the monitor service.
        return monitorServiceApi.negotiate(capability);
    }

    @Override
    public boolean startExport(FileDownloadConfig fileCfg, AbstractExport.ExportCallback exportListener) {
        // The adapter forwards the download helper's progress, error and success events to the
        // caller's export callback.
        LiveBinDownloadHelper liveBinDownloadHelper = new LiveBinDownloadHelper(connector, fileCfg,
                new ExportListenerAdapter(exportListener));
        boolean doDownload = liveBinDownloadHelper.startDownload();
        // The listener is released as soon as startDownload returns, whatever the result.
        liveBinDownloadHelper.releaseListener();
        return doDownload;
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String devFatherId, int scope) {
        // Name resolution and tree filtering run on subscription, once per subscriber.
        return observeDevices()
                .map(datas -> buildDeviceListResponse(devFatherId, scope, datas));
    }

    public final BaseResponse<List<Device>> buildDeviceListResponse(String deviceFatherId, int scope,
            List<Device> datas) {
        BaseResponse<List<Device>> res = BaseResponse.fail();
        if (datas.isEmpty()) {
            return res;
        }
        AppLogger.info(TAG, "getDeviceList, queryNameForDevices start.");
        // The parameter is reassigned to the named list, so later steps work on resolved devices.
        datas = resolveDeviceNames(datas);
        AppLogger.info(TAG, "getDeviceList, queryNameForDevices end, listEmpty = ",
                CollectionUtil.isEmpty(datas));
        if (datas.isEmpty()) {
            return res;
        } else {
            String sm = joinDeviceSummaries(datas);
            AppLogger.info(TAG, "getDeviceList, dataList: " + sm);
        }
        DeviceTreeFilterHelper filter = new DeviceTreeFilterHelper();
        // The tree is cut down to the given father id and scope; an empty result gives the failure
        // response created at the top.
        List<Device> resultList = filter.filterDeviceTree(datas, deviceFatherId, scope);
        AppLogger.info(TAG, "getDeviceList, filterAndAssembleDeviceTree, resultEmpty = ",
                CollectionUtil.isEmpty(resultList));
        if (Kits.isEmpty(resultList)) {
            return res;
        }
        return new BaseResponse<>(resultList);
    }

    public final String joinDeviceSummaries(List<Device> deviceList) {
        // Produces summaries joined by ", " with no trailing separator; three devices give "a, b,
        // c" and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        int size = deviceList.size();
        for (int i = 0; i < size; i++) {
            builder.append(deviceList.get(i).getSummaryInfo());
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }

    @NonNull
    public final List<Device> resolveDeviceNames(@NonNull List<Device> deviceList) {
        // The helper is given three data sources: a lookup for one device id, a lookup for all
        // devices, and the batched signal read; it decides which to call.
        return new DeviceNameHelper2(new DeviceNameHelper2.DeviceProvider() {
            @Override
            public Map<String, Device> callById(@NonNull String devId) {
                AppLogger.info(TAG, "queryNameForDevices callById.");
                return LiveBinMonitorService.this.monitorServiceApi.getEquipmentInfoByDevId(devId);
            }

            @Override
            public Map<String, Device> callForAll() {
                AppLogger.info(TAG, "queryNameForDevices callForAll.");
                // The all-devices lookup is the same service call as the single lookup, made with
                // ALL_DEVICES_ID.
                return LiveBinMonitorService.this.monitorServiceApi.getEquipmentInfoByDevId(ALL_DEVICES_ID);
            }
        }, signalServiceApi::getSignalSync).queryNameForDevices(deviceList);
    }

    @Override
    public Observable<List<ElabelBean>> getElabels() {
        // All label work here runs synchronously when this method is called; only the final export
        // waits for subscription.
        List<Device> deviceList = getFilteredEquipmentList();
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getSignalInfoListBySigCategory deviceList = null.");
            return Observable.just(new ArrayList<>());
        }
        List<Device> namedDeviceList = resolveDeviceNames(deviceList);
        List<Device> midDeviceList = new ArrayList<>();
        collectDeviceTree(namedDeviceList, midDeviceList);
        // 获取所有设备的电子标签信号点
        Collection<LiveSignalInfo> signalInfoList =
                getSignalInfoListBySigCategory(midDeviceList, "0xb242", 0, "inameElabel");
        // No label signals for any device ends with an empty list rather than an error.
        if (CollectionUtil.isEmpty(signalInfoList)) {
            AppLogger.error(TAG, "getBin4ElectronicLabelList signalInfoList size = 0.");
            return Observable.just(new ArrayList<>());
        }
        // Signals are grouped by the device id each copy was given in
        // getSignalInfoListBySigCategory, after SignalDeviceFilter removes some.
        Map<String, List<LiveSignalInfo>> collectMap =
                signalInfoList.stream().filter((Predicate<LiveSignalInfo>) new SignalDeviceFilter())
                        .collect(Collectors.groupingBy(LiveSignalInfo::getDeviceId));
        if (CollectionUtil.isEmpty(collectMap)) {
            AppLogger.error(TAG, "getBin4ElectronicLabelList collectMap size = 0.");
            return Observable.just(new ArrayList<>());
        }
        Map<String, List<String>> needExportDevSigs = new HashMap<>();
        // Each device with at least one label signal maps to an empty list; the signal ids
        // themselves are not passed to the exporter.
        collectMap.forEach((devId, signalInfos) -> needExportDevSigs.put(devId, new ArrayList<>()));
        return getElabelList(midDeviceList, needExportDevSigs);
    }

    public final List<LiveSignalInfo> queryBinSignalList(String deviceId, String deviceTypeId) {
        // A missing connection parameter or type ends as FALSE, so the service table path below is
        // used.
        boolean isLeBtDevice = (Boolean) Optional.ofNullable(connector.getConnParam())
                .map(new CertInfoFunction())
                .map(new ConnectionTypeGetter())
                .orElse(Boolean.FALSE);
        AppLogger.info(TAG, "call sendBlueRequest, isLeBtDevice = " + isLeBtDevice);
        if (isLeBtDevice) {
            // 获取信号点信息并剔除不支持的信号
            BleSignalHelper helper = new BleSignalHelper(deviceTypeId);
            // Signal definitions come from a local BLE helper, and only their values are read from
            // the device.
            List<LiveSignalInfo> signalList = helper.getSignalInfoList(deviceTypeId, ZERO_INT);
            if (CollectionUtil.isEmpty(signalList)) {
                return Collections.emptyList();
            }
            // Flag 0x101 is used here, while setSignalInfos uses 0x100.
            Pair<Map<String, Set<String>>, Set<SignalKey>> result =
                    BinExpUtils.collectSigInfos(deviceId, signalList, 0x101);
            List<BinSignalParam> binSigParamList = BinExpUtils.buildSigParams(result.first);
            // If no request can be built, no signals are shown at all.
            if (CollectionUtil.isEmpty(binSigParamList)) {
                return Collections.emptyList();
            }
            List<LinkedHashMap<String, String>> querySigList =
                    BinServiceUtils.requestSigParams(binSigParamList, signalServiceApi::getSignalSync);
            Map<String, Object> filterSignalMap = BinExpUtils.buildDisplayExpValues(deviceId, result.second,
                    querySigList);
            // This device's map is found by comparing devid values as integers after
            // StringUtils.strToInt, so two spellings that parse to the same number match; without
            // a match the values are filled from an empty map. Signals whose display expression
            // fails are then removed, and peek fills the value of each one kept.
            LinkedHashMap<String, String> deviceSignalMap = querySigList.stream()
                    .filter(signalMap -> Integer.valueOf(StringUtils.strToInt(signalMap.get("devid")))
                            .equals(StringUtils.strToInt(deviceId)))
                    .findFirst().orElse(new LinkedHashMap<>());
            // 剔除不支持的信号
            return signalList.stream()
                    .filter(signalInfo -> BinExpUtils.shouldDisplay(signalInfo.getDisplayExp(), filterSignalMap,
                            true))
                    .peek(signalInfo -> helper.fillSignalValue(deviceSignalMap.get(signalInfo.getSignalId()),
                            signalInfo))
                    .collect(Collectors.toList());
        }
        // Outside BLE the service returns the signal id table for this device and type, parsed by
        // CollectSignalHelper.
        BinSignalResponse response = monitorServiceApi.getEquipmentSigIdList(deviceTypeId, deviceId, ZERO_INT);
        if (response == null) {
            return Collections.emptyList();
        }
        return new CollectSignalHelper(deviceTypeId, ZERO_INT).parseSignals(response);
    }

    /**
     * 获取指定信号分类下、与设备类型匹配的信号点集合
     *
     * @param midDeviceList 设备对象列表
     * @param deviceTypeId  设备类型ID
     * @param signalType    信号类型
     * @param sigCategory   信号分类
     * @return 按设备复制的信号点集合
     */
    public final List<LiveSignalInfo> getSignalInfoListBySigCategory(
            List<Device> midDeviceList, String deviceTypeId, int signalType, String sigCategory) {
        // The helper loads the signal list for this category name; the category is matched again
        // below on sigCategory2.
        Collection<LiveSignalInfo> inputSignalList = new BinSignalHelper(sigCategory).getSignalList();
        if (CollectionUtil.isEmpty(inputSignalList)) {
            return LogListHelper.logAndNewList(TAG,
                    new Object[]{"getSignalInfoListBySigCategory signalInfoList = null."});
        }
        // 过滤指定分类的信号点
        List<LiveSignalInfo> signalInfoList =
                inputSignalList.stream().filter(signalInfo -> sigCategory.equals(signalInfo.getSigCategory2()))
                        .collect(Collectors.toList());
        // The category test is exact and case-sensitive.
        if (CollectionUtil.isEmpty(signalInfoList)) {
            return LogListHelper.logAndNewList(TAG,
                    new Object[]{"getSignalInfoListBySigCategory signalInfoList size = 0."});
        }
        ArrayList<LiveSignalInfo> midSignalInfoList = new ArrayList<>();

        // Each device gets a copy of each signal whose type id matches its own, ignoring case: 2
        // devices of one type and 3 matching signals give 6 copies.
        for (Device midDevice : midDeviceList) {
            for (LiveSignalInfo signalInfo : signalInfoList) {
                // A device with a null type id would throw here, so every device in the list needs
                // a type id.
                if (!(midDevice.getDeviceTypeId().equalsIgnoreCase(signalInfo.getDeviceTypeId()))) {
                    continue;
                }
                LiveSignalInfo newSignal = copySignalInfoForDevice(signalInfo, midDevice.getDeviceId());
                midSignalInfoList.add(newSignal);
            }
        }
        return midSignalInfoList;
    }

    public final LiveSignalInfo copySignalInfoForDevice(LiveSignalInfo signalInfo,
            String deviceId) {
        // The copy takes the listed fields and the given device id; any field not set here, such
        // as the language value, stays at a new LiveSignalInfo's default.
        LiveSignalInfo newSignal = new LiveSignalInfo();
        newSignal.setDeviceId(deviceId);
        newSignal.setEnumNameRes(signalInfo.getEnumNameRes());
        newSignal.setDeviceTypeId(signalInfo.getDeviceTypeId());
        newSignal.setSignalId(signalInfo.getSignalId());
        newSignal.setGroupId(signalInfo.getGroupId());
        newSignal.setEquipTypeNameZhRes(signalInfo.getEquipTypeNameZhRes());
        newSignal.setEquipTypeNameEnRes(signalInfo.getEquipTypeNameEnRes());
        newSignal.setEquipTypeNameJaRes(signalInfo.getEquipTypeNameJaRes());
        newSignal.setSigIdNameZhRes(signalInfo.getSigIdNameZhRes());
        newSignal.setSigIdNameEnRes(signalInfo.getSigIdNameEnRes());
        newSignal.setSigIdNameJaRes(signalInfo.getSigIdNameJaRes());
        newSignal.setGroupName(signalInfo.getGroupName());
        newSignal.setEnumStr(signalInfo.getEnumStr());
        newSignal.setDataTypeStr(signalInfo.getDataTypeStr());
        newSignal.setDataLenth(signalInfo.getDataLenth());
        newSignal.setAccuracy(signalInfo.getAccuracy());
        newSignal.setDisplayExp(signalInfo.getDisplayExp());
        newSignal.setIsControl(signalInfo.getIsControl());
        newSignal.setTipRes(signalInfo.getTipRes());
        newSignal.setResultTip(signalInfo.getResultTip());
        newSignal.setMinValue(signalInfo.getMinValue());
        newSignal.setMaxValue(signalInfo.getMaxValue());
        newSignal.setMinValueExp(signalInfo.getMinValueExp());
        newSignal.setMaxValueExp(signalInfo.getMaxValueExp());
        newSignal.setSetExp(signalInfo.getSetExp());
        newSignal.setEnableStatus(signalInfo.getEnableStatus());
        newSignal.setSigNameCn(signalInfo.getSigNameCn());
        newSignal.setUnit(signalInfo.getUnit());
        newSignal.setCheck(signalInfo.isCheck());
        newSignal.setDataType(signalInfo.getDataType());
        newSignal.setLen(signalInfo.getLen());
        newSignal.setSetFlag(signalInfo.getSetFlag());
        newSignal.setSigValue(signalInfo.getSigValue());
        newSignal.setChildrenList(signalInfo.getChildrenList());
        newSignal.setSpecialGroups(signalInfo.isSpecialGroups());
        newSignal.setAuthority(signalInfo.getAuthority());
        newSignal.setPwd(signalInfo.isPwd());
        newSignal.setSigCategory2(signalInfo.getSigCategory2());
        return newSignal;
    }

    public final void exportLabel(int exportType, String path, List<Device> deviceList,
            Map<String, List<String>> devSigs, boolean isSupportLabelValue, ObservableEmitter<FileDownloadItem> e) {
        // This object is passed as the export listener, so export events come back through the
        // ExportListener methods.
        BaseFileExporter exporter = BaseFileExporter.create(exportType, connector, this);
        // A missing exporter still completes the stream, emitting status -1 once so subscribers
        // are not left waiting.
        if (exporter == null) {
            e.onNext(new FileDownloadItem().setStatus(-1));
            e.onComplete();
            AppLogger.error(TAG, " exportLabelFile absExport is null");
            return;
        }
        // An empty or null path keeps the exporter's own directory.
        if (!TextUtils.isEmpty(path)) {
            exporter.setFileDir(path);
        }
        // The exporter is given the emitter and produces the items and completion itself.
        exporter.exportBySignalVersions(deviceList, devSigs, isSupportLabelValue, e);
    }

    public final void exportElabel(String path,
            List<Device> deviceList,
            Map<String, List<String>> devSigs, ObservableEmitter<FileDownloadItem> e) {
        BaseFileExporter exporter = BaseFileExporter.create(DEFAULT_EXPORT_TYPE, connector, this);
        if (exporter == null) {
            AppLogger.error(TAG, "exportBin4ElectronicLabelFile absExport = null.");
            e.onNext(new FileDownloadItem().setStatus(-1));
            e.onComplete();
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            exporter.setFileDir(path);
        }
        // Label value support is off, and 81 is passed through as the exporter expects.
        exporter.exportByDevices(deviceList, devSigs, false, 81, e);
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> getParams() {
        // Reads four signals of device 0x5028 in one request.
        BinSignalParam param = new BinSignalParam();
        param.devId = "0x5028";
        ArrayList<String> sigIds = new ArrayList<>();
        sigIds.add("0x1001");
        sigIds.add("0x1002");
        sigIds.add("0x1013");
        sigIds.add("0x1014");
        param.sigIds = sigIds;
        // Only the first map of the reply is used below.
        List<LinkedHashMap<String, String>> signalSync = signalServiceApi.getSignalSync(Collections.singletonList(param));
        // The response starts with code -1 and is changed to 0 only when values were read.
        BaseResponse response = BaseResponseCreator.withCode(-1);
        if (CollectionUtil.isEmpty(signalSync)) {
            AppLogger.error(TAG, "getBin4ElectronicLabelList versionInfoList size = 0.");
            return Observable.just(response);
        }
        // A null first map is allowed: each value then falls back to "".
        Map<String, String> versionMap = signalSync.get(0);
        String value1001 = (String) Optional.ofNullable(versionMap).map(new MapGroupMapper()).orElse("");
        String value1002 = (String) Optional.ofNullable(versionMap).map(new MapSummaryConverter()).orElse("");
        String value1013 = (String) Optional.ofNullable(versionMap).map(new MapSummaryMapper()).orElse("");
        String value1014 = (String) Optional.ofNullable(versionMap).map(new MapTransformFunction()).orElse("");
        // The result always holds all four keys, with "" for any value not reported.
        HashMap resultMap = MapUtil.newHashMap("0x1001", value1001, "0x1002", value1002);
        resultMap.put("0x1013", value1013);
        resultMap.put("0x1014", value1014);
        response.setCode(0);
        response.setData(resultMap);
        return Observable.just(response);
    }

    public static String buildMapGroup(Map<String, String> map) {
        // Returns null when 0x1001 is absent; the three methods below do the same for their own
        // keys.
        return map.get("0x1001");
    }

    public static String buildMapResult(Map<String, String> map) {
        return map.get("0x1002");
    }

    public static String buildMapSummary(Map<String, String> map) {
        return map.get("0x1013");
    }

    public static String transformMap(Map<String, String> map) {
        return map.get("0x1014");
    }

    @Override
    public Observable<BaseResponse<String>> getVersion() {
        ArrayList<BinSignalParam> params = new ArrayList<>();
        BinSignalParam param = new BinSignalParam();
        param.devId = "0x5037";
        param.sigIds = Collections.singletonList("0x2a3f");
        params.add(param);
        // The short variant of the synchronous read is used; an empty or null reply ends as "".
        String capability = (String) Optional.ofNullable(signalServiceApi.getSignalSyncShort(params))
                .filter(new NonEmptyListPredicate())
                .map(new SignalListMapper())
                .map(new LinkedMapConverter3())
                .orElse("");
        if (Kits.isEmptySting(capability)) {
            return FailResultFactory.logAndReturnFail(TAG, new Object[]{"not find HostCapabilityNegotiation"});
        }
        // The value is parsed as an int and returned as a binary string; if it parses to 5 the
        // data is "101", and a negative number gives a 32-digit two's-complement string.
        return Observable.just(BaseResponse.succeed(Integer.toBinaryString(Kits.parseInt(capability))));
    }

    public static LinkedHashMap mapSignalList(List signalList) {
        // Takes the first map; the caller checks that the list is not empty first.
        return (LinkedHashMap) signalList.get(0);
    }

    public static Object convertLinkedMap(LinkedHashMap signalMap) {
        return signalMap.getOrDefault("0x2a3f", "");
    }

    @Override
    public Observable<BaseResponse<Boolean>> disconnect() {
        // The disconnect runs synchronously when this is called, and its boolean is wrapped as the
        // data.
        boolean disconnect = monitorServiceApi.disconnect();
        return Observable.just(new BaseResponse<>(Boolean.valueOf(disconnect)));
    }

    @Override
    public Observable<BaseResponse<Boolean>> updateSignal(DeviceSignalGroup param) {
        // An empty data list fails before anything is sent.
        if (Kits.isEmpty(param.getDataList())) {
            return Observable.just(BaseResponse.fail());
        }
        // Only return code "0x00" counts as success.
        boolean isSuccess = "0x00".equals(signalServiceApi.deliverSetSignalsValue(param).get("returnCode"));
        String signalIds = param.getDataList().stream().map(LiveSignalInfo::getSignalId)
                .collect(Collectors.toList()).toString();
        AppLogger.info(TAG, "setSingleSignValue deviceId is " + param.getDevId() + ", signalId is " + signalIds
                + ", result is " + isSuccess);
        // The response is a success whenever the request went out; a rejected set shows up only as
        // false in the data.
        return Observable.just(BaseResponse.succeed(isSuccess));
    }

    @Override
    public Observable<BaseResponse<Boolean>> isOnline() {
        // The KPI exists only to carry the signal id, device and type into querySignalsMulti.
        KpiInfo kpiInfo = new KpiInfo();
        kpiInfo.setSigName(Kits.getString(R.string.pli_op_platform_communication_status));
        kpiInfo.setSigId(SIG_0X200F);
        kpiInfo.setDevId("0x5028");
        kpiInfo.setDataType("" + (int) BinDataType.ENUM.typeCode);
        // Every failure below is reported as a successful response holding false, so callers
        // cannot tell "offline" from "could not read".
        Optional<List<LinkedHashMap<String, String>>> optional = querySignalsMulti(Collections.singletonList(kpiInfo));
        if (!optional.isPresent()) {
            AppLogger.error(TAG, "requestChargeHostOPConnectStatus, request bin data failed");
            return Observable.just(BaseResponse.succeed(Boolean.FALSE));
        }
        List<LinkedHashMap<String, String>> list = optional.get();
        if (CollectionUtil.isEmpty(list)) {
            AppLogger.error(TAG, "requestChargeHostOPConnectStatus, list is empty");
            return Observable.just(BaseResponse.succeed(Boolean.FALSE));
        }
        String signalValue = list.get(0).get(SIG_0X200F);
        if (Kits.isEmptySting(signalValue)) {
            AppLogger.error(TAG, "requestChargeHostOPConnectStatus, signalValue is empty string");
            return Observable.just(BaseResponse.succeed(Boolean.FALSE));
        }
        // Only "0" means not connected; any other non-empty value counts as connected.
        boolean isConnected = !ZERO.equals(signalValue);
        AppLogger.info(TAG, "request Charge Host OP Connect Status Result: " + isConnected);
        return Observable.just(BaseResponse.succeed(isConnected));
    }

    @Override
    public Observable<BaseResponse<Boolean>> isConnected() {
        // Both the new and old status signals are read in one batch.
        Collection<ChargeHostSignalInfo> signalInfos = querySignalInfos(SignalDefinition.pmsConnectionSignals());
        String newValue = (String) signalInfos.stream()
                .filter(new ChargeHostSignalPredicate(this, SignalDefinition.SPC_M_SIG_SAMP_PMS_CONNECTION_STATUS))
                .findFirst().map(new ChargeHostSignalInfoMapper()).orElse("");
        AppLogger.info(TAG, "newOmConnectStatusValue is " + newValue);
        // When the new signal has a value, it decides alone, and "0" means connected: "0" gives
        // true, "2" gives false.
        if (!Kits.isEmptySting(newValue)) {
            return Observable.just(BaseResponse.succeed(ZERO.equals(newValue)));
        }
        // The old signal is used only when the new one is blank.
        String oldValue = (String) signalInfos.stream()
                .filter(new ChargeHostSignalPredicate(this, SignalDefinition.SPC_M_SIG_SET_COMM_STATUS_WITH_PMS))
                .findFirst().map(new ChargeHostSignalInfoMapper()).orElse("");
        AppLogger.info(TAG, "oldOmConnectStatusValue is " + oldValue);
        // For the old signal "1" means connected; with both blank the result is false.
        return Observable.just(BaseResponse.succeed(ONE.equals(oldValue)));
    }

    @Override
    public Observable<BaseResponse<Boolean>> setConnectStatus(String connectStatus) {
        SignalSetParam param = new SignalSetParam();
        // Writes 0x2a35 on device 0x5037, the same signal getChargeConnect reads.
        param.deviceId = "0x5037";
        ArrayList<LiveSignalInfo> signalList = new ArrayList<>();
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setSignalId("0x2a35");
        signalInfo.setSigValue(connectStatus);
        // The value is sent as UINT32 whatever text connectStatus holds.
        signalInfo.setDataType(BinDataType.UINT32.typeCode);
        signalList.add(signalInfo);
        param.signalList = signalList;
        // As in updateSignal, only return code "0x00" counts as success.
        boolean isSuccess = "0x00".equals(signalServiceApi.deliverSetSignalsValue(param).get("returnCode"));
        return Observable.just(new BaseResponse<>(Boolean.valueOf(isSuccess)));
    }

    @Override
    public Observable<BaseResponse<HashMap<String, Device>>> getDeviceMap(String devId) {
        // The lookup runs on subscription and returns the service's map as given.
        return Observable.defer(() -> requestEquipmentInfo(devId));
    }

    public final ObservableSource<BaseResponse<HashMap<String, Device>>> requestEquipmentInfo(String devId) {
        return Observable.just(new BaseResponse<>(monitorServiceApi.getEquipmentInfoByDevId(devId)));
    }

    @Override
    public Observable<BaseResponse<List<GunConfigBean>>> getGunConfigs() {
        // Unlike getGunConfigList, this needs only the gun list and reads each gun's custom
        // number.
        return getDevicesByTypeId("0xb20d").map(this::buildCustomGunConfigs);
    }

    public final BaseResponse<List<GunConfigBean>> buildCustomGunConfigs(BaseResponse<List<Device>> response) {
        // An empty gun list already failed in getDevicesByTypeId, so reaching the loop means there
        // is at least one gun.
        if (!response.isSuccess()) {
            return BaseResponse.fail("request gun list fail");
        }
        List<Device> gunDevices = response.getData();
        List<GunConfigBean> gunInfoList = LogListHelper.logAndNewList(TAG,
                new Object[]{"gun list size is " + gunDevices.size()});
        // A gun whose custom number cannot be read is left out rather than failing the list.
        gunDevices.forEach(gunDevice -> buildCustomGunConfig(gunDevice).ifPresent(gunInfoList::add));
        return BaseResponse.succeed(gunInfoList);
    }

    public final String[] getCmdTypeSignal() {
        // Returns {device id, signal id}; getKpiGroups depends on this order.
        if ("24".equalsIgnoreCase((String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper()).map(new ConnDeviceTypeMapper()).orElse(""))) {
            return new String[]{"0x5028", "0x202f"};
        }
        return new String[]{"1", "0x2180"};
    }

    public final Observable<BaseResponse<List<KpiGroup>>> buildHomeKpiForChargeHost() {
        // The whole method runs synchronously when called, in the order below: enum table,
        // new-signal test, module count, KPI list, one batched read, value filling, then the pair
        // filtering.
        List<EnumRes> enumResList = queryChargeEnumRes();
        AppLogger.info(TAG, "getHomeKpiForChargeHost, enumResList size:", enumResList.size());
        // The enum table decides how 0x1021 is typed: ENUM when the new signal exists, INT8
        // otherwise.
        boolean isNewSignalExist = hasNewChargingStatusSignal(enumResList);
        boolean isSingleModule = isSingleModule();
        AppLogger.info(TAG, "isNewSignalExist:" + isNewSignalExist);
        // All twelve KPIs, old and new of each pair, are requested; filterKpiInfos drops one of
        // each pair afterwards.
        List<KpiInfo> kpiInfoList = buildHomeKpiInfoList(isNewSignalExist, isSingleModule);
        // The KPIs are split between the two devices by querySignalsMulti; an empty reply fails
        // the whole home page.
        Optional<List<LinkedHashMap<String, String>>> optional = querySignalsMulti(kpiInfoList);
        if (!optional.isPresent()) {
            return FailResultFactory.logAndReturnFail(TAG,
                    new Object[]{"getHomeKpiForChargeHost, request bin data failed."});
        }
        // Fills the KPI objects in place.
        fillKpiValues(optional.get(), enumResList, kpiInfoList);
        // Without the new signal, 0x1021 was typed INT8, so fillKpiValues stored its raw value,
        // and it is turned into text here.
        if (!isNewSignalExist) {
            kpiInfoList.stream().filter((Predicate<KpiInfo>) new KpiInfoFilterPredicate()).findFirst()
                    .ifPresent(this::convertChargingStatus);
        }
        // Four of the twelve ids are removed, each removing one entry, so eight KPIs remain when
        // every id is present once.
        List<KpiInfo> filteredKpiInfoList = filterKpiInfos(kpiInfoList, isSingleModule);
        ArrayList<KpiGroup> kpiGroupList = new ArrayList<>();
        KpiGroup kpiGroup = new KpiGroup();
        kpiGroup.setKpiInfoList(filteredKpiInfoList);
        kpiGroupList.add(kpiGroup);
        return Observable.just(BaseResponse.succeed(kpiGroupList));
    }

    public final List<EnumRes> queryChargeEnumRes() {
        // Reads the full enum table from the local helper and keeps the entries EnumResFilter
        // accepts.
        return new BinCmdBaseHelper().queryEnumResList().stream()
                .filter((Predicate<EnumRes>) new EnumResFilter())
                .collect(Collectors.toList());
    }

    public static boolean isChargingStatusKpi(KpiInfo kpiInfo) {
        return SIG_0X1021.equals(kpiInfo.getSigId());
    }

    public static boolean matchesRunningMode(EnumRes res) {
        // True for equipment type 0xb241 or 0xb242; a null type id throws.
        return res.getEquipTypeId().equals("0xb241") || res.getEquipTypeId().equals("0xb242");
    }

    public static boolean isEnumResValid(EnumRes res) {
        // True only for signal 0x1021 under equipment type 0xb241.
        return SIG_0X1021.equals(res.getSigId()) && "0xb241".equals(res.getEquipTypeId());
    }

    public final boolean hasNewChargingStatusSignal(List<EnumRes> enumResList) {
        // True if any enum entry passes EnumResPredicate; an empty table gives false.
        return enumResList.stream().anyMatch(new EnumResPredicate());
    }

    public final boolean isSingleModule() {
        BinSignalParam param = new BinSignalParam();
        param.devId = "0x5028";
        param.sigIds = new ArrayList<>();
        param.sigIds.add("0x2093");
        ArrayList<BinSignalParam> params = new ArrayList<>();
        params.add(param);
        // Reads 0x2093 on device 0x5028 to decide which signal ids the new network-type KPIs use.
        List<LinkedHashMap<String, String>> signalSync = signalServiceApi.getSignalSync(params);
        if (signalSync.isEmpty()) {
            AppLogger.error(TAG, "request module number fail");
            // A failed read and an absent signal both count as single-module.
            return true;
        }
        String moduleNumberValue = signalSync.get(0).getOrDefault("0x2093", "");
        if (Kits.isEmptySting(moduleNumberValue)) {
            AppLogger.info(TAG, "old version, no module number signal");
            return true;
        }
        // An unparsable value falls back to 1 and counts as single-module; "2" or "0" give false.
        int moduleNumber = StringUtils.strToInt(moduleNumberValue, 1);
        AppLogger.info(TAG, "moduleNumber is " + moduleNumber);
        return moduleNumber == 1;
    }

    public final List<KpiInfo> buildHomeKpiInfoList(boolean isUseNewSignal, boolean isSingleModule) {
        // The order here is the order of the home page list after filtering.
        ArrayList<KpiInfo> kpiInfoList = new ArrayList<>();
        kpiInfoList.add(buildSoftwareVersionKpi());
        kpiInfoList.add(buildOmNetworkTypeKpi());
        kpiInfoList.add(buildOpNetworkTypeKpi());
        kpiInfoList.add(buildNewOmNetworkTypeKpi(isSingleModule));
        kpiInfoList.add(buildNewOpNetworkTypeKpi(isSingleModule));
        kpiInfoList.add(buildOmCommStatusKpi());
        kpiInfoList.add(buildNewOmCommStatusKpi());
        kpiInfoList.add(buildOpCommStatusKpi());
        kpiInfoList.add(buildNewOpCommStatusKpi());
        kpiInfoList.add(buildSelfCheckStatusKpi());
        // The signal id is 0x1021 either way; only the data type changes, and with it how
        // fillKpiValues treats the value.
        kpiInfoList.add(buildChargingStatusKpi(isUseNewSignal));
        kpiInfoList.add(buildWorkStatusKpi());
        return kpiInfoList;
    }

    public final void fillKpiValues(List<LinkedHashMap<String, String>> requestList, List<EnumRes> enumResList,
            List<KpiInfo> kpiInfoList) {
        // Each map of the reply is applied in turn; a null map is replaced by an empty one and
        // changes nothing.
        Iterator<LinkedHashMap<String, String>> iterator = requestList.iterator();
        while (iterator.hasNext()) {
            LinkedHashMap<String, String> signalMap = (LinkedHashMap<String, String>) Optional
                    .ofNullable(iterator.next()).orElseGet(new LinkedHashMapSupplier());
            for (Map.Entry<String, String> entry : signalMap.entrySet()) {
                // KPIs are matched by signal id only, not device, so if both devices' maps report
                // the same id, the later map's value wins.
                KpiInfo kpiInfo = kpiInfoList.stream()
                        .filter(info -> Objects.equals(entry.getKey(), info.getSigId()))
                        .findFirst().orElse(null);
                if (kpiInfo == null) {
                    continue;
                }
                // 通信状态信号直接转换为通信正常/通信失败
                if (SIG_0X200F.equals(kpiInfo.getSigId()) || SIG_0X200E.equals(kpiInfo.getSigId())) {
                    // Both communication-status signals become fixed texts: "0" gives the failure
                    // text and any other value, including an empty one, gives the normal text.
                    kpiInfo.setSigValue(ZERO.equals(entry.getValue())
                            ? Kits.getString(R.string.communication_failure_status)
                            : Kits.getString(R.string.normal_communication));
                    continue;
                }
                // The data type is compared as decimal text, which the KPI builders produce by
                // casting the type code to int.
                if (!Objects.equals(BinDataType.ENUM.typeCode + "", kpiInfo.getDataType())) {
                    kpiInfo.setSigValue(entry.getValue());
                    continue;
                }
                // The first matching enum entry supplies the text; with no match the KPI keeps
                // whatever value it had, which can make filterKpiInfos treat an old signal as
                // empty.
                enumResList.stream().filter((Predicate<EnumRes>) new EnumKpiPredicate(this, entry, kpiInfo)).findFirst()
                        .ifPresent(res -> applyEnumValue(kpiInfo, entry, res));
            }
        }
    }

    public final boolean isMatchedEnum(EnumRes enumRes, Map.Entry<String, String> entry, KpiInfo kpiInfoFound) {
        // Controller signals (0x5037) look for type 0xb241 entries and 0x5028 signals for type
        // 0xb242; signal id and enum id must also match exactly.
        if ("0x5037".equals(kpiInfoFound.getDevId())) {
            return enumRes.getEquipTypeId().equals("0xb241") && enumRes.getSigId().equals(entry.getKey())
                    && enumRes.getEnumId().equals(entry.getValue());
        }
        if ("0x5028".equals(kpiInfoFound.getDevId())) {
            return enumRes.getEquipTypeId().equals("0xb242") && enumRes.getSigId().equals(entry.getKey())
                    && enumRes.getEnumId().equals(entry.getValue());
        }
        return false;
    }

    public final void applyEnumValue(KpiInfo kpiInfo, Map.Entry<String, String> entry, EnumRes res) {
        // Stores the localized text as the value and keeps the raw enum id as the key.
        kpiInfo.setSigValue(res.getLanguageValue());
        kpiInfo.setEnumKey(entry.getValue());
        // When a definition is found, its language name replaces the string-resource name set when
        // the KPI was built.
        Optional.ofNullable(getSignalInfo(res.getEquipTypeId(), res.getSigId()))
                .ifPresent(signalInfo -> kpiInfo.setSigName(signalInfo.getLanguageValue()));
    }

    public final void convertChargingStatus(KpiInfo chargingStatus) {
        String sigValue = chargingStatus.getSigValue();
        // Only "0" and "1" have their own texts; anything else, including null, shows the unknown
        // text.
        if (ZERO.equals(sigValue)) {
            chargingStatus.setSigValue(Kits.getString(R.string.pli_charging_status_not_charging));
        } else if (ONE.equals(sigValue)) {
            chargingStatus.setSigValue(Kits.getString(R.string.pli_charging_status_charging));
        } else {
            chargingStatus.setSigValue(Kits.getString(R.string.pli_charging_status_unknown));
        }
    }

    // 新旧信号成对出现：旧信号有值时去掉新信号，否则去掉旧信号
    public final List<KpiInfo> filterKpiInfos(List<KpiInfo> kpiInfoList, boolean isSingleModule) {
        // Each step removes one id and then works on what is left, so the later tests only see the
        // reduced list.
        String omCommSigId = kpiInfoList.stream().anyMatch(new KpiInfoPredicate())
                ? SIG_0X200E : SIG_0X1023;
        List<KpiInfo> afterOmComm = kpiInfoList.stream().filter(info -> !omCommSigId.equals(info.getSigId()))
                .collect(Collectors.toList());
        String opCommSigId = afterOmComm.stream().anyMatch(new KpiInfoMatcher())
                ? SIG_0X200F : SIG_0X1024;
        List<KpiInfo> afterOpComm = afterOmComm.stream().filter(info -> !opCommSigId.equals(info.getSigId()))
                .collect(Collectors.toList());
        // The new id removed depends on the module count in the same way as in
        // buildNewOpNetworkTypeKpi: 0x204F for one module, 0x2089 otherwise; the OM network step
        // mirrors this with 0x203F and 0x2091.
        String opNetworkSigId = afterOpComm.stream().anyMatch(new KpiFilterFunction())
                ? isSingleModule ? SIG_0X204F : "0x2089" : SIG_0X2058;
        List<KpiInfo> afterOpNetwork = afterOpComm.stream().filter(info -> !opNetworkSigId.equals(info.getSigId()))
                .collect(Collectors.toList());
        String omNetworkSigId = afterOpNetwork.stream().anyMatch(new KpiFilter())
                ? isSingleModule ? SIG_0X203F : "0x2091" : SIG_0X2051;
        return afterOpNetwork.stream().filter(info -> !omNetworkSigId.equals(info.getSigId()))
                .collect(Collectors.toList());
    }

    public static boolean isCommStatusWithValue(KpiInfo info) {
        // True only when the id is 0x1023 and the value is non-empty; the three methods below
        // apply the same test to 0x1024, 0x2058 and 0x2051.
        return SIG_0X1023.equals(info.getSigId()) && !Kits.isEmptySting(info.getSigValue());
    }

    public static boolean isCommStatus2WithValue(KpiInfo info) {
        return SIG_0X1024.equals(info.getSigId()) && !Kits.isEmptySting(info.getSigValue());
    }

    public static boolean isNetworkTypeWithValue(KpiInfo info) {
        return SIG_0X2058.equals(info.getSigId()) && !Kits.isEmptySting(info.getSigValue());
    }

    public static boolean isOmNetworkTypeWithValue(KpiInfo info) {
        return SIG_0X2051.equals(info.getSigId()) && !Kits.isEmptySting(info.getSigValue());
    }

    public final KpiInfo buildOpNetworkTypeKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_op_platform_network_type));
        info.setSigId(SIG_0X2058);
        info.setDevId("0x5028");
        // The type code is stored as decimal text so that it equals the ENUM.typeCode text
        // fillKpiValues compares against.
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildOpCommStatusKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_op_platform_communication_status));
        info.setSigId(SIG_0X1024);
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildNewOpNetworkTypeKpi(boolean isSingleModule) {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_op_platform_network_type));
        // Must choose the same id as filterKpiInfos does for the same isSingleModule, or the wrong
        // entry is removed.
        info.setSigId(isSingleModule ? SIG_0X204F : "0x2089");
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildChargingStatusKpi(boolean isUseNewSignal) {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_system_charging_status));
        info.setSigId(SIG_0X1021);
        info.setDevId("0x5037");
        // INT8 makes fillKpiValues store the raw value, which convertChargingStatus then maps to
        // text.
        info.setDataType("" + (int) (isUseNewSignal ? BinDataType.ENUM : BinDataType.INT8).typeCode);
        return info;
    }

    public final KpiInfo buildOmNetworkTypeKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_om_platform_network_type));
        info.setSigId(SIG_0X2051);
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildNewOmNetworkTypeKpi(boolean isSingleModule) {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_om_platform_network_type));
        info.setSigId(isSingleModule ? SIG_0X203F : "0x2091");
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildOmCommStatusKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_om_platform_communication_status));
        info.setSigId(SIG_0X1023);
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildSelfCheckStatusKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_system_self_check_status));
        info.setSigId(SIG_0X1014);
        info.setDevId("0x5037");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildSoftwareVersionKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_controller_software_version));
        info.setSigId(SIG_0X1001);
        info.setDevId("0x5028");
        info.setDataType("" + (int) BinDataType.STRING.typeCode);
        return info;
    }

    public final KpiInfo buildWorkStatusKpi() {
        KpiInfo info = new KpiInfo();
        info.setSigName(Kits.getString(R.string.pli_system_work_status));
        info.setSigId("0x1025");
        info.setDevId("0x5037");
        info.setDataType("" + (int) BinDataType.ENUM.typeCode);
        return info;
    }

    public final KpiInfo buildNewOpCommStatusKpi() {
        // Copies the old KPI's name, device and type, and only swaps the signal id, so each pair
        // differs in id alone; buildNewOmCommStatusKpi does the same for the OM pair.
        KpiInfo info = buildOpCommStatusKpi();
        info.setSigId(SIG_0X200F);
        return info;
    }

    public final KpiInfo buildNewOmCommStatusKpi() {
        KpiInfo info = buildOmCommStatusKpi();
        info.setSigId(SIG_0X200E);
        return info;
    }

    /**
     * Forwards download events to an export callback: progress to onStatus, errors to onFailure,
     * and result bytes to onData; a null callback makes every event a no-op.
     */
    public static class ExportListenerAdapter implements LiveBinDownloadHelper.DownloadListener {
        public final AbstractExport.ExportCallback listener;

        public ExportListenerAdapter(AbstractExport.ExportCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(int downLength) {
            // The field is read into a local before the null check and used from that local.
            AbstractExport.ExportCallback callback = listener;
            if (callback != null) {
                callback.onStatus(downLength);
            }
        }

        @Override
        public void onError(int code, String msg) {
            AbstractExport.ExportCallback callback = listener;
            if (callback != null) {
                callback.onFailure(code, msg);
            }
        }

        @Override
        public void onSuccess(byte[] result) {
            AbstractExport.ExportCallback callback = listener;
            if (callback != null) {
                callback.onData(result);
            }
        }
    }

    /**
     * 每种设备类型只保留第一个设备
     */
    public static class DistinctDeviceTypeFilter implements Predicate<Device> {
        /**
         * Keeps the type ids already seen; concurrent key sets reject null, so a device with a
         * null type id would make add throw.
         */
        public final Set<Object> seenDeviceTypeIds = ConcurrentHashMap.newKeySet();

        public DistinctDeviceTypeFilter() {}

        @Override
        public boolean test(Device device) {
            // add returns false for a type id already seen, so only the first device of each type
            // passes, in stream order.
            return seenDeviceTypeIds.add(device.getDeviceTypeId());
        }
    }

    /**
     * 先按父设备ID排序，父设备相同时按设备名称中的数字排序
     */
    public static class ChargerComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Device device1 = (Device) o1;
            Device device2 = (Device) o2;
            // Father ids that cannot be parsed count as 0 and sort before positive ids.
            int fatherDevId1 = StringUtils.strToInt(device1.getDeviceFatherId(), ZERO_INT);
            int fatherDevId2 = StringUtils.strToInt(device2.getDeviceFatherId(), ZERO_INT);
            if (fatherDevId1 != fatherDevId2) {
                // subtractExact throws ArithmeticException when the difference overflows int, for
                // example when one id is Integer.MIN_VALUE and the other is 1.
                return Math.subtractExact(fatherDevId1, fatherDevId2);
            }
            // The digits are pulled out of each name so that names with extracted digits 2 and 10
            // order numerically rather than as text.
            String allDigitalStr1 = RegexUtils.getContentFromGroup(device1.getDeviceName(),
                    DIGITS_PATTERN, 0);
            String allDigitalStr2 = RegexUtils.getContentFromGroup(device2.getDeviceName(),
                    DIGITS_PATTERN, 0);
            // Names with no digits count as 0; like the father id step, this throws on int
            // overflow instead of wrapping.
            return Math.subtractExact(StringUtils.strToInt(allDigitalStr1, ZERO_INT),
                    StringUtils.strToInt(allDigitalStr2, ZERO_INT));
        }
    }
}
