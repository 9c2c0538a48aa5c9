/*
 * Reads and writes charger settings and live readings as numbered signals through a bin signal
 * service, and reports each result as a BaseResponse on an RxJava Observable. Most getters turn an
 * int signal id into a hex string, query it with querySignalsByDevice, take the first map of the
 * returned list and read the value under that same hex key, with a fixed fallback when the map is
 * null. Most setters fill a LiveSignalInfo with id, value and data type and send it with
 * deliverSignals; helpers such as logDeliveredSignal and buildMapResponse turn returnCode "0x00"
 * into code 0 and anything else into -1. Both paths first resolve a device id from deviceCache,
 * which getDeviceMap fills from the monitor service on the first subscription that finds it empty.
 * A few members answer from LiveDataCache or return constant values without any service call.
 */
package app.charger3;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalDisplayListItemBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.SetSig;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import app.viewmodel.ResponseFactory;
import app.login.adapters.EmptyResponseFactory;
import app.live.ServiceConnector;
import app.live.database.LiveDataCache;
import app.bin.BinDataType;
import app.bin.ProvisionStoreImpl;
import app.renbedor.api.ChargerControlApi;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Bin implementation of ChargerControlApi.
 */
public class ChargerSignalBinService implements ChargerControlApi {

    /**
     * Compared and returned by invertIfFlagged when an online status is flipped for the offline
     * case.
     */
    public static final int STATE_OFF = 0;

    public static final int STATE_ON = 1;

    public static final int STATE_NONE = 0;

    public static final String TAG = "ChargerSignalBinService";

    /**
     * Passed as the device id to getEquipmentInfoByDevId in queryDeviceMap, which loads the whole
     * device map in one call.
     */
    public static final String ALL_DEVICES_ID = "0xffff";

    /**
     * Fallback for the wifi RSSI reading, used when the first result map is null and passed by
     * parseIntOrDefault as the second argument of Kits.parseInt.
     */
    public static final int DEFAULT_INT_VALUE = -65;

    /**
     * Kept after construction because getPileSoftwareVersion reads the connection type from it on
     * each call.
     */
    public final ServiceConnector serviceConnector;

    /**
     * Carries every signal read (getSignal) and write (deliverSetSignalsValue) made by this class.
     */
    public final BinSignalServiceApi signalApi;

    /**
     * Used only by queryDeviceMap to fetch equipment info for building deviceCache.
     */
    public final BinMonitorServiceApi monitorApi;

    /**
     * Keys are device type ids lower-cased with Locale.ROOT, values the Device whose id is sent to
     * the service; querySignals and deliverSetSignals lower-case their lookup key the same way, so
     * "0xB209" and "0xb209" find the same entry.
     */
    public final Map<String, Device> deviceCache = new HashMap<>();

    /**
     * Constructor
     *
     * @param serviceConnector serviceConnector
     */
    public ChargerSignalBinService(ServiceConnector serviceConnector) {

        this.serviceConnector = serviceConnector;

        // Both service APIs come from the connector's factory once here; later calls reuse these
        // instances.
        signalApi = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);

