/*
 * Loads the data behind a monitoring bench screen for one device, identified by deviceId and
 * deviceTypeId. For the sample type "-10000", only the sample device list is fetched. For any
 * other type, KPI groups plus config settings (chained), the device list and ctrl settings are
 * zipped into one result. evaluateResponses stores whatever came back valid and yields the SUCCEED
 * or EMPTY load state. Separate methods refresh KPI groups, read the SOH calibration signal and
 * list sample devices, each into its own LiveData; sampleDevices and the two setting flags are
 * plain fields read through getters.
 */
package app.functions;

import android.util.ArrayMap;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.opensite.StringConcatUtil;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.startup.DefaultObserverSubscriber;

import acceptance.ui.RequestWrapper;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 监控主数据层ViewModel
 */
public class MonitorBenchViewModel extends LoadingViewModel {
    public static final String LOG_TAG = "MonitorBenchViewModel";
    /**
     * Signal id that requestSohCalibrationStatus reads through getSignal.
     */
    public static final int CALIBRATION_SIGNAL_ID = 4258;
    /**
     * deviceTypeId and deviceId are set by setDeviceIds and read by every request builder when it
     * is called, so both must be set before any request starts.
     */
    public String deviceTypeId;
    public String deviceId;
    /**
     * Plain field, not LiveData. evaluateResponses writes a copy of a non-empty device list here;
     * SampleDeviceObserver writes the children of the first sample root. Both write it before the
     * load state that follows is set.
     */
    public ArrayList<Device> sampleDevices;
    public final MutableLiveData<List<KpiGroup>> kpiGroups = new MutableLiveData<>();
    /**
     * Both flags are only ever set to true, in evaluateResponses; nothing here resets them after a
     * later failed request.
     */
    public boolean hasCommonSettingData = false;
    public boolean hasControlSettingData = false;
    public final MutableLiveData<List<Device>> sampleDeviceList = new MutableLiveData<>();
    /**
     * Fallback SOH status posted on failure, on an unsuccessful response, or on an empty or "N/A"
     * value.
     */
    public static final int ZERO_VALUE = 0;
    public final MutableLiveData<Integer> sohCalibrationStatus = new MutableLiveData<>();

