/*
 * Supplies PowerLimitApi limits for a charger reached through the FusionSolarChargerConnector by
 * requesting signal ranges from the pile or gun endpoints inherited from ChargerSignalHttpService.
 * Each getter reads the first range of the returned SignalParam. Most fall back to fixed default
 * pairs when no range is present or the request fails. The two zip-based getters join a second
 * inherited request with the signal 20001 range.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import app.renbedor.api.PowerLimitApi;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 充电 -远端服务扩展
 */
public class ChargeRemoteLimitService extends ChargerSignalHttpService implements PowerLimitApi {
    private static final String TAG = ChargeRemoteLimitService.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param serviceConnector FusionSolarChargerConnector
     */
    public ChargeRemoteLimitService(FusionSolarChargerConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getChargePowerLimit(final int phaseStatus) {
        // zip emits only when both sources emit, and an error from either source is replaced by
        // the phase-based default from createDefaultChargeLimit.
        return Observable.zip(
                getChargeFixedRatedPower(),
                requestPileSignals(new int[]{20001}).map(parseSingleSignal()),
                new RemoteLimitResponseCombiner()).onErrorReturn(e -> createDefaultChargeLimit(phaseStatus));
    }

    static BaseResponse<Pair<Float, Float>> buildChargePowerLimit(BaseResponse<String> fixRatePowerLimitResp,
            SignalParam powerLimitResp) {
        String powerLimitString = fixRatePowerLimitResp.getData();
        AppLogger.info(TAG, "getChargePowerLimit powerLimitString:" + powerLimitString);

        // The maximum comes from the fixed-rated-power string, with 22.0F passed to
        // Kits.strToFloat. The minimum comes from the first range of signal 20001, or 1.4F when
        // there are no ranges.
        float max = Kits.strToFloat(powerLimitString, 22.0F);

        List<SignalParam.SignalRanges> ranges = powerLimitResp.getRanges();

        float min = !CollectionUtil.isEmpty(ranges) ? ranges.get(0).getMinValue()
                : 1.4F;
        AppLogger.info(TAG, "getChargePowerLimit min = " + min);
        return new BaseResponse<>(new Pair<>(min, max));
    }

    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getPowerFromElectricLimit() {
        // An empty range list and a failed request both give the (0.0, 22.0) default.
        return requestPileSignals(new int[]{20006})
                .map(parseSingleSignal())
                .map(signalParam -> {
                    List<SignalParam.SignalRanges> ranges = signalParam.getRanges();
                    if (!CollectionUtil.isEmpty(ranges)) {
                        AppLogger.info(TAG, "getPowerFromElectricLimit:from remote success:" + "min:"
                                + ranges.get(0).getMinValue() + "max:" + ranges.get(0).getMaxValue());
                        return new BaseResponse<>(new Pair<>(ranges.get(0).getMinValue(),
                                ranges.get(0).getMaxValue()));
                    } else {
                        return createElectricGridPowerLimit();
                    }
                })
                .onErrorReturn(e -> createElectricGridPowerLimit());
    }

    private BaseResponse<Pair<Float, Float>> createElectricGridPowerLimit() {
        AppLogger.info(TAG, "getPowerFromElectricLimit:error:will use default range:");
        return new BaseResponse<>(new Pair<>(0.0F, 22.0F));
    }


    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getMinStartPowerLimit() {
        // Reads the gun signal 20007 rather than a pile signal. Ranges that are present are used
        // as they are. An empty list gives (0.1, 22.0). No onErrorReturn is attached, so request
        // errors reach the subscriber.
        return requestGunSignals(new int[]{20007})
                .map(ChargeRemoteLimitService.this.parseMinStartPowerSignal())
                .flatMap(signalParam -> {
                    List<SignalParam.SignalRanges> ranges = signalParam.getRanges();
                    if (!CollectionUtil.isEmpty(ranges)) {
                        AppLogger.info(TAG, "getMinStartPowerLimit:from remote success:" + "min:"
                                + ranges.get(0).getMinValue() + "max:" + ranges.get(0).getMaxValue());
                        return Observable.just(new BaseResponse<>(new Pair<>(ranges.get(0).getMinValue(),
                                ranges.get(0).getMaxValue())));
                    } else {
                        AppLogger.info(TAG, "getPowerFromElectricLimit:error:will return ");
                        return Observable.just(
                                getRanges(0.1F, 22.0F));
                    }
                });
    }

    @Override
    public Observable<BaseResponse<Integer>> getDeviceNameLimit() {
        // A fixed value of 16, with no remote request.
        return Observable.just(new BaseResponse<>(16));
    }

    @Override
    public Observable<BaseResponse<Pair<Integer, Integer>>> getHouseholdCapacityLimit() {
        return requestPileSignals(new int[]{20012}).map(parseSingleSignal())
                .map(signalParam -> {
                    List<SignalParam.SignalRanges> ranges = signalParam.getRanges();
                    if (!CollectionUtil.isEmpty(ranges)) {
                        AppLogger.info(TAG, "getHouseholdCapacityLimit:from remote success:" + "min:"
                                + ranges.get(0).getMinValue() + "max:" + ranges.get(0).getMaxValue());
                        // The float range bounds are cast to int, which truncates. A range of 0.5
                        // to 250.9 becomes (0, 250).
                        return new BaseResponse<>(new Pair<>((int) ranges.get(0).getMinValue(),
                                (int) ranges.get(0).getMaxValue()));
                    } else {
                        return createDefaultHouseCapacityLimit();
                    }
                }).onErrorReturn(e -> createDefaultHouseCapacityLimit());
    }

    private BaseResponse<Pair<Integer, Integer>> createDefaultHouseCapacityLimit() {
        AppLogger.info(TAG, "getHouseholdCapacityLimit:error:will use default range:");
        return new BaseResponse<>(
                new Pair<>(0, 250));
    }

    @Override
    public Observable<BaseResponse<Pair<Float, Float>>> getScheduleMaxPowerLimit() {
        // Pairs the inherited getPowerLimit result, used as the maximum, with the minimum from
        // signal 20001. On failure, -1 selects the phase-independent default of (1.4, 22.0).
        return Observable.zip(
                getPowerLimit(),
                requestPileSignals(new int[]{20001}).map(parseSingleSignal()),
                new RemoteLimitBiMapper()).onErrorReturn(e -> createDefaultChargeLimit(-1));
    }

    static BaseResponse<Pair<Float, Float>> buildScheduleMaxPowerLimit(BaseResponse<Float> powerLimit,
            SignalParam requestScheduleMaxPower) {
        List<SignalParam.SignalRanges> ranges = requestScheduleMaxPower.getRanges();

        // Same 1.4F minimum fallback as buildChargePowerLimit.
        float min = !CollectionUtil.isEmpty(ranges) ? ranges.get(0).getMinValue()
                : 1.4F;
        AppLogger.info(TAG, "getScheduleMaxPowerLimit powerLimit min = " + min);
        AppLogger.info(TAG, "getScheduleMaxPowerLimit powerLimit max = "
                + powerLimit.getData().floatValue());
        return new BaseResponse<>(new Pair<>(min, powerLimit.getData()));
    }

    private BaseResponse<Pair<Float, Float>> getRanges(float min, float max) {
        return new BaseResponse<>(new Pair<>(min, max));
    }

    private BaseResponse<Pair<Float, Float>> createDefaultChargeLimit(final int phaseStatus) {
        AppLogger.info(TAG, "getChargePowerLimit:error:will use default range:" + phaseStatus);
        // Phase 0 gives (1.4, 7.4) and phase 1 gives (4.1, 22.0). Any other value, including the
        // -1 passed by getScheduleMaxPowerLimit, gives (1.4, 22.0).
        if (phaseStatus == 0) {
            return new BaseResponse<>(new Pair<>(1.4F, 7.4F));
        } else if (phaseStatus == 1) {
            return new BaseResponse<>(new Pair<>(4.1F, 22.0F));
        }
        return new BaseResponse<>(new Pair<>(1.4F, 22.0F));
    }

    private Function<BaseResponse<Map<Integer, List<SignalParam>>>,
            SignalParam> parseMinStartPowerSignal() {
        return new ChargeRemoteLimitResponseMapper();
    }

    /**
     * Returns the first SignalParam of the first list in the response map. Null data, an empty map
     * or an empty first list gives an empty SignalParam instead of an error. Which list counts as
     * first depends on the map's iteration order.
     */
    static SignalParam extractMinStartPowerSignal(BaseResponse<Map<Integer, List<SignalParam>>> response) {
        Map<Integer, List<SignalParam>> data = response.getData();
        if (data == null || data.values().isEmpty()) {
            return new SignalParam();
        }
        List<SignalParam> values = data.values().stream().findFirst().get();
        return CollectionUtil.isEmpty(values) ? new SignalParam() : values.get(0);
    }
}