        monitorApi = serviceConnector.getServiceFactory().create(BinMonitorServiceApi.class);
    }

    /**
     * Description: Get charge mode
     *
     * @return ChargeMode
     */
    @Override
    public Observable<BaseResponse<String>> getChargeMode() {
        // The same hex string is used as the requested signal id and as the key read back from the
        // result map, so the lookup depends on the service returning keys in that exact form.
        String chargeModeHex = StringUtils2.intToHexString(8512);

        return querySignalsByDevice("0xB209", chargeModeHex)
                .flatMap(deviceMapList -> {
                    // A null first map yields the fixed message text as the data instead of a
                    // mode; an empty list makes get(0) throw inside flatMap, and RxJava passes
                    // that to the subscriber as an error.
                    return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                            .map(item -> item.get(chargeModeHex))
                            .orElse("get modbus ip failed")));
                });

    }

    /**
     * Description: Update device binary signal value
     *
     * @param devTypeId  devTypeId
     * @param sigId      signal id
     * @param value      signal value
     * @param dataType   data type
     * @return BaseResponse<Void>
     */
    @Override
    public ObservableSource<BaseResponse<Void>> setDeviceSignal(String devTypeId, int sigId, String value, byte dataType) {
        // Wraps one signal in a single-element list so it can use the same delivery path as
        // setDeviceSignals.
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();

        // The int id is sent in hex string form, the same form the getters use as lookup keys.
        liveSignalInfo.setSignalId(StringUtils2.intToHexString(sigId));

        liveSignalInfo.setSigValue(value);

        // dataType is passed through unchanged; the caller decides how the service interprets
        // value.
        liveSignalInfo.setDataType(dataType);

        // The returned map from the service is turned into a BaseResponse<Void> by
        // MapResultConverter.
        return deliverSignals(devTypeId, Collections.singletonList(liveSignalInfo)).flatMap(new MapResultConverter());
    }

    /**
     * Turns a delivery result map into a response: returnCode "0x00" gives code 0, and any other
     * value, including a missing key, gives -1, both with an empty message.
     */
    public static Observable<BaseResponse<Void>> logDeliveredSignal(Map<String, String> map) {
        String returnCode = map.get("returnCode");
        AppLogger.info(TAG, "deliveredSignalValue returnCode = " + returnCode);
        return Observable.just(new BaseResponse<>("0x00".equals(returnCode) ? 0 : -1, ""));
    }

    /**
     * Builds value-text pairs keyed by the text after '='; for example "[0=Off]/[1=On]" gives
     * {"Off"→"0", "On"→"1"}. Null or empty input returns an immutable empty map.
     */
    public final Map<String, String> parseEnumText(String str) {
        if (TextUtils.isEmpty(str)) {
            return Collections.emptyMap();
        }
        String[] enumStrArray = str.split("/");
        Map<String, String> enumMap = new HashMap<>();
        Arrays.stream(enumStrArray).forEach(item -> {
            // Every '[' and ']' is removed anywhere in the item, not only at its ends, before
            // splitting on '='.
            String enumStr = item.replace("[", "").replace("]", "");
            String[] enumSplitArray = enumStr.split("=");
            // Items with no '=' or more than one '=' are dropped; when two items share the same
            // text, the later one replaces the earlier value.
            if (enumSplitArray.length == 2) {
                enumMap.put(enumSplitArray[1], enumSplitArray[0]);
            }
        });
        return enumMap;
    }

    /**
     * Description: Get signal value according to signal id
     *
     * @param devTypeId     devTypeId
     * @param signalIdArray signal id array
     * @return BaseResponse<LinkedHashMap<String, String>>
     */
    @Override
    public Observable<BaseResponse<LinkedHashMap<String, String>>> getSignalValues(
            String devTypeId, int... signalIdArray) {
        // Built once at the start so the empty-input case and, through ListToDataFunction, the
        // normal path can share the same error shape with code -1.
        BaseResponse<LinkedHashMap<String, String>> errorBaseResponse = ResponseFactory.createResponse(-1);

        // A null or empty id array returns the -1 response right away without touching the device
        // map or the service.
        if (signalIdArray == null || signalIdArray.length == 0) {
            AppLogger.error(TAG, "getSignalInfo request params signalIdList is empty.");
            return Observable.just(errorBaseResponse);
        }

        String[] signalIds = new String[signalIdArray.length];

        // Converts each id in order, so the string array lines up index by index with
        // signalIdArray.
        for (int index = 0; index < signalIdArray.length; index++) {
            signalIds[index] = StringUtils2.intToHexString(signalIdArray[index]);
        }

        // All ids go in one request for the given device type; ListToDataFunction turns the
        // returned list into the response.
        return querySignalsByDevice(devTypeId, signalIds).map(new ListToDataFunction());
    }

    /**
     * Only the first map of the list is used; a null or empty list keeps code -1 with no data,
     * otherwise the code is set to 0 and that map becomes the data.
     */
    public static BaseResponse<LinkedHashMap<String, String>> buildSignalInfoResponse(
            List<LinkedHashMap<String, String>> signalList) {
        BaseResponse<LinkedHashMap<String, String>> response = ResponseFactory.createResponse(-1);
        if (CollectionUtil.isEmpty(signalList)) {
            AppLogger.error(TAG, "getSignalInfo mapList = null.");
            return response;
        }
        AppLogger.info(TAG, "getSignalInfo success.");
        LinkedHashMap<String, String> mapResult = signalList.get(0);
        response.setCode(0);
        response.setData(mapResult);
        return response;
    }

    /**
     * Description: Query signal of the specified device in batch mode
     *
     * @param deviceTypeId devTypeId
     * @param signalList   signal id array
     * @param devices      device map
     * @return signal query source
     */
    public final ObservableSource querySignals(String deviceTypeId, String[] signalList, Map<String, Device> devices)
            throws Throwable {
        // Resolves the device id from the cached map with a lower-cased key; an unknown device
        // type still sends the request, with devId set to the empty string.
        BinSignalParam signalParam = new BinSignalParam();

        signalParam.devId = Optional.ofNullable(devices.get(deviceTypeId.toLowerCase(Locale.ROOT)))
                .map(Device::getDeviceId).orElse("");

        // Arrays.asList gives a fixed-size list backed by the caller's array, sent as the only
        // entry of a singleton request list.
        signalParam.sigIds = Arrays.asList(signalList);

        return signalApi.getSignal(Collections.singletonList(signalParam));
    }

    /**
     * Description: Get the device map, loading it when the cache is empty
     *
     * @return Map<String, Device>
     */
    public final Observable<Map<String, Device>> getDeviceMap() {
        // When the cache is empty, defer postpones queryDeviceMap until subscription, so no
        // service call happens when this method is merely called.
        if (Kits.isEmpty(deviceCache)) {
            return Observable.defer(this::queryDeviceMap);
        }

        // Once filled, the same mutable cache instance is emitted each time without reloading, so
        // devices added later are not seen.
        return Observable.just(deviceCache);
    }

    /**
     * Deliver the set signal values to the device found in deviceMap
     *
     * @param devTypeId  devTypeId
     * @param signalList signalList
     * @param deviceMap  deviceMap
     * @return delivery result source
     */
    public final ObservableSource deliverSetSignals(String devTypeId, List<LiveSignalInfo> signalList,
                                          Map<String, Device> deviceMap) throws Throwable {
        // devTypeId is sent as given while devId is looked up lower-cased; an unknown type sends
        // devId as the empty string.
        DeviceSignalGroup signalGroup = new DeviceSignalGroup();

        signalGroup.devTypeId = devTypeId;

        signalGroup.devId = Optional.ofNullable(deviceMap.get(devTypeId.toLowerCase(Locale.ROOT)))
                .map(Device::getDeviceId)
                .orElse("");

        signalGroup.dataList = signalList;

        // deliverSetSignalsValue runs synchronously when this method runs, which deliverSignals
        // does inside flatMap, and its returned map is then wrapped in just.
        return Observable.just(signalApi.deliverSetSignalsValue(signalGroup));
    }

    @Override
    public ObservableSource<BaseResponse<Void>> setDeviceSignals(String devTypeId, List<LiveSignalInfo> signalList) {
        // Same delivery path as setDeviceSignal but for a whole list, with MapConvertFunction
        // shaping the result.
        return deliverSignals(devTypeId, signalList).flatMap(new MapConvertFunction());
    }

    /**
     * Same returnCode rule as logDeliveredSignal, logged under a different message.
     */
    public static Observable<BaseResponse<Void>> logDeliveredMultiSignal(Map<String, String> map) {
        String returnCode = map.get("returnCode");
        AppLogger.info(TAG, "deliveredMultiSignalValue returnCode = " + returnCode);
        return Observable.just(new BaseResponse<>("0x00".equals(returnCode) ? 0 : -1, ""));
    }

    /**
     * Converts the float response into a rounded string response.
     *
     * @return conversion function
     */
    public final Function<BaseResponse<Float>, ObservableSource<? extends BaseResponse<String>>> floatToStringResponse() {
        // A new ResponseDataFunction is returned on each call; getFetchPower and getStartPower
        // chain it after their float readings.
        return new ResponseDataFunction();
    }

    /**
     * String.valueOf on the data gives "null" for a null float; the text is rounded by Kits.round
     * with arguments 1 and 4.
     */
    public static Observable<BaseResponse<String>> convertResponse(BaseResponse<Float> response) {
        return Observable.just(new BaseResponse<>(Kits.round(String.valueOf(response.getData()), 1, 4)));
    }

    /**
     * The device map is loaded or taken from the cache first, then the signals are delivered with
     * the resolved device id.
     */
    public final Observable<Map<String, String>> deliverSignals(String devTypeId, List<LiveSignalInfo> signalList) {
        return getDeviceMap()
                .flatMap(deviceMap -> deliverSetSignals(devTypeId, signalList, deviceMap));
    }

    /**
     * Central read path: resolve the device map, then issue one batched getSignal request for the
     * varargs ids.
     */
    public final Observable<List<LinkedHashMap<String, String>>> querySignalsByDevice(String deviceTypeId,
                                                                                  String... signalList) {
        return getDeviceMap().flatMap(deviceMap -> querySignals(deviceTypeId, signalList, deviceMap));
    }

    @Override
    public Observable<List<SigRes>> getSignalResList() {
        // Answers from the local LiveDataCache with no service call.
        return Observable.just(LiveDataCache.getInstance().getSigs());
    }

    /**
     * Description: Get version.
     *
     * @return BaseResponse<String>
     */
    @Override
    public Observable<BaseResponse<String>> getFirmwareVersion() {
        // Delegates directly, so it follows the device type choice made in getPileSoftwareVersion.
        return getPileSoftwareVersion();
    }

    /**
     * Description: Get rated current
     *
     * @return BaseResponse<Float>
     */
    @Override
    public Observable<BaseResponse<Float>> getRatedCurrent() {
        // setMaxPower writes this same signal id, so this getter reads back what that setter
        // stores.
        String ratedCurrentHex = StringUtils2.intToHexString(8534);

        return querySignalsByDevice("0xB209", ratedCurrentHex)
                .flatMap(querySignalsResult -> Observable.just(new BaseResponse<>(Optional.ofNullable(querySignalsResult.get(0))
                        .map(map -> map.get(ratedCurrentHex))
                        .map(Kits::strToFloat)
                        .orElse(-1F))));
    }

    /**
     * Description: isCharging.
     *
     * @return BaseResponse<Boolean>
     */
    @Override
    public Observable<BaseResponse<Boolean>> isCharging() {
        // Writes "1" to the signal, waits two seconds, then writes "0" through resetChargeSignal;
        // the emitted item is the result of that second write.
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        String chargeSignalId = StringUtils2.intToHexString(8504);

        signalInfo.setSignalId(chargeSignalId);

        signalInfo.setSigValue("1");

        signalInfo.setDataType(BinDataType.ENUM.typeCode);

        // The first delivery result passes through MapQueryConverter before the wait.
        return deliverSignals("0xB209", Collections.singletonList(signalInfo))
                .flatMap(new MapQueryConverter())
                .flatMap(resumeResponse -> {
                    AppLogger.info(TAG, "wait 2 second");
                    // Thread.sleep blocks whichever thread runs this part of the chain for 2000 ms
                    // before the reset write is sent.
                    Thread.sleep(2000L);
                    return Observable.just(resumeResponse);
                })
                .flatMap(resumeResponse -> resetChargeSignal(signalInfo, (BaseResponse) resumeResponse));
    }

    /**
     * A returnCode other than "0x00", including a missing one, ends the stream with an
     * IllegalStateException; success gives an empty response from EmptyResponseFactory.
     */
    public static ObservableSource<BaseResponse<Void>> resumeCharging(Map<String, String> deliveredSignalValue) {
        if (!"0x00".equals(deliveredSignalValue.get("returnCode"))) {
            AppLogger.error(TAG, "error ,set resume 1 fail");
            return Observable.error(new IllegalStateException());
        }
        return EmptyResponseFactory.emptyResponse();
    }

    private ObservableSource resetChargeSignal(LiveSignalInfo liveSignalInfo, BaseResponse isChargingResult)
            throws Throwable {
        // Changes the value on the shared instance; this runs only after the first delivery has
        // completed in the chain.
        liveSignalInfo.setSigValue("0");

        // The reset result is shaped by MapTransformer.
        return deliverSignals("0xB209", Collections.singletonList(liveSignalInfo)).flatMap(new MapTransformer());
    }

    /**
     * Same returnCode rule as buildMapResponse, with a log of the result of the reset write.
     */
    public static Observable<BaseResponse<Void>> toZeroResult(Map<String, String> deliveredSignalValue) {
        String returnCode = deliveredSignalValue.get("returnCode");

        AppLogger.info(TAG, "set resume 0 result:" + returnCode);

        return Observable.just(new BaseResponse<>("0x00".equals(returnCode) ? 0 : -1,
                ""));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkIsThreePhase() {
        String threePhaseHex = StringUtils2.intToHexString(8227);

        return querySignalsByDevice("0xB209", threePhaseHex).flatMap(result -> {
            // A value of "1" gives true and any other present value gives false, but a null first
            // map or a missing value gives true.
            Boolean isThreePhase = Optional.ofNullable(result.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(threePhaseHex))
                    .map("1"::equals)
                    .orElse(Boolean.TRUE);
            return Observable.just(new BaseResponse<>(isThreePhase));
        });
    }

    /**
     * Description: checkSignalIdFromDb.
     *
     * @param signalId signalId
     * @return BaseResponse<Boolean>
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkSignalIdFromDb(String devTypeId, String signalId) {
        // Device type id and signal id are concatenated, then lower-cased with Locale.ENGLISH so
        // the match ignores case.
        String targetKey = devTypeId + signalId;

        String lowerTargetKey = targetKey.toLowerCase(Locale.ENGLISH);

        AppLogger.info(TAG, "targetKey:" + lowerTargetKey);

        List<SigRes> sigList = LiveDataCache.getInstance().getSigs();

        // Matching uses contains, so a target such as "0xb2090x21" also matches any cached entry
        // whose combined key is longer but includes that text.
        List<SigRes> matchedSigList = sigList.stream()
                .filter(sigRes ->
                        (sigRes.getEquipTypeId() + sigRes.getSigId()).toLowerCase(Locale.ENGLISH).contains(lowerTargetKey))
                .collect(Collectors.toList());

        // Logs whether the match list is empty, so "true" here means no match was found.
        AppLogger.info(TAG, "result:" + Kits.isEmpty(matchedSigList));

        // The response holds true when at least one cached signal matched.
        return Observable.just(new BaseResponse<>(!Kits.isEmpty(matchedSigList)));
    }

    /**
     * Description: getAirCapacityVisible.
     *
     * @return BaseResponse<Boolean>
     */
    @Override
    public Observable<BaseResponse<Boolean>> getAirCapacityVisible() {
        // Answers true with no service call.
        return Observable.just(new BaseResponse<>(true));
    }

    /**
     * Get Air switch capacity
     *
     * @return Air switch capacity
     */
    @Override
    public Observable<BaseResponse<Float>> getAirSwitchCapacity() {
        // setAirSwitchCapacity writes this same signal id.
        String airSwitchHex = StringUtils2.intToHexString(8448);

        return querySignalsByDevice("0xB209", airSwitchHex)
                .flatMap(result -> {
                    // A null first map gives 0F instead of a capacity.
                    return Observable.just(new BaseResponse<>(Optional.ofNullable(result.get(0))
                            .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(airSwitchHex))
                            .map(Kits::strToFloat)
                            .orElse(0F)));
                });
    }

    /**
     * Description: getChargingWaitReason.
     *
     * @return BaseResponse<Integer>
     */
    @Override
    public Observable<BaseResponse<Integer>> getChargingWaitReason() {
        // The signal id is a literal here rather than a converted int; the cast to Integer is
        // needed because the mapping functions feed an untyped Optional chain.
        return querySignalsByDevice("0xB209", "0x110F")
                .flatMap(mapList -> Observable.just(new BaseResponse<>((Integer) Optional.ofNullable(mapList.get(0))
                        .map(new LinkedMapToResultFunction())
                        .map(new StringToMapConverter())
                        .orElse(-1))));
    }

    /**
     * The key is lower-cased before the lookup, so it finds the value only when the service
     * returns lower-case keys.
     */
    public static String getSignalValue0x110F(LinkedHashMap<String, String> map) {
        return map.get("0x110F".toLowerCase(Locale.ENGLISH));
    }

    /**
     * Passes -1 as the second argument of Kits.parseInt.
     */
    public static int parseIntOrNegOne(String value) {
        return Kits.parseInt(value, -1);
    }

    /**
     * Get device info
     *
     * @return BaseResponse<ChargerDeviceBean>
     */
    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getCurrentDevice() {
        return null;
    }

    /**
     * Description: getCurrentWifiRssi.
     *
     * @return BaseResponse<Integer>
     */
    @Override
    public Observable<BaseResponse<Integer>> getCurrentWifiRssi() {
        // Reads one value from the "0xB209" device; ListProcessor shapes the list into an Integer
        // response.
        return querySignalsByDevice("0xB209", "0x110e").flatMap(new ListProcessor());
    }

    /**
     * The first map is reduced to one value by LinkedMapMapper and StringToDataFunction, with
     * DEFAULT_INT_VALUE when that map is null.
     */
    public static Observable<BaseResponse<Integer>> signalValuesFromList(List<LinkedHashMap<String, String>> mapList) {
        return Observable.just(new BaseResponse<>((Integer) Optional.ofNullable(mapList.get(0))
                .map(new LinkedMapMapper())
                .map(new StringToDataFunction())
                .orElse(DEFAULT_INT_VALUE)));
    }

    /**
     * The literal key is already lower case and matches the id requested in getCurrentWifiRssi.
     */
    public static String mapLinkedMap(LinkedHashMap<String, String> map) {
        return map.get("0x110e");
    }

    /**
     * Passes DEFAULT_INT_VALUE as the second argument of Kits.parseInt.
     */
    public static int parseIntOrDefault(String value) {
        return Kits.parseInt(value, DEFAULT_INT_VALUE);
    }

    /**
     * Get dynamic power switch
     *
     * @return dynamic power switch
     */
    @Override
    public Observable<BaseResponse<Integer>> getDynamicPowerControl() {
        // This signal lives on the "0xB20A" device type; setDynamicPowerSwitch writes the same id
        // there.
        String dynamicPowerControlHex = StringUtils2.intToHexString(8465);

        return querySignalsByDevice("0xB20A", dynamicPowerControlHex)
                .flatMap(readSignalValue -> {
                    // A null first map gives 0 as the data.
                    return Observable.just(new BaseResponse<>(Optional.ofNullable(readSignalValue.get(0))
                            .map(map -> map.get(dynamicPowerControlHex))
                            .map(Kits::parseInt)
                            .orElse(0)));
                });
    }

    @Override
    public Observable<BaseResponse<String>> getFetchPower() {
        String fetchPowerHexStr = StringUtils2.intToHexString(8453);
        // The reading is parsed as a float with fallback 0F, then turned into rounded text by
        // floatToStringResponse.
        return querySignalsByDevice("0xB20A", fetchPowerHexStr).flatMap(deviceMapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                    .map(map -> map.get(fetchPowerHexStr))
                    .map(Kits::strToFloat)
                    .orElse(0F)));
        }).flatMap(floatToStringResponse());
    }

    @Override
    public Observable<BaseResponse<Float>> getGunWireCurrent() {
        // A null first map yields -1f, which stands apart from a real reading of 0.
        String gunWireCurrentHexStr = StringUtils2.intToHexString(4120);
        return querySignalsByDevice("0xB20A", gunWireCurrentHexStr).flatMap(deviceMapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                    .map(map -> map.get(gunWireCurrentHexStr))
                    .map(Kits::strToFloat)
                    .orElse(-1f)));
        });
    }

    @Override
    public ObservableSource<BaseResponse<Integer>> getLampLanguageStatus() {
        String lampLanguageStatusHexStr = StringUtils2.intToHexString(8528);
        // Read from "0xB209" and parsed to int, with -1 when the first map is null.
        return querySignalsByDevice("0xB209", lampLanguageStatusHexStr).flatMap(deviceMapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(lampLanguageStatusHexStr))
                    .map(Kits::parseInt)
                    .orElse(-1)));
        });
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockMode() {
        String lockModeHexStr = StringUtils2.intToHexString(8452);
        // setLockMode and loadGunLockInfo use this same id on "0xB20A".
        return querySignalsByDevice("0xB20A", lockModeHexStr).flatMap(deviceMapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(lockModeHexStr))
                    .map(Kits::parseInt)
                    .orElse(0)));
        });
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockStatus() {
        String lockStatusHexStr = StringUtils2.intToHexString(4117);
        // Fallback is 0 when the first map is null.
        return querySignalsByDevice("0xB20A", lockStatusHexStr).flatMap(deviceMapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceMapList.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(lockStatusHexStr))
                    .map(Kits::parseInt)
                    .orElse(0)));

        });
    }

    @Override
    public Observable<BaseResponse<Integer>> getOnlineStatus() {
        // The offline case holds only when HEMS is disabled and the scheduling scenario equals 2;
        // it picks both the signal id and whether the value is inverted.
        boolean isOffline = !ProvisionStoreImpl.getInstance().isHemsEnabled()
                && ProvisionStoreImpl.getInstance().getSchedulingScenario() == 2;
        int signalId = isOffline ? 4612 : 8463;
        String onlineStatusHexStr = StringUtils2.intToHexString(signalId);
        // A copy for the lambda, which can capture only effectively final locals.
        boolean finalIsOffline = isOffline;
        Observable<BaseResponse<Integer>> onlineStatus = querySignalsByDevice("0xB209", onlineStatusHexStr).flatMap(stringStringLinkedHashMaps -> {
            // Unlike most getters, the lookup key is lower-cased here, so it depends on the
            // service returning lower-case keys.
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(onlineStatusHexStr.toLowerCase(Locale.ENGLISH)))
                    .map(Kits::parseInt)
                    .map(onlineStatusResponse -> invertIfFlagged(finalIsOffline, onlineStatusResponse))
                    .orElse(-1)));
        });
        return onlineStatus;
    }

    /**
     * If isOffline is true, maps STATE_OFF to STATE_ON and any other value to STATE_OFF; otherwise returns data.
     *
     * @param isOffline whether the value is inverted
     * @param data      status value
     * @return Integer
     */
    private static Integer invertIfFlagged(boolean isOffline, Integer data) {
        if (isOffline) {
            // With isOffline true, 0 becomes 1, while 1 becomes 0 and any other value, for example
            // 5, also becomes 0.
            return data == STATE_OFF ? STATE_ON : STATE_OFF;
        } else {
            return data;
        }
    }

    @Override
    public Observable<BaseResponse<Integer>> getPhaseMode() {
        // setPhaseMode writes the same id on "0xB20A"; fallback 0.
        String phaseModeHexStr = StringUtils2.intToHexString(8451);
        return querySignalsByDevice("0xB20A", phaseModeHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(phaseModeHexStr))
                    .map(Kits::parseInt)
                    .orElse(0)));
        });
    }

    @Override
    public Observable<BaseResponse<String>> getPileName() {
        // Fallback is the empty string when the first map is null.
        String pileNameHex = StringUtils2.intToHexString(8457);
        return querySignalsByDevice("0xB209", pileNameHex).flatMap(mapList -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(mapList.get(0))
                    .map(map -> map.get(pileNameHex))
                    .orElse("")));
        });
    }

    @Override
    public Observable<BaseResponse<String>> getPileSn() {
        String pileSnHexStr = StringUtils2.intToHexString(4100);
        // The value is returned as the raw string without parsing.
        Observable<BaseResponse<String>> pileSn = querySignalsByDevice("0xB209", pileSnHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(pileSnHexStr))
                    .orElse("")));
        });
        return pileSn;
    }

    /**
     * Description: Get version.
     *
     * @return BaseResponse<String>
     */
    @Override
    public Observable<BaseResponse<String>> getPileSoftwareVersion() {
        // The connection type is compared ignoring case; "charge_pile" reads from "0xB209" and any
        // other type from "0xb242".
        String deviceTypeId = "charge_pile".equalsIgnoreCase(serviceConnector.getConnParam().getType()) ? "0xB209" : "0xb242";
        // Returned as text, with the empty string as fallback.
        String softwareVersionNameHex = StringUtils2.intToHexString(4097);
        return querySignalsByDevice(
                deviceTypeId,
                softwareVersionNameHex
        ).flatMap(mapList -> Observable.just(new BaseResponse<>(Optional.ofNullable(mapList.get(0))
                .map(map -> map.get(softwareVersionNameHex))
                .orElse(""))));
    }

    @Override
    public Observable<BaseResponse<String>> getPileType() {
        // Lower-cased once and then used as both request id and lookup key, so they always match
        // each other.
        String pileTypeHexStr = StringUtils2.intToHexString(4110).toLowerCase(Locale.ENGLISH);
        return querySignalsByDevice("0xB209", pileTypeHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(pileTypeHexStr))
                    .orElse("")));
        });
    }

    @Override
    public Observable<BaseResponse<Float>> getPowerLimit() {
        // The hex id is logged before the request is made.
        String powerLimitHexString = StringUtils2.intToHexString(8198);
        AppLogger.info(TAG, "getPowerLimit hexStr = " + powerLimitHexString);
        // The first map and its parsing are handled by parsePowerLimitResponse.
        return querySignalsByDevice("0xB209", powerLimitHexString)
                .flatMap(deviceList -> parsePowerLimitResponse(powerLimitHexString, deviceList));
    }

    private static Observable<BaseResponse<Float>> parsePowerLimitResponse(String powerLimitHexString,
                                                                          List<LinkedHashMap<String, String>> deviceList) {
        // A null first map gives 0F; otherwise the value is logged and parsed by parsePowerLimit.
        return Observable.just(new BaseResponse<>(Optional.ofNullable(deviceList.get(0))
                .map(map -> logPowerLimitValue(powerLimitHexString, map))
                .map(ChargerSignalBinService::parsePowerLimit)
                .orElse(0F)));
    }

    /**
     * Returns the raw value unchanged; logging is its only side effect.
     */
    private static String logPowerLimitValue(String powerLimitHexString, LinkedHashMap<String, String> map) {
        String powerLimitValue = map.get(powerLimitHexString);
        AppLogger.info(TAG, "getPowerLimit map = " + map + " powerLimitValue = " + powerLimitValue);
        return powerLimitValue;
    }

    /**
     * Parses the power limit value; empty or "NA" values give 0.
     *
     * @param powerLimitFloat raw power limit value
     * @return power limit
     */
    public static Float parsePowerLimit(String powerLimitFloat) {
        // Empty input as judged by StringUtils.isEmptySting and the exact text "NA" both give 0F;
        // any other text is parsed with Kits.strToFloat.
        AppLogger.info(TAG, "getPowerLimit powerLimitFloat = " + powerLimitFloat);
        if (StringUtils.isEmptySting(powerLimitFloat)) {
            AppLogger.info(TAG, "getPowerLimit powerLimitFloat value is invalid, default return value 0.");
            return 0F;
        }
        // The comparison is case-sensitive, so "na" is passed on to Kits.strToFloat.
        if ("NA".equals(powerLimitFloat)) {
            AppLogger.info(TAG, "getPowerLimit powerLimitFloat value is NA, default return value 0.");
            return 0F;
        }
        float powerLimitValueResult = Kits.strToFloat(powerLimitFloat);
        AppLogger.info(TAG, "getPowerLimit powerLimitFloat = " + powerLimitFloat + " powerLimitValueResult = "
                + powerLimitValueResult);
        return powerLimitValueResult;
    }

    @Override
    public Observable<BaseResponse<Integer>> getProtectWay() {
        String protectWayHexStr = StringUtils2.intToHexString(8449);
        // Read from "0xB209"; setProtectWay writes the same id there.
        return querySignalsByDevice("0xB209", protectWayHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(protectWayHexStr))
                    .map(Kits::parseInt)
                    .orElse(0)));
        });
    }

    @Override
    public Observable<BaseResponse<Float>> getRatedPower() {
        // Answers 0F with no service call.
        return Observable.just(new BaseResponse<>(0F));
    }

    @Override
    public Observable<BaseResponse<String>> getStartPower() {
        String startPowerHexStr = StringUtils2.intToHexString(8454);
        // Parsed as a float with fallback 0F, then turned into rounded text like getFetchPower.
        Observable<BaseResponse<String>> startPower = querySignalsByDevice("0xB20A", startPowerHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(startPowerHexStr))
                    .map(Kits::strToFloat)
                    .orElse(0F)));
        }).flatMap(floatToStringResponse());
        return startPower;
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkMode() {
        String workModeHexStr = StringUtils2.intToHexString(8449);
        // Same id as getProtectWay but on "0xB20A", with -1 as fallback.
        return querySignalsByDevice("0xB20A", workModeHexStr)
                .flatMap(stringStringLinkedHashMaps -> {
                    return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                            .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(workModeHexStr))
                            .map(Kits::parseInt)
                            .orElse(-1)));
                });
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkScene(Map<String, String> map) {
        // ResponseProcessor turns the work mode response into an EnableWorkSceneBean response.
        return getWorkMode().map(new ResponseProcessor());
    }

    public static BaseResponse<EnableWorkSceneBean> toEnableWorkScene(BaseResponse<Integer> workMode) {
        EnableWorkSceneBean bean = new EnableWorkSceneBean();
        // Enabled only when the work mode equals 0; the -1 fallback of getWorkMode gives disabled.
        bean.setEnable(workMode.getData() == 0);
        return new BaseResponse<>(bean);
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkSceneAdvance(Map<String, String> map) {
        // Answers an enabled bean with no service call.
        EnableWorkSceneBean bean = new EnableWorkSceneBean();
        bean.setEnable(true);
        return Observable.just(new BaseResponse<>(bean));
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkStatus(boolean isGreen) {
        String deviceTypeId = "0xB20A";
        String workStatusHexStr = StringUtils2.intToHexString(4100);
        // Reads from "0xB20A" and parses to int, with -1 when the first map is null.
        Observable<BaseResponse<Integer>> workStatus = querySignalsByDevice(deviceTypeId, workStatusHexStr).flatMap(stringStringLinkedHashMaps -> {
            return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                    .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(workStatusHexStr))
                    .map(Kits::parseInt)
                    .orElse(-1)));
        });
        return workStatus;
    }

    @Override
    public Observable<BaseResponse<Void>> setMaxPower(Float power) {
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();

        // Same id read by getRatedCurrent.
        liveSignalInfo.setSignalId(StringUtils2.intToHexString(8534));

        liveSignalInfo.setSigValue(String.valueOf(power));

        // The value is sent as text from String.valueOf and marked as FLOAT, so a null power is
        // sent as "null".
        liveSignalInfo.setDataType(BinDataType.FLOAT.typeCode);

        return deliverSignals("0xB209", Collections.singletonList(liveSignalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getCurrentPower() {
        String currentPowerHexStr = StringUtils2.intToHexString(8457);
        // Read from "0xB20A" as a float, with 0f when the first map is null.
        return querySignalsByDevice("0xB20A", currentPowerHexStr)
                .flatMap(stringStringLinkedHashMaps -> {
                    return Observable.just(new BaseResponse<>(Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                            .map(stringStringLinkedHashMap -> stringStringLinkedHashMap.get(currentPowerHexStr))
                            .map(Kits::strToFloat)
                            .orElse(0f)));
                });
    }

    @Override
    public Observable<BaseResponse<ConfigSignalDisplayListItemBean>> loadGunLockInfo() {
        AppLogger.info(TAG, "loadGunLockInfo.");
        String signalId = StringUtils2.intToHexString(8452);
        // The value is read and parsed first, then combined with metadata from the local cache in
        // buildGunLockInfo.
        return querySignalsByDevice("0xB20A", signalId).flatMap(signalContentMapList -> {
            AppLogger.info(TAG, "loadGunLockInfo.sig read ret:" + signalContentMapList);
            // A null first map gives -1, which becomes "-1" in the bean value.
            return Observable.just(new BaseResponse<>(Optional.ofNullable(signalContentMapList.get(0))
                    .map(map -> map.get(signalId))
                    .map(Kits::parseInt)
                    .orElse(-1)));
        }).flatMap(signalValue -> buildGunLockInfo(signalId, signalValue));
    }

    private ObservableSource<BaseResponse<ConfigSignalDisplayListItemBean>> buildGunLockInfo(String signalId,
            BaseResponse<Integer> stationListData) throws Throwable {
        // Looks for the cached settable signal whose type and id match; the first match wins.
        Optional<SetSig> gunLockInfo = LiveDataCache.getInstance().getSetSigs().stream()
                .filter(setSig -> isGunLockSig(signalId, setSig))
                .findFirst();

        ConfigSignalDisplayListItemBean bean = new ConfigSignalDisplayListItemBean();

        bean.setValue(String.valueOf(stationListData.getData()));

        // When nothing matches, a new empty SetSig is used, so the bean still gets built.
        SetSig item = gunLockInfo.orElse(new SetSig());

        // The enum text of the matched signal becomes the enum list; null or empty text gives an
        // empty map.
        bean.setEnumList(parseEnumText(item.getEnumText()));

        AppLogger.info(TAG, "loadGunLockInfo,setSig:" + item.getSigId() + ",value:" + bean.getValue() + ",enum:" +
                bean.getEnumList());

        return Observable.just(new BaseResponse<>(bean));
    }

    private static boolean isGunLockSig(String signalId, SetSig setSig) {
        // Both the type and the id are compared ignoring case, so the hex formatting of signalId
        // need not match the cache's case.
        return setSig.getEquipTypeId().equalsIgnoreCase("0xB20A") && setSig.getSigId().equalsIgnoreCase(signalId);
    }

    @Override
    public Observable<BaseResponse<String>> getStationName() {

        String stationNameHexStr = StringUtils2.intToHexString(8470);

        // A null first map gives the fixed message text as the data instead of a name.
        return querySignalsByDevice("0xB209", stationNameHexStr)
                .flatMap(stationNameValue -> Observable.just(new BaseResponse<>(Optional.ofNullable(stationNameValue.get(0))
                        .map(map -> map.get(stationNameHexStr))
                        .orElse("get modbus port failed"))));
    }

    @Override
    public Observable<BaseResponse<String>> getGroupName() {
        String groupNameHexStr = StringUtils2.intToHexString(8469);

        // Same pattern as getStationName, with its own fallback text.
        return querySignalsByDevice("0xB209", groupNameHexStr)
                .flatMap(groupNameValue -> Observable.just(new BaseResponse<>(Optional.ofNullable(groupNameValue.get(0))
                        .map(map -> map.get(groupNameHexStr))
                        .orElse("get modbus ip failed"))));

    }

    @Override
    public Observable<BaseResponse<Void>> setChargingCurrent(int value) {
        // An int value is sent as text but marked as FLOAT data.
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();

        liveSignalInfo.setSignalId(StringUtils2.intToHexString(8457));

        liveSignalInfo.setSigValue(String.valueOf(value));

        liveSignalInfo.setDataType(BinDataType.FLOAT.typeCode);

        return deliverSignals("0xB20A", Collections.singletonList(liveSignalInfo))
                .flatMap(new MapToResultFunction());
    }

    /**
     * query device info
     *
     * @return device map
     */
    private ObservableSource<Map<String, Device>> queryDeviceMap() throws Throwable {
        // Runs synchronously at subscription time because getDeviceMap defers it.
        Map<String, Device> equipmentInfoByDevId = monitorApi.getEquipmentInfoByDevId(ALL_DEVICES_ID);

        // Each device is stored under its lower-cased type id, so a later device with the same
        // type id replaces an earlier one.
        for (Device item : equipmentInfoByDevId.values()) {
            deviceCache.put(item.getDeviceTypeId().toLowerCase(Locale.ROOT), item);
        }

        // The cache itself is emitted; if the service returns no devices the cache stays empty and
        // the next getDeviceMap call queries again.
        return Observable.just(deviceCache);
    }

    @Override
    public Observable<BaseResponse<Integer>> getSignalResponseStatus() {
        // The id is a literal hex string rather than a converted int.
        String currentPowerHexStr = "0x1117";
        return querySignalsByDevice("0xB209", currentPowerHexStr)
                .flatMap(stringStringLinkedHashMaps -> {
                    // ResultMapConverter and StringToMapConverter reduce the first map to an
                    // Integer, with -1 when that map is null.
                    return Observable.just(new BaseResponse<>((Integer) Optional.ofNullable(stringStringLinkedHashMaps.get(0))
                            .map(new ResultMapConverter())
                            .map(new StringToMapConverter())
                            .orElse(-1)));
                });
    }

    /**
     * The key is lower-cased before the lookup, like getSignalValue0x110F.
     */
    public static String getSignalValue0x1117(LinkedHashMap<String, String> map) {
        return map.get("0x1117".toLowerCase(Locale.ENGLISH));
    }

    @Override
    public Observable<BaseResponse<Void>> setAirSwitchCapacity(Float airSwitchCapacity) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        // Same id read by getAirSwitchCapacity, on "0xB209".
        signalInfo.setSignalId(StringUtils2.intToHexString(8448));

        signalInfo.setSigValue(String.valueOf(airSwitchCapacity));

        signalInfo.setDataType(BinDataType.FLOAT.typeCode);

        return deliverSignals("0xB209", Collections.singletonList(signalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public ObservableSource<BaseResponse<Void>> setDynamicPowerSwitch(String dynamicPowerSwitchStatus) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        // The status string is sent as given, marked as ENUM data.
        signalInfo.setSignalId(StringUtils2.intToHexString(8465));

        signalInfo.setSigValue(dynamicPowerSwitchStatus);

        signalInfo.setDataType(BinDataType.ENUM.typeCode);

        return deliverSignals("0xB20A", Collections.singletonList(signalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setLockMode(String lockMode) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        signalInfo.setSignalId(StringUtils2.intToHexString(8452));

        // The lock mode string is sent as given; the allowed values can be read through
        // loadGunLockInfo's enum list.
        signalInfo.setSigValue(lockMode);

        signalInfo.setDataType(BinDataType.ENUM.typeCode);

        return deliverSignals("0xB20A", Collections.singletonList(signalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setPhaseMode(Integer phaseMode) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        signalInfo.setSignalId(StringUtils2.intToHexString(8451));

        // A null phaseMode is sent as the text "null".
        signalInfo.setSigValue(String.valueOf(phaseMode));

        signalInfo.setDataType(BinDataType.ENUM.typeCode);

        return deliverSignals("0xB20A", Collections.singletonList(signalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setPileName(String pileName, int providerLength) {
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setSignalId(StringUtils2.intToHexString(8457));
        liveSignalInfo.setSigValue(pileName);
        // The length goes in as text beside the STRING value.
        liveSignalInfo.setDataLenth(String.valueOf(providerLength));
        liveSignalInfo.setDataType(BinDataType.STRING.typeCode);


        // Written to "0xB209" with the same id that getCurrentPower reads on "0xB20A".
        return deliverSignals("0xB209", Collections.singletonList(liveSignalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setPowerLimit(Float maxPower) {
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();

        liveSignalInfo.setSignalId(StringUtils2.intToHexString(8198));

        // getPowerLimit reads this same id back.
        liveSignalInfo.setSigValue(String.valueOf(maxPower));

        liveSignalInfo.setDataType(BinDataType.FLOAT.typeCode);

        return deliverSignals("0xB209", Collections.singletonList(liveSignalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setProtectWay(Integer protection) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();

        // Same id as setWorkMode but on "0xB209" and marked as ENUM.
        signalInfo.setSignalId(StringUtils2.intToHexString(8449));

        signalInfo.setSigValue(String.valueOf(protection));

        signalInfo.setDataType(BinDataType.ENUM.typeCode);

        return deliverSignals("0xB209", Collections.singletonList(signalInfo))
                .flatMap(new MapToResultFunction());
    }

    @Override
    public Observable<BaseResponse<Void>> setWorkMode(Integer workMode) {
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();

        liveSignalInfo.setSignalId(StringUtils2.intToHexString(8449));

        liveSignalInfo.setSigValue(String.valueOf(workMode));

        // Marked as FLOAT although the value comes from an Integer, and written to "0xB20A".
        liveSignalInfo.setDataType(BinDataType.FLOAT.typeCode);

        return deliverSignals("0xB20A", Collections.singletonList(liveSignalInfo))
                .flatMap(new MapToResultFunction());
    }

    /**
     * returnCode "0x00" gives 0 and anything else, including a missing key, gives -1, with an
     * empty message.
     */
    public static Observable<BaseResponse<Void>> buildMapResponse(Map<String, String> map) {
        int code = "0x00".equals(map.get("returnCode")) ? 0 : -1;
        return Observable.just(new BaseResponse<>(code, ""));
    }

    @Override
    public Observable<BaseResponse<Boolean>> showGunWireIcon(double gunAveCurrent) {
        // Answers false with no service call.
        return Observable.just(new BaseResponse<>(false));
    }

}
