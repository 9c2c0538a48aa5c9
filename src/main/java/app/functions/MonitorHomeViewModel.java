/*
 * Runs the monitoring home screen. It loads KPI groups, home-page KPI groups and the device list
 * together, turns them into LiveData values the screen observes, and polls a battery-health signal
 * from every device on a timer. requestCombinedApis zips the three requests, and
 * resolveHomeResponses runs in the zip combiner to post KPI, icon and emptiness values. The SOH
 * path runs from startSohBatteryHealthStatusTimer through requestSohBatteryHealthStatus and
 * requestU32SignalValue for each device into dealSohBatteryHealthStatusResponse, with two
 * Disposable fields holding the timer and the current round. setIconMappingConfig has to be called
 * before the first non-empty device icon list is built, because the mapping asset path is read
 * lazily.
 */
package app.functions;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.certificate.EmptyLiveDataHelper;

import app.log.AppLogger;

import manager.DeviceManager;

import acceptance.ui.RequestWrapper;

import app.connect.ServiceFacade;

import app.connector.util.UpgradeParamUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 首页相关ViewModel
 */
public class MonitorHomeViewModel extends LoadingViewModel {
    public static final String TAG = "MonitorHomeViewModel";

    /**
     * Seconds a single signal request may take before the fallback in requestU32SignalValue
     * substitutes a failed response.
     */
    public static final int SIGNAL_TIMEOUT_SECONDS = 3;

    /**
     * Signal id requested from every device in each SOH polling round; its string value is parsed
     * to an integer status.
     */
    public static final int SOH_SIGNAL_ID = 0x1031;

    /**
     * Seconds between SOH polling rounds; the first round fires immediately because the interval
     * starts with a zero delay.
     */
    public static final int SOH_TIMER_PERIOD_SECONDS = 20;

    /**
     * Status values 1 and 2 are the only ones that make the SOH about icon show; the first match
     * in device order sets the reported status.
     */
    public static final int STATUS_ONE = 1;

    public static final int STATUS_TWO = 2;

    public static final int ZERO_VALUE = 0;

    /**
     * Enum key that findSohAboutIconFlag compares against to decide whether the SOH about icon is
     * shown from KPI data.
     */
    public static final String ENUM_KEY_FOUR = "4";

    /**
     * Receives the sigValue of the first KPI in the first KPI group that passes isSpecialSignal;
     * nothing is posted when no KPI matches.
     */
    public final MutableLiveData<String> mSohTipLiveData = new MutableLiveData<>();

    /**
     * Holds the non-primary KPIs of the first home-page group, cut to at most mMaxKpiCount
     * entries.
     */
    public final MutableLiveData<List<KpiInfo>> mKpiInfoListLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<DeviceIconWrapper>> mDeviceIconListLiveData = new MutableLiveData<>();

    /**
     * Starts as true and stays true while the home-page KPI group list is null or empty.
     */
    public final MutableLiveData<Boolean> mKpiGroupEmptyLiveData = new MutableLiveData<>(true);

    /**
     * Becomes false when the first home-page group has more non-primary KPIs than mMaxKpiCount.
     */
    public final MutableLiveData<Boolean> mKpiCountNotExceededLiveData = new MutableLiveData<>(true);

    /**
     * True only when the first KPI that passes isAboutIconSignal carries enum key "4".
     */
    public final MutableLiveData<Boolean> mSohAboutIconLiveData = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> mDeviceListEmptyLiveData = new MutableLiveData<>(true);

    public final MutableLiveData<String> mToastMessageLiveData = new MutableLiveData<>();
    /**
     * check battery health state
     */
    public final MutableLiveData<Pair<Boolean, Integer>> mSohBatteryHealthStatusLiveData = new MutableLiveData<>();

    /**
     * 设备列表
     */
    public final MutableLiveData<List<Device>> mDeviceListLiveData = new MutableLiveData<>();

