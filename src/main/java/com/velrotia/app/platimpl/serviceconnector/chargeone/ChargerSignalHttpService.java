/*
 * Implements the charger control API over HTTP by reading and writing numbered signals on either
 * the pile's device number (requestDnId) or the gun's device number (requestGunDnId), both
 * resolved through the base class before each request. Most getters follow one pipeline: request a
 * batch of signals from the config endpoint (getSignalParams, verbose) or the live endpoint
 * (requestSignalsRealtime), take the first signal of the first device with parseSingleSignal, then
 * turn its value or display expression into a BaseResponse of Integer, Float, String or Boolean.
 * Setters send a single id/value pair through setSignalConfigInfo to the pile or gun device
 * number. Work scene, work status, precautions, inverter power and pile name calls go straight to
 * the remote service with their own parameters and mappers.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalDisplayListItemBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.renbedor.bean.InstructionDialogBean;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChangeDeviceName;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.SignalRequestParam;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.SignalSettingParam;

import app.configuration.opensite.MapUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Function;

import app.renbedor.api.ChargerControlApi;

import format.ExceptionFormatter;

import app.log.AppLogger;

/**
 * 充电桩通用
 */
public class ChargerSignalHttpService extends BaseChargerHttpService implements ChargerControlApi {
    /**
     * Log tag used by evaluateGunWireIcon; mapVisibleResult logs under the runtime class's simple
     * name instead.
     */
    private static final String TAG = "ChargerDeviceHttpService";

    /**
     * Sentinel returned by toInverterPower when the station power is blank, and passed as the
     * default to Kits.strToFloat there; it is a boxed Float, so compare it with equals or
     * floatValue rather than ==.
     */
    public static final Float ERROR_NUMBER_FLOAT = -1.0f;

