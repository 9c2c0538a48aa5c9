/*
 * Implements the charger control API on top of Modbus by reading and writing numbered signals on
 * two devices that the constructor looks up once from the connector's device map. Getters call
 * readSignal on the pile or gun device and turn the string payload into a typed BaseResponse.
 * Setters turn their argument into a string and call writeSignal. Both delegate to the
 * ModbusSignalReader singleton, passing the connector's modbus handle. Several operations return
 * fixed values or error observables without touching any device. The static parse helpers hold the
 * string-to-number rules, including the fallback value used when parsing fails.
 */
package app.charger2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalDisplayListItemBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.monitormanager.Device;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.modbus.bytes.StringUtils2;

import app.log.AppLogger;

// 基于 Modbus 的 Charger 适配器
public class ChargerSignalModbusAdapter implements ChargerControlApi {
    /**
     * Tag passed to AppLogger by the RSSI and online-status parsers.
     */
    public static final String LOG_TAG = "ChargerSignalModbusAdapterService";

    /**
     * Source of both the device map and the modbus handle used on every read and write.
     */
    public final ModbusTransformConnector connector;
    /**
     * Both device fields may be null when the connector's map lacks the key, because HashMap.get
     * returns null for an absent key; readSignal and writeSignal turn that into an error
     * observable instead of throwing.
     */
    public final Device pileDevice;
    public final Device gunDevice;

    /**
     * Devices are resolved only here, so devices added to the connector later are not seen by this
     * adapter.
     */
    public ChargerSignalModbusAdapter(ModbusTransformConnector connector) {
        this.connector = connector;
        HashMap<String, Device> devices = connector.getDevices();
        this.pileDevice = devices.get("0xb209");
        this.gunDevice = devices.get("0xb20a");
    }

    /**
     * Returns an error observable for a null device instead of throwing, so callers see the
     * failure through onError.
     */
    public final Observable<BaseResponse<String>> readSignal(Device device, int signalId) {
        if (device == null) {
            return Observable.error(new IllegalStateException("gun device not found"));
        }
        return ModbusSignalReader.getInstance().readSignal(connector.getModbus(), device, signalId);
    }


    /**
     * Same null-device rule as readSignal; the value is passed to the reader as a string, so
     * callers must format numbers before calling.
     */
    public final Observable<BaseResponse<Void>> writeSignal(Device device, int signalId, String value) {
        if (device == null) {
            return Observable.error(new IllegalStateException("gun device not found"));
        }
        return ModbusSignalReader.getInstance().writeSignal(connector.getModbus(), device, signalId, value);
    }


    @Override
    public Observable<List<SigRes>> getSignalResList() {
        return Observable.just(ModbusSignalReader.getInstance().getAllSignalBeans())
                .map(new SignalListMapper());
    }

    /**
     * The stream's collected list is cast to List<SigRes>; each element comes from
     * SignalBeanMapper.
     */
    public static List<SigRes> mapSignalList(List<SignalBean> signalBean) {
        return (List<SigRes>) signalBean.stream().map(new SignalBeanMapper()).collect(Collectors.toList());
    }

    /**
     * Converts a signal bean to a SigRes: the sig id comes from getCount and the equipment type
     * from getDeviceTypeId, both as hex strings. nameEn is set only when getMinValueExp is
     * non-empty and is resolved through Kits.getString with a "R.string." prefix; otherwise it
     * stays unset.
     */
    public static SigRes buildSigRes(SignalBean bean) {
        SigRes sigRes = new SigRes();
        sigRes.setSigId(StringUtils2.intToHexString(bean.getCount()));
        sigRes.setEquipTypeId(StringUtils2.intToHexString(bean.getDeviceTypeId()));
        if (!Kits.isEmptySting(bean.getMinValueExp())) {
            // 对应R文件中的字符串资源名
            sigRes.setNameEn(Kits.getString("R.string." + bean.getMinValueExp()));
        }
        return sigRes;
    }

    @Override
    public Observable<BaseResponse<Void>> setLockMode(String cmdStatus) {
        // Writes signal 41006, the same signal getLockMode and loadGunLockInfo read back.
        return writeSignal(gunDevice, 41006, cmdStatus);
    }

    @Override
    public Observable<BaseResponse<String>> getStartPower() {
        return readSignal(gunDevice, 41010);
    }

