/*
 * Answers table-data queries by reading device signals over ModbusProtocol through the
 * ModbusSignalReader singleton, using the connector's device map to turn each request's device id
 * into a Device. A request list with several entries becomes one batched read grouped by numeric
 * device id. A single entry with one signal id is read by name, and a single entry with several
 * ids is read as one device's list. Every path prefixes signal ids with the device's type id
 * before reading. Every path also turns the reply into string maps that begin with "retCode" =
 * "0x00", followed by one entry per signal.
 */
package app.charger2;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.equip.protocol.EquipInfo;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.modbus3.ModbusProtocol;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Signal service implementation backed by ModbusProtocol signal reader.
 */
public class ChargerSignalAdapter implements SignalService {

    public static final String TAG = "ChargerSignalAdapterService";

    public final ModbusProtocol signalClient;

    public final HashMap<String, Device> deviceMap;

    public ChargerSignalAdapter(ModbusTransformConnector connectorService) {
        signalClient = connectorService.getModbus();
        deviceMap = connectorService.getDevices();
    }

    /**
     * The supplier is called once per query, and an empty list fails before any device lookup. The
     * lookup uses exact, case-sensitive equals on the device id, and the first match in the map's
     * iteration order wins.
     */
    @Override
    public Observable<BaseResponse<List<LinkedHashMap<String, String>>>> queryTableData(
            Supplier<List<BinSignalParam>> paramSupplier) {
        List<BinSignalParam> queryParamList = paramSupplier.get();
        if (CollectionUtil.isEmpty(queryParamList)) {
            return Observable.error(new IllegalStateException("error,param empty"));
        }

        if (queryParamList.size() > 1) {
            return readDeviceSignalsBatch(queryParamList);
        }

        BinSignalParam param = queryParamList.get(0);
        String deviceId = param.getDevId();
        List<String> signalIds = param.getSigIds();
        Optional<Map.Entry<String, Device>> matchedDevice = deviceMap.entrySet().stream()
                .filter(entry -> matchesDeviceIdEntryImpl(deviceId, entry))
                .findFirst();

        if (!matchedDevice.isPresent()) {
            AppLogger.error(TAG, "obtainSignal:single device.but device not found.");
            return Observable.error(new IllegalStateException("device is null"));
        }

        Device device = matchedDevice.get().getValue();

        // Exactly one signal id takes the by-name read, with the type id prefixed to it; any other
        // count goes to readSingleDeviceSignals.
        if (signalIds != null && signalIds.size() == 1) {
            return ModbusSignalReader.getInstance().readSignalByName(signalClient, matchedDevice.get().getValue(), device.getDeviceTypeId() + signalIds.get(0))
                    .flatMap(response -> buildSignalResponseImpl(signalIds, response));
        }
        return readSingleDeviceSignals(param, device);
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId,
                                                                               List<Integer> signalIds,
                                                                               boolean withName) {
        return null;
    }

    @Override
    public EquipInfo getDataProvider() {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId, List<SignalValue> signalValueList) {
        return null;
    }

