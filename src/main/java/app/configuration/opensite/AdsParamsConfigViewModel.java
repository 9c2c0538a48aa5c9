/*
 * Backs a parameter-configuration screen for the device clock and time zone, the platform address
 * and port, and the device network type, shown through LiveData and observable fields. requestData
 * runs three requests together and hands their answers to handleRequestResults, which fills
 * timeInfo, the address fields and deviceNetTypeData. Edits to the time or zone first change the
 * shared timeInfo, then deliverTimeInfo sends it, and only a confirmed answer refreshes the shown
 * clock and applies a pending sync switch. A one-second ticker, restarted by refreshTime, keeps
 * the shown date and time moving. The static invoke, access and assign helpers forward to members
 * so that the separate function classes can reach them.
 */
package app.configuration.opensite;

import app.opensite.OpenSiteService;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.base.util.datetime.TimeZoneUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;
import app.connect.ServiceFacade;

import acceptance.ui.RequestWrapper;

import cloud.CloudService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 参数配置
 */
public abstract class AdsParamsConfigViewModel extends LoadingViewModel {
    public static final String TAG = "AdsParamsConfigViewModel";
    public static final String OM_PLATFORM_DOMAIN_IP_KEY = "key_om_platform_domain_ip";
    public static final String OM_PLATFORM_PORT_KEY = "key_om_platform_port";
    public static final String OPERATION_PLATFORM_DOMAIN_IP_KEY = "key_operation_platform_domain_ip";
    public static final String OPERATION_PLATFORM_PORT_KEY = "key_operation_platform_port";
    public static final String DEVICE_NAME_KEY = "key_device_name";
    public static final String TIME_SYNCING_KEY = "key_time_syncing";
    public static final String UTC_OFFSET_DEFAULT = "+00:00";
    /**
     * The last known platform address and port, stored under OM_PLATFORM_DOMAIN_IP_KEY and
     * OM_PLATFORM_PORT_KEY by updateOmPlatformInfo. It is not final because setOmPlatformParams
     * can swap in a whole new map.
     */
    public LinkedHashMap<String, String> omPlatformParams = new LinkedHashMap<>();
    /**
     * Nothing in this class writes to this map; only getOperationPlatformParams reads it.
     */
    public final LinkedHashMap<String, String> operationPlatformParams
            = new LinkedHashMap<>();
    /**
     * Starts false. isTimeSyncEnabled reads a null value as false. The value changes only when
     * switchTimeSync turns sync off, or when a confirmed delivery applies pendingSyncFlag.
     */
    public final MutableLiveData<Boolean> timeSyncEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<String> dateText = new MutableLiveData<>();
    public final MutableLiveData<String> timeText = new MutableLiveData<>();
    public final MutableLiveData<String> timeZoneDesc = new MutableLiveData<>();
    public final ObservableField<String> domainIp = new ObservableField<>();
    public final ObservableField<String> port = new ObservableField<>();
    public final MutableLiveData<SignalSettingData> deviceNetTypeData = new MutableLiveData<>();
    /**
     * The time, zone and zone list that were loaded or edited. handleTimeInfo replaces the object;
     * updateCurrentTime and updateTimeZone change it in place; deliverTimeInfo sends it.
     */
    public TimeInfo timeInfo = new TimeInfo();

    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> setSuccess = new MutableLiveData<>();
    /**
     * A snapshot of the time being delivered, taken before the request. The success callback reads
     * it back to restart the clock from the value that was sent.
     */
    public volatile long deviceTimeMillis;
    /**
     * The sync state requested by switchTimeSync. It waits here until a delivery is confirmed, and
     * null means no change is pending.
     */
    public Boolean pendingSyncFlag;
    /**
     * The isSuccess of the last delivery answer, or null before any answer arrives. An error that
     * ends the stream leaves it unchanged.
     */
    public Boolean lastDeliverSuccess;
    public boolean autoRefreshEnabled = true;

    public abstract boolean isSupported();

    public static ObservableSource queryDeviceNetType(SignalService service) throws Throwable {
        return service.getSettings(59, new HashMap());
    }

    /**
     * A zone whose time text is empty counts as "+00:00". So with utcStr "+00:00", a zone with
     * time "" matches and a zone with time "+08:00" does not. A null zone never matches.
     */
    public static boolean isTimeZoneMatched(String utcStr, TimeInfo.TimeZone zone) {
        if (zone == null) {
            return false;
        }
        String time = zone.getTime();
        return (StringUtils.isEmptySting(time) ? UTC_OFFSET_DEFAULT : time).equals(utcStr);
    }

