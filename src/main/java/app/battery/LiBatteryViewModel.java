/*
 * Backs a lithium battery monitoring screen. It queries the signal service and the battery info
 * API for battery-cell devices, signal definitions, monitor values, the gyroscope state and the
 * EOF protection signal, and publishes each result into its own LiveData for the view to observe.
 * Each public query or command subscribes once, and most of them post null or false when the call
 * fails. Switching the gyroscope is the longest path: build the signal value, write it, then
 * re-read the device state every two seconds through startCheckActivateGyroscope until it matches
 * the target or the retries run out. The EOF switch writes a four-byte setting and reports whether
 * the service returned any setting data.
 */
package app.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.certificate.LogListHelper;
import app.connect.ServiceFacade;
import app.device.BatteryCellInfo;
import app.device.BatteryInfoApi;
import app.log.AppLogger;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ExceptionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RequestParamUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.LiBatterySettingBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Function;
import annotation.BundleParamMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 锂电池监控页面 ViewModel。
 */
public class LiBatteryViewModel extends LoadingViewModel {
    public static final String TAG = "LiBatteryViewModel";

    /**
     * Gyroscope state signal. It is set to 1 when enabling, and it is read back afterwards, where
     * an int value of exactly 1 means open.
     */
    public static final int GYROSCOPE_SIGNAL_ID = 4376;
    /**
     * Setting signal that receives the authorization code as a string when the gyroscope is
     * disabled.
     */
    public static final int GYROSCOPE_SETTING_ID = 47045;
    /**
     * Passed as the first argument of every SignalService call in this class.
     */
    public static final int OP_CODE_DEFAULT = 0;
    /**
     * 信号id：电池串 EOF告警保护配置信号id
     */
    public static final int EOF_PROTECTION_SIGNAL_ID = 47097;
    /**
     * Written only through postMonitorData; none of the queries here set it.
     */
    public final MutableLiveData<LiBatteryMonitorData> monitorData = new MutableLiveData<>();
    /**
     * Filled by requestMonitorSigInfoByGroupId, or set to null when that request errors.
     */
    public final MutableLiveData<List<SignalDefinition>> signalInfoList = new MutableLiveData<>();
    /**
     * One entry per device of the map given to requestMonitorData, built in that map's iteration
     * order.
     */
    public final MutableLiveData<List<LiBatteryMonitorData>> monitorDataList = new MutableLiveData<>();
    /**
     * 当前 moId 下的电池串数据
     */
    public final MutableLiveData<List<BatteryCellInfo>> deviceList = new MutableLiveData<>();
    /**
     * 陀螺仪启用/停用结果
     */
    public final MutableLiveData<Boolean> activateResult = new MutableLiveData<>();
    /**
     * 当前陀螺仪启用状态
     */
    public final MutableLiveData<Boolean> gyroscopeOpen = new MutableLiveData<>();
    /**
     * 第一个设备的监控信号值
     */
    public final MutableLiveData<List<SignalValue>> signalValueList = new MutableLiveData<>();
    /**
     * 当前设备 EOF 告警产生保护信号
     */
    public final MutableLiveData<SignalValue> eofSignal = new MutableLiveData<>();
    /**
     * EOF 告警保护启用状态切换结果
     */
    public final MutableLiveData<Boolean> eofProtectionEnabled = new MutableLiveData<>();