    /**
     * 能源信息第一项
     */
    public final MutableLiveData<KpiInfo> mFirstKpiInfoLiveData = new MutableLiveData<>();

    /**
     * 是否第一次进入
     */
    public boolean mFirstEnterHome = true;

    /**
     * Loaded once from mIconMappingAssetPath by the first buildDeviceIconList call with a
     * non-empty list, then reused for every later call.
     */
    public List<DeviceIconWrapper.Mapping> mDeviceIconMappings;

    public String mIconMappingAssetPath;

    /**
     * Drawable used when no mapping entry matches a device's type id.
     */
    public int mDefaultIconResId;

    /**
     * Subscription of the SOH round in progress; onSubscribe sets it, and completion or error
     * disposes it and clears it.
     */
    public Disposable mSohRequestDisposable;

    /**
     * Subscription of the polling interval; restarting the timer or calling
     * disposeTimerSohBatteryHealthStatus disposes it.
     */
    public Disposable mSohTimerDisposable;

    /**
     * Upper bound on the KPI tiles posted; defaults to 6 and is changed through setMaxKpiCount.
     */
    public int mMaxKpiCount = 6;

    /**
     * 保存1031信号值状态
     */
    public List<Integer> mSohCalibrationStatusList = new ArrayList<>();

    /**
     * 所有请求通过标志
     */
    public boolean mIsAllRequestSuccessful;

    /**
     * 设备列表事件监听
     *
     * @return 设备列表事件监听
     */
    public LiveData<List<Device>> getDeviceListLiveData() {
        // Returns the mutable field typed as LiveData, so observers can read values but cannot
        // post them.
        return mDeviceListLiveData;
    }

    /**
     * 设备图标事件监听
     *
     * @return 设备图标事件监听
     */
    public LiveData<List<DeviceIconWrapper>> getDeviceIconListLiveData() {
        return mDeviceIconListLiveData;
    }

    /**
     * 监听Kpi是否超过限制
     *
     * @return kip是否未超过限制
     */
    public LiveData<Boolean> getKpiCountNotExceededLiveData() {
        return mKpiCountNotExceededLiveData;
    }

    /**
     * 能源信息事件监听
     *
     * @return 能源信息事件监听
     */
    public LiveData<List<KpiInfo>> getKpiInfoListLiveData() {
        return mKpiInfoListLiveData;
    }

    /**
     * 设备列表为空监听
     *
     * @return 设备列表是否为空监听
     */
    public LiveData<Boolean> getDeviceListEmptyLiveData() {
        return mDeviceListEmptyLiveData;
    }


    /**
     * 能源信息为空监听
     *
     * @return kpi组信息为空监听
     */
    public LiveData<Boolean> getKpiGroupEmptyLiveData() {
        return mKpiGroupEmptyLiveData;
    }

    /**
     * 提示信息事件监听
     *
     * @return 提示信息事件监听
     */
    public LiveData<String> getToastMessageLiveData() {
        return mToastMessageLiveData;
    }

    /**
     * 能源信息第一项
     *
     * @return 能源信息
     */
    public LiveData<KpiInfo> getFirstKpiInfoLiveData() {
        return mFirstKpiInfoLiveData;
    }

    /**
     * 是否显示SOH信息
     *
     * @return 是否显示SOH信息
     */
    public LiveData<Boolean> getSohAboutIconLiveData() {
        return mSohAboutIconLiveData;
    }

    /**
     * 电池健康状态事件监听
     *
     * @return 电池健康状态
     */
    public LiveData<Pair<Boolean, Integer>> getSohBatteryHealthStatusLiveData() {
        return mSohBatteryHealthStatusLiveData;
    }

    /**
     * SOH Tip 消息提示事件监听
     *
     * @return SOH Tip 消息监听
     */
    public LiveData<String> getSohTipLiveData() {
        return mSohTipLiveData;
    }

