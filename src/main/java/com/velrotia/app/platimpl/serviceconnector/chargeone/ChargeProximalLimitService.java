/*
 * Answers power and setting limit queries by looking up setting-signal definitions in
 * LiveDataCache, matched by signal id and equipment type id. Most getters go through singleObtain,
 * which finds the SetSig and emits it, and then flatMap it into a BaseResponse through a mapper
 * class. When a definition carries a min or max expression, getSignalValue resolves it into a live
 * value through BinSignalServiceApi before the SetSig is emitted. Device lookups share
 * mDeviceCache, which obtainAllSimpleDevices fills from BinMonitorServiceApi on first use.
 * getScheduleMaxPowerLimit does not use the cache and reads two live signals directly.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import androidx.core.util.Pair;

import app.bin.util.BinExpUtils;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.SetSig;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import app.renbedor.api.PowerLimitApi;
import app.live.ServiceConnector;
import app.live.database.LiveDataCache;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;


/**
 * 充电- 近端服务扩展
 */
public class ChargeProximalLimitService implements PowerLimitApi {
    private static final String TAG = "ChargeProximalLimitService";

    /**
     * Device id passed to getEquipmentInfoByDevId to ask for every device at once.
     */
    private static final String ALL_DEVICE_ID = "0xffff";

    /**
     * Maps a lower-cased device type id to its Device. Keys are lower-cased so lookups such as
     * "0xB209" match whatever case the monitor service returns.
     */
    private final Map<String, Device> mDeviceCache = new HashMap<>();
    private final BinMonitorServiceApi mBinMonitorServiceApi;
    private BinSignalServiceApi mBinSignalServiceApi;