    /**
     * requestData passes false here, so the initial load reads queryCommonSettings; true selects
     * queryCommonSettingsAll.
     */
    public static ObservableSource requestIpPortInfo(boolean isOperationPlatform, OpenSiteService service) throws Throwable {
        return isOperationPlatform ? service.queryCommonSettingsAll() : service.queryCommonSettings();
    }

    public static ObservableSource requestSetIpInfo(boolean isOperationPlatform, Map map, OpenSiteService service)
            throws Throwable {
        return isOperationPlatform ? service.querySettingsByParams(map) : service.querySettingsStrings(map);
    }

    /**
     * Returns true only for the network-type signal. Every other item is logged together with the
     * whole response, so each item that the stream filter tests before a match adds one log line.
     */
    public static boolean isNetTypeData(BaseResponse response, ICommonSettingData data) {
        // 8255 (0x203f) is the device network type signal
        if (data instanceof SignalSettingData && "8255".equals("" + ((SignalSettingData) data).getId())) {
            return true;
        }
        AppLogger.error(TAG,
                ResponseDataAppender.appendResponseData(response, new StringBuilder("handleRequestNetType not find data= ")));
        return false;
    }

    public static ObservableSource invokeSaveDeviceNetType(List list, LinkedHashMap map, SignalService service) {
        return service.getSettingList(59, list, map);
    }

    public static ObservableSource invokeQueryDomainOrIp(ArrayMap map, SignalService service) {
        return service.getSettings(42, map);
    }

    /**
     * The static invoke, access and assign helpers below only forward to the member of the same
     * name. Where the target declares Throwable, the helper rethrows through sneakyThrow.
     */
    public static boolean invokeIsNonNegative(Long value) {
        return isNonNegative(value);
    }

    public static ObservableSource queryDomainOrIp(ArrayMap map, SignalService service) throws Throwable {
        return service.getSettings(42, map);
    }

    public static boolean invokeIsNetTypeData(BaseResponse response, ICommonSettingData data) {
        return isNetTypeData(response, data);
    }

    public static ObservableSource saveDeviceNetType(List list, LinkedHashMap map, SignalService service)
            throws Throwable {
        return service.getSettingList(59, list, map);
    }

    public static ObservableSource invokeDeliverCurrentTimeInfo(AdsParamsConfigViewModel viewModel, CloudService service) {
        return service.setTimeInfo(viewModel.timeInfo);
    }