    @Override
    public SignalValue findSignal(int signalId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int register, String sendValue) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId, List<SignalKey> signalIds) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> getParamValues(Supplier<DeviceSignalGroup> paramSupplier) {
        return SignalService.super.getParamValues(paramSupplier);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(
            int mocId, String moId, List<Integer> signalIds) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int groupId) {
        return null;
    }

    /**
     * Turns the batched reply, a map from numeric device id to that device's signal beans, into
     * one string map per device. A null map gives an IllegalStateException Observable instead.
     */
    public final ObservableSource parseMultiSignalResponse(BaseResponse response) throws Throwable {
        List<LinkedHashMap<String, String>> resultSignalBeanList = new ArrayList<>();
        Map<Integer, List<SignalBean>> responseValue = (Map<Integer, List<SignalBean>>) response.getData();
        AppLogger.info(TAG, "readMultiSignals:" + responseValue);
        if (responseValue == null) {
            AppLogger.error(TAG, "handleMultiDeviceSigRead:response null");
            return Observable.error(new IllegalStateException("read fail"));
        }

        for (Map.Entry<Integer, List<SignalBean>> deviceSignalList : responseValue.entrySet()) {
            LinkedHashMap<String, String> resultSignalBean = new LinkedHashMap<>();
            List<SignalBean> signal = deviceSignalList.getValue();
            resultSignalBean.put("retCode", "0x00");
            for (SignalBean signalBean : signal) {
                byte[] data = signalBean.getData();
                // Each key is the hex string of the bean's real signal id, lowercased with
                // Locale.ROOT so the result does not depend on the device locale. Each value is
                // what parseResultData decodes from the bean's bytes and type. A later bean with
                // the same key replaces the earlier one.
                resultSignalBean.put(StringUtils2.intToHexString(signalBean.getRealSignalId()).toLowerCase(Locale.ROOT),
                        ModbusSignalReader.parseResultData(data,signalBean.getType(),signalBean));
            }
            // Finds the device whose type id is "0xb20a". The entry's key is formatted as "0x"
            // plus uppercase hex, lowercased, and compared with that device's lowercased id.
            // Example: key 31 gives "0x1F", then "0x1f", which matches a device id "0x1F". Every
            // other map is appended in the reply map's iteration order.
            Optional<Device> pileDevice = deviceMap.values().stream()
                    .filter(device -> isGunDevicePredicate(device))
                    .findFirst();
            // 该设备的结果排在列表首位
            if (pileDevice.isPresent() && TextUtils.equals(String.format(Locale.ROOT, "0x%X", deviceSignalList.getKey()).toLowerCase(Locale.ROOT),
                    pileDevice.get().getDeviceId().toLowerCase(Locale.ROOT))) {
                resultSignalBeanList.add(0, resultSignalBean);
            } else {
                resultSignalBeanList.add(resultSignalBean);
            }
        }
        return Observable.just(new BaseResponse<>(resultSignalBeanList));
    }

    public static boolean isGunDevicePredicate(Device device) {
        return isGunDevice(device);
    }
    public static boolean isGunDevice(Device device) {
        return "0xb20a".equals(device.getDeviceTypeId());
    }

    public final Observable<BaseResponse<List<LinkedHashMap<String, String>>>> readDeviceSignalsBatch(
            List<BinSignalParam> binSignalParams) {
        // A param whose device id matches no device is logged and skipped and does not fail the
        // batch. Kept params are keyed by Kits.parseInt of the device id, so two params for the
        // same device keep only the later signal list, because put replaces the earlier one.
        Map<Integer,List<String>> readSignal = new HashMap<>();
        for (BinSignalParam binSignalParam : binSignalParams) {
            String deviceId = binSignalParam.getDevId();
            Optional<Map.Entry<String, Device>> matchedDevice = deviceMap.entrySet().stream()
                    .filter(entry -> matchesDeviceIdImpl(deviceId, entry))
                    .findFirst();
            if (!matchedDevice.isPresent()) {
                AppLogger.error(TAG, "handleMultiDeviceSigRead:device not found");
                continue;
            }
            Device device = matchedDevice.get().getValue();
            List<String> signals = binSignalParam.getSigIds();
            List<String> newSignalIds = signals.stream().map(signalId -> prefixIdImpl(device,signalId)).collect(Collectors.toList());
            readSignal.put(Kits.parseInt(device.getDeviceId()), newSignalIds);
        }
        return ModbusSignalReader.getInstance().readSignalsByDevice(signalClient, readSignal).flatMap(this::parseMultiSignalResponse);
    }

    public final Observable<BaseResponse<List<LinkedHashMap<String, String>>>> readSingleDeviceSignals(
            BinSignalParam binSignalParam, Device device) {
        // Sends all prefixed ids as one read for this device's numeric id and converts the reply
        // with SingleSignalResponseMapper.
        return ModbusSignalReader.getInstance().readSignals(signalClient, Kits.parseInt(device.getDeviceId()), binSignalParam.getSigIds().stream().map(signalId -> prefixSignalIdImpl(device, signalId)).collect(Collectors.toList()))
                .flatMap(new SingleSignalResponseMapper());
    }

    public static boolean matchesDeviceIdImpl(String deviceId, Map.Entry<String, Device> entry) {
        return entry.getValue().getDeviceId().equals(deviceId);
    }

    public static boolean matchesDeviceIdEntryImpl(String deviceId, Map.Entry<String, Device> entry) {
        return entry.getValue().getDeviceId().equals(deviceId);
    }

    public static String prefixIdImpl(Device device, String signalId) {
        return prefixSignalIdImpl(device, signalId);
    }

    /**
     * Plain concatenation with no separator: type id "0xb20a" and signal id "1001" give
     * "0xb20a1001".
     */
    public static String prefixSignalIdImpl(Device device, String signalId) {
        return device.getDeviceTypeId() + signalId;
    }

    public static String prefixSignalId(Device device, String signalId) {
        return prefixSignalIdImpl(device, signalId);
    }

    public static boolean matchesDeviceId(String deviceId, Map.Entry<String, Device> entry) {
        return matchesDeviceIdImpl(deviceId, entry);
    }

    public static boolean matchesDeviceIdEntry(String deviceId, Map.Entry<String, Device> entry) {
        return matchesDeviceIdEntryImpl(deviceId, entry);
    }

    /**
     * Unlike the batch path, the whole reply becomes a single map in a one-element list. Entries
     * follow the reply map's iteration order, and beans that give the same hex key keep only the
     * later value.
     */
    public static ObservableSource parseSingleSignalResponse(BaseResponse baseResponse) throws Throwable {
        Map<Integer, SignalBean> signalBeanMap = (Map<Integer, SignalBean>) baseResponse.getData();
        if (signalBeanMap == null) {
            AppLogger.error(TAG, "readMultiSignal:response null");
            return Observable.error(new IllegalStateException("device not response"));
        } else {
            List<LinkedHashMap<String, String>> resultSignalBeanList = new ArrayList<>();
            LinkedHashMap<String, String> resultSignalBean = new LinkedHashMap<>();
            resultSignalBean.put("retCode", "0x00");
            for (Map.Entry<Integer, SignalBean> entry : signalBeanMap.entrySet()) {
                SignalBean deviceSignal = entry.getValue();
                resultSignalBean.put(StringUtils2.intToHexString(deviceSignal.getRealSignalId()).toLowerCase(Locale.ROOT),
                        ModbusSignalReader.parseResultData(deviceSignal.getData(),deviceSignal.getType(),deviceSignal));
            }
            resultSignalBeanList.add(resultSignalBean);

            return Observable.just(new BaseResponse<>(resultSignalBeanList));
        }
    }

    public static String prefixSignalIdMapper(Device device, String signalId) {
        return prefixSignalIdImpl(device, signalId);
    }

    /**
     * Gives the same result as buildSignalResponseImpl, but any Throwable is rethrown unchecked
     * through sneakyRethrow; readMultiSignal and handleMultiDeviceRead below wrap their parsers
     * the same way.
     */
    public static ObservableSource buildSignalResponse(List list, BaseResponse observable) {
        try {
            return buildSignalResponseImpl(list, observable);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * Fails when the response or its data is null. Otherwise the single entry is keyed by the
     * caller's unprefixed signal id, not a hex key, and its value is the data cast to String.
     * Example: ids ["1001"] with data "12" give [{retCode=0x00, 1001=12}].
     */
    public static ObservableSource buildSignalResponseImpl(List signalIds, BaseResponse observable) throws Throwable {
        if (observable == null || observable.getData() == null) {
            AppLogger.error(TAG, "obtainSignal:response null");
            return Observable.error(new IllegalStateException("device not response"));
        }
        List<LinkedHashMap<String, String>> resultSignalBeanList = new ArrayList<>();

        LinkedHashMap<String, String> signalMap = new LinkedHashMap<>();
        signalMap.put("retCode", "0x00");
        signalMap.put((String) signalIds.get(0), (String)observable.getData());
        resultSignalBeanList.add(signalMap);
        return Observable.just(new BaseResponse<>(resultSignalBeanList));
    }

    public static ObservableSource readMultiSignal(BaseResponse baseResponse) {
        try {
            return parseSingleSignalResponse(baseResponse);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * The erased cast lets any Throwable, checked or not, leave a method that declares none,
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    public static ObservableSource handleMultiDeviceRead(ChargerSignalAdapter chargerSignalAdapter, BaseResponse baseResponse) {
        try {
            return chargerSignalAdapter.parseMultiSignalResponse(baseResponse);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

}
