/*
 * Discovers lithium battery modules by probing a fixed set of bus addresses, initialises each one
 * that answers, and serves device, cell-signal and electronic-label queries from the results. A
 * scan runs querySupportedSignals, then dealConnectDevice for each candidate (answered through
 * SignalConnectCallback), then initDevice, which reads the feature signals and the label and names
 * the device from its bar code. Found devices go into deviceCache and labels into eLabelCache,
 * keyed by device id, and both expire after 20 minutes. getProgress stops the heartbeat while
 * probing and restarts the broadcast heartbeat when the scan ends or is cancelled.
 */
package app.connector;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.CacheDataInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.model.signal.NonNullSignalPredicate;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.UserState;
import com.velrotia.app.platimpl.serviceconnector.libattery.bean.ELabelInfo;

import app.bin.util.ResponseParseUtils;
import app.renbedor.api.UnsupportedResults;
import app.device.BatteryCellInfo;
import app.device.BatteryGroupInfo;
import app.device.BatteryInfoApi;
import app.device.DeviceApi;
import app.device.callback.Signal;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;
import app.opensite2.SizeTextUtil;
import app.synerel.util.ElabelDataUtil;



import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import io.reactivex.rxjava3.functions.Function;

import app.modbus2.ModbusSignalDriver;

/**
 * 锂电monitor 接口实现类
 */
public final class LiBatteryMonitorService extends LiBatteryBaseService implements DeviceApi, BatteryInfoApi {
    public static final String TAG = "LiBatteryMonitorService";
    /**
     * 20 × 60 × 1000 = 1,200,000 ms, that is 20 minutes, passed to CacheDataInfo as the device
     * cache timeout.
     */
    public static final int DEVICE_CACHE_TIMEOUT_MS = 20 * 60 * 1000;
    public static final int ELABEL_CACHE_TIMEOUT_MS = 20 * 60 * 1000;
    public static final int DEFAULT_FEATURE_VALUE = 0;
    // 电池个数信号点
    public static final int BATTERY_COUNT_SIGNAL_ID = 271;
    // 锂电特征量信号点
    public static final int FEATURE_SIGNAL_ID = 816;
    // gps特征量
    public static final int GPS_FEATURE_SIGNAL_ID = 539;

    // 设备地址列表的重复扫描轮数
    public static final int DEVICES_PER_GROUP = 7;

    /**
     * Sixteen candidate addresses. buildDefaultDevices repeats the whole list DEVICES_PER_GROUP
     * times, so a scan makes 16 × 7 = 112 probes, and the copy at index i is named li(i+1).
     */
    public static final int[] DEVICE_ID_LIST = new int[]{
            214, 215, 216, 217, 218, 219, 220, 221, 224, 225, 226, 227, 228, 229, 230, 231
    };

    // 电芯温度信号点位
    public static final int[][] TEMP_SIGNAL_RANGES = {
            {0x12, 0x21}, // 18~33
            {0x300, 0X307} // 768~775
    };

    // 电芯电压信号点位
    public static final int[][] VOLTAGE_SIGNAL_RANGES = {
            {0x22, 0x31}, // 34~49
            {0x310, 0X317} // 784~791
    };

    /**
     * Holds the devices found by the last scan. onFindFinish, onFindCancel and
     * collectConnectDevices replace its contents, removeDeviceById trims it, and getDeviceList and
     * getDevicesPage return it directly.
     */
    public final CacheDataInfo<List<Device>> deviceCache = new CacheDataInfo<>(DEVICE_CACHE_TIMEOUT_MS);
    /**
     * Bar-code labels keyed by device id. cacheElabelInfo creates it lazily, and queryELabelInfo
     * sets it back to null once it has expired, so the next stored label starts a fresh map and
     * timeout.
     */
    public CacheDataInfo<Map<String, ELabelInfo>> eLabelCache;

    public LiBatteryMonitorService(LiBatteryConnectService connectService) {
        super(connectService);
    }

    /**
     * Logs whether the feature query succeeded and passes the device on unchanged. The flag does
     * not change the result.
     */
    public static ObservableSource refreshDevFeature(Device device, Boolean res) throws Throwable {
        AppLogger.info(TAG, "refreshDevFeature id " + device.getDeviceId() + " res: " + res);
        return Observable.just(device);
    }

