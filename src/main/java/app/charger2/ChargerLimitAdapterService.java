/*
 * Implements PowerLimitApi over Modbus. Each supported getter returns an Observable that emits one
 * BaseResponse holding a limit or range on subscription, then completes. Some ranges are read live
 * as two signals from device "0xb209" and zipped into a float Pair. Others come straight from the
 * signal definitions held by ModbusSignalReader, with no device access. Two limits are unsupported
 * and fail at once with UnsupportedOperationException.
 */
package app.charger2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;

import kotlin.Pair;
import app.renbedor.api.PowerLimitApi;
import app.log.AppLogger;
import app.modbus3.ModbusProtocol;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class ChargerLimitAdapterService implements PowerLimitApi {
    public static final String TAG = "ChargerLimitAdapterService";
    public final ModbusProtocol deviceService;
    public final ModbusTransformConnector connector;


    public ChargerLimitAdapterService(ModbusTransformConnector connector) {
        this.connector = connector;
        // The Modbus protocol object is taken once here; the device map is fetched from the
        // connector again on every read.
        this.deviceService = connector.getModbus();
    }

    /**
     * 起充电功率能力
     */
    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getChargePowerLimit(int phaseStatus) {
        // Observable.create defers the work, so the device is read anew for each subscription.
        return Observable.create(this::queryChargePowerLimit);
    }

    public final void queryChargePowerLimit(ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter) throws Throwable {
        querySigRangeLimit(40000, emitter);
    }

    /**
     *定点限制充电功率能力
     */
    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getFixedMaxChargingPowerLimit() {
        return Observable.create(this::queryFixedMaxChargingPowerLimit);
    }

    public final void queryFixedMaxChargingPowerLimit(ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter) throws Throwable {
        querySigRangeLimit(40054, emitter);
    }

    /**
     * 拉取指定信号最小值最大值
     */
    public final void querySigRangeLimit(int sigId, ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter) {
        // The definition for sigId holds, as strings, the ids of the signals carrying its min and
        // max. Those ids are parsed to ints and read from the device.
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(sigId);
        String minValueExpId = signalBean.getMinValueExp();
        String maxValueExpId = signalBean.getMaxValueExp();
        int minExp = Kits.parseInt(minValueExpId);
        int maxExp = Kits.parseInt(maxValueExpId);
        AppLogger.info(TAG, "handleSigRangeExp:sigId:" + sigId
                + ",minExp:" + minValueExpId
                + ",maxExp:" + maxValueExpId);

        // zip waits for both reads and pairs their first results. If either read fails, the error
        // is passed to the emitter and no value is sent.
        Observable.zip(ModbusSignalReader.getInstance().readSignal(deviceService,
                        connector.getDevices().get("0xb209"), minExp),
                ModbusSignalReader.getInstance().readSignal(deviceService,
                        connector.getDevices().get("0xb209"), maxExp),
                (minRespData, maxRespData) -> {
                    return buildSigRangeLimit(sigId, minRespData, maxRespData);
                })
                .subscribe(vol -> {
                            emitSigRangeLimitPairResult(emitter, vol);
                        },
                        emitter::onError);

    }

    public static void emitSigRangeLimitPairResult(ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter, Pair<Float, Float> vol) {
        // onNext is followed by onComplete, so each subscription receives exactly one response.
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    public static Pair<Float, Float> buildSigRangeLimit(int sigId, BaseResponse minRespData, BaseResponse maxRespData) {
        AppLogger.info(TAG, "handleSigRangeExp:sigId:" + sigId + ",minRespData:" + minRespData.getData()
                + ",maxRespData:" + maxRespData.getData());
        // Each response's data is cast to String, parsed with Kits.parseDouble and narrowed to
        // float. A non-String payload throws ClassCastException inside the zipper, which reaches
        // the emitter as an error. Example: data "0.0" and "7.4" give Pair(0.0f, 7.4f).
        return new Pair<>((float) Kits.parseDouble((String) minRespData.getData()),
                (float) Kits.parseDouble((String) maxRespData.getData()));
    }

    /**
     * 调度模式中电桩的最大功率：
     */
    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getScheduleMaxPowerLimit() {
        return Observable.create(this::queryScheduleMaxPowerLimit);
    }

    public final void queryScheduleMaxPowerLimit(ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter) throws Throwable {
        // Signal 30510 supplies the pair's first element and signal 40000 the second. Unlike
        // querySigRangeLimit, these ids are fixed, not read from a definition.
        Observable.zip(ModbusSignalReader.getInstance().readSignal(deviceService,
                        connector.getDevices().get("0xb209"), 30510),
                ModbusSignalReader.getInstance().readSignal(deviceService,
                        connector.getDevices().get("0xb209"), 40000),
                new PowerLimitZipper())
                .subscribe(vol -> {
                            emitScheduleLimitPairResult(emitter, (Pair<Float, Float>) vol);
                        },
                        error -> emitter.onError((Throwable) error));
    }

    public static Pair<Float, Float> combineMinMaxPower(BaseResponse minRespData, BaseResponse maxRespData) {
        AppLogger.info(TAG, "getScheduleMaxPowerLimit:minRespData:" + minRespData.getData()
                + ",maxRespData:" + maxRespData.getData());
        Pair<Float, Float> vol = new Pair<>((float) Kits.parseDouble((String) minRespData.getData()),
                (float) Kits.parseDouble((String) maxRespData.getData()));
        return vol;
    }

    public static void emitScheduleLimitPairResult(ObservableEmitter<BaseResponse<Pair<Float, Float>>> emitter, Pair<Float, Float> vol) {
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    /**
     * 不支持
     */
    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getMinStartPowerLimit() {
        // Fails on subscription without touching the device; subscribers get onError with
        // UnsupportedOperationException.
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    /**
     * 不支持
     */
    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getPowerFromElectricLimit() {
        return Observable.error(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public Observable<BaseResponse<Pair<Integer, Integer>>> getCurrentWithOutMeterLimit() {
        return Observable.create(new CurrentWithoutMeterLimitSource());
    }

    public static void queryCurrentWithoutMeterLimit(ObservableEmitter<BaseResponse<Pair<Integer, Integer>>> emitter) throws Throwable {
        // The range comes from the static definition of signal 41014, so no Modbus read takes
        // place.
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(41014);
        Pair<Integer, Integer> vol = new Pair<>(signalBean.getMinValue(), signalBean.getMaxValue());
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    @Override
    public Observable<BaseResponse<Pair<Integer, Integer>>> getHouseholdCapacityLimit() {
        return Observable.create(new HouseholdCapacityLimitSource());
    }

    public static void queryHouseholdCapacityLimit(ObservableEmitter<BaseResponse<Pair<Integer, Integer>>> emitter) throws Throwable {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(40004);
        Pair<Integer, Integer> vol = new Pair<>(signalBean.getMinValue(), signalBean.getMaxValue());
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    /**
     * 设备名长度上限：信号寄存器个数的两倍
     */
    @Override
    public Observable<BaseResponse<Integer>> getDeviceNameLimit() {
        return Observable.create(new DeviceNameLimitSource());
    }

    public static void queryDeviceNameLimit(ObservableEmitter<BaseResponse<Integer>> emitter) throws Throwable {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(40022);
        // Example: a definition whose count is 16 yields a limit of 32.
        int limit = signalBean.getCount() * 2;
        emitter.onNext(new BaseResponse<>(limit));
        emitter.onComplete();
    }

}