    public static ObservableSource invokeRequestIpPortInfo(boolean isOperationPlatform, OpenSiteService service) {
        try {
            return requestIpPortInfo(isOperationPlatform, service);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unboxes the value, so a null Long throws NullPointerException. Zero counts as non-negative.
     */
    public static boolean isNonNegative(Long value) {
        return value >= 0L;
    }

    public static ObservableSource invokeQueryDeviceNetType(SignalService service) {
        try {
            return queryDeviceNetType(service);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean invokeIsTimeZoneMatched(String utcStr, TimeInfo.TimeZone zone) {
        return isTimeZoneMatched(utcStr, zone);
    }

    public static boolean invokeIsDateTextChanged(AdsParamsConfigViewModel viewModel, String text) {
        return viewModel.isDateTextChanged(text);
    }

    public static Boolean invokeHandleRequestResults(AdsParamsConfigViewModel viewModel, BaseResponse timeResponse,
            BaseResponse ipPortResponse, BaseResponse netTypeResponse) {
        try {
            return viewModel.handleRequestResults(timeResponse, ipPortResponse, netTypeResponse);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static ObservableSource invokeRequestSetIpInfo(boolean isOperationPlatform, Map map, OpenSiteService service) {
        try {
            return requestSetIpInfo(isOperationPlatform, map, service);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void invokePostDeviceNetType(AdsParamsConfigViewModel viewModel, ICommonSettingData data) {
        viewModel.postDeviceNetType(data);
    }

    public static boolean invokeIsTimeTextChanged(AdsParamsConfigViewModel viewModel, String text) {
        return viewModel.isTimeTextChanged(text);
    }

    public static Boolean accessPendingSyncFlag(AdsParamsConfigViewModel viewModel) {
        return viewModel.pendingSyncFlag;
    }

    public static long accessDeviceTimeMillis(AdsParamsConfigViewModel viewModel) {
        return viewModel.deviceTimeMillis;
    }

    public static MutableLiveData accessSetSuccess(AdsParamsConfigViewModel viewModel) {
        return viewModel.setSuccess;
    }

    public static MutableLiveData accessDeviceNetTypeData(AdsParamsConfigViewModel viewModel) {
        return viewModel.deviceNetTypeData;
    }

    public static MutableLiveData accessToastMessage(AdsParamsConfigViewModel viewModel) {
        return viewModel.toastMessage;
    }

    public static void assignLastDeliverSuccess(AdsParamsConfigViewModel viewModel, Boolean success) {
        viewModel.lastDeliverSuccess = success;
    }

    public static void assignPendingSyncFlag(AdsParamsConfigViewModel viewModel, Boolean flag) {
        viewModel.pendingSyncFlag = flag;
    }

    public static void invokeUpdateCurrentTime(AdsParamsConfigViewModel viewModel, long timeMillis, boolean updateText) {
        viewModel.updateCurrentTime(timeMillis, updateText);
    }

    /**
     * The only request here that switches to the main thread for delivery; the others leave the
     * thread to the caller.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> getDeviceNetType() {
        return RequestWrapper.wrapRequest(TAG, "getDeviceNetType",
                ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SignalManagerRequestFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * With the zone list empty, returns a new empty TimeZone. Otherwise it takes the first zone
     * whose UTC offset equals the system zone's offset at timeMillis, and the supplier covers the
     * case where none matches.
     */
    public final TimeInfo.TimeZone getFirstTimeZoneWithSystemInList(long timeMillis) {
        Collection timeZoneList = timeInfo.getTimeZoneList();
        if (CollectionUtil.isEmpty(timeZoneList)) {
            AppLogger.error(TAG, "getFirstTimeZoneWithSystemInList timeZoneList is null");
            return new TimeInfo.TimeZone();
        }
        String utcStr = TimeZoneUtil.getUtcStr(timeMillis, TimeZone.getDefault());
        return (TimeInfo.TimeZone) timeZoneList.stream()
                .filter(zone -> isTimeZoneMatched(utcStr, (TimeInfo.TimeZone) zone)).findFirst()
                .orElseGet(new TimeZoneSupplier());
    }

    public LiveData<String> getTimeText() {
        return timeText;
    }

    public Map<String, String> getIpPortReqParam(String address, String portValue) {
        if (!StringUtils.isEmptySting(address) && !StringUtils.isEmptySting(portValue)) {
            HashMap<String, String> map = new HashMap<>();
            boolean ipV4 = RegexUtils.isIpV4(address);
            map.put("domainName", ipV4 ? "" : address);
            map.put("ipAddr", !ipV4 ? "" : address);
            map.put("port", portValue);
            return map;
        }
        AppLogger.error(TAG, "getIpPortReqParam param error");
        return new HashMap<>();
    }

    public Observable<BaseResponse<List<ICommonSettingData>>> getIpPortInfo(boolean isOperationPlatform) {
        return RequestWrapper.wrapRequest(TAG, "getIpPortInfo",
                ServiceFacade.getServiceAsync(OpenSiteService.class)
                        .flatMap(service -> requestIpPortInfo(isOperationPlatform, service)));
    }

    public LiveData<String> getTimeZoneDesc() {
        return timeZoneDesc;
    }

    public LiveData<Boolean> getSetSuccess() {
        return setSuccess;
    }

    public LiveData<SignalSettingData> getDeviceNetTypeData() {
        return deviceNetTypeData;
    }

    public ObservableField<String> getDomainIp() {
        return domainIp;
    }

    public ObservableField<String> getPort() {
        return port;
    }

    /**
     * The request is tied to the lifecycle disposables under the key "getSetIpInfoObservable".
     */
    public Observable<BaseResponse<List<ICommonSettingData>>> getSetIpInfoObservable(boolean isOperationPlatform,
            Map<String, String> map) {
        return RequestWrapper.wrapRequest(TAG, "getSetIpInfoObservable",
                ServiceFacade.getServiceAsync(OpenSiteService.class)
                        .flatMap(service -> requestSetIpInfo(isOperationPlatform, map, service))
                        .compose(mLifeComDisposable.createDisposable("getSetIpInfoObservable")));
    }

    public LiveData<Boolean> getTimeSyncEnabled() {
        return timeSyncEnabled;
    }

    @NonNull
    public TimeInfo getTimeInfo() {
        return timeInfo;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<String> getDateText() {
        return dateText;
    }

    /**
     * Only non-empty values overwrite the field and the map. A failed or short response yields
     * ("", ""), so the old address and port stay as they were.
     */
    public final void updateOmPlatformInfo(BaseResponse<List<ICommonSettingData>> response) {
        Pair<String, String> pair = handleIpPortInfo(response);
        if (!StringUtils.isEmptySting(pair.first)) {
            domainIp.set(pair.first);
            omPlatformParams.put(OM_PLATFORM_DOMAIN_IP_KEY, pair.first);
        }
        if (!StringUtils.isEmptySting(pair.second)) {
            port.set(pair.second);
            omPlatformParams.put(OM_PLATFORM_PORT_KEY, pair.second);
        }
    }

    /**
     * Posts the first item that passes isNetTypeData and ignores any later matches. A failed or
     * empty response is only logged.
     */
    public final void handleRequestNetType(BaseResponse<List<ICommonSettingData>> response) {
        if (response.isSuccess() && !CollectionUtil.isEmpty(response.getData())) {
            response.getData().stream().filter(data -> isNetTypeData(response, data)).findFirst()
                    .ifPresent(this::postDeviceNetType);
            return;
        }
        AppLogger.error(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("getDeviceNameInfo  msg= ")));
    }

    public Boolean getLastDeliverSuccess() {
        return lastDeliverSuccess;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefreshEnabled;
    }

    public final boolean isTimeSyncEnabled() {
        return Optional.ofNullable(timeSyncEnabled.getValue()).orElse(Boolean.FALSE);
    }

    public final ObservableSource deliverCurrentTimeInfo(CloudService service) throws Throwable {
        return service.setTimeInfo(timeInfo);
    }

    public final void postDeviceNetType(ICommonSettingData data) {
        deviceNetTypeData.postValue((SignalSettingData) data);
    }

    /**
     * The three handlers run in this order on the thread of the zip. The constant TRUE result only
     * lets the call serve as the zip combiner.
     */
    public final Boolean handleRequestResults(BaseResponse timeResponse, BaseResponse ipPortResponse,
            BaseResponse netTypeResponse) throws Throwable {
        handleTimeInfo(timeResponse);
        updateOmPlatformInfo(ipPortResponse);
        handleRequestNetType(netTypeResponse);
        return Boolean.TRUE;
    }

    public final boolean isTimeTextChanged(String text) {
        return !TextUtils.equals(text, timeText.getValue());
    }

    public final boolean isDateTextChanged(String text) {
        return !TextUtils.equals(text, dateText.getValue());
    }

    /**
     * Sets the zone, sets the clock with text, then restarts the ticker from timeMillis, so the
     * shown clock counts up from the new value.
     */
    public void refreshTime(TimeInfo.TimeZone zone, long timeMillis) {
        updateTimeZone(zone);
        updateCurrentTime(timeMillis, true);
        startTimeSyncing(timeMillis);
    }

    public Pair<String, String> handleIpPortInfo(BaseResponse<List<ICommonSettingData>> response) {
        if (!response.isSuccess()) {
            AppLogger.error(TAG, ResponseDataAppender.appendResponseData(response, new StringBuilder("handleIpPortInfo response= ")));
            return new Pair<>("", "");
        }
        List<ICommonSettingData> data = response.getData();
        // A failed response or fewer than three items gives ("", ""), which updateOmPlatformInfo
        // treats as nothing to change.
        if (!CollectionUtil.isEmpty(data) && data.size() >= 3) {
            String domainName = data.get(0).getItemValue();
            String ipAddr = data.get(1).getItemValue();
            String portValue = data.get(2).getItemValue();
            String address = StringUtils.isEmptySting(domainName) ? ipAddr : domainName;
            return new Pair<>(address, portValue);
        }
        AppLogger.error(TAG, "handleIpPortInfo list is null or size !=4 ");
        return new Pair<>("", "");
    }

    public final void startTimeSyncing(long startTime) {
        // Disposes any earlier ticker first, so only one runs at a time and two clocks never race
        // to update the texts.
        mLifeComDisposable.dispose(TIME_SYNCING_KEY);
        // ticks every second and advances the shown time from the start time
        Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable(TIME_SYNCING_KEY))
                .subscribe(new DefaultObserver<Long>() {
            @Override
            public void onNext(@NonNull Long seconds) {
                // The first tick (0) comes at once, so tick n shows startTime + n × 1000 ms; for
                // example, tick 3 from 1,000,000 shows 1,003,000. addExact throws on long
                // overflow.
                AdsParamsConfigViewModel.this.updateCurrentTime(
                        Math.addExact(startTime, (long) Kits.multiply(seconds.longValue(), 1000.0)), true);
            }
        });
    }

    /**
     * zip emits only after all three requests have answered, so the screen fills in one pass.
     */
    public void requestData() {
        Observable.zip(requestTimeInfo(), getIpPortInfo(false), getDeviceNetType(), this::handleRequestResults)
                .subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("requestData")).subscribe();
    }

    /**
     * Changes timeInfo without touching the texts. The shown date and time change only once
     * deliverTimeInfo's success callback calls refreshTime.
     */
    public void setCurrentTime(long timeMillis) {
        updateCurrentTime(timeMillis, false);
        deliverTimeInfo();
    }

    public void setTimeZone(TimeInfo.TimeZone zone) {
        updateTimeZone(zone);
        deliverTimeInfo();
    }

    /**
     * With the flag set, the query map carries the single entry identity_flag=identity_flag;
     * without it, the map is empty.
     */
    public Observable<BaseResponse<List<ICommonSettingData>>> requestDomainOrIp(boolean withIdentityFlag) {
        ArrayMap map = new ArrayMap<>();
        if (withIdentityFlag) {
            map.put("identity_flag", "identity_flag");
        }
        return RequestWrapper.wrapRequest(TAG, "requestDomainOrIp()",
                ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SignalQueryFunction(map)).subscribeOn(Schedulers.io()));
    }

    public Observable<BaseResponse<TimeInfo>> requestTimeInfo() {
        return RequestWrapper.wrapRequest(TAG, "requestTimeInfo()",
                ServiceFacade.getServiceAsync(CloudService.class).flatMap(new ResultValueFunction()).subscribeOn(Schedulers.io()));
    }

    /**
     * A failed response leaves timeInfo and the clock untouched. Success with null data still
     * replaces timeInfo with the supplier's value and restarts the clock from it.
     */
    public void handleTimeInfo(@NonNull BaseResponse<TimeInfo> response) {
        if (response.isSuccess()) {
            TimeInfo info = Optional.ofNullable(response.getData()).orElseGet(new TimeInfoSupplier());
            timeInfo = info;
            refreshTime(info.getTimeZone(), info.getCurrentTime());
        }
    }

    public void setOmPlatformParams(LinkedHashMap<String, String> params) {
        omPlatformParams = params;
    }

    public void setDeviceNetType(int netType) {
        // Does nothing until handleRequestNetType has posted the network-type item, because the
        // request is built around that object.
        if (deviceNetTypeData.getValue() == null) {
            return;
        }
        SignalSettingData value = deviceNetTypeData.getValue();
        // The temporary value travels with the request. The committed value is set only in
        // onSucceed, so a failure leaves the old network type in place.
        value.setTempValue("" + netType);
        ArrayList list = new ArrayList<>();
        list.add(value);
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("0x203f", "" + netType);
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SignalValueFunction(list, map)).subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("setDeviceNetType"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<ICommonSettingData>>() {
            @Override
            public void onFailed(int code, @NonNull String msg) {
                IObserverCallBack.super.onFailed(code, msg);
                AppLogger.error(TAG,
                        "setDeviceNetType fail. code = " + code + " msg = " + msg);
                AdsParamsConfigViewModel.this.setSuccess.postValue(Boolean.FALSE);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                // Changes the posted object in place without posting it again, so observers of
                // deviceNetTypeData are not notified. setSuccess tells the screen the outcome.
                AdsParamsConfigViewModel.this.deviceNetTypeData.getValue().setValue("" + netType);
                AdsParamsConfigViewModel.this.setSuccess.postValue(Boolean.TRUE);
            }
        }));
    }

    public void postSetSuccess(Boolean success) {
        setSuccess.postValue(success);
    }

    public void setAutoRefreshEnabled(boolean autoRefreshEnabled) {
        this.autoRefreshEnabled = autoRefreshEnabled;
    }

    public void switchTimeSync() {
        // Flips the current state, where a null LiveData value counts as off. The new state is
        // held as pending until a delivery confirms it.
        boolean enable = !isTimeSyncEnabled();
        pendingSyncFlag = enable;
        // Turning sync off takes effect at once and stops the ticker, with no request to the
        // device.
        if (!enable) {
            timeSyncEnabled.postValue(Boolean.FALSE);
            mLifeComDisposable.dispose(TIME_SYNCING_KEY);
            return;
        }
        // Turning sync on sends the system time and then the zone that matches the system offset,
        // and each of these two calls runs its own deliverTimeInfo.
        long currentTimeMillis = System.currentTimeMillis();
        setCurrentTime(currentTimeMillis);
        setTimeZone(getFirstTimeZoneWithSystemInList(currentTimeMillis));
    }

    public void clearToastMessage() {
        toastMessage.postValue(null);
    }

    public final void updateCurrentTime(long timeMillis, boolean updateText) {
        // A value that LongIdPredicate rejects is formatted as 0 for the texts, while timeInfo
        // still stores the raw timeMillis.
        long validTimeMillis = Optional.of(timeMillis).filter(new LongIdPredicate()).orElse(0L);
        if (updateText) {
            // Each text is posted only when it differs from the current value, so ticks within the
            // same minute post nothing for the time text.
            Optional.of(DateUtils.getDatetime("yyyy-MM-dd", validTimeMillis)).filter(this::isDateTextChanged)
                    .ifPresent(dateText::postValue);
            Optional.of(DateUtils.getDatetime("HH:mm", validTimeMillis)).filter(this::isTimeTextChanged)
                    .ifPresent(timeText::postValue);
        }
        timeInfo.setCurrentTime(timeMillis);
    }

    public void deliverTimeInfo() {
        if (isTimeSyncEnabled()) {
            // While sync is on, any delivered time is replaced by the system clock at the moment
            // of sending.
            timeInfo.setCurrentTime(System.currentTimeMillis());
        }
        deviceTimeMillis = timeInfo.getCurrentTime();
        ServiceFacade.getServiceAsync(CloudService.class).flatMap(new ViewModelValueFunction(this)).subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("deliverTimeInfo"))
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                AppLogger.error(TAG,
                        ThrowableMessageUtils.appendMessage(e,
                        new StringBuilder("An error occurred when call deliverTimeInfo, the msg is: ")));
                AdsParamsConfigViewModel.this.toastMessage.postValue(Kits.getString(R.string.set_fail));
            }

            @Override
            public void onNext(@NonNull BaseResponse<Boolean> response) {
                // Stores isSuccess alone. A success whose Boolean data is false still records true
                // here, even though the else branch reports a failure.
                AdsParamsConfigViewModel.this.lastDeliverSuccess = response.isSuccess();
                // Reads getData() only after isSuccess, and assumes that a successful answer
                // carries a non-null Boolean.
                if (response.isSuccess() && response.getData().booleanValue()) {
                    AdsParamsConfigViewModel viewModel = AdsParamsConfigViewModel.this;
                    viewModel.refreshTime(viewModel.timeInfo.getTimeZone(), AdsParamsConfigViewModel.this.deviceTimeMillis);
                    // The pending sync state becomes visible only now and is then cleared, so a
                    // later delivery does not apply it again.
                    Boolean flag = viewModel.pendingSyncFlag;
                    if (flag != null) {
                        viewModel.timeSyncEnabled.postValue(flag);
                        AdsParamsConfigViewModel.this.pendingSyncFlag = null;
                    }
                    AdsParamsConfigViewModel.this.toastMessage.postValue(Kits.getString(R.string.set_succ));
                } else {
                    AdsParamsConfigViewModel.this.toastMessage.postValue(Kits.getString(R.string.set_fail));
                    AppLogger.error(TAG,
                            "call deliverTimeInfo failed, success: " + response.isSuccess(),
                            ResponseDataAppender.appendResponseData(response, new StringBuilder(", data: ")));
                }
            }
        });
    }

    public void updateTimeZone(TimeInfo.TimeZone zone) {
        String desc;
        // A description is shown only when the zone and its area, time and city are all non-null.
        // Otherwise "" is posted, but the zone is still stored below, even if it is null.
        if (zone != null && !Kits.multiOrLogical(zone.getArea() == null, zone.getTime() == null, zone.getCity() == null)) {
            desc = zone.getTimezoneDesc();
        } else {
            AppLogger.error(TAG, "timeZone is null? ", zone == null,
                    ". Or area is null , time is null or city is null");
            desc = "";
        }
        timeZoneDesc.postValue(desc);
        timeInfo.setTimeZone(zone);
    }

    public LinkedHashMap<String, String> getOmPlatformParams() {
        return omPlatformParams;
    }

    public LinkedHashMap<String, String> getOperationPlatformParams() {
        return operationPlatformParams;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