    /**
     * 启用/停用陀螺仪
     */
    public void activateGyroscope(String moId, boolean open, String authCode) {
        // The authorization code is masked so it never reaches the log.
        AppLogger.info(TAG, "activateGyroscope moId = " + moId + " open = " + open + " authCode = ******");
        // This call blocks the calling thread until the signal service emits. It returns null when
        // the signal cannot be found, and that ends the command with false.
        SignalValue signalValue = getGyroscopeSignalValue(open, authCode);
        if (signalValue == null) {
            AppLogger.error(TAG, "activateGyroscope get gyroscope signal value is empty.");
            // setValue rather than postValue, so this method must be called on the main thread.
            activateResult.setValue(false);
            return;
        }
        List<SignalValue> signalValueList = new ArrayList<>();
        signalValueList.add(signalValue);
        // The write result feeds the state check. isConfigSet is true only when the first returned
        // SignalValue has opResult 0, and a null or empty data list counts as false.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.setSignals(OP_CODE_DEFAULT, moId, signalValueList))
                .flatMap(setResponse -> startCheckActivateGyroscope(moId, open, Optional.ofNullable(setResponse.getData())
                        .orElseGet(ArrayList::new)
                        .stream()
                        .findFirst()
                        .map(LiBatteryViewModel::isOpSuccess)
                        .orElse(false)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        AppLogger.error(TAG, "activateGyroscope onFailed code = " + code + " msg = " + msg);
                        activateResult.setValue(false);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> result) {
                        // A null data value is treated as false, so gyroscopeOpen is updated only
                        // when the check confirmed the target state.
                        boolean isSucceed = Optional.ofNullable(result.getData()).orElse(false);
                        AppLogger.info(TAG, "activateGyroscope onSucceed isSucceed = " + isSucceed);
                        if (isSucceed) {
                            gyroscopeOpen.postValue(open);
                        }
                        // The raw data is forwarded, so observers can receive null as well as true
                        // or false.
                        activateResult.setValue(result.getData());
                    }
                }, this));
    }

    /**
     * 延时 2 秒后校验陀螺仪状态是否已切换到目标状态，未切换时重试
     *
     * @param moId        设备id
     * @param targetOpen  目标是否启用陀螺仪
     * @param isConfigSet 信号值是否下发成功
     * @return 成功为true，失败为false
     */
    public final Observable<BaseResponse<Boolean>> startCheckActivateGyroscope(
            String moId, boolean targetOpen, boolean isConfigSet) {
        AppLogger.info(TAG, "startCheckActivateGyroscopeIsRealSucceed method start.");
        // The two-second timer is part of the resubscribed chain, so every retry waits again
        // before re-reading the state. With a fresh RetryCounter per call, errors 1 to 4 retry and
        // the fifth is passed to onErrorReturn, which gives at most five checks.
        return Observable.timer(2L, TimeUnit.SECONDS)
                .flatMap(interval -> checkActivateGyroscope(moId, targetOpen, isConfigSet))
                .flatMap((io.reactivex.rxjava3.functions.Function<BaseResponse<Boolean>, Observable<BaseResponse<Boolean>>>) new BaseResponseMapper())
                .retryWhen(new RetryCounter())
                .onErrorReturn((io.reactivex.rxjava3.functions.Function<Throwable, BaseResponse<Boolean>>) new ErrorMapper());
    }

    /**
     * Turns a false or null result into an error instead of a value, so that a downstream
     * retryWhen sees it as a failure.
     */
    static Observable<BaseResponse<Boolean>> checkActivateGyroscopeSucceed(BaseResponse<Boolean> activateResponse) {
        boolean isSucceed = Optional.ofNullable(activateResponse.getData()).orElse(false);
        AppLogger.info(TAG, "startCheckActivateGyroscopeIsRealSucceed isSucceed = " + isSucceed);
        if (isSucceed) {
            return Observable.just(activateResponse);
        }
        return Observable.error(new Throwable());
    }

    /**
     * Logs the throwable and replaces it with a plain false response, so the stream ends normally.
     */
    static BaseResponse<Boolean> onCheckGyroscopeError(Throwable throwable) {
        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable,
                new StringBuilder("startCheckActivateGyroscopeIsRealSucceed onErrorReturn throwable = ")));
        return new BaseResponse<>(false);
    }

    /**
     * The value is taken as written only when the device's operation result code is exactly 0.
     */
    static boolean isOpSuccess(SignalValue value) {
        // 下发结果码为 0 表示下发成功
        return value.opResult() == 0;
    }

    /**
     * StringUtils.strToInt converts the device's type id string to the int that queryMultiSignals
     * expects.
     */
    static int parseDeviceTypeId(Device device) {
        return StringUtils.strToInt(device.getDeviceTypeId());
    }

    /**
     * Wraps the local definition of the gyroscope state signal, which is looked up with findSignal
     * and not read from the device.
     */
    static Observable<BaseResponse<SignalValue>> mapSignalValue(SignalService signalService) {
        return Observable.just(BaseResponse.succeed(signalService.findSignal(GYROSCOPE_SIGNAL_ID)));
    }

    /**
     * Same as mapSignalValue, but for the setting signal that carries the authorization code.
     */
    static Observable<BaseResponse<SignalValue>> querySignalInfo(SignalService signalService) {
        return Observable.just(BaseResponse.succeed(signalService.findSignal(GYROSCOPE_SETTING_ID)));
    }

    public final Observable<BaseResponse<Boolean>> checkActivateGyroscope(
            String moId, boolean targetOpen, boolean isConfigSet) {
        AppLogger.info(TAG, "checkActivateGyroscopeIsRealSucceed method start, gyroscopeSettingState = "
                + isConfigSet);
        // When the write itself failed, the device is not queried and false is returned at once.
        if (!isConfigSet) {
            return Observable.just(new BaseResponse<>(false));
        }
        return ServiceFacade.getServiceAsync(SignalService.class)
                // 查询陀螺仪状态信号值
                .flatMap(querySignalService -> querySignalService.querySignalsByIds(OP_CODE_DEFAULT, moId,
                        Collections.singletonList(GYROSCOPE_SIGNAL_ID)))
                .map(response -> {
                    AppLogger.info(TAG, "checkActivateGyroscopeIsRealSucceed isSuccess = " + response.isSuccess());
                    if (response.isSuccess() && !CollectionUtil.isEmpty(response.getData())) {
                        SignalValue signalValue = response.getData().get(0);
                        // Any value other than 1, for example 0 or 2, counts as closed. With
                        // targetOpen false, a read of 0 therefore yields true.
                        boolean currentIsOpen = signalValue.intValue() == 1;
                        AppLogger.info(TAG, "checkActivateGyroscopeIsRealSucceed intValue = "
                                + signalValue.intValue() + " currentIsOpen = " + currentIsOpen
                                + " targetIsOpen = " + targetOpen);
                        return new BaseResponse<>(currentIsOpen == targetOpen);
                    }
                    // A failed response or an empty list reads as not yet switched.
                    return new BaseResponse<>(false);
                });
    }

    /**
     * 查询当前设备 EOF 告警保护信号值
     *
     * @param moId 当前设备id
     */
    public void queryEof(String moId) {
        // An empty moId posts null without making a request, so observers treat it like a failed
        // query.
        if (StringUtils.isEmptySting(moId)) {
            AppLogger.error(TAG, "queryEof moId is empty");
            eofSignal.postValue(null);
            return;
        }
        AppLogger.info(TAG, "queryEof moId = " + moId);
        // observeOn the main thread means the callbacks run there. postValue is used anyway, which
        // also works from there.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.querySignalsByIds(OP_CODE_DEFAULT, moId,
                        Collections.singletonList(EOF_PROTECTION_SIGNAL_ID)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<SignalValue>>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "queryEof onFailed code = " + code + " msg = " + msg);
                        eofSignal.postValue(null);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<SignalValue>> response) {
                        List<SignalValue> list = response.getData();
                        if (Kits.isEmpty(list)) {
                            AppLogger.error(TAG, "queryEof onSucceed list is empty.");
                            eofSignal.postValue(null);
                        } else {
                            AppLogger.info(TAG, "queryEof onSucceed"
                                    + " moId = " + moId + " list size = " + list.size());
                            // Only the first value is used, because the request asked for the
                            // single signal 47097.
                            SignalValue signalValue = list.get(0);
                            eofSignal.postValue(signalValue);
                        }
                    }
                }, this, false));
    }

    /**
     * 查询当前设备陀螺仪启用状态（信号id 4376）
     *
     * @param moId 当前设备id
     */
    public void queryGyroscopeState(String moId) {
        AppLogger.info(TAG, "queryGyroscopeState method start, moId = " + moId);
        // There is no observeOn, so the callback runs on an io thread, and that is why
        // gyroscopeOpen is updated with postValue.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.querySignalsByIds(OP_CODE_DEFAULT, moId,
                        Collections.singletonList(GYROSCOPE_SIGNAL_ID)))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(response -> {
                    AppLogger.info(TAG, "queryGyroscopeState isSuccess = " + response.isSuccess());
                    if (response.isSuccess() && !CollectionUtil.isEmpty(response.getData())) {
                        SignalValue signalValue = response.getData().get(0);
                        AppLogger.info(TAG, "queryGyroscopeState success intValue = " + signalValue.intValue());
                        gyroscopeOpen.postValue(signalValue.intValue() == 1);
                    } else {
                        // A failed or empty response is shown as closed, not left unchanged.
                        gyroscopeOpen.postValue(false);
                    }
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * 查询当前设备下各电池串设备
     *
     * @param moId 当前设备id
     */
    public void queryDeviceList(String moId) {
        // There is no scheduler here, so the request runs on whatever thread the service
        // observable uses.
        ServiceFacade.getServiceAsync(BatteryInfoApi.class)
                .flatMap(batteryInfoApi -> batteryInfoApi.getBatteryCells(moId))
                .subscribe(new DefaultObserver<BaseResponse<List<BatteryCellInfo>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<BatteryCellInfo>> response) {
                        // The data is posted as is, and it may be null.
                        deviceList.postValue(response.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        deviceList.postValue(null);
                    }
                });
    }

    /**
     * 通过电池串设备id，查询设备对应实时数据
     *
     * @param signalInfoList 需要查询的信号定义
     */
    public void requestMonitorData(Map<String, Device> deviceMap, List<SignalDefinition> signalInfoList) {
        // The parameter signalInfoList shadows the field of the same name, so this method never
        // reads the field.
        if (deviceMap == null || signalInfoList == null) {
            AppLogger.error(TAG, "requestMonitorData deviceMap or signalInfoList is empty.");
            return;
        }
        AppLogger.info(TAG, "requestMonitorData method start, deviceMap size = " + deviceMap.size()
                + " signalInfoList size = " + signalInfoList.size());
        // Device ids are sent in the map's key order, and results are matched back to devices by
        // key, not by position.
        List<String> deviceIdList = new ArrayList<>(deviceMap.keySet());
        // Every device is queried with the type id of the first device. An empty map gives 0.
        int deviceTypeId = deviceMap.values()
                .stream()
                .findFirst()
                .map(LiBatteryViewModel::parseDeviceTypeId)
                .orElse(0);
        // Only the ids of the definitions are sent. The definitions themselves are not used to
        // interpret the values.
        List<Integer> signalIds = signalInfoList.stream()
                .map(SignalDefinition::id)
                .collect(Collectors.toList());
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.queryMultiSignals(deviceTypeId, deviceIdList, signalIds))
                .compose(mLifeComDisposable.createDisposable(LiBatteryViewModel.class.getName()))
                .subscribe(new BaseObserver<>(result -> {
                    Map<String, List<SignalValue>> sigValueMap = result.getData();
                    if (sigValueMap == null || sigValueMap.size() == 0) {
                        AppLogger.error(TAG, "requestMonitorData response sigValueMap is empty.");
                        return LoadState.EMPTY;
                    }
                    List<LiBatteryMonitorData> result2 = LogListHelper.logAndNewList(TAG,
                            new Object[]{"requestMonitorData response sigValueMap size = " + sigValueMap.size()});
                    // A device missing from the response still gets an entry, with an empty signal
                    // list.
                    for (Map.Entry<String, Device> entry : deviceMap.entrySet()) {
                        List<SignalValue> signalValues = OptionalListUtil.orElseEmptyList(
                                Optional.ofNullable(sigValueMap.get(entry.getKey())));
                        Device device = entry.getValue();
                        LiBatteryMonitorData liBatteryMonitorData = new LiBatteryMonitorData(device);
                        liBatteryMonitorData.setSignalValueList(signalValues);
                        result2.add(liBatteryMonitorData);
                    }
                    // The check looks at the first device in the map's iteration order. If that
                    // device has no values at all, allMatch on the empty stream is true and the
                    // result is EMPTY.
                    List<SignalValue> firstSignalValues = result2.get(0).getSignalValueList();
                    // The result is treated as empty only when the first and second signal values
                    // of the first device (those that it has) all lack data.
                    if (firstSignalValues.stream().limit(2).allMatch(value -> value.getData() == null)) {
                        AppLogger.error(TAG, "requestMonitorData the data of the first and second signals is empty");
                        return LoadState.EMPTY;
                    }
                    AppLogger.info(TAG, "requestMonitorData post monitor data value.");
                    // The first device's values go to signalValueList, and the full per-device
                    // list goes to monitorDataList.
                    signalValueList.postValue(result2.get(0).getSignalValueList());
                    monitorDataList.postValue(result2);
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * 按信号组id查询监控信号定义
     *
     * @param groupId 信号组id
     */
    public void requestMonitorSigInfoByGroupId(int groupId) {
        AppLogger.info(TAG, "requestMonitorSigInfoByGroupId groupId = " + groupId);
        // An empty string is passed as the second argument, together with the group id.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.listSignalDefinitions(OP_CODE_DEFAULT, "", groupId))
                .subscribe(new DefaultObserver<List<SignalDefinition>>() {
                    @Override
                    public void onNext(@NonNull List<SignalDefinition> list) {
                        AppLogger.info(TAG, "requestMonitorSigInfoByGroupId onNext response.");
                        signalInfoList.postValue(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        AppLogger.error(TAG, ExceptionUtil.appendMessage(throwable,
                                new StringBuilder("requestMonitorSigInfoByGroupId onError throwable = ")));
                        // null tells observers that the definitions could not be loaded, as
                        // distinct from an empty list.
                        signalInfoList.postValue(null);
                    }
                });
    }

    public LiveData<List<SignalDefinition>> getSignalInfoListLiveData() {
        return signalInfoList;
    }

    public LiveData<LiBatteryMonitorData> getMonitorDataLiveData() {
        return monitorData;
    }

    /**
     * This is the only writer of monitorData. postValue makes it callable from any thread.
     */
    public void postMonitorData(LiBatteryMonitorData monitorData) {
        this.monitorData.postValue(monitorData);
    }

    /**
     * Unlike most getters here, this one exposes the mutable type.
     */
    public MutableLiveData<Boolean> getActivateResultLiveData() {
        return activateResult;
    }

    public MutableLiveData<List<LiBatteryMonitorData>> getMonitorDataListLiveData() {
        return monitorDataList;
    }

    public LiveData<List<SignalValue>> getSignalValueListLiveData() {
        return signalValueList;
    }

    public LiveData<Boolean> getGyroscopeOpenLiveData() {
        return gyroscopeOpen;
    }

    /**
     * 获取电池串 EOF告警保护信号
     */
    public LiveData<SignalValue> getEofSignalLiveData() {
        return eofSignal;
    }

    public LiveData<Boolean> getEofProtectionLiveData() {
        return eofProtectionEnabled;
    }

    public LiveData<List<BatteryCellInfo>> getDeviceListLiveData() {
        return deviceList;
    }

    /**
     * 获取启用/停用陀螺仪时需下发的信号值
     */
    @BundleParamMarker
    public final SignalValue getGyroscopeSignalValue(boolean open, String authCode) {
        SignalValue signalValue;
        // true writes 1 into the state signal 4376. false writes the auth code into the setting
        // signal 47045, so the two directions change different signals.
        if (open) {
            // 启用陀螺仪：信号 4376 的值置为 1
            signalValue = ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(LiBatteryViewModel::mapSignalValue)
                    .blockingFirst().getData();
            // fromInt modifies the object returned by findSignal before it is sent.
            if (signalValue != null) {
                AppLogger.info(TAG, "getGyroscopeSignalValue open gyroscope authCode = 1.");
                signalValue.fromInt(1);
            } else {
                AppLogger.error(TAG, "getGyroscopeSignalValue open gyroscope signalValue is empty.");
            }
        } else {
            // 停用陀螺仪：信号 47045 的值写入授权码
            signalValue = ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(LiBatteryViewModel::querySignalInfo)
                    .blockingFirst().getData();
            if (signalValue != null) {
                AppLogger.info(TAG, "getGyroscopeSignalValue close gyroscope authCode = ******");
                signalValue.fromString(authCode);
            } else {
                AppLogger.error(TAG, "getGyroscopeSignalValue close gyroscope signalValue is empty.");
            }
        }
        // May be null. activateGyroscope checks for this before writing.
        return signalValue;
    }

    /**
     * 陀螺仪状态校验重试，最多重试 4 次
     */
    public static class RetryCounter implements Function<Observable<Throwable>, ObservableSource<?>> {
        /**
         * Counts errors for one check sequence. It is incremented before the comparison, so the
         * fifth error is the first one rethrown.
         */
        public int mRepeatCount = 0;

        @Override
        public ObservableSource<?> apply(Observable<Throwable> throwable) {
            return throwable.flatMap(e -> {
                AppLogger.info(TAG, "StartCheckTypeReference apply mRepeatCount = " + mRepeatCount);
                // Emitting 1 makes retryWhen resubscribe to the upstream chain. Emitting the error
                // ends it.
                return (++mRepeatCount) > 4 ? Observable.error(e) : Observable.just(1);
            });
        }
    }

    /**
     * 切换EOF告警启用状态（下发信号值）
     *
     * @param moId 当前设备id
     * @param open 是否启用
     */
    public void switchEofProtectionEnabled(String moId, boolean open) {
        // An empty moId reports false without making a request. setValue requires the main thread
        // here.
        if (StringUtils.isEmptySting(moId)) {
            AppLogger.error(TAG, "switchEofProtectionEnabled moId is empty");
            eofProtectionEnabled.setValue(false);
            return;
        }
        AppLogger.info(TAG, "switchEofProtectionEnabled moId = " + moId + " open = " + open);
        // 最后 1 字节：启用为 8，停用为 4
        byte enable = (byte) (open ? 8 : 4);
        // Only the last of the four bytes varies. For example, open true gives {0, 0, 0, 8} and
        // false gives {0, 0, 0, 4}.
        byte[] eofEnableBytes = new byte[]{0, 0, 0, enable};
        // The request parameters name 47097 as the start signal and the current device as the
        // target, with query_com_set_sign set to "0".
        Map<String, String> params = RequestParamUtil.createPairMap("START_SIGNAL_ID",
                String.valueOf(EOF_PROTECTION_SIGNAL_ID), "device_id", moId);
        params.put("query_com_set_sign", "0");
        // Parsing String.valueOf(47097) yields 47097 again, so the bean carries the same id as the
        // params.
        LiBatterySettingBean settingBean = new LiBatterySettingBean(5,
                Kits.parseInt(String.valueOf(EOF_PROTECTION_SIGNAL_ID)), "");
        // The same bean is passed both as the one-element list and as the single setting that the
        // bytes apply to.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.updateSettingBytes(OP_CODE_DEFAULT,
                        Collections.singletonList(settingBean),
                        settingBean, eofEnableBytes, params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        AppLogger.error(TAG, "switchEofProtectionEnabled onFailed code = " + code + " msg = " + msg);
                        eofProtectionEnabled.setValue(false);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                        AppLogger.info(TAG, "switchEofProtectionEnabled onSucceed response"
                                + ", data is empty = " + Kits.isEmpty(response.getData()));
                        // Success means the service returned at least one setting entry. An empty
                        // or null list reports false even though the call did not fail.
                        eofProtectionEnabled.setValue(!Kits.isEmpty(response.getData()));
                    }
                }, this, false));
    }
}