    /**
     * Each *Unchecked wrapper calls its checked twin and rethrows any Throwable unwrapped through
     * sneakyThrow, so it can be used in lambdas that cannot declare checked exceptions.
     */
    public static ObservableSource mapBarCodeUnchecked(BaseResponse response) {
        try {
            return mapBarCode(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null payload yields an empty bar code instead of an error.
     */
    public static ObservableSource mapBarCode(BaseResponse response) throws Throwable {
        ELabelInfo data = (ELabelInfo) response.getData();
        return Observable.just(data != null ? data.getBarCode() : "");
    }

    public static boolean isRefreshDownloadFinishedUnchecked(FileDownloadItem item) {
        try {
            return isRefreshDownloadFinished(item);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Uses Objects.equals, so two null ids count as equal.
     */
    public static boolean isSameDeviceId(final Device device, Device item) {
        return Objects.equals(item.getDeviceId(), device.getDeviceId());
    }

    public static void applyDeviceName(String name, Device device) {
        device.setDeviceName(name);
    }

    public static List toSignalListUnchecked(BaseResponse response) {
        try {
            return toSignalList(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Accepts only status -1 or 0. Any other status returns false and is dropped when the method
     * is used as a stream filter.
     */
    public static boolean isRefreshDownloadFinished(FileDownloadItem item) throws Throwable {
        AppLogger.info(TAG, "refreshDeviceELabelInfo status: " + item.getStatus());
        return item.getStatus() == -1 || item.getStatus() == 0;
    }

    public static Integer parseCellCountUnchecked(BaseResponse response) {
        try {
            return parseCellCount(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static Signal definitionToSignal(SignalDefinition definition) {
        return castDefinitionToSignal(definition);
    }

    public static ElabelBean toElabelBeanUnchecked(BaseResponse response) {
        try {
            return toElabelBean(response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlike matchesDeviceId, this throws if deviceId is null.
     */
    public static boolean isDeviceIdEqual(String deviceId, Device device) {
        return deviceId.equals(device.getDeviceId());
    }

    /**
     * Groups the label list by equipment id through ElabelDataUtil. It behaves the same as
     * mapElabelListSource.
     */
    public static ObservableSource elabelListSource(List list) {
        return ElabelDataUtil.groupByEquipIdAsync(list, false);
    }

    public static boolean isFactorySettingDevice(Device device) {
        return supportsFactorySetting(device);
    }

    /**
     * A null device counts as not supporting factory settings. Otherwise the answer comes from the
     * feature flag stored by parseSupportFeatureResponse.
     */
    public static boolean supportsFactorySetting(Device device) {
        return device != null && FeatureUtils.isDualFactorySettingEnabled(device.getFeatureFlag());
    }

    /**
     * Reads the first signal value as the count. A failed or empty response gives 0.
     */
    public static Integer parseCellCount(BaseResponse response) throws Throwable {
        List data = (List) response.getData();
        return response.isSuccess() && CollectionUtil.isNotEmpty(data)
                ? (int) ((SignalValue) data.get(0)).intValue() : 0;
    }

    public static ObservableSource emitListSourceUnchecked(List list) {
        try {
            return emitListSource(list);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static BaseResponse onConnectErrorUnchecked(Throwable e) {
        try {
            return onConnectError(e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Ignores the device and passes the response through unchanged.
     */
    public static BaseResponse keepResponse(BaseResponse response, Device device) throws Throwable {
        return response;
    }

    public static int parseDeviceId(Device device) {
        return StringUtils.strToInt(device.getDeviceId());
    }

    public static Signal valueToSignal(SignalValue value) {
        return castValueToSignal(value);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches a device whose id is also
     * null.
     */
    public static boolean matchesDeviceId(String deviceId, Device device) {
        return TextUtils.equals(deviceId, device.getDeviceId());
    }

    public static boolean isQueryDownloadFinishedUnchecked(FileDownloadItem item) {
        try {
            return isQueryDownloadFinished(item);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Turns a connection failure into a code -1 response that carries the exception message, so
     * the stream goes on instead of ending with an error.
     */
    public static BaseResponse onConnectError(Throwable e) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e,
                new StringBuilder("getDeviceFindProgress dealConnectDevice throwable: ")));
        return new BaseResponse<>(-1, e.getMessage());
    }

    /**
     * Only code 0 fills the bean. The equipment name and signal id both take the bar code, or the
     * device name when the bar code is empty, and a missing tip falls back to the localised
     * empty-label text. Any other code is logged and yields a blank bean.
     */
    public static ElabelBean toElabelBean(BaseResponse response) throws Throwable {
        ElabelBean bean = new ElabelBean();
        if (response.getCode() == 0) {
            ELabelInfo data = (ELabelInfo) response.getData();
            bean.setEquipId(data.getDeviceId());
            String barCode;
            if (!TextUtils.isEmpty(data.getBarCode())) {
                barCode = data.getBarCode();
            } else {
                barCode = data.getDeviceName();
            }
            bean.setEquipName(barCode);
            bean.setSigName(Kits.getString(R.string.base_module_electronic_label));
            bean.setSigId(barCode);
            bean.setTipContent(data.getTipContent() != null ? data.getTipContent()
                    : Kits.getString(R.string.base_electronic_label_is_null));
            return bean;
        }
        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(response,
                new StringBuilder("getElectronicLabelDeviceList code= ")));
        return new ElabelBean();
    }

    /**
     * Emits the list once and completes, so each subscriber sees exactly one item.
     */
    public static void emitList(List list, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * The list is emitted only when the returned source is subscribed.
     */
    public static ObservableSource emitListSource(List list) throws Throwable {
        return Observable.create(emitter -> emitList(list, emitter));
    }

    public static ObservableSource mapElabelListSource(List list) throws Throwable {
        return ElabelDataUtil.groupByEquipIdAsync(list, false);
    }

    /**
     * A definition that is not a Signal becomes null instead of failing a cast.
     */
    public static Signal castDefinitionToSignal(SignalDefinition definition) {
        return definition instanceof Signal ? (Signal) definition : null;
    }

    /**
     * A failed or empty response yields an empty list. Otherwise each element is mapped by
     * SignalValueMapper and null results are dropped.
     */
    public static List toSignalList(BaseResponse response) throws Throwable {
        Collection data = (List) response.getData();
        return (List) (!response.isSuccess() || CollectionUtil.isEmpty(data) ? new ArrayList<>() : data).stream()
                .map(new SignalValueMapper()).filter(new NonNullSignalPredicate()).collect(Collectors.toList());
    }

    public static Signal castValueToSignal(SignalValue value) {
        return value instanceof Signal ? (Signal) value : null;
    }

    public static int deviceIdOf(Device device) {
        return parseDeviceId(device);
    }

    /**
     * Uses the same acceptance rule as isRefreshDownloadFinished, logged under the queryELabelInfo
     * name.
     */
    public static boolean isQueryDownloadFinished(FileDownloadItem item) throws Throwable {
        AppLogger.info(TAG, "queryELabelInfo status: " + item.getStatus());
        return item.getStatus() == -1 || item.getStatus() == 0;
    }

    /**
     * Scans all 112 candidate addresses and reports progress after each probe. connectDevicesRx
     * blocks per device, so the probes run strictly in order. FindProgressMapper fills
     * connectedDevices, and both end hooks store that list into deviceCache. doFinally also runs
     * after disposal, so a cancelled scan stores the same list twice.
     */
    @Override
    public Observable<BaseResponse<ProgressInfo>> getProgress() {
        AppLogger.info(TAG, "start find device");
        // Heartbeat traffic stays off for the whole scan. onFindFinish or onFindCancel restarts
        // the broadcast heartbeat.
        serviceConnector.stopHeartbeat();
        final List<Device> deviceList = buildDefaultDevices();
        // With the fixed id table this list always holds 112 entries. The -1 error applies only if
        // it were empty.
        if (CollectionUtil.isEmpty(deviceList)) {
            return ResponseFactory.errorResponse(-1, null);
        }
        final List<Device> connectedDevices = new ArrayList<>();
        // Only the definition of signal 0 is fetched, and it becomes the probe list for every
        // address.
        return querySupportedSignals(Collections.singletonList(0))
            .flatMap(signalList -> connectDevicesRx(deviceList, signalList))
            .map(new FindProgressMapper(connectedDevices, deviceList))
            .doOnDispose(() -> onFindCancel(connectedDevices))
            .doFinally(() -> onFindFinish(connectedDevices));
    }

    public final Observable dealConnectDeviceRx(List<Signal> signalList, Device device) throws Throwable {
        return dealConnectDevice(device, signalList);
    }

    /**
     * Builds 7 rounds of the 16 ids: indexes 0 to 15 form round one, 16 to 31 round two, and so
     * on, so every id is probed 7 times.
     */
    public final List<Device> buildDefaultDevices() {
        List<Device> scannedDevices = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < DEVICES_PER_GROUP; groupIndex++) {
            for (int id = 0; id < DEVICE_ID_LIST.length; id++) {
                Device defaultDevice = new Device();
                defaultDevice.setDeviceId(String.valueOf(DEVICE_ID_LIST[id]));
                defaultDevice.setDeviceName("li" + (id + 1));
                scannedDevices.add(defaultDevice);
            }
        }
        return scannedDevices;
    }

    public final ObservableSource connectDevicesRx(List<Device> deviceList, List<Signal> signals) throws Throwable {
        // map calls a blocking method, so each device's connect and init finish before the next
        // device starts, and every device yields exactly one response.
        return Observable.fromIterable(deviceList).map(device -> connectAndGetResponse(signals, device));
    }

    /**
     * Runs on completion, error or disposal. It restarts the broadcast heartbeat and replaces the
     * device cache with what the scan found, stamped with the current time.
     */
    public final void onFindFinish(List<Device> connectedDevices) throws Throwable {
        AppLogger.debug(TAG, "getDeviceFindProgress finish:" + Thread.currentThread().getName());
        serviceConnector.startBroadcastHeartbeat();
        deviceCache.clearCache();
        deviceCache.setData(connectedDevices);
        deviceCache.setUpdateTime(System.currentTimeMillis());
    }

    /**
     * Makes the same cache update as onFindFinish, triggered by disposal of the scan.
     */
    public final void onFindCancel(List<Device> connectedDevices) throws Throwable {
        AppLogger.debug(TAG, "getDeviceFindProgress cancel:" + Thread.currentThread().getName());
        serviceConnector.startBroadcastHeartbeat();
        deviceCache.clearCache();
        deviceCache.setData(connectedDevices);
        deviceCache.setUpdateTime(System.currentTimeMillis());
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(@NonNull String devTypeId) {
        return UnsupportedResults.unsupported();
    }

    /**
     * Works in two steps: it reads the cell count from signal 271, then queries voltage and
     * temperature signals for that many cells.
     */
    @Override
    public Observable<BaseResponse<List<BatteryCellInfo>>> getBatteryCells(String moId) {
        return queryBatteryCellCount(moId).flatMap(new Function<Integer, ObservableSource<BaseResponse<List<BatteryCellInfo>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<BatteryCellInfo>>> apply(final Integer size) throws Throwable {
                return queryCellInfoByIdSignal(moId, size);
            }
        });
    }

    /**
     * 获取电池个数
     *
     * @param deviceId 设备id
     * @return 结果
     */
    public final Observable<Integer> queryBatteryCellCount(String deviceId) {
        // ResponseStatusMapper turns the count response into the Integer that getBatteryCells
        // passes on.
        return serviceConnector.getService(SignalService.class)
            .querySignalsByIds(0, deviceId, Collections.singletonList(BATTERY_COUNT_SIGNAL_ID))
            .map(new ResponseStatusMapper());
    }

    public final Observable<BaseResponse<List<BatteryCellInfo>>> queryCellInfoBySize(String deviceId, int size) {
        // A count of zero gives a -1 error without touching the bus.
        if (size == 0) {
            return ResponseFactory.errorResponse(-1, null);
        }
        Pair<List<BatteryCellInfo>, List<Integer>> cellSignalPair = buildCellSignalPairs(size);
        List<BatteryCellInfo> data = cellSignalPair.first;
        List<Integer> signalIdList = cellSignalPair.second;
        // A negative size also leaves data empty, so it gets the same error.
        if (data.size() == 0) {
            return ResponseFactory.errorResponse(-1, null);
        }

        // One request carries all the ids, and the response is matched back into the prebuilt cell
        // objects.
        return serviceConnector.getService(SignalService.class).querySignalsByIds(0, deviceId, signalIdList)
            .map(response -> fillCellSignalsWithResponse(data, response));
    }

    /**
     * 构建电池信号ID列表和电池信息列表。
     *
     * @param batteryCount 电池数量
     * @return 包含电池信息列表和信号ID列表的Pair对象
     */
    public final Pair<List<BatteryCellInfo>, List<Integer>> buildCellSignalPairs(int batteryCount) {
        // Each range table expands to 16 + 8 = 24 ids, so at most 24 cells are built whatever
        // batteryCount is. For batteryCount 3 the id list is [34, 18, 35, 19, 36, 20], with
        // voltage before temperature for each cell. Cell 17 uses voltage 784 and temperature 768.
        List<BatteryCellInfo> cellInfos = new ArrayList<>();
        List<Integer> signalIdList = new ArrayList<>();
        List<Integer> tempSignal = expandSignalRanges(TEMP_SIGNAL_RANGES);
        List<Integer> voltageSignal = expandSignalRanges(VOLTAGE_SIGNAL_RANGES);
        String tempCellName = BaseApp.getContext().getString(R.string.mon_battery_cell_tmp);
        String voltageCellName = BaseApp.getContext().getString(R.string.battery_cell_vol);
        String cellNameFormat = BaseApp.getContext().getString(R.string.battery_cell_name);
        for (int i = 0; i < batteryCount; i++) {
            // Stops as soon as either id list runs out.
            if (i >= tempSignal.size() || i >= voltageSignal.size()) {
                break;
            }
            Integer voltageId = voltageSignal.get(i);
            Integer tempId = tempSignal.get(i);
            // Locale.ROOT keeps the cell number in ASCII digits whatever the device locale is.
            String batteryName = String.format(Locale.ROOT, cellNameFormat, i + 1);
            ItemBatteryInfo voltage = new ItemBatteryInfo();
            voltage.setSignalId(voltageId);
            voltage.setSignalName(voltageCellName);
            ItemBatteryInfo temp = new ItemBatteryInfo();
            temp.setSignalId(tempId);
            temp.setSignalName(tempCellName);
            BatteryCellInfo batteryInfo = new BatteryCellInfo(batteryName, voltage, temp);
            cellInfos.add(batteryInfo);
            signalIdList.add(voltageId);
            signalIdList.add(tempId);
        }

        return new Pair<>(cellInfos, signalIdList);
    }

    /**
     * 展开给定的信号范围数组为一个完整的整数列表。
     *
     * @param signalRanges 信号范围数组，长度为2的数组表示起始和结束值，其他数组按原值展开。
     * @return 包含所有展开后的信号的一个整数列表。
     */
    public final List<Integer> expandSignalRanges(int[][] signalRanges) {
        // A two-element row is an inclusive range, so {0x12, 0x21} yields the 16 ids from 18 to
        // 33. Rows of any other length are copied as listed, which means a row of two single ids
        // would be read as a range.
        List<Integer> signalList = new ArrayList<>();
        for (int[] range : signalRanges) {
            if (range.length == 2) {
                signalList.addAll(IntStream.rangeClosed(range[0], range[1]).boxed().collect(Collectors.toList()));
            } else {
                signalList.addAll(Arrays.stream(range).boxed().collect(Collectors.toList()));
            }
        }
        return signalList;
    }

    /**
     * 填充电池单元信号
     *
     * @param batteryInfos 电池信息列表，每个元素包含电池的详细信息和状态。
     * @param values       信号值列表，每个元素表示一个特定的信号及其值。
     */
    public final void fillCellSignals(List<BatteryCellInfo> batteryInfos, List<Signal> values) {
        // Temperature and voltage items are filled in place. A cell with no matching signal keeps
        // its earlier value and unit.
        for (BatteryCellInfo battery : batteryInfos) {
            fillSignalValue(battery.getTemperatureInfo(), values);
            fillSignalValue(battery.getVoltageInfo(), values);
        }
    }

    /**
     * 设置心跳口地址
     *
     * @param device 设备监控层的Device对像
     */
    public final void setHeartBeatDeviceAddress(Device device) {
        // Adds the device to heartbeat polling only when its id parses to a non-negative integer.
        // The -1 default of strToInt makes an unparseable id fail the check.
        Optional<Device> optDevice = Optional.ofNullable(device);
        if (!optDevice.isPresent()) {
            AppLogger.error(TAG, "setHeartBeatDeviceAddress error: device null");
            return;
        }
        String deviceId = optDevice.get().getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.error(TAG, "setHeartBeatDeviceAddress: deviceId is null");
            return;
        }
        AppLogger.info(TAG, "setHeartBeatDeviceAddress: deviceId stringValue =" + deviceId);
        int intDeviceId = StringUtils.strToInt(deviceId, -1);
        if (intDeviceId < 0) {
            AppLogger.error(TAG, "setHeartBeatDeviceAddress error: device id is invalid");
            return;
        }
        serviceConnector.addHeartbeatAddress(intDeviceId);
    }

    /**
     * 填充信号值
     *
     * @param temperature 特定信号数据
     * @param values      信号值列表，每个元素表示一个特定的信号及其值。
     */
    public final void fillSignalValue(@NonNull ItemBatteryInfo temperature, @NonNull List<Signal> values) {
        // Searches linearly for the first signal with the item's id. Without a match, the item is
        // left untouched.
        int signalId = temperature.getSignalId();
        Signal currentValue = null;
        for (Signal value : values) {
            if (value.getSigId() == signalId) {
                currentValue = value;
                break;
            }
        }
        if (currentValue != null) {
            temperature.setSignalValue(currentValue.stringValue());
            temperature.setUnit(currentValue.getUnit());
        }
    }

    public final BaseResponse fillCellSignalsWithResponse(List<BatteryCellInfo> data, BaseResponse response)
        throws Throwable {
        // A failed or empty response gives -1 without filling anything. Otherwise the raw values
        // pass through SignalMapper, nulls are dropped, and the same cell list is filled and
        // returned.
        List signalList = (List) response.getData();
        if (!response.isSuccess() || CollectionUtil.isEmpty(signalList)) {
            return new BaseResponse<>(-1, null);
        }

        // 结果集
        List<Signal> filterSignalList = (List<Signal>) signalList.stream().map(new SignalMapper())
            .filter(new NonNullSignalPredicate())
            .collect(Collectors.toList());
        fillCellSignals(data, filterSignalList);
        return new BaseResponse<>(data);
    }

    /**
     * Queries the features first, then the label without defaults, then names the device from its
     * bar code. The device object itself is changed along the way (feature flag, name) and emitted
     * at the end.
     */
    public final Observable<Device> initDevice(@NonNull Device device) {
        AppLogger.info(TAG, "initDevice id: " + device.getDeviceId());
        // The Boolean from querySupportFeature is ignored. The label query runs whether or not the
        // features were read.
        return querySupportFeature(device)
            .flatMap(feature -> {
                // 特性查询完成
                AppLogger.info(TAG, "querySupportFeature finish");
                return queryELabelInfo(device, false);
            })
            .flatMap(response -> initDeviceName(device, response));
    }

    /**
     * Renames the device only when the response succeeded and carries a non-empty bar code.
     * Otherwise the name stays as it was, and the device is still emitted.
     */
    public static ObservableSource initDeviceName(Device device, BaseResponse response) throws Throwable {
        if (response.isSuccess()) {
            ELabelInfo elabel = (ELabelInfo) response.getData();
            if (elabel == null || TextUtils.isEmpty(elabel.getBarCode())) {
                AppLogger.error(TAG, "initDevice queryELabelInfo barCode is empty");
            } else {
                AppLogger.info(TAG, "initDevice queryELabelInfo name: " + elabel.getBarCode());
                device.setDeviceName(elabel.getBarCode());
            }
        }
        return Observable.just(device);
    }

    /**
     * Reads feature signal 816 and GPS feature signal 539 in one request and applies them through
     * parseSupportFeatureResponse.
     */
    public final Observable<Boolean> querySupportFeature(Device device) {
        // 查特性
        AppLogger.info(TAG, "querySupportFeature id: " + device.getDeviceId());
        return serviceConnector.getService(SignalService.class)
            .querySignalsByIds(
                0, device.getDeviceId(), Arrays.asList(FEATURE_SIGNAL_ID, GPS_FEATURE_SIGNAL_ID))
            .map(response -> parseSupportFeatureResponse(device, response));
    }

    /**
     * Decodes bit flags and registers features on the connector's SupportFeature. On the GPS
     * signal, bit 2 enables GPS and bit 4 marks the gyroscope as enabled. On the feature signal,
     * the whole value becomes the device feature flag, bit 6 enables diff and bit 13 marks
     * gyroscope support. For example, a feature value of 0x2040 with a GPS value of 0x14 sets all
     * four bits.
     */
    public final Boolean parseSupportFeatureResponse(Device device, BaseResponse response) throws Throwable {
        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(response, new StringBuilder("querySupportFeature code ")));
        List<SignalValue> signals = (List<SignalValue>) response.getData();
        // A failed or empty response returns false before any feature is touched, so flags from
        // earlier calls stay in place.
        if (!response.isSuccess() || CollectionUtil.isEmpty(signals)) {
            return false;
        }
        int diff = 0;
        int isSupportGps = 0;
        int isSupportGyro = 0;
        int isGyroEnabled = 0;
        for (SignalValue value : signals) {
            int signalId = value.id();
            int signalValue = (int) value.intValue();
            if (signalId == GPS_FEATURE_SIGNAL_ID) {
                int gpsBit = 2;
                isSupportGps = ((signalValue >> gpsBit) & 1);
                if (isSupportGps == 1) {
                    AppLogger.info(TAG, "querySupportFeature support gps");
                    // Features are only ever added as true here. A device that lacks a bit does
                    // not clear a flag that another device set.
                    SupportFeatureHelper.addSupportFeature("feature_li_gps", true, serviceConnector.getSupportFeature());
                }
                int gyroBit = 4;
                isGyroEnabled = ((signalValue >> gyroBit) & 1);
            } else if (signalId == FEATURE_SIGNAL_ID) {
                AppLogger.info(TAG, "querySupportFeature value: " + signalValue
                    + " dev: " + device.getDeviceId()
                    + " " + ByteUtil.bytesToHexString(value.getData()));
                long featureFlag = signalValue;
                device.setFeatureFlag(featureFlag);
                if (FeatureUtils.isDualFactorySettingEnabled(featureFlag)) {
                    SupportFeatureHelper.addSupportFeature("feature_li_show_factory_setting", true, serviceConnector.getSupportFeature());
                }
                int diffBit = 6;
                diff = ((signalValue >> diffBit) & 1);
                if (diff == 1) {
                    AppLogger.info(TAG, "querySupportFeature support diff");
                    SupportFeatureHelper.addSupportFeature("feature_li_diff", true, serviceConnector.getSupportFeature());
                }
                int gyroBit = 13;
                isSupportGyro = ((signalValue >> gyroBit) & 1);
            }
        }
        // The gyroscope feature is written on every successful call and is true only when both
        // bits are set: bit 13 set with GPS bit 4 clear gives false. A signal missing from the
        // response counts as 0.
        serviceConnector.getSupportFeature()
            .addFeature(new SupportFeature.SupportFeatureItem("feature_li_gyroscope",
                isSupportGyro != 0 && isGyroEnabled != 0));
        SupportFeature.putSupportGyroscope(device.getDeviceId(), isSupportGyro != 0 && isGyroEnabled != 0);
        return true;
    }

    /**
     * A valid cache hit returns without touching the bus. A valid cache that lacks this device
     * falls through to an export, and an expired cache is dropped so that cacheElabelInfo starts a
     * new one. returnDefault decides whether empty file content becomes an error or an empty
     * label.
     */
    public final Observable<BaseResponse<ELabelInfo>> queryELabelInfo(final Device device, final boolean returnDefault) {
        if (eLabelCache != null && eLabelCache.isCacheValued()) {
            ELabelInfo eLabelInfo = eLabelCache.getData().get(device.getDeviceId());
            if (eLabelInfo != null) {
                return Observable.just(new BaseResponse<>(eLabelInfo));
            }
        } else {
            eLabelCache = null;
        }

        ExportParams exportParams = new ExportParams();
        exportParams.setDeviceId(device.getDeviceId());
        AppLogger.info(TAG, "queryELabelInfo id: " + device.getDeviceId());
        // Every item that DownloadItemPredicate lets through is parsed and cached, so the stream
        // emits one response per accepted item.
        return serviceConnector.getService(FileManagerApi.class)
            .exportFileWithProgress(9, exportParams, false)
            .filter(new DownloadItemPredicate())
            .map(elable -> parseElabelInfoResponse(returnDefault, device, (FileDownloadItem) elable));
    }

    /**
     * Runs the same export as queryELabelInfo but always bypasses the cache, and null content is
     * always an error. A successful read overwrites this device's cache entry.
     */
    public final Observable<BaseResponse<ELabelInfo>> refreshDeviceELabelInfo(final Device device) {
        ExportParams exportParams = new ExportParams();
        exportParams.setDeviceId(device.getDeviceId());
        AppLogger.info(TAG, "refreshDeviceELabelInfo id: " + device.getDeviceId());
        return serviceConnector.getService(FileManagerApi.class)
            .exportFileWithProgress(9, exportParams, false)
            .filter(new RefreshDownloadPredicate())
            .map(item -> parseRefreshedELabel(device, (FileDownloadItem) item));
    }

    public final BaseResponse parseRefreshedELabel(Device device, FileDownloadItem item) throws Throwable {
        byte[] bytes = item.getFileContent();
        if (bytes == null) {
            AppLogger.error(TAG, "refreshDeviceELabelInfo fileContent is null id " + device.getDeviceId());
            return new BaseResponse<>(-1, null);
        }
        return new BaseResponse<>(cacheElabelInfo(bytes, device));
    }

    /**
     * With returnDefault true, null content still produces a successful response holding an empty
     * label. That empty label is also cached and served until the cache expires.
     */
    public final BaseResponse parseElabelInfoResponse(boolean returnDefault, Device device, FileDownloadItem elable)
        throws Throwable {
        byte[] bytes = elable.getFileContent();
        if (bytes == null && !returnDefault) {
            AppLogger.error(TAG, "queryELabelInfo fileContent is null id " + device.getDeviceId());
            return new BaseResponse<>(-1, null);
        }
        return new BaseResponse<>(cacheElabelInfo(bytes, device));
    }

    /**
     * Parses the file as US-ASCII text through ELabelInfo.create, and null bytes or a null parse
     * result give an empty label. The device id (an empty string if null) and the current device
     * name are stamped on it, and the entry replaces any earlier one for the same id.
     */
    public final ELabelInfo cacheElabelInfo(byte[] bytes, Device device) {
        // ELabelInfo 对象
        ELabelInfo eLabelInfo;
        if (bytes == null) {
            eLabelInfo = new ELabelInfo();
        } else {
            String content = new String(bytes, StandardCharsets.US_ASCII);
            eLabelInfo = ELabelInfo.create(content);
        }

        // The cache is recreated after expiry because queryELabelInfo nulls the field. The new map
        // starts empty, so labels of other devices are fetched again.
        if (eLabelCache == null) {
            eLabelCache = new CacheDataInfo<>(ELABEL_CACHE_TIMEOUT_MS);
            eLabelCache.setData(new HashMap<>());
        }

        if (eLabelInfo == null) {
            eLabelInfo = new ELabelInfo();
        } else {
            AppLogger.info(TAG, "cacheELabelInfoData not null");
        }

        eLabelInfo.setDeviceId(Optional.ofNullable(device.getDeviceId()).orElse(""));
        // Sets the label's device name from the device, replacing whatever create may have filled
        // in.
        eLabelInfo.setDeviceName(device.getDeviceName());
        eLabelCache.getData().put(device.getDeviceId(), eLabelInfo);
        return eLabelInfo;
    }

    /**
     * Refreshes the bar-code name of each device one at a time, blocking per device. The returned
     * list holds the same device objects as the input, and the renaming happens on the matching
     * deviceCache entries.
     */
    @Override
    public Observable<BaseResponse<List<Device>>> refreshDevices(List<Device> list) {
        if (CollectionUtil.isEmpty(list)) {
            return Observable.just(BaseResponse.succeed(list));
        }

        return Observable.just(
            BaseResponse.succeed(
                list.stream()
                    .flatMap(device -> refreshDevListSN(device))
                    .collect(Collectors.toList())));
    }

    public final Stream<Device> refreshDevListSN(Device device) {
        AppLogger.info(TAG, "refreshDevListSN device id: " + device.getDeviceId() + " name: " + device.getDeviceName());
        // Blocks until ResponseTimeMapper maps the refreshed label to a name. blockingFirst throws
        // if the stream ends without an item.
        String name = (String) refreshDeviceELabelInfo(device)
            .flatMap(new ResponseTimeMapper())
            .blockingFirst();
        AppLogger.info(TAG, "refreshDevListSN device name: " + name);
        // An empty name leaves both the cache and the device unchanged.
        if (StringUtils.isEmptySting(name)) {
            return Stream.of(device);
        }

        // Only the first cached device with the same id is renamed, and the device passed in keeps
        // its old name.
        deviceCache.getData().stream()
            .filter(item -> isSameDeviceId(device, item))
            .findFirst()
            .ifPresent(bean -> bean.setDeviceName(name));
        return Stream.of(device);
    }

    public final ObservableSource queryElabelInfoRx(final Device device) throws Throwable {
        return queryELabelInfo(device, true);
    }

    /**
     * Runs querySupportFeatureDevice for each device in order, each call blocking on its feature
     * query, and returns the same device objects with their feature flags updated.
     */
    @Override
    public Observable<BaseResponse<List<Device>>> updateDevices(List<Device> devices) {
        if (CollectionUtil.isEmpty(devices)) {
            return Observable.just(BaseResponse.succeed(devices));
        }
        // 去查设备特性信号点
        return Observable.just(
            BaseResponse.succeed(
                devices.stream()
                    .map(device -> querySupportFeatureDevice(device))
                    .collect(Collectors.toList())));
    }

    /**
     * blockingFirst waits for the feature query, and refreshDevFeature emits the device whatever
     * the Boolean is.
     */
    public final Device querySupportFeatureDevice(Device device) {
        // 去查设备特性信号点
        return (Device) querySupportFeature(device)
            .flatMap(enable -> refreshDevFeature(device, enable))
            .blockingFirst();
    }

    /**
     * Looks the id up in the device page. The page comes from the cache when valid and otherwise
     * triggers a full connect scan.
     */
    @Override
    public Observable<BaseResponse<Device>> getDevice(@NonNull String deviceId) {
        return getDevicesPage("0", 0).map(new Function<BaseResponse<List<Device>>, BaseResponse<Device>>() {
            @Override
            public BaseResponse<Device> apply(BaseResponse<List<Device>> deviceResponse) throws Throwable {
                return findDeviceInResponse(deviceId, deviceResponse);
            }
        });
    }

    /**
     * Only starts the broadcast heartbeat and always reports 0. No devices are counted.
     */
    @Override
    public Observable<BaseResponse<Integer>> getCount() {
        AppLogger.info(TAG, "startBroadcastHeartBeat");
        serviceConnector.startBroadcastHeartbeat();
        return Observable.just(BaseResponse.succeed(0));
    }

    /**
     * A failure, an empty list or no matching id all give code -1. The first device with an equal
     * id wins.
     */
    public static BaseResponse findDeviceInResponse(String deviceId, BaseResponse deviceResponse) throws Throwable {
        List<Device> devices = (List<Device>) deviceResponse.getData();
        if (!deviceResponse.isSuccess() || CollectionUtil.isEmpty(devices)) {
            return new BaseResponse<Device>(-1, null);
        }

        Device target = devices.stream()
            .filter(device -> {
                return matchesDeviceId(deviceId, device);
            }).findFirst().orElse(null);
        if (target != null) {
            return new BaseResponse<>(target);
        }
        return new BaseResponse<>(-1, null);
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String deviceId, @NonNull String deviceTypeId) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        return UnsupportedResults.unsupported();
    }

    /**
     * The arguments are not used. A valid, non-empty cache is returned as it is. Otherwise a fresh
     * probe runs through queryConnectDevices, which rewrites the cache.
     */
    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String devFatherId, int scope) {
        if (deviceCache.isCacheValued() && !CollectionUtil.isEmpty(deviceCache.getData())) {
            return Observable.just(new BaseResponse<>(deviceCache.getData()));
        }
        return querySupportedSignals(Collections.singletonList(0)).flatMap(list -> queryConnectDevices(list));
    }

    /**
     * Returns the cache contents without checking expiry or starting a scan.
     */
    @Override
    public Observable<BaseResponse<List<Device>>> getDeviceList() {
        return Observable.just(BaseResponse.succeed(deviceCache.getData()));
    }

    /**
     * An empty probe list gives -1 without contacting the device. Otherwise the read starts on
     * subscription, and the callback emits one response and completes.
     */
    public final Observable<BaseResponse<Device>> dealConnectDevice(Device device, List<Signal> testSignalList) {
        String deviceId = device.getDeviceId();
        AppLogger.info(TAG, "dealConnectDevice start find :" + deviceId);
        if (CollectionUtil.isEmpty(testSignalList)) {
            return ResponseFactory.errorResponse(-1, null);
        }
        return Observable.create(emitter -> readConnectSignals(deviceId, testSignalList, device, emitter));
    }

    public final void readConnectSignals(String deviceId, List signalList, Device device, ObservableEmitter emitter)
        throws Throwable {
        // Each probe waits at most 2000 ms with no retries, so an address that does not answer
        // costs up to two seconds.
        ModbusSignalDriver reader = createRequestConfig();
        reader.setTimeout(2000);
        reader.setRetryTimes(0);
        // The device id must parse as an integer address. The callback emits either a success
        // holding this device or a -1 response.
        reader.onError(StringUtils.strToInt(deviceId), signalList,
            new SignalConnectCallback(this, getHandler(), emitter, device));
    }

    /**
     * Requests the definitions for the given ids and keeps only those that map to non-null
     * signals. A failed query yields an empty list.
     */
    public final Observable<List<Signal>> querySupportedSignals(List<Integer> testSignalList) {
        return serviceConnector.getService(SignalService.class).queryDefinitions(0, "0", testSignalList, true)
            .map(response -> (List<Signal>) toSignalListUnchecked(response));
    }

    /**
     * Probe responses go through a filter that always passes failures and passes a success only
     * the first time its id is seen. The survivors are initialised, gathered into one list and
     * handed to collectConnectDevices, which filters them and caches the result.
     */
    public final Observable<BaseResponse<List<Device>>> queryConnectDevices(List<Signal> signalIdList) {
        List<Device> list = buildDefaultDevices();
        if (!CollectionUtil.isEmpty(list) && !CollectionUtil.isEmpty(signalIdList)) {
            // Each id is probed once per round; only its first successful answer is kept.
            Set<String> seenIds = new HashSet<>();
            // flatMap subscribes to every probe without waiting for the previous one to finish,
            // unlike the blocking map used by getProgress.
            return Observable.fromIterable(list).flatMap(device -> dealConnectDevice(device, signalIdList))
                .filter(response -> !response.isSuccess() || seenIds.add(response.getData().getDeviceId()))
                .flatMap(response -> initConnectedDevice(response)).toList(16)
                .flatMapObservable(responses -> collectConnectDevices((List) responses));
        }
        // Reached only when signal 0's definition could not be read, because the candidate list
        // always holds 112 entries.
        return ResponseFactory.errorResponse(-1, null);
    }

    /**
     * On success, runs initDevice and then emits the original response again, whose device object
     * was updated in place. Failures pass straight through.
     */
    public final ObservableSource initConnectedDevice(BaseResponse response) throws Throwable {
        if (response.isSuccess()) {
            return initDevice((Device) response.getData()).map(device -> response);
        }
        return Observable.just(response);
    }

    /**
     * Removes each given id from the cache, recomputes the factory-setting feature over the
     * remaining devices with DeviceFilter, and reports true when the cache ends up empty. An empty
     * id list returns false without touching the cache. If the cache is empty after removal, the
     * feature is not recomputed.
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkDeviceExist(List<String> deviceIds) {
        if (Kits.isEmpty(deviceIds)) {
            return Observable.just(BaseResponse.succeed(false));
        }
        deviceIds.forEach(s -> this.removeDeviceById(s));

        Collection<Device> deviceList = deviceCache.getData();
        if (!Kits.isEmpty(deviceList)) {
            boolean isSupport = deviceList.stream().anyMatch(new DeviceFilter());
            serviceConnector.getSupportFeature().addFeature(
                new SupportFeature.SupportFeatureItem("feature_li_show_factory_setting", isSupport), true);
        }
        return Observable.just(BaseResponse.succeed(deviceCache.getData().isEmpty()));
    }

    /**
     * Removes every cached device whose id equals deviceId, not only the first one.
     */
    public final void removeDeviceById(String deviceId) {
        deviceCache.getData().removeIf(device -> isDeviceIdEqual(deviceId, device));
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        return UnsupportedResults.unsupported();
    }

    /**
     * Reads the labels of all cached devices and maps each response through
     * BaseResponseDataMapper. The results are collected into one list, which ListFilterMapper and
     * ListUnwrapMapper then shape into the final output.
     */
    @Override
    public Observable<List<ElabelBean>> getElabelList() {
        List<Device> deviceList = deviceCache.getData();
        List<ElabelBean> ret = new ArrayList<>();
        if (CollectionUtil.isEmpty(deviceList)) {
            return Observable.just(ret);
        }

        // Uses returnDefault true, so devices without e-label content still yield an entry. An
        // empty cache gives an empty list. The exports run one after another, as the bus carries one
        // file transfer at a time.
        return Observable.fromIterable(deviceList)
            .concatMap(dev -> queryELabelInfo(dev, true))
            .map(new BaseResponseDataMapper())
            .toList(16)
            .flatMapObservable(new ListFilterMapper())
            .flatMap(new ListUnwrapMapper());
    }

    @Override
    public Observable<BaseResponse<BatteryGroupInfo>> getBatteryInfo(int moduleNum) {
        return UnsupportedResults.unsupported();
    }

    /**
     * Logs and then queries the label without defaults, ignoring the feature result.
     */
    public final ObservableSource onSupportFeatureQueried(Device device, Boolean supported) throws Throwable {
        AppLogger.info(TAG, "querySupportFeature finish");
        return queryELabelInfo(device, false);
    }

    public final BaseResponse setHeartBeatAndReturn(BaseResponse result, Device device) throws Throwable {
        setHeartBeatDeviceAddress(device);
        return result;
    }

    /**
     * Works like initConnectedDevice but also registers the initialised device for heartbeat
     * polling before emitting the original response again.
     */
    public final ObservableSource handleInitResult(BaseResponse response) throws Throwable {
        if (response.isSuccess()) {
            return initDevice((Device) response.getData())
                .map(result -> setHeartBeatAndReturn(response, result));
        }
        return Observable.just(response);
    }

    /**
     * Blocks until the probe and the initialisation have finished. onErrorReturn with
     * ThrowableMapper turns a probe error into a response, and blockingSingle throws unless
     * exactly one response arrives.
     */
    public final BaseResponse connectAndGetResponse(List<Signal> signals, Device device) throws Throwable {
        return (BaseResponse) dealConnectDevice(device, signals)
            .onErrorReturn(new ThrowableMapper())
            .flatMap(response -> handleInitResult((BaseResponse) response))
            .blockingSingle();
    }

    /**
     * Keeps the successful responses, extracts their devices, sorts them by numeric id, then
     * reorders them with sortDevicesBySlot before caching. The cache is cleared first, so a scan
     * that finds nothing leaves it empty and returns -1.
     */
    public final ObservableSource collectConnectDevices(List responses) throws Throwable {
        List<Device> connectedDevices = (List<Device>) responses.stream()
            .filter(new SuccessFilter())
            .map(new DeviceExtractor())
            .sorted(Comparator.comparingInt(new DeviceIdFunction()))
            .collect(Collectors.toList());
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(connectedDevices, new StringBuilder("getConnectDeviceList size: ")));

        deviceCache.clearCache();
        if (CollectionUtil.isEmpty(connectedDevices)) {
            AppLogger.error(TAG, "getConnectDeviceList error!no device can connect!");
            return Observable.just(new BaseResponse<>(-1, null));
        }

        AppLogger.info(TAG,
            new StringBuilder("getConnectDeviceList size: ").append(connectedDevices.size()).toString());
        connectedDevices = ResponseParseUtils.sortDevicesBySlot(connectedDevices);
        deviceCache.setData(connectedDevices);
        deviceCache.setUpdateTime(System.currentTimeMillis());
        return Observable.just(new BaseResponse<>(connectedDevices));
    }

    public final ObservableSource queryCellInfoByIdSignal(String deviceId, Integer count) throws Throwable {
        return queryCellInfoBySize(deviceId, count);
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
        // unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Turns each probe response into a progress report. One instance lives for one scan and keeps
     * running counts, and it appends newly seen devices to the list shared with the end hooks of
     * getProgress.
     */
    public static class FindProgressMapper implements Function<BaseResponse<Device>, BaseResponse<ProgressInfo>> {
        public List<Device> connectedDevices;
        /**
         * Ids already added, so an address that answers in several rounds is counted and stored
         * only once.
         */
        public Map<String, Device> foundDeviceIds;
        public List<Device> allDevices;
        public int foundCount;
        public int processedCount;

        public FindProgressMapper(List<Device> connectedDevices, List<Device> deviceList) {
            this.connectedDevices = connectedDevices;
            this.foundDeviceIds = new HashMap<>();
            this.allDevices = deviceList;
        }

        @Override
        public BaseResponse<ProgressInfo> apply(BaseResponse<Device> response) throws Throwable {
            AppLogger.debug(TAG, "getDeviceFindProgress thread:" + Thread.currentThread().getName());
            if (response.isSuccess() && response.getData() != null) {
                Device device = response.getData();
                String deviceId = device.getDeviceId();
                AppLogger.info(TAG, "getDeviceFindProgress found deviceId =" + deviceId);
                if (this.foundDeviceIds.get(deviceId) == null) {
                    AppLogger.info(TAG, "getDeviceFindProgress found:" + deviceId + "  not saved");
                    connectedDevices.add(device);
                    foundCount++;
                    foundDeviceIds.put(deviceId, device);
                }
            }
            // The total is 112 / 7 = 16, and count rises by one every 7 processed probes. Found
            // devices can run ahead of that, so the larger value is shown: after 14 probes count
            // is 2, but with 3 devices found the progress reads 3.
            int totalCount = allDevices.size() / DEVICES_PER_GROUP;
            int count = ++processedCount / DEVICES_PER_GROUP;
            int progress = count < foundCount ? foundCount : count;
            return new BaseResponse<>(new ProgressInfo(totalCount, progress, foundCount));
        }
    }
}