    /**
     * 样板间设备只请求样板间设备列表，其他设备同时请求kpi分组、设备列表和配置数据
     */
    public void requestCombinedData() {
        AppLogger.info(LOG_TAG, "request method start, mDeviceTypeId = " + deviceTypeId);
        // Exact string match, so a null deviceTypeId takes the combined path.
        if ("-10000".equals(deviceTypeId)) {
            requestSampleDevList();
            return;
        }
        // 合并kpi分组、设备列表以及配置数据的请求结果
        // The result comes back on the main thread, behind the KPI groups that evaluateResponses posts, so the
        // tabs that its load state builds see them (a state posted from the request's thread could overtake them).
        requestCombineApis().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // LOADING is posted as soon as the zipped chain is subscribed, before any of the
                // three requests answers.
                getLoadStateLiveData().postValue(LoadState.LOADING);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // zip fails as a whole when any one source fails, so a single error yields ERROR
                // even if the other requests succeeded.
                getLoadStateLiveData().postValue(LoadState.ERROR);
                AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(t,
                    new StringBuilder("request requestCombineApis onError throwable = ")));
            }

            @Override
            public void onNext(@NonNull Boolean hasAnyDataReturned) {
                AppLogger.info(LOG_TAG, StringConcatUtil.concatWithBoolean("request requestCombineApis onNext postValue hasAnyDataReturned = ",
                    hasAnyDataReturned));
                // SUCCEED when at least one of the four checks in evaluateResponses passed, EMPTY
                // when none did.
                getLoadStateLiveData().postValue(hasAnyDataReturned ? LoadState.SUCCEED : LoadState.EMPTY);
            }
        });
    }

    public final Observable<Boolean> requestCombineApis() {
        // zip waits for one item from each source, then calls evaluateResponses once with all
        // three; the KPI and config pair arrives as a single item from
        // combineKpiAndSettingsRequest.
        return Observable.zip(combineKpiAndSettingsRequest(), buildDeviceListRequest(), buildCommonSettingCtrlRequest(),
            this::evaluateResponses);
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> buildCommonSettingCtrlRequest() {
        // The map captures deviceId and deviceTypeId when this method is called, not when the
        // stream runs, so a later setDeviceIds does not change a request already built.
        ArrayMap<String, Object> sourceMap = new ArrayMap<>(4);
        sourceMap.put("device_id", deviceId);
        sourceMap.put("device_type_id", deviceTypeId);
        return RequestWrapper.wrapRequest(LOG_TAG, "getCommonSettingInfo(ctrl)",
            ServiceFacade.getServiceAsync(SignalService.class).flatMap(s -> s.getSettings(21, (Map) sourceMap))
                .subscribeOn(Schedulers.io()));
    }

    private ObservableSource requestCommonSettings(BaseResponse response) throws Throwable{
        // Starts the config request only after the KPI response has arrived, then pairs the two
        // with KPI first.
        return buildCommonSettingConfigRequest().flatMap(r -> combineResponses(response,r));
    }

    private ObservableSource requestDeviceList(DeviceApi s) throws Throwable{
        return s.getDevicesPage(deviceId, 1);
    }

    public final Observable<BaseResponse<List<Device>>> buildDeviceListRequest() {
        // Subscribed on io, so the device list runs alongside the other zip sources instead of on
        // the subscribing thread.
        return RequestWrapper.wrapRequest(LOG_TAG, "getDeviceList()",
            ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(arg -> requestDeviceList(arg)).subscribeOn(Schedulers.io()));
    }

    /**
     * 请求通用设置的配置信息
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> buildCommonSettingConfigRequest() {
        // Same two-key map as the ctrl request, but SignalSettingsMapper makes the service call.
        ArrayMap<String, Object> sourceMap = new ArrayMap<>(4);
        sourceMap.put("device_id", deviceId);
        sourceMap.put("device_type_id", deviceTypeId);
        return RequestWrapper.wrapRequest(LOG_TAG, "getCommonSettingInfo(config)", ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap((Function) new SignalSettingsMapper(sourceMap)));
    }

    private ObservableSource requestKpiGroups(DeviceApi s) throws Throwable {
        return s.getKpiGroupsByDevice(deviceId, deviceTypeId);
    }

    public final Observable<BaseResponse<List<KpiGroup>>> buildKpiGroupListRequest() {
        // No scheduler is set here; combineKpiAndSettingsRequest adds subscribeOn(io), and
        // refreshKpiGroupList does not.
        return RequestWrapper.wrapRequest(LOG_TAG, "getKpiGroupListByIds()",
            ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(arg -> requestKpiGroups(arg)));
    }

    /**
     * 刷新kpi分组
     */
    public void refreshKpiGroupList() {
        buildKpiGroupListRequest().subscribe(new DefaultObserver<BaseResponse<List<KpiGroup>>>() {
            @Override
            public void onNext(@NonNull BaseResponse<List<KpiGroup>> response) {
                AppLogger.info(LOG_TAG, "refreshKpiGroupList onNext isSuccess = " + response.isSuccess());
                // Posts the data even when isSuccess is false. Null becomes an empty list, so
                // kpiGroups never receives null from this method.
                kpiGroups.postValue(Optional.ofNullable(response.getData()).orElseGet(ArrayList::new));
            }

            @Override
            public void onError(@NonNull Throwable t) {
                AppLogger.info(LOG_TAG, ThrowableMessageUtils.appendMessage(t,
                    new StringBuilder("refreshKpiGroupList onError throwable = ")));
                // An error also posts an empty list, which replaces groups that observers got
                // earlier.
                kpiGroups.postValue(Collections.emptyList());
            }
        });
    }

    public final Observable<Pair<BaseResponse<List<KpiGroup>>, BaseResponse<List<ICommonSettingData>>>> combineKpiAndSettingsRequest() {
        // The config request is subscribed inside the flatMap of the KPI response, so the two run
        // one after the other and each config result pairs with its own KPI response.
        return buildKpiGroupListRequest().flatMap(r -> requestCommonSettings(r)).subscribeOn(Schedulers.io());
    }

    private ObservableSource combineResponses(BaseResponse response, BaseResponse response1) throws Throwable{
        // Wraps both responses in one item so zip treats KPI and config as one source.
        return Observable.just(new Pair<>(response, response1));
    }

    /**
     * 请求样板间设备列表
     */
    public final void requestSampleDevList() {
        // SampleDeviceObserver handles the result: it stores the children of the first sample root
        // into sampleDevices and chooses EMPTY or SUCCEED. createDisposable is given the name
        // "requestSampleDevList".
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(new PrimaryFunctionAdapter())
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestSampleDevList"))
            .subscribe(new BaseObserver<>(new SampleDeviceObserver(this), this));
    }

    /**
     * 请求样板间设备
     */
    public void requestSampleDeviceList() {
        // Unlike requestSampleDevList, this publishes the unfiltered device page to
        // sampleDeviceList and sets no load state.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(s -> requestSampleDevices(s))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("requestSampleDeviceList"))
            .subscribe(new DefaultObserver<BaseResponse<List<Device>>>() {
                @Override
                public void onNext(@NonNull BaseResponse<List<Device>> baseResponse) {
                    List<Device> devices = baseResponse.getData();
                    // A failed response, null data or an empty list all publish an empty list, so
                    // observers never get null here. setValue is allowed because of
                    // observeOn(mainThread).
                    if (baseResponse.isSuccess() && CollectionUtil.isNotEmpty(devices)) {
                        sampleDeviceList.setValue(devices);
                    } else {
                        sampleDeviceList.setValue(new ArrayList<>());
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    sampleDeviceList.setValue(new ArrayList<>());
                    AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(t,
                        new StringBuilder("requestSampleDeviceList onError message =")));
                }
            });
    }

    private ObservableSource requestSampleDevices(DeviceApi s) throws Throwable {
        return s.getDevicesPage(deviceId, 1);
    }

    /**
     * 查询SOH标定状态
     */
    public void requestSohCalibrationStatus() {
        getLoadStateLiveData().postValue(LoadState.LOADING);
        // Parsed once before the request. The local shadows the field and is captured by the
        // flatMap lambda, so later field changes do not affect this request.
        int deviceTypeId = Kits.parseInt(this.deviceTypeId);
        AppLogger.info(LOG_TAG, "requestSohCalibrationStatus mDeviceTypeId = " + this.deviceTypeId
            + " deviceTypeId = " + deviceTypeId + " mDeviceId = " + this.deviceId);
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(s -> requestSohSignal(deviceTypeId, s))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("requestSohCalibrationStatus"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<SignalValue>() {
                @Override
                public void onFailed(int code, String msg) {
                    sohCalibrationStatus.postValue(ZERO_VALUE);
                    AppLogger.error(LOG_TAG, "requestSohCalibrationStatus onFailed code = " + code + " msg = " + msg);
                }

                @Override
                public void onSucceed(BaseResponse<SignalValue> response) {
                    if (response != null && response.isSuccess()) {
                        String resultValue = response.getData().stringValue();
                        AppLogger.info(LOG_TAG, "requestSohCalibrationStatus onSucceed query success value = " + resultValue);
                        // Example: "N/A" or an empty string becomes "0" and posts 0, while "2"
                        // posts 2.
                        if (StringUtils.isEmptySting(resultValue) || "N/A".equals(resultValue)) {
                            resultValue = ZERO_VALUE + "";
                            AppLogger.error(LOG_TAG, "requestSohCalibrationStatus onSucceed value is empty, default return 0.");
                        }
                        sohCalibrationStatus.postValue(Kits.parseInt(resultValue));
                    } else {
                        AppLogger.error(LOG_TAG, "requestSohCalibrationStatus onSucceed query failed, default return 0.");
                        // A null or unsuccessful response also falls back to ZERO_VALUE, like
                        // onFailed, so every outcome posts a number.
                        sohCalibrationStatus.postValue(ZERO_VALUE);
                    }
                }
            }, false));
    }

    private ObservableSource requestSohSignal(int dt, SignalService signalService) throws Throwable{
        return signalService.getSignal(dt, deviceId, CALIBRATION_SIGNAL_ID);
    }

    /**
     * 按设备id和设备类型id发起设备查询
     */
    public void subscribeDeviceListQuery() {
        ArrayMap<String, Object> sourceMap = new ArrayMap<>(4);
        sourceMap.put("device_id", deviceId);
        sourceMap.put("device_type_id", deviceTypeId);
        // DefaultObserverSubscriber handles the result; this class stores nothing from the query.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(new QueryMapFunction(sourceMap))
            .subscribeOn(Schedulers.io()));
    }

    public void setDeviceIds(String deviceId, String deviceTypeId) {
        this.deviceId = deviceId;
        this.deviceTypeId = deviceTypeId;
    }

    public ArrayList<Device> getSampleDevices() {
        return sampleDevices;
    }

    public LiveData<List<KpiGroup>> observeKpiGroupList() {
        return kpiGroups;
    }

    public LiveData<Integer> observeSohCalibrationStatus() {
        return sohCalibrationStatus;
    }

    public LiveData<List<Device>> observeSampleDeviceList() {
        return sampleDeviceList;
    }

    public boolean isCommonSettingAvailable() {
        return hasCommonSettingData;
    }

    public boolean isControlSettingAvailable() {
        return hasControlSettingData;
    }

    /**
     * Counts the checks that pass; each needs isSuccess plus non-empty data. KPI groups are posted
     * to kpiGroups, the device list is copied to sampleDevices, and config and ctrl settings each
     * set their flag. Example: groups ok, devices empty, config ok and ctrl failed give 2, so this
     * returns true and SUCCEED is posted; a count of 0 gives false and EMPTY. Parts that fail keep
     * their earlier values.
     */
    private Boolean evaluateResponses(Pair<BaseResponse<List<KpiGroup>>, BaseResponse<List<ICommonSettingData>>> kpiAndSettingsResponse,
                                      BaseResponse<List<Device>> devListResponse,
                                      BaseResponse<List<ICommonSettingData>> commonSettingCtrlResponse) throws Throwable {
        int validRespCnt = 0;
        BaseResponse<List<KpiGroup>> kpiResponse = kpiAndSettingsResponse.first;
        // 请求kpi分组
        if (kpiResponse.isSuccess() && CollectionUtil.isNotEmpty(kpiResponse.getData())) {
            kpiGroups.postValue(kpiResponse.getData());
            validRespCnt++;
        }
        List<Device> devices = devListResponse.getData();
        /* 请求到了设备列表 */
        if (devListResponse.isSuccess() && CollectionUtil.isNotEmpty(devices)) {
            sampleDevices = new ArrayList<>(devices);
            validRespCnt++;
        }
        BaseResponse<List<ICommonSettingData>> commonSettingConfigResponse = kpiAndSettingsResponse.second;
        // 请求设置配置
        if (commonSettingConfigResponse.isSuccess() && CollectionUtil.isNotEmpty(commonSettingConfigResponse.getData())) {
            hasCommonSettingData = true;
            validRespCnt++;
        }
        // 请求自控信号
        if (commonSettingCtrlResponse.isSuccess() && CollectionUtil.isNotEmpty(commonSettingCtrlResponse.getData())) {
            hasControlSettingData = true;
            validRespCnt++;
        }
        AppLogger.info(LOG_TAG, "validRespCnt = " + validRespCnt);
        return validRespCnt > 0;
    }

    public void disposeRequests() {
        // Returns early when mLifeComDisposable is null; only the request named
        // "requestSohCalibrationStatus" is disposed.
        if (mLifeComDisposable == null) {
            return;
        }
        mLifeComDisposable.dispose("requestSohCalibrationStatus");
    }
}
