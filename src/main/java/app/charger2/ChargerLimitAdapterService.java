package app.charger2;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import capability.CapabilityItem;
import app.renbedor.api.PowerLimitApi;
import app.log.AppLogger;
import app.modbus3.ModbusProtocol;

import gj.i0_2;
import gj.k0_2;

public class ChargerLimitAdapterService implements PowerLimitApi {
    public static final String TAG = "ChargerLimitAdapterService";
    /**
     * Taken from the connector once, in the constructor, and reused for every signal read.
     */
    public final ModbusProtocol deviceService;
    public final ModbusTransformConnector connector;


    public ChargerLimitAdapterService(ModbusTransformConnector connector) {
        this.connector = connector;
        this.deviceService = connector.getModbus();
    }

    /**
     * 起充电功率能力
     */
    @Override
    public i0_2<BaseResponse<CapabilityItem<Float, Float>>> getChargePowerLimit(int phaseStatus) {
        // phaseStatus is ignored; the range always comes from signal 40000's expression fields.
        return i0_2.D1(this::queryChargePowerLimit);
    }

    public final void queryChargePowerLimit(k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter) throws Throwable {
        querySigRangeLimit(40000, emitter);
    }

    /**
     *定点限制充电功率能力
     */
    @Override
    public i0_2<BaseResponse<CapabilityItem<Float, Float>>> getFixedMaxChargingPowerLimit() {
        return i0_2.D1(this::queryFixedMaxChargingPowerLimit);
    }

    public final void queryFixedMaxChargingPowerLimit(k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter) throws Throwable {
        querySigRangeLimit(40054, emitter);
    }

    /**
     * 拉取指定信号最小值最大值
     */
    public final void querySigRangeLimit(int sigId, k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter) {
        // The signal's min and max expression fields are parsed as signal ids, and each of those
        // ids is read from the device.
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(sigId);
        String minValueExpId = signalBean.getMinValueExp();
        String maxValueExpId = signalBean.getMaxValueExp();
        int minExp = Kits.parseInt(minValueExpId);
        int maxExp = Kits.parseInt(maxValueExpId);
        AppLogger.info(TAG, "handleSigRangeExp:sigId:" + sigId
                + ",minExp:" + minValueExpId
                + ",maxExp:" + maxValueExpId);

        // Both reads use the device stored under the key "0xb209"; emitter::onError is given as
        // the error handler.
        i0_2.B8(ModbusSignalReader.getInstance().readSignal(deviceService,
                        (Device) connector.getDevices().get("0xb209"), minExp),
                ModbusSignalReader.getInstance().readSignal(deviceService,
                        (Device) connector.getDevices().get("0xb209"), maxExp),
                (minRespData, maxRespData) -> {
                    return buildSigRangeLimit(sigId, minRespData, maxRespData);
                })
                .l6(vol -> {
                            emitSigRangeLimitPairResult(emitter, vol);
                        },
                        emitter::onError);

    }