    public ChargerSignalHttpService(FusionSolarChargerConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkIsThreePhase() {
        // Reads pile signal 10003 from the config endpoint and judges visibility with
        // mapVisibleResult, so a value of "7.4" reports false; getRatedPower reads the same id
        // from the live endpoint as a float.
        return requestPileSignals(new int[]{10003})
                .map(parseSingleSignal())
                .map(mapVisibleResult());
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkMinStartPowerVisible() {
        // Visibility of gun signal 20007 comes from its display expression only; getStartPower
        // reads the same signal's value and setStartPower writes it.
        return requestGunSignals(new int[]{20007})
                .map(parseSingleSignal())
                .map(parseVisibleFunction());
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPhaseSwitchVisible() {
        return requestGunSignals(new int[]{20004})
                .map(parseSingleSignal())
                .map(parseVisibleFunction());
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkPowerFromElectricVisible() {
        return requestGunSignals(new int[]{20006})
                .map(parseSingleSignal())
                .map(parseVisibleFunction());
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkSignalIdFromDb(String deviceTypeId, String signalId) {
        // Answers false at once without any network request, whatever the arguments are.
        return Observable.just(new BaseResponse<>(false));
    }

    @Override
    public Observable<BaseResponse<Boolean>> getAirCapacityVisible() {
        // Shares pile signal 20012 with getAirSwitchCapacity and setAirSwitchCapacity; this call
        // looks only at the display expression, not the value.
        return requestPileSignals(new int[]{20012})
                .map(parseSingleSignal())
                .map(parseVisibleFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getAirSwitchCapacity() {
        return requestPileSignals(new int[]{20012})
                .map(parseSingleSignal())
                .map(parseFloatFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getChargeFixedRatedPower() {
        // Uses extractFixedRatedPower instead of parseSingleSignal, so a missing device or signal
        // gives a response built from an empty SignalParam instead of an error.
        return requestPileSignals(new int[]{538976598})
                .map(ChargerSignalHttpService::extractFixedRatedPower)
                .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getChargingWaitReason() {
        return requestPileSignals(new int[]{2101519})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getCurrentDevice() {
        // The shared device is delayed by 50 ms before being wrapped; the delay shifts when it is
        // emitted, not what is emitted.
        return getShareCurrentDevice().delay(50L, TimeUnit.MILLISECONDS)
                .map(ChargerSignalHttpService::wrapCurrentDevice);
    }

    @Override
    public Observable<BaseResponse<Integer>> getCurrentWifiRssi() {
        // Falls through to the interface's default implementation; this class issues no request
        // for it.
        return ChargerControlApi.super.getCurrentWifiRssi();
    }

    @Override
    public Observable<BaseResponse<Integer>> getDynamicPowerControl() {
        return requestGunSignals(new int[]{538976529})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Boolean>> getDynamicPowerControlVisible() {
        // Visibility depends only on whether the gun returns any entry for signal 538976529, not
        // on its value or display expression. Because onErrorReturn sits after the device number
        // lookup, any failure along the chain becomes false rather than an error.
        return requestGunSignals(new int[]{538976529})
                .map(ChargerSignalHttpService::toVisibleFlag)
                .onErrorReturn(ChargerSignalHttpService::onVisibleError);
    }

    @Override
    public Observable<BaseResponse<String>> getFetchPower() {
        return requestGunSignals(new int[]{20006})
                .map(parseSingleSignal())
                .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<List<SignalParam>>> getGunRealTimeSignalInfo(int signals[]) {
        // Live-endpoint counterpart of getGunSignalInfo; both return every signal of the first
        // device in the response instead of just one.
        return requestGunSignalsRealtime(signals).map(parseSingleDeviceSignal());
    }

    @Override
    public Observable<BaseResponse<List<SignalParam>>> getGunSignalInfo(int signals[]) {
        return requestGunSignals(signals).map(parseSingleDeviceSignal());
    }

    @Override
    public Observable<BaseResponse<Float>> getGunWireCurrent() {
        return requestGunSignalsRealtime(new int[]{2101272})
                .map(parseSingleSignal())
                .map(parseFloatFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getInverterPower() {
        // Three steps: resolve the station device number, fetch its inverter data map, then read
        // stationPower from it in toInverterPower.
        return requestStationDn()
                .flatMap(stationDn -> getRemoteService().getInverterPower(stationDn))
                .flatMap(ChargerSignalHttpService::toInverterPower);
    }

    @Override
    public Observable<BaseResponse<Integer>> getIsNextTripMode() {
        return requestGunSignals(new int[]{455780020})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public ObservableSource<BaseResponse<Integer>> getLampLanguageStatus() {
        return requestPileSignals(new int[]{20017})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockMode() {
        return requestGunSignals(new int[]{20005})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getLockStatus() {
        return requestGunSignalsRealtime(new int[]{10023})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Boolean>> getMeterStatus() {
        return requestPileSignalsRealtime(new int[]{20816})
                .map(parseSingleSignal())
                .map(mapVisibleResult());
    }

    @Override
    public Observable<BaseResponse<Integer>> getNetWorkMode() {
        return requestPileSignals(new int[]{20014})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getNextTripMinCharge() {
        // Returns the minimum of the signal's first non-null range, not the signal's current
        // value.
        return requestGunSignals(new int[]{455780022})
                .map(parseSingleSignal())
                .map(parseMinValueFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getOnlineStatus() {
        return requestDeviceOnlineStatus()
                .map(ChargerSignalHttpService::wrapOnlineStatus);
    }

    @Override
    public Observable<BaseResponse<Integer>> getPhaseMode() {
        return requestGunSignals(new int[]{20004})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getPhaseStatus() {
        return requestGunSignalsRealtime(new int[]{10016})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getPileName() {
        // Same 50 ms delay as getCurrentDevice before wrapping the name.
        return requestDeviceName()
                .delay(50L, TimeUnit.MILLISECONDS)
                .map(ChargerSignalHttpService::wrapPileName);
    }

    @Override
    public Observable<BaseResponse<List<SignalParam>>> getPileSignalInfo(int signals[]) {
        return requestPileSignals(signals).map(parseSingleDeviceSignal());
    }

    @Override
    public Observable<BaseResponse<String>> getPileSn() {
        return requestPileSignals(new int[]{20029})
                .map(parseSingleSignal())
                .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getPileSoftwareVersion() {
        // Reads one id from the live endpoint, so the version is fetched fresh rather than from
        // config data.
        return requestPileSignalsRealtime(new int[]{
                10001,
            })
            .map(parseSingleSignal())
            .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getPileType() {
        return requestPileSignalsRealtime(new int[]{10007})
                .map(parseSingleSignal())
                .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getPowerLimit() {
        return requestPileSignals(new int[]{20001})
                .map(parseSingleSignal())
                .map(parseFloatFunction());
    }

    @Override
    public Observable<BaseResponse<InstructionDialogBean>> getPrecautionsInfo(String scene) {
        // The pile device number is sent to the remote service as a string together with the scene
        // key.
        return requestDnId().flatMap(dnId -> getRemoteService()
                .getPrecautionsInfo(scene, String.valueOf(dnId))
                .map(InstructionDialogResponseMapper.getInstance()));
    }

    @Override
    public Observable<BaseResponse<Integer>> getProtectWay() {
        return requestPileSignals(new int[]{20013})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Float>> getRatedPower() {
        return requestPileSignalsRealtime(new int[]{10003})
                .map(parseSingleSignal())
                .map(parseFloatFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getScheduleScene() {
        return requestPileSignalsRealtime(new int[]{10100})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<String>> getStartPower() {
        return requestGunSignals(new int[]{20007})
                .map(parseSingleSignal())
                .map(parseStringFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getWifiStrengthStatus() {
        return requestPileSignals(new int[]{2101518})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkMode() {
        return requestGunSignals(new int[]{20002})
                .map(parseSingleSignal())
                .map(parseIntFunction());
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkScene(Map<String, String> params) {
        return getRemoteService().getWorkScene(params).map(EnableWorkSceneResponseWrapper.getInstance());
    }

    @Override
    public Observable<BaseResponse<EnableWorkSceneBean>> getWorkSceneAdvance(Map<String, String> params) {
        // Issues the same request as getWorkScene with the same parameters and mapper.
        return getWorkScene(params);
    }

    @Override
    public Observable<BaseResponse<WorkSceneStatusBean>> getWorkSceneStatus(Map<String, String> params) {
        return getRemoteService().getWorkSceneStatus(params).map(WorkSceneStatusResponseMapper.getInstance());
    }

    @Override
    public Observable<BaseResponse<Integer>> getWorkStatus(boolean needRealTimeStatus) {
        // Builds the charge status request from the pile device number with the gun number fixed
        // at 1, then reads chargeStatus out of the returned map.
        return requestDnId().flatMap(dnId -> {
            Map<String, Object> dnMap = new ArrayMap<>();
            dnMap.put("dnId", dnId);
            dnMap.put("gunNumber", 1);
            dnMap.put("needRealTimeStatus", needRealTimeStatus);
            return getRemoteService().getChargeStatus(dnMap);
        }).map(ChargerSignalHttpService::extractChargeStatus);
    }

    @Override
    public Observable<BaseResponse<ConfigSignalDisplayListItemBean>> loadGunLockInfo() {
        // Keeps the lock signal's raw value together with its enum map, so the caller can show the
        // current choice among the options.
        return requestGunSignals(new int[]{20005})
                .map(parseSingleSignal())
                .map(ChargerSignalHttpService::toGunLockInfo);
    }

    @Override
    public Observable<BaseResponse<Void>> setAirSwitchCapacity(Float airSwitchCapacity) {
        // Pile-level setters go through setPileConfigSignal and gun-level setters through
        // setGunConfigSignal; the choice decides which device number receives the write.
        return setPileConfigSignal(20012, airSwitchCapacity);
    }

    @Override
    public ObservableSource<BaseResponse<Void>> setDynamicPowerSwitch(String mode) {
        return setGunConfigSignal(538976529, mode);
    }

    @Override
    public Observable<BaseResponse<Void>> setFetchPower(Float fetchPower) {
        return setGunConfigSignal(20006, fetchPower);
    }

    @Override
    public Observable<BaseResponse<Void>> setLockMode(String status) {
        return setGunConfigSignal(20005, status);
    }

    @Override
    public Observable<BaseResponse<Void>> setPhaseMode(Integer phaseMode) {
        return setGunConfigSignal(20004, phaseMode);
    }

    @Override
    public Observable<BaseResponse<Void>> setPileName(String pileName, int dataLength) {
        // Uses requestDn rather than requestDnId, and sends it under the key "dn".
        return requestDn().flatMap(stationDn -> {
            Map<String, Object> nameParams = MapUtils.singletonMap("dn", stationDn);
            ArrayList<ChangeDeviceName> changeDeviceNames = new ArrayList<>();
            ChangeDeviceName changeDeviceName = new ChangeDeviceName();
            // The rename is sent as a JSON array holding one id/value pair under changeValues.
            changeDeviceName.setId("33595393");
            changeDeviceName.setValue(pileName);
            changeDeviceNames.add(changeDeviceName);
            nameParams.put("changeValues", JsonUtil.objectToJson(changeDeviceNames));
            return getRemoteService().setPileName(nameParams)
                .map(response -> {
                    // The locally stored name changes only when the server reports success; the
                    // response is passed on unchanged either way, so callers still see a failure.
                    if (response.isSuccess()) {
                        // 更新设备名称
                        updateDeviceName(pileName);
                    }
                    return response;
                });
        });
    }

    @Override
    public Observable<BaseResponse<Void>> setPowerLimit(Float powerLimit) {
        return setPileConfigSignal(20001, powerLimit);
    }

    @Override
    public Observable<BaseResponse<Void>> setProtectWay(Integer protectWay) {
        return setPileConfigSignal(20013, protectWay);
    }

    @Override
    public Observable<BaseResponse<Void>> setStartPower(Float startPower) {
        return setGunConfigSignal(20007, startPower);
    }

    @Override
    public Observable<BaseResponse<Void>> setWorkMode(Integer workMode) {
        return setGunConfigSignal(20002, workMode);
    }

    @Override
    public Observable<BaseResponse<Boolean>> showGunWireIcon(double realPower) {
        // Fetches all four signals in one live request so that evaluateGunWireIcon can compare
        // them against each other from the same response.
        return requestGunSignalsRealtime(new int[]{
            2101272,
            2101259,
            2101260,
            2101261
        }).map(ChargerSignalHttpService::evaluateGunWireIcon);
    }

    /**
     * Live-value request: one condition for one device number, without the verbose flag that
     * getSignalParams sets.
     */
    private Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestSignalsRealtime(long dnId, int[] signalIds) {
        SignalRequestParam[] params = {new SignalRequestParam(dnId, signalIds, false)};
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("conditions", params);
        return getRemoteService().getSignalInfoRealtime(requestParams)
                .map(MapToBaseResponseFunction.getInstance());
    }

    private Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestGunSignalsRealtime(int[] signalIds) {
        // Gun-level live read; the pile-level version below differs only in how the device number
        // is resolved.
        return requestGunDnId().flatMap(dnId -> requestSignalsRealtime(dnId, signalIds));
    }

    private Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestPileSignalsRealtime(int[] signalIds) {
        return requestDnId().flatMap(dnId -> requestSignalsRealtime(dnId, signalIds));
    }

    private <T> Observable<BaseResponse<Void>> setPileConfigSignal(int signalId, T value) {
        return requestDnId().flatMap(dnId -> setSignalConfigInfo(dnId, signalId, value));
    }

    private <T> Observable<BaseResponse<Void>> setGunConfigSignal(int signalId, T value) {
        return requestGunDnId().flatMap(dnId -> setSignalConfigInfo(dnId, signalId, value));
    }

    public static BaseResponse<ChargerDeviceBean> wrapCurrentDevice(ChargerDeviceBean deviceBean) {
        return new BaseResponse<>(deviceBean);
    }

    /**
     * Reports true whenever the first device's list is non-empty; a null or empty map and an empty
     * list both give false, and signal values are never inspected.
     */
    public static BaseResponse<Boolean> toVisibleFlag(BaseResponse<Map<Integer, List<SignalParam>>> baseResponse) {
        Map<Integer, List<SignalParam>> map = baseResponse.getData();
        if (map == null || map.values().isEmpty()) {
            return new BaseResponse<>(false);
        }
        List<SignalParam> list = map.values().stream().findFirst().get();
        if (CollectionUtil.isEmpty(list)) {
            return new BaseResponse<>(false);
        }
        return new BaseResponse<>(true);
    }

    private Function<SignalParam, BaseResponse<Float>> parseMinValueFunction() {
        return new MinValueResponseMapper();
    }

    /**
     * Takes the first non-null range and uses its minimum; for ranges [null, min 6.0] the result
     * is 6.0f. With no usable range the result is 0.5f.
     */
    static BaseResponse<Float> toMinValueResponse(SignalParam signalParam) {
        List<SignalParam.SignalRanges> range = signalParam.getRanges();
        double minValue;
        SignalParam.SignalRanges signalParam1 = range.stream()
            .filter(ChargerSignalHttpService::hasRanges)
            .findFirst()
            .orElse(null);
        // Fallback when no non-null range exists; the double minValue is only a staging variable,
        // so the result is always this float.
        float value = 0.5f;
        if (signalParam1 != null) {
            minValue = signalParam1.getMinValue();
            value = (float) minValue;
        }
        minValue = value;
        return new BaseResponse<>((float) minValue);
    }

    private Function<SignalParam, BaseResponse<Integer>> parseIntFunction() {
        return new IntValueMapper();
    }

    static BaseResponse<Integer> parseIntValue(SignalParam signalInfo) {
        // Integer.parseInt throws NumberFormatException on a null, blank or decimal value such as
        // "7.4"; inside an RxJava map that ends the stream with an error.
        return new BaseResponse<>(Integer.parseInt(signalInfo.getValue()));
    }

    private Function<SignalParam, BaseResponse<Float>> parseFloatFunction() {
        return new FloatValueMapper();
    }

    static BaseResponse<Float> parseFloatValue(SignalParam signalInfo) {
        // Non-numeric text does not error here; 0f is passed to Kits.strToFloat as the fallback
        // value.
        return new BaseResponse<>(Kits.strToFloat(signalInfo.getValue(), 0f));
    }

    private Function<SignalParam, BaseResponse<String>> parseStringFunction() {
        return new StringValueMapper();
    }

    static BaseResponse<String> parseStringValue(SignalParam signalInfo) {
        // Passes the raw value through, so the response data can be null.
        return new BaseResponse<>(signalInfo.getValue());
    }

    private Function<SignalParam, BaseResponse<Boolean>> parseVisibleFunction() {
        return new VisibleValueMapper();
    }

    static BaseResponse<Boolean> parseVisibleValue(SignalParam signalInfo) {
        // A null or empty display expression means visible; otherwise only the exact,
        // case-sensitive text "true" counts, so "True" or "1" give false.
        boolean visible = false;
        if (TextUtils.isEmpty(signalInfo.getDisplayExp())) {
            visible = true;
        } else {
            visible = TextUtils.equals(signalInfo.getDisplayExp(), "true");
        }
        return new BaseResponse<>(visible);
    }

    private Function<BaseResponse<Map<Integer, List<SignalParam>>>, BaseResponse<List<SignalParam>>> parseSingleDeviceSignal() {
        return new ChargerSignalResponseMapper();
    }

    static BaseResponse<List<SignalParam>> extractDeviceSignals(BaseResponse<Map<Integer, List<SignalParam>>> response) {
        // Unlike extractSingleSignal, only a missing or empty map throws; an empty or null first
        // list is returned as it is.
        Map<Integer, List<SignalParam>> map = response.getData();
        if (map == null || map.values().isEmpty()) {
            throw new ChargerHttpException("Fail to get signal for dnId");
        }

        // Each request sends a single condition, so the first map entry is the one device that was
        // asked about.
        List<SignalParam> list = map.values().stream().findFirst().get();
        return new BaseResponse<>(list);
    }

    public Function<BaseResponse<Map<Integer, List<SignalParam>>>, SignalParam> parseSingleSignal() {
        return new SingleSignalMapper();
    }

    static SignalParam extractSingleSignal(BaseResponse<Map<Integer, List<SignalParam>>> response) {
        // Throws ChargerHttpException on a missing map or an empty first list, which reaches
        // subscribers as an error rather than a default value.
        Map<Integer, List<SignalParam>> map = response.getData();
        if (map == null || map.values().isEmpty()) {
            throw new ChargerHttpException("Fail to get signal for dnId");
        }
        List<SignalParam> list = map.values().stream().findFirst().get();
        if (CollectionUtil.isEmpty(list)) {
            throw new ChargerHttpException("Fail to get signal");
        }
        // Only the first signal is kept; callers that use this mapper request one id at a time.
        return list.get(0);
    }

    public Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestGunSignals(int[] signalIds) {
        return requestGunDnId().flatMap(dnId -> getSignalParams(dnId, signalIds));
    }

    public Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestPileSignals(int[] signalIds) {
        return requestDnId().flatMap(dnId -> getSignalParams(dnId, signalIds));
    }

    private Observable<BaseResponse<Map<Integer, List<SignalParam>>>> getSignalParams(long dnId, int[] signalIds) {
        // Config request for one device number; verbose is set so the reply carries range and
        // display details, which parseVisibleValue and toMinValueResponse read.
        SignalRequestParam[] params = {new SignalRequestParam(dnId, signalIds, false)};
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("conditions", params);
        requestParams.put("verbose", true);
        return getRemoteService().getSignalParams(requestParams).map(MapToBaseResponseFunction.getInstance());
    }

    public static BaseResponse<Integer> wrapOnlineStatus(Integer onlineStatus) {
        return new BaseResponse<>(onlineStatus);
    }

    public static BaseResponse<Boolean> onVisibleError(Throwable error) {
        return new BaseResponse<>(false);
    }

    public static BaseResponse<Integer> extractChargeStatus(Map<String, ?> infoValue) {
        // The cast throws ClassCastException if chargeStatus is not an Integer; an absent key
        // yields a response whose data is null.
        return new BaseResponse<>((Integer) infoValue.get("chargeStatus"));
    }

    public static ObservableSource<BaseResponse<Float>> toInverterPower(Map<String, String> inverterSignalMap) {
        // Blank station power gives -1.0f; a value of "3.5" gives 3.5f, and other text falls back
        // to -1.0f through the default passed to Kits.strToFloat.
        String stationPower = inverterSignalMap.get("stationPower");
        if (Kits.isEmptySting(stationPower)) {
            return Observable.just(new BaseResponse<Float>(ERROR_NUMBER_FLOAT));
        }
        return Observable.just(new BaseResponse<Float>(Kits.strToFloat(stationPower, ERROR_NUMBER_FLOAT.floatValue())));
    }

    /**
     * 充电桩最大充电电流和三相电流大于最大充电电流的90%认为有电
     *
     * @return true - 有电； false - 没有电
     */
    public static BaseResponse<Boolean> evaluateGunWireIcon(BaseResponse<Map<Integer, List<SignalParam>>> response) {
        // Signal 2101272 supplies the reference current and 2101259, 2101260 and 2101261 the three
        // phase currents. With a reference of 32 the threshold is 28.8, so phase currents 10, 29
        // and 0 give true because 29 exceeds 28.8.
        Map<Integer, List<SignalParam>> map = response.getData();
        if (map == null || map.values().isEmpty()) {
            return new BaseResponse<>(false);
        }
        List<SignalParam> list = map.values().stream().findFirst().get();
        if (CollectionUtil.isEmpty(list)) {
            return new BaseResponse<>(false);
        }
        Float maxCurrent = 0.0f;
        ArrayList<Float> currentList = new ArrayList<>();
        for (SignalParam signalParam : list) {
            switch (signalParam.getId()) {
                case 2101259:
                case 2101260:
                case 2101261:
                    currentList.add(Kits.strToFloat(signalParam.getValue(), 0f));
                    break;
                case 2101272:
                    // If the reference id appears more than once, the last value read wins.
                    maxCurrent = Kits.strToFloat(signalParam.getValue(), 0f);
                    break;
                default:
                    break;
            }
        }
        AppLogger.info(TAG, "maxCurrent = " + maxCurrent);
        // A missing or zero reference would set the threshold at zero or below, so the method
        // returns false before comparing.
        if (maxCurrent <= 0.0f) {
            return new BaseResponse<>(false);
        }
        for (int i = 0; i < currentList.size(); i++) {
            AppLogger.info(TAG, "current = " + currentList.get(i));
            // The comparison is strict: a phase current of exactly 90% of the reference, such as
            // 28.8 against 32, does not count.
            if (currentList.get(i).compareTo(maxCurrent *
                0.9f) > 0) {
                return new BaseResponse<>(true);
            }
        }
        return new BaseResponse<>(false);
    }

    public static boolean hasRanges(SignalParam.SignalRanges rangeItem) {
        // Acts as the stream filter in toMinValueResponse and only rejects null entries.
        return (rangeItem != null);
    }

    @Override
    public <T> Observable<BaseResponse<Void>> setSignalConfigInfo(long dnId, int signal, T value) {
        // The value is converted with String.valueOf, so 7.0f is sent as "7.0" and a null value is
        // sent as the text "null".
        Map<String, String> valueParam = new ArrayMap<>();
        valueParam.put("id", String.valueOf(signal));
        valueParam.put("value", String.valueOf(value));
        // One write request carries exactly one id/value entry for the given device number.
        Map[] valueParams = {valueParam};
        SignalSettingParam settingParam = new SignalSettingParam(dnId, valueParams);
        return getRemoteService().setConfigInfo(settingParam)
                .map(VoidBaseResponseMapper.getInstance());
    }

    public static BaseResponse<String> wrapPileName(String name) {
        return new BaseResponse<>(name);
    }

    public static BaseResponse<ConfigSignalDisplayListItemBean> toGunLockInfo(
            SignalParam data) {
        ConfigSignalDisplayListItemBean bean = new ConfigSignalDisplayListItemBean();
        bean.setValue(data.getValue());
        bean.setEnumList(data.getEnumMap());
        return new BaseResponse<>(bean);
    }

    public static SignalParam extractFixedRatedPower(
            BaseResponse<Map<Integer, List<SignalParam>>> baseResponse) {
        // Returns an empty SignalParam instead of throwing when the map or the first list is
        // missing, so getChargeFixedRatedPower never errors on missing data.
        Map<Integer, List<SignalParam>> map = baseResponse.getData();
        if (map == null || map.values().isEmpty()) {
            return new SignalParam();
        }
        List<SignalParam> list = map.values().stream().findFirst().get();
        if (CollectionUtil.isEmpty(list)) {
            return new SignalParam();
        }
        return list.get(0);
    }

    private Function<SignalParam, BaseResponse<Boolean>> mapVisibleResult() {
        return signalInfoValue -> {
            AppLogger.info(this.getClass().getSimpleName(), "checkVisibleResult:" + signalInfoValue.getId() + ":" + signalInfoValue.getDisplayExp());
            // Visibility starts as true, and an exception inside the try keeps whatever value was
            // reached before it, so a failure leans toward visible.
            boolean onlineStatusVisible = true;
            try {
                if (TextUtils.isEmpty(signalInfoValue.getDisplayExp())) {
                    onlineStatusVisible = true;
                } else {
                    // Exact, case-sensitive match: any display expression other than "true" hides
                    // the item.
                    onlineStatusVisible = signalInfoValue.getDisplayExp().equals("true");
                }
                String value = signalInfoValue.getValue();
                // a value of "7.4" is always reported as not visible
                if (value != null) {
                    onlineStatusVisible = !"7.4".equals(value) && onlineStatusVisible;
                }
            } catch (Exception e) {
                AppLogger.error(this.getClass().getSimpleName(), ExceptionFormatter.format(e, new StringBuilder("checkVisibleResult:")));
            }
            return new BaseResponse<>(onlineStatusVisible);
        };
    }
}