    @Override
    public ObservableSource<BaseResponse<Integer>> getLampLanguageStatus() {
        return readSignal(pileDevice, 40038).flatMap(new IntObservableMapper());
    }

    /**
     * Wraps the parsed value in Observable.just so it can serve as a flatMap result; -1 is the
     * fallback argument given to Kits.parseInt.
     */
    public static Observable<BaseResponse<Integer>> toIntObservable(BaseResponse<String> response) {
        return Observable.just(new BaseResponse<>(Kits.parseInt(response.getData(), -1)));
    }

    @Override
    public Observable<BaseResponse<String>> getPileName() {
        return readSignal(pileDevice, 40022);
    }

    @Override
    public Observable<BaseResponse<String>> getPileType() {
        return readSignal(pileDevice, 30078);
    }

    @Override
    public Observable<BaseResponse<Void>> setPileName(String name, int nameLength) {
        // Only name is written to 40022, the signal getPileName reads.
        return writeSignal(pileDevice, 40022, name);
    }

    @Override
    public Observable<BaseResponse<Float>> getRatedCurrent() {
        // Reads 40054, the same signal setMaxPower writes.
        return readSignal(pileDevice, 40054).flatMap(new PowerValueMapper());
    }

    /**
     * Kits.parseDouble is called without a fallback argument, and the result is narrowed from
     * double to float.
     */
    public static Observable<BaseResponse<Float>> toPowerObservable(BaseResponse<String> response) {
        return Observable.just(new BaseResponse<>((float) Kits.parseDouble(response.getData())));
    }

    @Override
    public Observable<BaseResponse<Void>> setMaxPower(Float power) {
        // String.valueOf on a Float gives text such as "7.0" for 7f, and "null" for a null
        // argument.
        return writeSignal(pileDevice, 40054, String.valueOf(power));
    }

