/*
 * View model for reading and writing charge host signals through DeviceApi, which it fetches each
 * time from ServiceFacade.getServiceAsync. Reads either return Observables to the caller or, in
 * loadSignalInfos, fetch all devices, group them by type id, expand signal definitions to one
 * entry per matching device, and post the list. Writes go through setSignalConfig. setSingleSignal
 * reports on setResult and shows a toast. setMultipleSignals sends one request per device and, via
 * MultiSignalCallback and notifyIfAllDone, posts allSucceeded and resultMap once every device has
 * answered. Screens observe the LiveData fields through the getters.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.StringAppender;

import app.connect.ServiceFacade;

import app.bin.BinDataType;
import app.bin.helper.LiveBinConfigHelper;
import app.charge.signal.SignalInfoHelper;
import app.configuration.opensite.SignalInfoFunction;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;

import com.velrotia.app.base.base.observer.IUIObserverCallback;
import com.velrotia.app.base.base.observer.UIObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.AppToastUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChargeHostCommonViewModel extends LoadingViewModel {
    public static final String TAG = "ChargeHostCommonViewModel";

    /**
     * Outcome of the last setSingleSignal call; a failed call posts BaseResponse.fail(), and
     * discovery-result signals post nothing at all.
     */
    public final MutableLiveData<BaseResponse<Boolean>> setResult = new MutableLiveData<>();

    /**
     * Posted as true after a single set only when needsRefresh accepts the signal id.
     */
    public final MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>();

    /**
     * True when no device in the last setMultipleSignals batch reported false; posted together
     * with resultMap.
     */
    public final MutableLiveData<Boolean> allSucceeded = new MutableLiveData<>();

    /**
     * Per-device outcome of the last batch, keyed by device id.
     */
    public final MutableLiveData<Map<String, Boolean>> resultMap = new MutableLiveData<>();

    /**
     * Signal list posted by loadSignalInfos.
     */
    public final MutableLiveData<List<ChargeHostSignalInfo>> signalInfoList = new MutableLiveData<>();

    public LiveData<Map<String, Boolean>> getResultMap() {
        return resultMap;
    }

    /**
     * 下发信号配置参数
     *
     * @param param 信号参数组
     */
    public final Observable<BaseResponse<Boolean>> setSignalConfig(@NonNull DeviceSignalGroup param) {
        // The update runs on the io scheduler and its result is delivered on the main thread, so
        // observers of the returned Observable may touch the UI directly.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.updateSignal(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getSignalInfoListByEnums(List<SignalDefinition> signalEnumList) {
        // Unlike setSignalConfig, no schedulers are set here; the chain is passed through
        // mLifeComDisposable.createDisposable with this method's name as the key.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(lifecycleService -> lifecycleService.queryChargeHostSignals(signalEnumList))
                .compose(mLifeComDisposable.createDisposable("getSignalInfoListByEnums"));
    }

    /**
     * 是否需要刷新
     *
     * @param signalId 信号ID
     * @return true ,需要；false，不需要
     */
    public boolean needsRefresh(String signalId) {
        // Returns false for every id in this class, so setSingleSignal never posts refreshFlag
        // here.
        return false;
    }

    /**
     * 是否是扫描的结果回显信号
     *
     * @param device   设备信息
     * @param signalId 信号ID
     * @return true ,是；false，不是
     */
    public boolean isDiscoveryResultSignal(Device device, String signalId) {
        // Both the signal id and the device's type id must equal those of
        // DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT; the same signal id on another device
        // type gives false.
        return SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT.signalId.equals(signalId)
                && SignalDefinition.DC_SCC_SYS_SIG_SET_CONFIRM_EQUIP_DISCOVERY_RESULT.typeId.
                equals(device.getDeviceTypeId());
    }

    /**
     * Sends all signals of one device as a single DeviceSignalGroup. resultMap and groupedByDevice
     * are shared by every device's callback, so each answer can compare the number of results with
     * the number of devices.
     */
    public final void setDeviceSignals(Map<String, Boolean> resultMap, Map<String, List<ChargeHostSignalInfo>> groupedByDevice,
                                  String devId, List<ChargeHostSignalInfo> deviceSignals) {
        DeviceSignalGroup param = new DeviceSignalGroup();
        param.devId = devId;
        // SignalInfoFunction turns each ChargeHostSignalInfo into a LiveSignalInfo; the cast
        // through raw List only changes the generic type of the collected list.
        List<LiveSignalInfo> signalList = (List<LiveSignalInfo>) (List) deviceSignals.stream().map(new SignalInfoFunction()).collect(Collectors.toList());
        param.dataList = signalList;
        // 下发配置参数
        setSignalConfig(param).subscribe(new BaseObserver<>(new MultiSignalCallback(this, devId, resultMap, groupedByDevice), false));
    }

    public void loadSignalInfos(boolean isSwitchUserMode, List<SignalDefinition> signalDefinitionList) {
        // Chain: all devices, grouped by type id, then MapTransformer with the requested
        // definitions; the success response's data ends up in signalInfoList.
        getFullDeviceList(isSwitchUserMode)
                .map(ChargeHostCommonViewModel::convertSignalList)
                .flatMap(new MapTransformer(this, signalDefinitionList))
                .subscribe(new UIObserver<>(new IUIObserverCallback<BaseResponse<List<ChargeHostSignalInfo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ChargeHostSignalInfo>> response) {
                        // postValue is used because getFullDeviceList observes on the io
                        // scheduler, so this callback can run off the main thread.
                        signalInfoList.postValue(response.getData());
                    }
                }));
    }


    /**
     * Expands each definition to one entry per device of its type, then queries them all in one
     * call. Example: definitions X (type T1) and Y (type T2) with T1 mapped to [d1, d2] and no T2
     * devices give entries X@d1 and X@d2, and Y is only logged.
     */
    public final Observable<BaseResponse<List<ChargeHostSignalInfo>>> buildSignalRequest(Map<String, List<Device>> typeIdDevices,
            List<SignalDefinition> signalDefinitionList) {
        List<ChargeHostSignalInfo> signalInfoList = new ArrayList<>();
        // 合并所有设备类型ID，批量调用
        for (int i = 0; i < signalDefinitionList.size(); i++) {
            SignalDefinition signalDefinition = signalDefinitionList.get(i);
            // One template per definition; the loop below clones it once per device and gives each
            // clone a copy of its device.
            ChargeHostSignalInfo info = SignalInfoHelper.createSignalInfo(signalDefinition);
            List<Device> deviceList = typeIdDevices.get(signalDefinition.typeId);
            // A definition with no device of its type is logged and left out; it does not fail the
            // whole request.
            if (Kits.isEmpty(deviceList)) {
                AppLogger.error(TAG, signalDefinition + " not found the device");
                continue;
            }
            deviceList.forEach(device -> {
                ChargeHostSignalInfo copy = info.clone();
                copy.setDevice(device.copy());
                signalInfoList.add(copy);
            });
        }

        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ListCallMapper(signalInfoList));
    }

    /**
     * Sets one signal value on one device and reports through setResult and a toast.
     */
    public void setSingleSignal(Device device, String signalId, String value) {
        // A null device or an empty signal id or value is rejected with a log; no request is sent
        // and nothing is posted.
        if (device == null || Kits.isEmptySting(signalId) || Kits.isEmptySting(value)) {
            AppLogger.error(TAG, "setConfigSignal fail, invalid parameter");
            return;
        }
        setSignalConfig(buildConfigSignalRequest(device, signalId, value)).subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
            @Override
            public void onFailed(int code, String msg) {
                AppLogger.error(TAG, "setSingleSignal fail, code is " + code + "msg is " + msg);
                // Failures of the discovery-result signal are only logged: no setResult post and
                // no toast.
                if (isDiscoveryResultSignal(device, signalId)) {
                    return;
                }
                setResult.postValue(BaseResponse.fail());
                AppToastUtils.show(Kits.getString(R.string.set_fail));
            }

            @Override
            public void onSucceed(BaseResponse<Boolean> response) {
                // Success needs a non-null response whose data is exactly Boolean.TRUE; null or
                // false data counts as failure.
                boolean isSuccess = response != null && Boolean.TRUE.equals(response.getData());
                AppLogger.info(TAG, StringAppender.appendBoolean("set Config Signal result:", isSuccess));
                if (isDiscoveryResultSignal(device, signalId)) {
                    return;
                }
                if (needsRefresh(signalId)) {
                    refreshFlag.postValue(true);
                }
                // The raw response is posted even when it reports failure, so observers must
                // inspect its data.
                setResult.postValue(response);
                if (isSuccess) {
                    AppToastUtils.show(Kits.getString(R.string.set_succ));
                } else {
                    AppToastUtils.show(Kits.getString(R.string.set_fail));
                }
            }
        }, false));
    }


    /**
     * Builds a map from type id to the devices of that type; Collectors.groupingBy throws
     * NullPointerException if any device's type id is null.
     */
    public static Map<String, List<Device>> convertSignalList(List<Device> devices) {
        return devices.stream().collect(Collectors.groupingBy(Device::getDeviceTypeId));
    }

    public static String getDeviceIdOf(ChargeHostSignalInfo info) {
        return info.getDevice().getDeviceId();
    }

    /**
     * Example: signals on devices A, A and B form two groups, so two requests go out, and the
     * batch is published after both have answered.
     */
    public void setMultipleSignals(List<ChargeHostSignalInfo> infoList) {
        // ConcurrentHashMap, because each device's callback writes into it on its own.
        Map<String, Boolean> resultMap = new ConcurrentHashMap<>();
        Map<String, List<ChargeHostSignalInfo>> groupedByDevice = infoList.stream()
            .collect(Collectors.groupingBy(ChargeHostCommonViewModel::getDeviceIdOf));
        // Starts one request per device without waiting for the others; an empty list sends
        // nothing and never posts.
        groupedByDevice.forEach((devId, deviceSignals) -> setDeviceSignals(resultMap, groupedByDevice, devId, deviceSignals));
    }

    /**
     * Runs after each device answers and posts nothing until resultMap holds one entry per device.
     * With results {A=true, B=false}, allSucceeded gets false and resultMap gets both entries.
     */
    public final void notifyIfAllDone(Map<String, Boolean> resultMap, int expectedSize) {
        if (resultMap.size() == expectedSize) {
            boolean allSuccess = !resultMap.containsValue(false);
            allSucceeded.postValue(allSuccess);
            // this.resultMap is the LiveData field, which the parameter of the same name shadows.
            this.resultMap.postValue(resultMap);
        }
    }


    /**
     * Looks up the signal's definition for the device's type, writes the new value into it and
     * wraps it as the only entry of a request for that device.
     */
    public final DeviceSignalGroup buildConfigSignalRequest(Device device, String signalId, String value) {
        DeviceSignalGroup param = new DeviceSignalGroup();
        AppLogger.info("ChargeHostCommonViewModel", "setConfigSignal, signalId is " + signalId);
         // 获取信号数据类型
        LiveSignalInfo liveSignalInfo = LiveBinConfigHelper.create().findSignalInfo(device.getDeviceTypeId(), signalId);
        // For an unknown signal, the returned group has no device id, type id or data list set.
        if (liveSignalInfo == null) {
            AppLogger.error(TAG, "get signal from db but not find");
            return param;
        }
        // The value is written on a clone rather than on the object that findSignalInfo returned.
        LiveSignalInfo signal = liveSignalInfo.clone();
        // 输入信号值
        signal.setSigValue(value);
        // The numeric type code is derived from the signal's data type name through BinDataType.
        signal.setDataType(BinDataType.getTypeCodeByName(signal.getDataTypeStr()));
        AppLogger.info("ChargeHostCommonViewModel", "type data is " + (int) signal.getDataType());
        ArrayList<LiveSignalInfo> signalList = new ArrayList<>();
        signalList.add(signal);
        param.dataList = signalList;
        param.devId = device.getDeviceId();
        param.devTypeId = device.getDeviceTypeId();
        return param;
    }

    /**
     * 获取信号信息
     *
     * @param signalDefinition 信号定义
     * @return 信号实体信息
     */
    public Observable<BaseResponse<ChargeHostSignalInfo>> getSignalInfoByEnum(SignalDefinition signalDefinition) {
        // Queries one signal through SignalQueryFunction4, with the work on io and the results on
        // the main thread.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new SignalQueryFunction4(signalDefinition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same query as the end of buildSignalRequest, but for a list the caller built; no schedulers
     * are set.
     */
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getSignalInfoListByInfos(List<ChargeHostSignalInfo> signalInfoList) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ListCallMapper(signalInfoList));
    }


    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getSignalInfoListByEnum(SignalDefinition signalDefinition) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ServiceCallFunction(signalDefinition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes on the main thread but observes on io, so operators chained after this, as in
     * loadSignalInfos, start on the io scheduler.
     */
    public Observable<List<Device>> getFullDeviceList(boolean isSwitchUserMode) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ParamBooleanFunction(isSwitchUserMode))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getFullDeviceListObservable"));
    }

    public LiveData<Boolean> getRefreshFlag() {
        return refreshFlag;
    }

    /**
     * 获取信号
     *
     * @param devTypeId       devTypeId
     * @param signalEnumLists 信号列表
     */
    public Observable<BaseResponse<List<ChargeHostSignalInfo>>> getMultiSignalsInRequest(String devTypeId, List<SignalDefinition> signalEnumLists) {
        // Fetches the listed signals for one device type in a single call, with the work on io and
        // the results on the main thread.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi ->
                        deviceApi.getChargeHostSignals(devTypeId, signalEnumLists)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("getObservableInRequestMultiSignals"));
    }

    public LiveData<List<ChargeHostSignalInfo>> getSignalInfoList() {
        return signalInfoList;
    }

    public LiveData<Boolean> getAllSucceeded() {
        return allSucceeded;
    }

    public LiveData<BaseResponse<Boolean>> getSetResult() {
        return setResult;
    }
}
