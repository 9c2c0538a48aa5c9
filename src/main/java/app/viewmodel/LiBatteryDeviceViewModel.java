/*
 * Backs a device list screen: it loads device items, verifies codes for each device, deletes
 * devices, fetches a client id and runs a factory-reset signal query, and publishes each outcome
 * through its own LiveData. Loading goes requestDeviceItems → fetchDevicePage →
 * handleDeviceListResponse, which can sync through updateDevices, and one load path then passes
 * through buildBatteryItems to add version and time read from signal queries. Both verification
 * methods send one request per device id with flatMap and collect the replies into an
 * id-to-boolean map. They post maps where every id is false when the codes are malformed or a
 * request fails. Services come from ServiceFacade, and LOADING, SUCCEED and ERROR states are
 * reported through onStateChanged from LoadingViewModel.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.startup.OptionalListUtil;

import app.connect.ServiceException;
import app.connect.ServiceFacade;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.log.AppLogger;
import app.certificate.EmptyLiveDataHelper;
import app.device.DeviceApi;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 设备列表ViewModel
 */
public class LiBatteryDeviceViewModel extends LoadingViewModel {
    /**
     * The eight signal ids that buildBatteryItems queries for every device, in this order; the
     * version is read from the first returned value and the time from the eighth.
     */
    public static final int SIGNAL_ID_257 = 257;
    public static final int SIGNAL_ID_4096 = 4096;
    public static final int SIGNAL_ID_4097 = 4097;
    public static final int SIGNAL_ID_4098 = 4098;
    public static final int SIGNAL_ID_4099 = 4099;
    public static final int SIGNAL_ID_4100 = 4100;
    public static final int SIGNAL_ID_4101 = 4101;
    public static final int SIGNAL_ID_9999999 = 9999999;

    public static final String TAG = "LiBatteryDeviceViewModel";

    /**
     * Holds the latest device items; both load methods write it with postValue because their
     * observers run on an io thread, and hand it to EmptyLiveDataHelper on failure.
     */
    public final MutableLiveData<List<LiBatteryDeviceItem>> deviceListLiveData = new MutableLiveData<>();
    /**
     * Per-device result of verifyCodeForDevices, keyed by device id; false means the code was
     * malformed, rejected, or the request failed.
     */
    public final MutableLiveData<Map<String, Boolean>> verifyResultLiveData = new MutableLiveData<>();
    /**
     * Per-device result of verifyTwoCodesForDevices, keyed by device id, with the same
     * false-on-any-failure rule.
     */
    public final MutableLiveData<Map<String, Boolean>> batchVerifyResultLiveData = new MutableLiveData<>();

    /**
     * 恢复出厂设置结果
     */
    public final MutableLiveData<Pair<Map<String, Boolean>, List<Device>>> factorySettingLiveData
        = new MutableLiveData<>();

    /**
     * 删除结果
     */
    public final MutableLiveData<Boolean> deleteResultLiveData = new MutableLiveData<>();

    /**
     * 客户端标识
     */
    public final MutableLiveData<String> clientIdLiveData = new MutableLiveData<>();

    /**
     * 获取验证码结果
     * 单个
     * @param code 验证码
     */
    public void verifyDeviceCode(String deviceId, String code) {
        // Wraps the single id so the one-device case shares the batch path and its result map, for
        // example a map holding only dev1 → true.
        List<String> deviceIdList = Collections.singletonList(deviceId);
        verifyCodeForDevices(deviceIdList, code);
    }