    /**
     * Constructor
     *
     * @param serviceConnector serviceConnector
     */
    public ChargeProximalLimitService(ServiceConnector serviceConnector) {
        // Both service proxies are created once from the connector's factory and reused by every
        // query.
        mBinSignalServiceApi = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
        mBinMonitorServiceApi =
                serviceConnector.getServiceFactory().create(BinMonitorServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<Float, Float>>> getFixedMaxChargingPowerLimit() {
        // The lookup runs only when the returned Observable is subscribed. If no matching SetSig
        // exists, the subscriber gets an IllegalStateException.
        return singleObtain(0x2156, "0xB209")
                .flatMap(new FixedMaxChargingPowerLimitMapper());
    }

    static ObservableSource<BaseResponse<kotlin.Pair<Float, Float>>> buildFixedMaxChargingPowerLimit(
            SetSig setSig) {
        // Kits.parseDouble results are narrowed to float and paired as (min, max).
        return Observable.just(new BaseResponse<>(new kotlin.Pair<Float, Float>(
                (float) Kits.parseDouble(setSig.getMinValue()),
                (float) Kits.parseDouble(setSig.getMaxValue()))));
    }

    @Override
    public Observable<BaseResponse<Integer>> getDeviceNameLimit() {
        return singleObtain(0x2109, "0xB209").flatMap(new DeviceNameLimitMapper());
    }

    static ObservableSource<BaseResponse<Integer>> buildDeviceNameLimit(SetSig setSig) {
        // The SetSig data length is parsed with Kits.parseInt, passing 16 as the second argument.
        return Observable.just(new BaseResponse<>(
                Kits.parseInt(setSig.getDataLength(), 16)));
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<Float, Float>>> getChargePowerLimit(int phaseStatus) {
        // phaseStatus does not take part in the lookup, so every phase reads the same signal,
        // 0x2006 on type "0xB209".
        return singleObtain(0x2006, "0xB209").flatMap(new ChargePowerLimitMapper());
    }

    static ObservableSource<BaseResponse<kotlin.Pair<Float, Float>>> buildChargePowerLimit(
            SetSig setSig) {
        return Observable.just(new BaseResponse<>(new kotlin.Pair<Float, Float>(
                (float) Kits.parseDouble(setSig.getMinValue()),
                (float) Kits.parseDouble(setSig.getMaxValue()))));
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<String, String>>> queryTcpModbusPortLimit(int sigId, String deviceId) {
        // Unlike the other getters, this one takes the signal id and equipment type id from the
        // caller.
        return singleObtain(sigId, deviceId).flatMap(new TcpModbusPortLimitMapper());
    }

    static ObservableSource<BaseResponse<kotlin.Pair<String, String>>> buildTcpModbusPortLimit(
            SetSig setSig) {
        String minValue = setSig.getMinValue();
        String maxValue = setSig.getMaxValue();
        AppLogger.info(TAG, "queryTcpModbusPortLimit minValue = " + minValue + " maxValue = " + maxValue);
        // An empty minimum becomes "1" and an empty maximum becomes "65535", so the pair never
        // holds an empty string. For example, ("", "502") yields ("1", "502").
        if (StringUtils.isEmptySting(minValue)) {
            minValue = "1";
            AppLogger.info(TAG, "queryTcpModbusPortLimit minValue is empty, use default value 1.");
        }
        if (StringUtils.isEmptySting(maxValue)) {
            AppLogger.info(TAG, "queryTcpModbusPortLimit maxValue is empty, use default value 65535.");
            maxValue = "65535";
        }
        return Observable.just(new BaseResponse<>(
                new kotlin.Pair<String, String>(minValue, maxValue)));
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<Float, Float>>> getScheduleMaxPowerLimit() {
        List<BinSignalParam> sigParams = new ArrayList<>();
        BinSignalParam binSignalParam = new BinSignalParam();

        // If no device of type "0xB209" is cached, the param keeps whatever device id
        // BinSignalParam holds by default.
        Optional.ofNullable(obtainAllSimpleDevices().get("0xB209".toLowerCase(Locale.ROOT)))
                .ifPresent(device -> binSignalParam.setDevId(device.getDeviceId()));

        List<String> ids = new ArrayList<>();
        // The signal ids are turned into hex strings so they match the keys of the map that
        // getSignalSync returns. 0x2139 supplies the minimum and 0x2006 the maximum.
        String minSigId = StringUtils2.intToHexString(0x2139);
        ids.add(minSigId);
        String maxSigId = StringUtils2.intToHexString(0x2006);
        ids.add(maxSigId);

        binSignalParam.sigIds = ids;
        sigParams.add(binSignalParam);

        // This synchronous call runs when the method is called, not on subscription. Only the
        // first result map is read.
        LinkedHashMap<String, String> signalSyncMap = mBinSignalServiceApi.getSignalSync(sigParams).get(0);

        String value = signalSyncMap.get(maxSigId);
        // A signal missing from the result map leaves its side of the pair null rather than 0.
        Float max = value != null ? Float.valueOf(Float.parseFloat(value)) : null;
        value = signalSyncMap.get(minSigId);
        Float min = value != null ? Float.valueOf(Float.parseFloat(value)) : null;
        return Observable.just(new BaseResponse<>(
                new kotlin.Pair<>(min, max)));
    }

    @Override
    public Observable<BaseResponse<Integer>> getSignalDataLength(int sigId, String deviceTypeId, int defaultLen) {
        // defaultLen is passed to Kits.parseInt together with the SetSig data length.
        return singleObtain(sigId, deviceTypeId).flatMap(setSig -> buildSignalDataLength(defaultLen, setSig));
    }

    private static ObservableSource<BaseResponse<Integer>> buildSignalDataLength(int defaultLen, SetSig setSig) {
        return Observable.just(new BaseResponse<>(
                Kits.parseInt(setSig.getDataLength(), defaultLen)));
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<Integer, Integer>>> getCurrentWithOutMeterLimit() {
        // Same signal id as getDeviceNameLimit (0x2109), but it is looked up under equipment type
        // "0xB20A".
        return singleObtain(0x2109, "0xB20A").flatMap(new CurrentWithOutMeterLimitMapper());
    }

    static ObservableSource<BaseResponse<kotlin.Pair<Integer, Integer>>> buildCurrentWithOutMeterLimit(
            SetSig setSig) {
        // Min and max are parsed as integers with Kits.parseInt.
        return Observable.just(new BaseResponse<>(new kotlin.Pair<Integer, Integer>(
                Kits.parseInt(setSig.getMinValue()),
                Kits.parseInt(setSig.getMaxValue()))));
    }

    static ObservableSource<BaseResponse<kotlin.Pair<Integer, Integer>>> buildHouseholdCapacityLimit(
            SetSig setSig) {
        return Observable.just(new BaseResponse<>(new kotlin.Pair<Integer, Integer>(
                Kits.parseInt(setSig.getMinValue()),
                Kits.parseInt(setSig.getMaxValue()))));
    }

    @Override
    public Observable<BaseResponse<kotlin.Pair<Integer, Integer>>> getHouseholdCapacityLimit() {
        return singleObtain(0x2100, "0xB209").flatMap(new HouseholdCapacityLimitMapper());
    }

    /**
     * Lazily fills and returns the shared device map. An empty cache triggers a fresh query, so an
     * empty answer from the monitor service is retried on the next call. If two devices share a
     * type id, the later one replaces the earlier.
     */
    private Map<String, Device> obtainAllSimpleDevices() {
        if (!Kits.isEmpty(mDeviceCache)) {
            return mDeviceCache;
        }
        for (Device device : mBinMonitorServiceApi.getEquipmentInfoByDevId(ALL_DEVICE_ID).values()) {
            mDeviceCache.put(device.getDeviceTypeId().toLowerCase(Locale.ROOT), device);
        }
        return mDeviceCache;
    }

    /**
     * Matches a cached SetSig whose sig id equals the hex form of settingParamId and whose equip
     * type id equals deviceId, ignoring case in both, and takes the first match. Its min and max
     * values are then replaced by resolved expression results where expressions exist. Only onNext
     * or onError is signalled.
     */
    private Observable<SetSig> singleObtain(final int settingParamId, final String deviceId) {
        return Observable.create(emitter -> {
            Optional<SetSig> first = LiveDataCache.getInstance().getSetSigs().stream()
                    .filter(item -> StringUtils2.intToHexString(settingParamId).equalsIgnoreCase(item.getSigId())
                            && deviceId.equalsIgnoreCase(item.getEquipTypeId())).findFirst();
            if (!first.isPresent()) {
                emitter.onError(new IllegalStateException("cannot find the signal info in data base"));
                return;
            }
            SetSig item = first.get();
            // The expression overrides any static min or max value already stored on the SetSig.
            if (!Kits.isEmptySting(item.getMinExp())) {
                String minValue = getSignalValue(deviceId, item.getMinExp());
                item.setMinValue(minValue);
            }
            if (!Kits.isEmptySting(item.getMaxExp())) {
                String maxValue = getSignalValue(deviceId, item.getMaxExp());
                item.setMaxValue(maxValue);
            }
            emitter.onNext(item);
        });
    }

    /**
     * Resolves a limit expression into a value rounded to one decimal. The device type id is
     * mapped to a concrete device id, with "0" when the type is unknown. BinExpUtils parses the
     * expression for that device, and the signals in the first part of the result are read
     * synchronously.
     */
    private String getSignalValue(String deviceId, String signal) {
        Pair expSignals = BinExpUtils.parseExpressions(Optional.ofNullable(obtainAllSimpleDevices().get(deviceId.toLowerCase(Locale.ROOT))).map(
                Device::getDeviceId).orElse("0"), signal);
        List<LinkedHashMap<String, String>> realDataList = mBinSignalServiceApi.getSignalSync(BinExpUtils.buildSigParams((Map) expSignals.first));
        int index = 0;
        String result = "0";
        // the second signal of the expression holds the limit value
        for (Map.Entry<String, String> entry : realDataList.get(0).entrySet()) {
            if (index == 1) {
                // Rounding to one decimal with HALF_UP turns "7.25" into 7.3, so the method
                // returns "7.3". If the result map has fewer than two entries, the method returns
                // "0".
                BigDecimal bd = new BigDecimal(entry.getValue());
                float devLimit = bd.setScale(1, RoundingMode.HALF_UP).floatValue();
                result = devLimit + "";
                break;
            }
            index++;
        }
        return result;
    }

}