    public static void emitSigRangeLimitPairResult(k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter, CapabilityItem<Float, Float> vol) {
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    /**
     * Values arrive as strings and are parsed to double, then narrowed to float, so "7.4" becomes
     * 7.4f. Data that is not a String throws ClassCastException.
     */
    public static CapabilityItem<Float, Float> buildSigRangeLimit(int sigId, BaseResponse minRespData, BaseResponse maxRespData) {
        AppLogger.info(TAG, "handleSigRangeExp:sigId:" + sigId + ",minRespData:" + minRespData.getData()
                + ",maxRespData:" + maxRespData.getData());
        return new CapabilityItem<>((float) Kits.parseDouble((String) minRespData.getData()),
                (float) Kits.parseDouble((String) maxRespData.getData()));
    }

    /**
     * 调度模式中电桩的最大功率：
     */
    @Override
    public i0_2<BaseResponse<CapabilityItem<Float, Float>>> getScheduleMaxPowerLimit() {
        return i0_2.D1(this::queryScheduleMaxPowerLimit);
    }

    public final void queryScheduleMaxPowerLimit(k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter) throws Throwable {
        // Unlike querySigRangeLimit, this reads signal 30510 as the minimum and 40000 itself as
        // the maximum, with no expression lookup.
        i0_2.B8(ModbusSignalReader.getInstance().readSignal(deviceService,
                        (Device) connector.getDevices().get("0xb209"), 30510),
                ModbusSignalReader.getInstance().readSignal(deviceService,
                        (Device) connector.getDevices().get("0xb209"), 40000),
                new PowerLimitZipper())
                .l6(vol -> {
                            emitScheduleLimitPairResult(emitter, (CapabilityItem<Float, Float>) vol);
                        },
                        emitter::onError);
    }

    public static CapabilityItem<Float, Float> combineMinMaxPower(BaseResponse minRespData, BaseResponse maxRespData) {
        AppLogger.info(TAG, "getScheduleMaxPowerLimit:minRespData:" + minRespData.getData()
                + ",maxRespData:" + maxRespData.getData());
        CapabilityItem<Float, Float> vol = new CapabilityItem<>((float) Kits.parseDouble((String) minRespData.getData()),
                (float) Kits.parseDouble((String) maxRespData.getData()));
        return vol;
    }

    public static void emitScheduleLimitPairResult(k0_2<BaseResponse<CapabilityItem<Float, Float>>> emitter, CapabilityItem<Float, Float> vol) {
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    /**
     * 不支持
     */
    @Override
    public i0_2<BaseResponse<CapabilityItem<Float, Float>>> getMinStartPowerLimit() {
        return i0_2.q2(new UnsupportedOperationException("NOT SUPPORT"));
    }

    /**
     * 不支持
     */
    @Override
    public i0_2<BaseResponse<CapabilityItem<Float, Float>>> getPowerFromElectricLimit() {
        return i0_2.q2(new UnsupportedOperationException("NOT SUPPORT"));
    }

    @Override
    public i0_2<BaseResponse<CapabilityItem<Integer, Integer>>> getCurrentWithOutMeterLimit() {
        return i0_2.D1(new CurrentWithoutMeterLimitSource());
    }

    public static void queryCurrentWithoutMeterLimit(k0_2<BaseResponse<CapabilityItem<Integer, Integer>>> emitter) throws Throwable {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(41014);
        // Uses the static bounds from the signal definition; nothing is read from the device.
        CapabilityItem<Integer, Integer> vol = new CapabilityItem<>(signalBean.getMinValue(), signalBean.getMaxValue());
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    @Override
    public i0_2<BaseResponse<CapabilityItem<Integer, Integer>>> getHouseholdCapacityLimit() {
        return i0_2.D1(new HouseholdCapacityLimitSource());
    }

    public static void queryHouseholdCapacityLimit(k0_2<BaseResponse<CapabilityItem<Integer, Integer>>> emitter) throws Throwable {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(40004);
        CapabilityItem<Integer, Integer> vol = new CapabilityItem<>(signalBean.getMinValue(), signalBean.getMaxValue());
        emitter.onNext(new BaseResponse<>(vol));
        emitter.onComplete();
    }

    /**
     * 设备名长度上限：信号寄存器个数的两倍
     */
    @Override
    public i0_2<BaseResponse<Integer>> getDeviceNameLimit() {
        return i0_2.D1(new DeviceNameLimitSource());
    }

    public static void queryDeviceNameLimit(k0_2<BaseResponse<Integer>> emitter) throws Throwable {
        SignalBean signalBean = ModbusSignalReader.getInstance().getSignalBeanById(40022);
        // Each register counts as two characters, so 10 registers give a limit of 20.
        int limit = signalBean.getCount() * 2;
        emitter.onNext(new BaseResponse<>(limit));
        emitter.onComplete();
    }

}