    @Override
    public Observable<BaseResponse<String>> getPileSn() {
        return readSignal(pileDevice, 30015);
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargingStatus() {
        // Reads 65534, the same signal getOnlineStatus reads; here the raw parsed number is kept
        // instead of being collapsed to an online flag.
        return readSignal(pileDevice, 65534).map(new StatusValueMapper());
    }

    @Override
    public Observable<BaseResponse<String>> getPileSoftwareVersion() {
        return readSignal(pileDevice, 30031);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCurrentWifiRssi() {
        return readSignal(pileDevice, 30514)
                .map(new BaseResponseMapper());
    }

    /**
     * Logs the whole response and then the payload before parsing. The payload is parsed as a
     * double and cast to int, which truncates toward zero: "-67.5" gives -67. The -1.0 fallback
     * argument then becomes -1.
     */
    public static BaseResponse<Integer> parseWifiRssiLogged(BaseResponse<String> response) {
        AppLogger.info(LOG_TAG, "getCurrentWifiRssi wifiRssiResponse = " + response);
        String data = response.getData();
        AppLogger.info(LOG_TAG, "getCurrentWifiRssi data = " + data);
        return new BaseResponse<>((int) Kits.parseDouble(data, -1.0));
    }

    @Override
    public Observable<BaseResponse<Integer>> getPhaseMode() {
        return readSignal(gunDevice, 41004).map(new ModeValueMapper());
    }

    @Override
    public Observable<BaseResponse<Void>> setPhaseMode(Integer phaseMode) {
        // Writes 41004, read back by getPhaseMode.
        return writeSignal(gunDevice, 41004, String.valueOf(phaseMode));
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getCurrentDevice() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Float>> getGunWireCurrent() {
        return readSignal(gunDevice, 31032).flatMap(new FloatObservableMapper());
    }

    /**
     * Same conversion as toPowerObservable; the two differ only in which getter uses them.
     */
    public static Observable<BaseResponse<Float>> toFloatObservable(BaseResponse<String> response) {
        float current = (float) Kits.parseDouble(response.getData());
        return Observable.just(new BaseResponse<>(current));
    }

    @Override
    public Observable<BaseResponse<Integer>> getProtectWay() {
        return readSignal(pileDevice, 40006).map(new IntValueMapper());
    }

    @Override
    public Observable<BaseResponse<Void>> setProtectWay(Integer protectWay) {
        // Writes 40006, read back by getProtectWay.
        return writeSignal(pileDevice, 40006, String.valueOf(protectWay));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkIsThreePhase() {
        return readSignal(pileDevice, 40036).flatMap(new BooleanFlagMapper());
    }

    /**
     * Only the exact string "1" gives true; "1.0", " 1" or a null payload give false.
     */
    public static Observable<BaseResponse<Boolean>> parseBooleanFlag(BaseResponse<String> response) {
        boolean isThreePhase = "1".equals(response.getData());
        return Observable.just(new BaseResponse<>(isThreePhase));
    }

    @Override
    public Observable<BaseResponse<ConfigSignalDisplayListItemBean>> loadGunLockInfo() {
        return readSignal(gunDevice, 41006).flatMap(new BaseResponseTransformer());
    }

    /**
     * Pairs the read value with the enum list of the bean registered for 41006, so a display can
     * show the current value among its allowed choices. The bean is fetched anew on each call.
     */
    static ObservableSource<BaseResponse<ConfigSignalDisplayListItemBean>> buildLockModeItem(
            BaseResponse<String> response) {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(41006);
        ConfigSignalDisplayListItemBean bean = new ConfigSignalDisplayListItemBean();
        bean.setValue(response.getData());
        bean.setEnumList(signalBean.getEnums());
        return Observable.just(new BaseResponse<>(bean));
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockStatus() {
        return readSignal(gunDevice, 31030).map(new StatusValueMapper());
    }

    @Override
    public Observable<BaseResponse<String>> getFirmwareVersion() {
        // Delegates to getPileSoftwareVersion, so both getters read signal 30031.
        return getPileSoftwareVersion();
    }

    @Override
    public Observable<BaseResponse<Integer>> getOnlineStatus() {
        // Uses a method reference, so the online rule lives in parseOnlineFlag.
        return readSignal(pileDevice, 65534).map(ChargerSignalModbusAdapter::parseOnlineFlag);
    }

    // 0、2、45057 视为在线
    public static BaseResponse<Integer> parseOnlineFlag(BaseResponse<String> response) {
        // Maps the status number to 1 when it is 0, 2 or 45057 and to 0 otherwise. For example,
        // "2" gives 1 and "1" gives 0. The -1 fallback passed to Kits.parseInt is outside that
        // set, so it gives 0.
        String data = response.getData();
        AppLogger.info(LOG_TAG, "getOnlineStatus data = " + data);
        int online = Kits.parseInt(data, -1);
        boolean isOnline = online == 0 || online == 2 || online == 45057;
        AppLogger.info(LOG_TAG, "getOnlineStatus isOnLine = " + isOnline + " online = " + online);
        return new BaseResponse<>(isOnline ? 1 : 0);
    }

    @Override
    public Observable<BaseResponse<Float>> getPowerLimit() {
        return readSignal(pileDevice, 40000).map(new WattValueMapper());
    }

    @Override
    public Observable<BaseResponse<Void>> setPowerLimit(Float powerLimit) {
        // Writes 40000, read back by getPowerLimit.
        return writeSignal(pileDevice, 40000, String.valueOf(powerLimit));
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkSignalIdFromDb(String deviceTypeId, String signalId) {
        // The lookup runs at subscription, not at call time. It emits one true/false result and
        // then completes.
        return Observable.create(emitter -> {
            // The key is a plain concatenation of the device type id and the signal id, with no
            // separator.
            SignalBean bean = ModbusSignalReader.getInstance().getSignalBeanByKey(deviceTypeId + signalId);
            emitter.onNext(new BaseResponse<>(bean != null));
            emitter.onComplete();
        });
    }

    @Override
    public Observable<BaseResponse<Float>> getRatedPower() {
        return Observable.just(new BaseResponse<>((float) 0.0));
    }

    @Override
    public Observable<BaseResponse<String>> getFetchPower() {
        return readSignal(gunDevice, 41008);
    }

    @Override
    public Observable<BaseResponse<Void>> setFetchPower(Float fetchPower) {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkScene(Map<String, String> requestMap) {
        // getWorkScene's result depends only on the work mode signal; requestMap is not read.
        return getWorkMode().map(new WorkSceneMapper());
    }

    /**
     * enable is true only when the data equals 0. Unboxing a null Integer here throws
     * NullPointerException.
     */
    public static BaseResponse<EnableWorkSceneBean> parseWorkSceneBean(BaseResponse<Integer> response) {
        EnableWorkSceneBean bean = new EnableWorkSceneBean();
        bean.setEnable(response.getData() == 0);
        return new BaseResponse<>(bean);
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkSceneAdvance(Map<String, String> requestMap) {
        EnableWorkSceneBean bean = new EnableWorkSceneBean();
        bean.setEnable(true);
        return Observable.just(new BaseResponse<>(bean));
    }

    @Override
    public Observable<BaseResponse<String>> getChargeFixedRatedPower() {
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkMode() {
        return readSignal(gunDevice, 41000).map(new ModeValueMapper());
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkStatus(boolean needRealTimeStatus) {
        return readSignal(gunDevice, 31006).map(new StatusValueMapper());
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAirCapacityVisible() {
        return Observable.just(new BaseResponse<>(false));
    }

    @Override
    public Observable<BaseResponse<Float>> getAirSwitchCapacity() {
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<BaseResponse<Void>> setAirSwitchCapacity(Float airSwitchCapacity) {
        return ServiceErrors.errorResult("not support");
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargingWaitReason() {
        return readSignal(pileDevice, 30516).map(new ZeroDefaultIntMapper());
    }

    @Override
    public Observable<BaseResponse<Boolean>> showGunWireIcon(double power) {
        return Observable.just(new BaseResponse<>(false));
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargeLevel() {
        return Observable.just(new BaseResponse<>(2));
    }

    @Override
    public Observable<BaseResponse<Void>> setWorkMode(Integer mode) {
        // Writes 41000, the signal getWorkMode and getWorkScene read.
        return writeSignal(gunDevice, 41000, String.valueOf(mode));
    }

    @Override
    public Observable<BaseResponse<Float>> getCurrentPower() {
        return readSignal(gunDevice, 41014).map(new FloatValueMapper());
    }

    @Override
    public Observable<BaseResponse<Void>> setChargingCurrent(int current) {
        // Writes 41014, the same signal getCurrentPower reads.
        return writeSignal(gunDevice, 41014, String.valueOf(current));
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockMode() {
        return readSignal(gunDevice, 41006).map(new ModeValueMapper());
    }

    // 信号值为0时返回1，否则返回0
    @Override
    public Observable<BaseResponse<Integer>> getDynamicPowerControl() {
        return readSignal(gunDevice, 41020).map(new InvertedFlagMapper());
    }

    @Override
    public ObservableSource<BaseResponse<Void>> setDynamicPowerSwitch(String controlType) {
        // controlType is written as given; getDynamicPowerControl reads the same signal back
        // inverted.
        return writeSignal(gunDevice, 41020, controlType);
    }

    /**
     * Parses the payload as a double with a -1.0 fallback argument and truncates it to int, so
     * "3.7" gives 3. parseModeValue and parseStatusValue both delegate here.
     */
    public static BaseResponse<Integer> parseIntValue(BaseResponse<String> response) {
        return new BaseResponse<>((int) Kits.parseDouble(response.getData(), -1.0));
    }

    public static BaseResponse<Integer> parseModeValue(BaseResponse<String> response) {
        return parseIntValue(response);
    }

    public static BaseResponse<Integer> parseStatusValue(BaseResponse<String> response) {
        return parseIntValue(response);
    }

    /**
     * Same as parseIntValue except that the fallback argument is 0.0, so it yields 0 where
     * parseIntValue yields -1.
     */
    public static BaseResponse<Integer> parseZeroDefaultInt(BaseResponse<String> response) {
        return new BaseResponse<>((int) Kits.parseDouble(response.getData(), 0.0));
    }

    /**
     * Truncates the value to int before comparing it with 0, so "0" and "0.9" give 1, while "1"
     * and the -1.0 fallback give 0.
     */
    public static BaseResponse<Integer> parseInvertedFlag(BaseResponse<String> response) {
        return new BaseResponse<>((int) Kits.parseDouble(response.getData(), -1.0) == 0 ? 1 : 0);
    }

    /**
     * Narrows the parsed double to float with a -1.0 fallback argument; parseWattValue delegates
     * here unchanged.
     */
    public static BaseResponse<Float> parseFloatValue(BaseResponse<String> response) {
        return new BaseResponse<>((float) Kits.parseDouble(response.getData(), -1.0));
    }

    public static BaseResponse<Float> parseWattValue(BaseResponse<String> response) {
        return parseFloatValue(response);
    }
}