    /**
     * 请求设备信号量
     *
     * @param device 设备
     * @param list   设备列表
     * @param sigId  信号Id
     * @return 设备信号量回调结果
     */
    public Observable<BaseResponse<SignalValue>> requestU32SignalValue(Device device, List<Device> list, int sigId) {
        String deviceId = device.getDeviceId();
        int devTypeId = Kits.parseInt(device.getDeviceTypeId());
        // Used only in log lines; it is -1 when the device is not in the list.
        int index = list.indexOf(device);
        AppLogger.info(TAG, "getU32SignalValue method start, request index = " + index);
        // The service is resolved asynchronously, then getSignal is issued with the parsed type
        // id, the device id and the signal id.
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSignal(devTypeId, deviceId, sigId))
                .timeout((long) SIGNAL_TIMEOUT_SECONDS, TimeUnit.SECONDS, new Observable<BaseResponse<SignalValue>>() {
                    @Override
                    public void subscribeActual(@NonNull Observer<? super BaseResponse<SignalValue>> observer) {
                        AppLogger.error(MonitorHomeViewModel.TAG, "getU32SignalValue timeout subscribeActual index = " + index + " deviceId = " + deviceId + " deviceTypeId = " + devTypeId);
                        // Emits exactly one failed response and completes, matching the single
                        // response a normal request produces.
                        observer.onNext(BaseResponse.fail());
                        observer.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("getU32SignalValue")).concatMap(response -> {
                    AppLogger.info(MonitorHomeViewModel.TAG, "getU32SignalValue index = " + index + " ,isSuccess = " + response.isSuccess() + " ,deviceId = " + deviceId + " ,deviceTypeId = " + devTypeId + " ,stringValue = " + (response.getData() == null ? null : response.getData().stringValue()));
                    return Observable.just(response);
                }, 2);
    }

    /**
     * 刷新首页UI
     */
    public void refreshHomeUi() {
        AppLogger.info(TAG, "refreshHomeUi mFirstEnterHome = " + this.mFirstEnterHome);
        // The first call only clears mFirstEnterHome and returns without requesting; every later
        // call reloads through requestCombinedApis. Clearing the flag also stops
        // resolveKpiResponse and resolveDeviceResponse from posting empty flags on failed
        // responses.
        if (this.mFirstEnterHome) {
            this.mFirstEnterHome = false;
            return;
        }
        requestCombinedApis();
    }

    /**
     * 通过接口获取监控首页设备列表
     */
    public void requestDeviceAllDataList() {
        AppLogger.info(TAG, "requestDeviceAllDataList method start.");
        // The device list goes to mDeviceListLiveData on every outcome: the data on success, and
        // an empty list on failure, on a false success flag or on null data, so observers always
        // get an update.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new SecondaryFunctionAdapter()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("requestDeviceAllDataList")).subscribe(new BaseObserver<>(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                MonitorHomeViewModel.this.mDeviceListLiveData.postValue(new ArrayList<>());
                AppLogger.error(MonitorHomeViewModel.TAG, "requestDeviceAllDataList onFailed code = " + i + " msg = " + str);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<Device>> baseResponse) {
                if (!baseResponse.isSuccess()) {
                    EmptyLiveDataHelper.postEmptyList(MonitorHomeViewModel.this.mDeviceListLiveData);
                    AppLogger.info(MonitorHomeViewModel.TAG, "requestDeviceAllDataList onSucceed isSuccess is false.");
                } else if (baseResponse.getData() == null) {
                    EmptyLiveDataHelper.postEmptyList(MonitorHomeViewModel.this.mDeviceListLiveData);
                    AppLogger.info(MonitorHomeViewModel.TAG, "requestDeviceAllDataList onSucceed data is null.");
                } else {
                    MonitorHomeViewModel.this.mDeviceListLiveData.postValue(baseResponse.getData());
                    AppLogger.info(MonitorHomeViewModel.TAG, "requestDeviceAllDataList onSucceed isSuccess is true.");
                }
            }
        }, this));
    }

    /**
     * 合并请求KPI组、首页KPI组及设备列表
     */
    public void requestCombinedApis() {
        // zip waits for one response from each of the three requests and then runs
        // resolveHomeResponses in the combiner, upstream of the main-thread hop, which is why that
        // method uses postValue.
        Observable.zip(buildKpiGroupRequest(), buildHomePageKpiGroupRequest(), buildDeviceListRequest(), (kpiGroupResp, homeKpiResp, deviceResp) -> {
            resolveHomeResponses(kpiGroupResp, homeKpiResp, deviceResp);
            // The flag is set the first time the combiner runs, whatever the responses contain, so
            // subscribeConnDevice is called at most once per ViewModel and is skipped while
            // isSiteFamily is true.
            if (!this.mIsAllRequestSuccessful && !AppUtils.isSiteFamily()) {
                this.mIsAllRequestSuccessful = true;
                UpgradeParamUtils.subscribeConnDevice();
            }
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("request_combined_apis")).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onComplete() {
                // The load state is set to SUCCEED on completion and on error alike, so the
                // loading indicator always ends; an error also posts a toast.
                MonitorHomeViewModel.this.getLoadStateLiveData().setValue(LoadState.SUCCEED);
            }

            @Override
            public void onError(@NonNull Throwable th) {
                MonitorHomeViewModel.this.getLoadStateLiveData().setValue(LoadState.SUCCEED);
                MonitorHomeViewModel.this.mToastMessageLiveData.postValue(BaseApp.getContext().getString(R.string.hint_requesting_data_failed));
            }
        });
    }

    public final Observable<BaseResponse<List<KpiGroup>>> buildKpiGroupRequest() {
        // The service lookup is chained into the unshown mapper, and the result is wrapped by
        // RequestWrapper with the tag and a label for the request.
        return RequestWrapper.wrapRequest(TAG, "getKpiGroupList()", ServiceFacade.getServiceAsync(DeviceApi.class).flatMap((Function) new AllKpiGroupsMapper()));
    }

    public final Observable<BaseResponse<List<KpiGroup>>> buildHomePageKpiGroupRequest() {
        return RequestWrapper.wrapRequest(TAG, "getHomePageSiteKpiGroupListByIds()", ServiceFacade.getServiceAsync(DeviceApi.class).flatMap((Function) new KpiGroupsMapper()));
    }

    private Observable<BaseResponse<List<Device>>> buildDeviceListRequest() {
        return RequestWrapper.wrapRequest(TAG, "getDeviceList()", ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new DeviceQueryFunction()));
    }

    /**
     * The home page asks for the whole device tree: parent "0", scope 0.
     */
    static Observable<BaseResponse<List<Device>>> requestDeviceData(DeviceApi deviceApi) {
        return deviceApi.getDevicesPage("0", 0);
    }

    static void notifyDeviceSelected(Device device) {
        // Makes this device the current device held by the DeviceManager singleton.
        DeviceManager.getInstance().setDevice(device);
    }

    public final void resolveHomeResponses(BaseResponse<List<KpiGroup>> kpiGroupResp, BaseResponse<List<KpiGroup>> homeKpiResp, BaseResponse<List<Device>> deviceResp) {
        if (kpiGroupResp.isSuccess()) {
            List<KpiGroup> data = kpiGroupResp.getData();
            // Only the first group is searched for the special signal.
            if (Kits.isNotEmpty(data)) {
                data.get(0).getKpiInfoList().stream().filter(MonitorHomeViewModel::isSpecialSignal).findFirst().map(KpiInfo::getSigValue).ifPresent(this.mSohTipLiveData::postValue);
            }
        }
        List<KpiGroup> data2 = homeKpiResp.getData();
        if (homeKpiResp.isSuccess() && Kits.isNotEmpty(data2)) {
            List<KpiInfo> kpiInfoList = data2.get(0).getKpiInfoList();
            // If no primary signal exists, an empty KpiInfo is posted so observers replace any
            // earlier value instead of keeping it.
            KpiInfo firstEnergyInfo = kpiInfoList.stream().filter(MonitorHomeViewModel::isPrimarySignal).findFirst().orElse(new KpiInfo());
            this.mFirstKpiInfoLiveData.postValue(firstEnergyInfo);
            this.mSohAboutIconLiveData.postValue(findSohAboutIconFlag(kpiInfoList));
            List<KpiInfo> result = kpiInfoList.stream().filter(MonitorHomeViewModel::isNotPrimarySignal).collect(Collectors.toList());
            // Example: with 8 non-primary KPIs and a limit of 6, false is posted and only the
            // first 6 are published.
            this.mKpiCountNotExceededLiveData.postValue(Boolean.valueOf(result.size() <= this.mMaxKpiCount));
            if (result.size() > this.mMaxKpiCount) {
                result = result.subList(0, this.mMaxKpiCount);
            }
            this.mKpiInfoListLiveData.postValue(result);
        }
        // Runs even when the response failed, so that resolveKpiResponse can decide for itself
        // whether to update the empty flag.
        resolveKpiResponse(data2, homeKpiResp.isSuccess());
        List<Device> dataList = deviceResp.getData();
        // The icon list and the target-device selection are refreshed only from a successful
        // device response.
        if (deviceResp.isSuccess()) {
            this.mDeviceIconListLiveData.postValue(buildDeviceIconList(dataList));
            notifyFirstTargetDevice(dataList);
        }
        resolveDeviceResponse(dataList, deviceResp.isSuccess());
    }

    public final void resolveKpiResponse(List<KpiGroup> dataList, boolean isSuccess) {
        AppLogger.info(TAG, "resolveResponse, kpiResp is success: ", Boolean.valueOf(isSuccess), ", dataList size: ", Kits.isEmpty(dataList) ? "0" : Integer.valueOf(dataList.size()));
        // After the first entry, a failed response leaves the previous emptiness flag unchanged,
        // so a failed refresh does not switch the screen to its empty state.
        if (this.mFirstEnterHome || isSuccess) {
            this.mKpiGroupEmptyLiveData.postValue(Boolean.valueOf(Kits.isEmpty(dataList)));
        }
    }

    public final void resolveDeviceResponse(List<Device> dataList, boolean isSuccess) {
        // Same rule as resolveKpiResponse: a failure changes the flag only while mFirstEnterHome
        // is still true.
        if (this.mFirstEnterHome || isSuccess) {
            this.mDeviceListEmptyLiveData.postValue(Boolean.valueOf(Kits.isEmpty(dataList)));
        }
        AppLogger.info(TAG, "resolveResponse, devResp is success: ", Boolean.valueOf(isSuccess), ", dataList size: ", Kits.isEmpty(dataList) ? "0" : Integer.valueOf(dataList.size()));
    }

    public final void notifyFirstTargetDevice(List<Device> dataList) {
        if (Kits.isEmpty(dataList)) {
            return;
        }
        // List order decides which device is chosen: the first one that passes DeviceFilter goes
        // to DeviceConsumer.
        dataList.stream().filter(new DeviceFilter()).findFirst().ifPresent(new DeviceConsumer());
    }

    public final void requestSohBatteryHealthStatus(List<Device> dataList) {
        AppLogger.info(TAG, "requestSohBatteryHealthStatus method start fromIterable getU32SignalValue.");
        // Earlier statuses are dropped before a new round begins.
        this.mSohCalibrationStatusList.clear();
        // concatMap queries the devices one after another and keeps list order; toList gathers
        // every response (16 is only the initial capacity) and emits one list after the last
        // device answers.
        Observable.fromIterable(dataList).concatMap(device -> requestDeviceSignal(dataList, device), 2).toList(16).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BaseResponse<SignalValue>>>() {

            @Override
            public void onNext(@NonNull List<BaseResponse<SignalValue>> list) {
                AppLogger.info(MonitorHomeViewModel.TAG, "requestSohBatteryHealthStatus onNext list size = " + list.size());
                dealSohBatteryHealthStatusResponse(list);
            }

            @Override
            public void onComplete() {
                AppLogger.info(MonitorHomeViewModel.TAG, "requestSohBatteryHealthStatus onComplete.");
                // Releases the round's subscription once all responses have been handled.
                MonitorHomeViewModel.this.disposeSohRequest();
            }

            @Override
            public void onError(@NonNull Throwable th) {
                AppLogger.info(MonitorHomeViewModel.TAG, ThrowableMessageUtils.appendMessage(th, new StringBuilder("requestSohBatteryHealthStatus onError throwable = ")));
                // An error reports "no icon, status 0", the same result as an empty response list.
                Pair<Boolean, Integer> pair = new Pair<>(false, 0);
                MonitorHomeViewModel.this.mSohBatteryHealthStatusLiveData.postValue(pair);
                MonitorHomeViewModel.this.disposeSohRequest();
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                MonitorHomeViewModel.this.mSohRequestDisposable = disposable;
            }
        });
    }

    /**
     * Fixes the signal id to SOH_SIGNAL_ID so the per-device mapping in
     * requestSohBatteryHealthStatus needs only the list and the device.
     */
    public final Observable<BaseResponse<SignalValue>> requestDeviceSignal(List<Device> dataList, Device device) throws Throwable {
        return requestU32SignalValue(device, dataList, SOH_SIGNAL_ID);
    }

    public final Boolean findSohAboutIconFlag(List<KpiInfo> kpiInfoList) {
        // Only the first KPI that passes isAboutIconSignal decides the result; when none matches,
        // the result is FALSE.
        return kpiInfoList.stream().filter(MonitorHomeViewModel::isAboutIconSignal).findFirst()
                .map(MonitorHomeViewModel::isEnumKeyFour).orElse(Boolean.FALSE);
    }

    public final List<DeviceIconWrapper> buildDeviceIconList(List<Device> deviceList) {
        List<DeviceIconWrapper> list = new ArrayList<>();
        // An empty list returns early, before the mapping file is loaded.
        if (CollectionUtil.isEmpty(deviceList)) {
            return list;
        }
        if (this.mDeviceIconMappings == null) {
            this.mDeviceIconMappings = JsonUtil.getListFromAssetFile(DeviceIconWrapper.Mapping.class, this.mIconMappingAssetPath);
        }
        deviceList.forEach(device -> {
            int resId = this.mDefaultIconResId;
            Iterator<DeviceIconWrapper.Mapping> it = this.mDeviceIconMappings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DeviceIconWrapper.Mapping mapping = it.next();
                // The device type id goes through StringUtils.strToInt and back to text, so
                // mapping entries must hold the id in that normalised form; the first matching
                // entry wins.
                if (TextUtils.equals("" + StringUtils.strToInt(device.getDeviceTypeId()), mapping.getDevTypeId())) {
                    // getIdentifier returns 0 when no drawable has that name, and in that case 0
                    // replaces the default icon.
                    resId = BaseApp.getContext().getResources().getIdentifier(mapping.getIconResName(), "drawable", BaseApp.getContext().getPackageName());
                    break;
                }
            }
            list.add(new DeviceIconWrapper(resId, device));
        });
        return list;
    }

    /**
     * Has to be called before the first non-empty buildDeviceIconList call, because the path is
     * read only when the mappings are first loaded.
     */
    public void setIconMappingConfig(@NonNull String assetsPath, int defaultIconResId) {
        this.mIconMappingAssetPath = assetsPath;
        this.mDefaultIconResId = defaultIconResId;
    }

    /**
     * Takes effect from the next resolveHomeResponses call; values already published are not
     * trimmed again.
     */
    public void setMaxKpiCount(int maxKpiCount) {
        this.mMaxKpiCount = maxKpiCount;
    }

    public void postToastMessage(String message) {
        this.mToastMessageLiveData.postValue(message);
    }

    /**
     * 判断设备类型是否为目标类型
     *
     * @param device 设备
     * @return 是否为目标设备类型
     */
    static boolean isInterestedDeviceType(Device device) {
        // Exact, case-sensitive match on the device type id string.
        return "0xb241".equals(device.getDeviceTypeId());
    }

    /**
     * 处理电池健康状态响应
     *
     * @param values 电池信号量列表
     */
    public final void dealSohBatteryHealthStatusResponse(List<BaseResponse<SignalValue>> values) {
        // A null or empty list posts (false, 0), meaning the icon is hidden.
        if (CollectionUtil.isEmpty(values)) {
            Pair<Boolean, Integer> pair = new Pair<>(false, 0);
            this.mSohBatteryHealthStatusLiveData.postValue(pair);
            return;
        }
        // Each response becomes one integer in device order, with 0 for missing, empty or "N/A"
        // values.
        this.mSohCalibrationStatusList = values.stream().map(MonitorHomeViewModel::parseSignalInt).collect(Collectors.toList());
        boolean isShowAboutIcon = false;
        int sohCalibrationStatus = 0;
        Iterator<Integer> it = this.mSohCalibrationStatusList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Integer status = it.next();
            // The first status equal to 1 or 2 wins; for example, [0, 2, 1] posts (true, 2), while
            // [0, 3] posts (false, 0).
            if (status != null && (status.intValue() == STATUS_ONE || status.intValue() == STATUS_TWO)) {
                isShowAboutIcon = true;
                sohCalibrationStatus = status.intValue();
                break;
            }
        }
        AppLogger.info(TAG, "dealSohBatteryHealthStatusResponse isShowAboutIcon = " + isShowAboutIcon + " sohCalibrationStatus = " + sohCalibrationStatus);
        Pair<Boolean, Integer> pair2 = new Pair<>(Boolean.valueOf(isShowAboutIcon), Integer.valueOf(sohCalibrationStatus));
        this.mSohBatteryHealthStatusLiveData.postValue(pair2);
    }

    /**
     * 提取信号整数值
     *
     * @param signalValue 电池信号量
     * @return 信号整数值，为空或 N/A 时为 0
     */
    static Integer parseSignalInt(BaseResponse<SignalValue> signalValue) {
        if (signalValue.getData() == null) {
            return 0;
        }
        String value = signalValue.getData().stringValue();
        // Everything except an empty string or "N/A" goes to Kits.parseInt.
        return (StringUtils.isEmptySting(value) || "N/A".equals(value)) ? 0 : Kits.parseInt(value);
    }

    /**
     * 判断信号是否属于进入前弹窗的信号
     *
     * @return Boolean
     */
    static boolean isAboutIconSignal(KpiInfo dto) {
        // A KPI without a sigValue never counts, even if its id matches.
        if (TextUtils.isEmpty(dto.getSigValue())) {
            return false;
        }
        String sigId = dto.getSigId();
        // The five ids are compared ignoring case, so hex ids match in either letter case.
        return Kits.multiOrLogical("8328".equalsIgnoreCase(sigId), "8193".equalsIgnoreCase(sigId), "0x2180".equalsIgnoreCase(sigId), "8239".equalsIgnoreCase(sigId), "0x202f".equalsIgnoreCase(sigId));
    }

    /**
     * 判断信号的枚举值是否为 4
     *
     * @return Boolean
     */
    public static Boolean isEnumKeyFour(KpiInfo dto) {
        boolean isEnumKeyFour = ENUM_KEY_FOUR.equals(dto.getEnumKey());
        return isEnumKeyFour;
    }

    /**
     * 判断是否为指定设备的指定信号
     *
     * @return Boolean
     */
    static boolean isSpecialSignal(KpiInfo dto) {
        // Both the signal id and the device id must match exactly.
        return "0x1025".equals(dto.getSigId()) && "0x5037".equals(dto.getDevId());
    }

    /**
     * 是否为首条能源信息信号
     *
     * @return Boolean
     */
    static boolean isPrimarySignal(KpiInfo dto) {
        return "0x1001".equals(dto.getSigId());
    }

    /**
     * 是否为其他能源信息信号
     *
     * @return Boolean
     */
    static boolean isNotPrimarySignal(KpiInfo dto) {
        // Exact complement of isPrimarySignal, so the two filters split a KPI list without
        // overlap.
        return !"0x1001".equals(dto.getSigId());
    }

    /**
     * 停止SOH请求
     */
    public final void disposeSohRequest() {
        Disposable disposable = this.mSohRequestDisposable;
        // Disposes only an active subscription and then clears the field; an already disposed
        // reference stays in place.
        if (disposable != null && !disposable.isDisposed()) {
            this.mSohRequestDisposable.dispose();
            this.mSohRequestDisposable = null;
        }
    }

    /**
     * 启动定时器，每20秒请求一次电池健康状态。
     *
     * @param devList 设备列表
     */
    public void startSohBatteryHealthStatusTimer(List<Device> devList) {
        AppLogger.info(TAG, "startSohBatteryHealthStatusTimer method start.");
        // Cancels any running timer first, so repeated starts leave only one polling loop.
        disposeTimerSohBatteryHealthStatus();
        // The interval emits 0 at once and then one tick every 20 seconds, and each tick starts a
        // full round in doOnNext on the interval's scheduler.
        Observable.interval(0L, SOH_TIMER_PERIOD_SECONDS, TimeUnit.SECONDS).doOnNext(count -> {
            AppLogger.info(TAG, "startSohBatteryHealthStatusTimer the " + count + " times requestSohBatteryHealthStatus");
            requestSohBatteryHealthStatus(devList);
        }).subscribe(new Observer<Long>() {

            // Left empty because the work for each tick happens in doOnNext.
            @Override
            public void onNext(@NonNull Long aLong) {
            }

            @Override
            public void onComplete() {
                AppLogger.info(MonitorHomeViewModel.TAG, "startSohBatteryHealthStatusTimer onComplete.");
                MonitorHomeViewModel.this.disposeTimerSohBatteryHealthStatus();
            }

            @Override
            public void onError(@NonNull Throwable th) {
                AppLogger.error(MonitorHomeViewModel.TAG, ThrowableMessageUtils.appendMessage(th, new StringBuilder("startSohBatteryHealthStatusTimer onError throwable = ")));
                MonitorHomeViewModel.this.disposeTimerSohBatteryHealthStatus();
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                MonitorHomeViewModel.this.mSohTimerDisposable = disposable;
            }
        });
    }

    /**
     * 停止定时器轮询
     */
    public void disposeTimerSohBatteryHealthStatus() {
        // Null, already disposed and active timers are told apart only for logging; only the
        // active case disposes the timer and clears the field.
        if (this.mSohTimerDisposable == null) {
            AppLogger.info(TAG, "disposeTimerSohBatteryHealthStatus mSohTimerDisposable is empty.");
        } else if (this.mSohTimerDisposable.isDisposed()) {
            AppLogger.info(TAG, "disposeTimerSohBatteryHealthStatus mSohTimerDisposable had disposed.");
        } else {
            AppLogger.info(TAG, "disposeTimerSohBatteryHealthStatus mSohTimerDisposable do dispose.");
            this.mSohTimerDisposable.dispose();
            this.mSohTimerDisposable = null;
        }
    }
}