    /**
     * 验证码
     *
     * @param deviceIdList 批量验证设备
     * @param code         code
     */
    public void verifyCodeForDevices(List<String> deviceIdList, String code) {
        // An empty list returns without posting anything, so observers of verifyResultLiveData get
        // no update.
        if (CollectionUtil.isEmpty(deviceIdList)) {
            return;
        }
        // Only a non-empty six-character code is sent; for example "123456" goes to the server,
        // while "12345" falls to the else branch and marks every device false without any request.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            onStateChanged(LoadState.LOADING);
            UserApi userService = getUserService();
            if (Objects.isNull(userService)) {
                AppLogger.error(TAG, "user service is null");
                return;
            }

            // One request per device id runs through flatMap, so replies may arrive in any order;
            // collecting them into a list and then a map keyed by id makes that order irrelevant.
            // toList(16) only sets the list's starting capacity.
            Observable.fromIterable(deviceIdList)
                .flatMap(deviceId -> verifyCodeRequestForDevice(code, deviceId))
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<List<Pair<String, Boolean>>>() {
                    @Override
                    public void onNext(@NonNull List<Pair<String, Boolean>> item) {
                        // Collectors.toMap throws IllegalStateException on a repeated key, so
                        // deviceIdList must hold distinct ids; the same holds for the all-false
                        // maps built below.
                        Map<String, Boolean> itemMap = item.stream()
                            .collect(Collectors.toMap(pair -> pair.first, pair -> pair.second));
                        // No observeOn is applied, so this callback runs on an io thread and must
                        // use postValue rather than setValue.
                        verifyResultLiveData.postValue(itemMap);
                        onStateChanged(LoadState.SUCCEED);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Any failure, including one device's request failing, marks every id in
                        // the batch false, because the toList stage emits an error instead of a
                        // partial list.
                        Map<String, Boolean> itemMap = deviceIdList.stream()
                            .collect(Collectors.toMap(deviceId -> deviceId, deviceId -> false));
                        verifyResultLiveData.postValue(itemMap);
                        onStateChanged(LoadState.ERROR);
                    }
                });
        } else {
            Map<String, Boolean> itemMap = deviceIdList.stream()
                .collect(Collectors.toMap(deviceId -> deviceId, deviceId -> false));
            verifyResultLiveData.postValue(itemMap);
        }
    }

    /**
     * Builds a VerifyCodeParam holding the code and one device id, calls getVerifyCodeCount, and
     * pairs the reply's isSuccess flag with that id so the batch can be keyed later.
     */
    private static ObservableSource<Pair<String, Boolean>> verifyCodeRequestForDevice(String code, String deviceId) {
        VerifyCodeParam verifyCodeParam = new VerifyCodeParam();
        verifyCodeParam.setValue(code);
        verifyCodeParam.setDeviceId(deviceId);
        return ServiceFacade.getService(UserApi.class)
            .getVerifyCodeCount(verifyCodeParam)
            .map(result -> new Pair<>(deviceId, result.isSuccess()));
    }

    /**
     * 验证两个码
     *
     * @param deviceIdList 批量验证的设备ID
     * @param signalCode   信号量验证码
     * @param verifyCode   验证码
     */
    public void verifyTwoCodesForDevices(List<String> deviceIdList, String signalCode, String verifyCode) {
        if (CollectionUtil.isEmpty(deviceIdList)) {
            return;
        }
        // Both codes must be exactly six characters; if either check fails, every device is
        // reported false at once and no request is made and no LOADING state is set.
        if (TextUtils.isEmpty(signalCode) || signalCode.length() != 6) {
            Map<String, Boolean> devicesMap = deviceIdList.stream().collect(Collectors.toMap(id -> id, id -> false));
            batchVerifyResultLiveData.postValue(devicesMap);
            return;
        }
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            Map<String, Boolean> devicesMap = deviceIdList.stream().collect(Collectors.toMap(id -> id, id -> false));
            batchVerifyResultLiveData.postValue(devicesMap);
            return;
        }
        onStateChanged(LoadState.LOADING);
        UserApi userApi = getUserService();
        if (Objects.isNull(userApi)) {
            AppLogger.error(TAG, "user service is null");
            return;
        }
        // Uses the same per-device fan-out as verifyCodeForDevices, but results are moved to the
        // main thread and wrapped by BaseResponse.succeed so that BaseObserver can deliver them to
        // onSucceed.
        Observable.fromIterable(deviceIdList)
            .flatMap(deviceId -> checkVerifyCodeForDevice(signalCode, verifyCode, deviceId))
            .toList(16)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(BaseResponse::succeed)
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<Pair<String, Boolean>>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<List<Pair<String, Boolean>>> response) {
                    List<Pair<String, Boolean>> resultList = OptionalListUtil.orElseEmptyList(
                        Optional.ofNullable(response.getData()));
                    Map<String, Boolean> devicesMap = resultList.stream()
                        .collect(Collectors.toMap(result -> result.first, result -> result.second));
                    // setValue is allowed here because observeOn placed this callback on the main
                    // thread.
                    batchVerifyResultLiveData.setValue(devicesMap);
                }

                @Override
                public void onFailed(int code, @NonNull String msg) {
                    // On failure every requested id maps to false, the same shape observers get
                    // for malformed codes.
                    Map<String, Boolean> devicesMap = deviceIdList.stream()
                        .collect(Collectors.toMap(id -> id, id -> false));
                    batchVerifyResultLiveData.setValue(devicesMap);
                }
            }, this));
    }

    /**
     * Sends the signal code as value and the verification code as newValue for one device through
     * checkVerifyCode, and pairs the reply's success flag with that device id.
     */
    private static ObservableSource<Pair<String, Boolean>> checkVerifyCodeForDevice(String signalCode,
        String verifyCode, String deviceId) {
        VerifyCodeParam verifyCodeParam = new VerifyCodeParam();
        verifyCodeParam.setValue(signalCode);
        verifyCodeParam.setNewValue(verifyCode);
        verifyCodeParam.setDeviceId(deviceId);
        return ServiceFacade.getService(UserApi.class)
            .checkVerifyCode(verifyCodeParam)
            .map(result -> new Pair<>(deviceId, result.isSuccess()));
    }

    /**
     * 删除设备
     *
     * @param deviceIdList 批量删除设备列表
     */
    public void deleteDevices(List<String> deviceIdList) {
        // An empty list posts false straight away without contacting the device service.
        if (Kits.isEmpty(deviceIdList)) {
            AppLogger.error(TAG, "deleteDevice deviceList is null");
            deleteResultLiveData.postValue(false);
            return;
        }

        // The DeviceApi is obtained asynchronously, then checkDeviceExist is called once with the
        // whole id list; the boolean data of that reply is what deleteResultLiveData receives.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(service -> service.checkDeviceExist(deviceIdList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("deleteDevice"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onSucceed(BaseResponse<Boolean> response) {
                    deleteResultLiveData.postValue(response.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String errorMsg) {
                    AppLogger.error(TAG, "deleteDevice onFailed code = " + errorCode);
                    deleteResultLiveData.postValue(false);
                }
            }, false));
    }

    /**
     * 返回校验结果
     *
     * @return LiveData<Map < String, Boolean>>
     */
    public LiveData<Map<String, Boolean>> getVerifyResultLiveData() {
        return verifyResultLiveData;
    }

    /**
     * 批量返回校验结果
     *
     * @return Map<String, Boolean>
     */
    public LiveData<Map<String, Boolean>> getBatchVerifyResultLiveData() {
        return batchVerifyResultLiveData;
    }


    /**
     * 删除设备结果
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> getDeleteResultLiveData() {
        return deleteResultLiveData;
    }

    /**
     * 恢复出厂设置结果
     *
     * @return LiveData<Pair < Map < String, Boolean>, List of Device>>
     */
    public LiveData<Pair<Map<String, Boolean>, List<Device>>> getFactorySettingLiveData() {
        return factorySettingLiveData;
    }

    /**
     * 返回客户端标识
     *
     * @return LiveData<String>
     */
    public LiveData<String> getClientIdLiveData() {
        return clientIdLiveData;
    }

    /**
     * 返回设备列表
     *
     * @return LiveData<List < LiBatteryDeviceItem>>
     */
    public LiveData<List<LiBatteryDeviceItem>> getDeviceListLiveData() {
        return deviceListLiveData;
    }

    /**
     * Returns null instead of throwing when ServiceFacade reports a ServiceException, logging its
     * message, so callers must check the result before use.
     */
    @Nullable
    public final UserApi getUserService() {
        try {
            return ServiceFacade.getService(UserApi.class);
        } catch (ServiceException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 加载设备列表
     */
    public void loadDeviceList() {
        // Loads with sync set to true, so the fetched page is first passed to
        // DeviceApi.updateDevices before it is converted to items.
        onStateChanged(LoadState.LOADING);
        requestDeviceItems(true)
            .subscribeOn(Schedulers.io())
            .subscribe(new DefaultObserver<List<LiBatteryDeviceItem>>() {
                @Override
                public void onNext(@NonNull List<LiBatteryDeviceItem> item) {
                    onStateChanged(LoadState.SUCCEED);
                    deviceListLiveData.postValue(item);
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    onStateChanged(LoadState.ERROR);
                    EmptyLiveDataHelper.postEmptyList(deviceListLiveData);
                }
            });
    }

    /**
     * 加载设备列表并补充版本和时间信息
     */
    public void loadDeviceListWithFilter() {
        onStateChanged(LoadState.LOADING);
        // Loads without the updateDevices sync step, then flatMaps the items through
        // buildBatteryItems so each item gains version and time before it is posted.
        requestDeviceItems(false).flatMap(this::buildBatteryItems).subscribeOn(Schedulers.io()).subscribe(new DefaultObserver<>() {
            @Override
            public void onNext(@NonNull List<LiBatteryDeviceItem> item) {
                onStateChanged(LoadState.SUCCEED);
                deviceListLiveData.postValue(item);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                onStateChanged(LoadState.ERROR);
                EmptyLiveDataHelper.postEmptyList(deviceListLiveData);
            }
        });
    }

    /**
     * Requests the device page, optionally syncs it, and turns the resulting BaseResponse into the
     * item list through BaseResponseUnwrapFunction.
     */
    private ObservableSource<List<LiBatteryDeviceItem>> fetchDevicePage(boolean syncDevice, DeviceApi serviceImpl) {
        return serviceImpl.getDevicesPage("0", 0)
            .flatMap(response -> handleDeviceListResponse(syncDevice, serviceImpl, response))
            .map(new BaseResponseUnwrapFunction());
    }

    /**
     * Empty data gives an empty list; otherwise each Device becomes one item in the same order, so
     * three devices give three items.
     */
    public static List<LiBatteryDeviceItem> toBatteryItems(BaseResponse<List<Device>> result) {
        List<Device> devices = result.getData();
        return (CollectionUtil.isEmpty(devices) ? new ArrayList<Device>() : devices).stream()
            .map(LiBatteryDeviceViewModel::convertDevice)
            .collect(Collectors.toList());
    }

    /**
     * When syncDevice is true, the fetched response is replaced by the reply of updateDevices
     * called with its data, so the rest of the chain sees that reply instead of the fetched one.
     */
    private static ObservableSource<BaseResponse<List<Device>>> handleDeviceListResponse(boolean syncDevice,
        DeviceApi serviceImpl, BaseResponse<List<Device>> response) {
        if (!syncDevice) {
            return Observable.just(response);
        }
        return serviceImpl.updateDevices(response.getData());
    }

    /**
     * Copies only id, name, feature flag and cert type; version and time stay unset until
     * buildBatteryItems fills them.
     */
    static LiBatteryDeviceItem convertDevice(Device device) {
        LiBatteryDeviceItem batteryDevice = new LiBatteryDeviceItem();
        batteryDevice.setDeviceId(device.getDeviceId());
        batteryDevice.setDeviceName(device.getDeviceName());
        batteryDevice.setFeatureFlag(device.getFeatureFlag());
        batteryDevice.setCertType(device.getCertType());
        return batteryDevice;
    }

    /**
     * 获取客户端标识
     */
    public void fetchClientId() {
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        // The parameter holding DeviceUtils.getClientId is sent through UserApi.logout, and the
        // string data of that reply becomes the value of clientIdLiveData.
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(service -> service.logout(param))
            .subscribeOn(Schedulers.io())
            .timeout(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<String> response) {
                    clientIdLiveData.setValue(response.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String errorMsg) {
                    // Failure and SSL certificate errors both publish an empty string, so
                    // observers can treat empty as no client id.
                    clientIdLiveData.setValue("");
                }

                @Override
                public void handleSslError(@NonNull CertException certException) {
                    clientIdLiveData.setValue("");
                }
            }));
    }

    /**
     * Shared entry for both load paths: gets DeviceApi asynchronously and hands it to
     * fetchDevicePage with the sync flag.
     */
    public final Observable<List<LiBatteryDeviceItem>> requestDeviceItems(boolean sync) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(serviceImpl -> fetchDevicePage(sync, serviceImpl));
    }

    /**
     * 查询设备信号并填充版本和时间
     */
    public final Observable<List<LiBatteryDeviceItem>> buildBatteryItems(List<LiBatteryDeviceItem> devices) {
        // An empty input returns a new empty list without querying signals.
        if (CollectionUtil.isEmpty(devices)) {
            return Observable.just(new ArrayList<LiBatteryDeviceItem>());
        }
        List<Integer> deviceSignalId = new ArrayList<>(Collections.singletonList(SIGNAL_ID_257));
        deviceSignalId.add(SIGNAL_ID_4096);
        deviceSignalId.add(SIGNAL_ID_4097);
        deviceSignalId.add(SIGNAL_ID_4098);
        deviceSignalId.add(SIGNAL_ID_4099);
        deviceSignalId.add(SIGNAL_ID_4100);
        deviceSignalId.add(SIGNAL_ID_4101);
        deviceSignalId.add(SIGNAL_ID_9999999);
        return ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(signalService -> {
                // All device ids go into one queryMultiSignals call, together with the eight
                // signal ids.
                List<String> deviceIdList = devices.stream()
                    .map(LiBatteryDeviceItem::getDeviceId).collect(Collectors.toList());
                return signalService.queryMultiSignals(0, deviceIdList, deviceSignalId);
            }).map(response -> {
                Map<String, List<SignalValue>> signalValuesMap = response.getData();
                // Missing data leaves every item unchanged instead of failing the load.
                if (signalValuesMap == null) {
                    return devices;
                }
                // Items are changed in place and the same list is returned. A device with signal
                // values gets the first one as its version, but the time comes from index 7 only
                // when at least eight values came back. So a device with five values gets a
                // version but no time.
                devices.forEach(device -> {
                    List<SignalValue> signalValues = signalValuesMap.get(device.getDeviceId());
                    if (CollectionUtil.isNotEmpty(signalValues)) {
                        device.setVersion(signalValues.get(0).stringValue());
                    }
                    if (CollectionUtil.isNotEmpty(signalValues) && signalValues.size() >= 8) {
                        device.setTime(signalValues.get(7).stringValue());
                    }
                });
                return devices;
            });
    }

    /**
     * 恢复出厂设置
     *
     * @param deviceList 设备列表
     */
    public void setFactorySetting(List<Device> deviceList) {
        // A null list posts Pair(null, null), which observers can tell apart from a request
        // failure, whose Pair still carries the device list as its second part.
        if (deviceList == null) {
            AppLogger.error(TAG, "setFactorySetting device is null");
            factorySettingLiveData.postValue(new Pair(null, null));
            return;
        }
        // queryDeviceSignals receives the whole device list in one call.
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(signalService -> signalService.queryDeviceSignals(deviceList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("setFactorySetting"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<Map<String, List<SignalValue>>>>() {
                @Override
                public void onSucceed(BaseResponse<List<Map<String, List<SignalValue>>>> response) {
                    // Each entry of resList is a map from device id to that device's signal
                    // values.
                    List<Map<String, List<SignalValue>>> resList = response.getData();
                    AppLogger.info(TAG, "setFactorySetting resList : " + resList);
                    Map<String, Boolean> resultHashMap = new HashMap<>();
                    for (Device device : deviceList) {
                        String deviceId = device.getDeviceId();
                        // For each device, the first map with a non-null entry for its id is used,
                        // and later maps with the same id are ignored.
                        Map<String, List<SignalValue>> res = resList.stream()
                            .filter(deviceReMap -> deviceReMap.get(deviceId) != null)
                            .findFirst()
                            .orElse(null);
                        // A device missing from every map gets no key, so the result map may hold
                        // fewer entries than deviceList.
                        if (res != null) {
                            List<SignalValue> setFactoryValues = res.get(deviceId);
                            boolean isCan = false;
                            if (!Kits.isEmpty(setFactoryValues)) {
                                // A device counts as successful only when its first signal value
                                // has opResult 0; an empty value list or any other code, such as
                                // 1, gives false.
                                isCan = setFactoryValues.get(0).opResult() == 0;
                            }
                            resultHashMap.put(deviceId, isCan);
                        }
                    }
                    // Success publishes the per-device map together with the original list, so
                    // observers can match ids back to Device objects.
                    factorySettingLiveData.postValue(new Pair(resultHashMap, deviceList));
                }

                @Override
                public void onFailed(int errorCode, @NonNull String errorMsg) {
                    AppLogger.error(TAG, "setFactorySetting onFailed code " + errorCode + " msg: " + errorMsg);
                    factorySettingLiveData.postValue(new Pair(null, deviceList));
                }
            }, false));
    }
}
