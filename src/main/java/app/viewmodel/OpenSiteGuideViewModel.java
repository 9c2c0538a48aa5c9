/*
 * Backs the site-opening guide screen: it loads the guide config (time zone list, current zone,
 * DST flag, device time, GPS support), location, verification rule and an optional signal setting,
 * and exposes each through LiveData or ObservableField. Every request follows one pattern:
 * ServiceFacade.getServiceAsync resolves a service, flatMap issues the call, and a BaseObserver
 * routes the outcome to onSucceed or onFailed, which post results. The timeZone, dstEnabled,
 * timestamp and signalSetting fields are shared state: queryTimeZoneConfig and the toggles fill
 * them, and buildTimeZone, buildSaveTimeCall and verifyDaylightSaving read them when saving. Some
 * subscriptions are registered in mLifeComDisposable under a string key, so "requestUseSysTime"
 * can later be disposed by name.
 */
package app.viewmodel;

import android.util.Pair;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cloud.CloudService;
import app.connect.ServiceFacade;
import app.location.LocationInfo;
import app.log.AppLogger;
import app.opensite.OpenSiteService;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import location.LocationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 开站向导view model
 */
public class OpenSiteGuideViewModel extends LoadingViewModel {
    public static final String TAG = "OpenSiteGuideViewModel";
    public static final int RETRY_COUNT = 5;
    /**
     * Stays false until queryTimeZoneConfig posts the loaded config's isSupportGps value.
     */
    public final MutableLiveData<Boolean> gpsSupported = new MutableLiveData<>(false);
    public final MutableLiveData<LocationInfo> location = new MutableLiveData<>();
    public final MutableLiveData<Boolean> locationChanged = new MutableLiveData<>();
    public final MutableLiveData<GuideOpenSiteConfigInfo> siteConfig = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Boolean>> saveResult = new MutableLiveData<>();
    public final MutableLiveData<VerificationRuleInfo> verificationRule = new MutableLiveData<>();
    /**
     * Starts true; queryTimeZoneConfig sets it false on failure, and on success overwrites it only
     * when the connector protocol contains "bin".
     */
    public final MutableLiveData<Boolean> binUniTimeSupported = new MutableLiveData<>(true);
    public final MutableLiveData<TimeInfo.TimeZone> timeZone = new MutableLiveData<>();
    public final MutableLiveData<SignalSettingData> signalSetting = new MutableLiveData<>();
    /**
     * Starts as an empty list, so getTimeZoneList has a value before the config arrives;
     * queryTimeZoneConfig then replaces it with the config's list.
     */
    public final MutableLiveData<List<TimeInfo.TimeZone>> timeZoneList = new MutableLiveData<>(new ArrayList<>());
    /**
     * saveCurrentTimeRequest writes this: true when the time save succeeds, false when it fails.
     */
    public final MutableLiveData<Boolean> thirdPowerQueried = new MutableLiveData<>();
    /**
     * True while the one-second ticker started by toggleUseSysTime overwrites timestamp with the
     * phone clock; cancelSysTimeSync clears it.
     */
    public final MutableLiveData<Boolean> useSysTime = new MutableLiveData<>(false);
    /**
     * Device time in epoch milliseconds; a value of 0 or below means unknown and setTimestamp
     * shows it as "——".
     */
    public final MutableLiveData<Long> timestamp = new MutableLiveData<>(0L);
    /**
     * 时区
     */
    public final ObservableField<String> zoneText = new ObservableField<>("");
    /**
     * 当前时间
     */
    public final ObservableField<String> timeText = new ObservableField<>();
    /**
     * 夏令时
     */
    public final MutableLiveData<Boolean> dstEnabled = new MutableLiveData<>(false);
    /**
     * 是否有夏令时flag
     */
    public final ObservableField<Boolean> dstFlag = new ObservableField<>();

    /**
     * 获取当前时间的时区信息
     *
     * @return 当前时区信息
     */
    public TimeInfo.TimeZone buildTimeZone() {
        // Copies only the index from the current zone, not area, city or time; with no current
        // zone it returns a TimeZone with default fields.
        int checkedDstEnabled1 = Boolean.TRUE.equals(dstEnabled.getValue()) ? 1 : 0;
        TimeInfo.TimeZone oldTimeZone = timeZone.getValue();
        TimeInfo.TimeZone newTimeZone = new TimeInfo.TimeZone();
        if (oldTimeZone != null) {
            newTimeZone.setIndex(oldTimeZone.getIndex());
            // The zone's flag is normalised to 0 or 1 and then ANDed with the user's choice. For
            // example, dstFlag 2 with dstEnabled true gives 1, and dstFlag 1 with dstEnabled false
            // gives 0.
            newTimeZone.setDstFlag((oldTimeZone.getDstFlag() == 0 ? 0 : 1) & checkedDstEnabled1);
        }
        return newTimeZone;
    }

    public LiveData<TimeInfo.TimeZone> getTimeZoneLiveData() {
        return timeZone;
    }

    public long getTimestamp() {
        // The field itself is final and non-null, but its value can be null, which maps to 0.
        // Because setTimestamp uses postValue, this can still return the old value just after a
        // set.
        return Optional.ofNullable(timestamp).map(LiveData::getValue).orElse(0L);
    }

    public LiveData<Boolean> getGpsSupportedLiveData() {
        return gpsSupported;
    }

    public LiveData<GuideOpenSiteConfigInfo> getSiteConfigInfoLiveData() {
        return siteConfig;
    }

    public LiveData<Boolean> getLocationChangedLiveData() {
        return locationChanged;
    }

    public LiveData<LocationInfo> getLocationLiveData() {
        return location;
    }

    public LiveData<BaseResponse<Boolean>> getSaveResultLiveData() {
        return saveResult;
    }

    public LiveData<VerificationRuleInfo> getVerificationRuleLiveData() {
        return verificationRule;
    }

    public LiveData<Boolean> getUseSysTimeLiveData() {
        return useSysTime;
    }

    public LiveData<SignalSettingData> getSignalSettingLiveData() {
        return signalSetting;
    }

    public LiveData<Long> getTimestampLiveData() {
        return timestamp;
    }

    public List<TimeInfo.TimeZone> getTimeZoneList() {
        return timeZoneList.getValue();
    }

    public LiveData<Boolean> getBinUniTimeLiveData() {
        return binUniTimeSupported;
    }

    public LiveData<Boolean> getThirdPowerLiveData() {
        return thirdPowerQueried;
    }

    /**
     * 强制刷新定位是否更改
     *
     * @param country  国家
     * @param province 省市
     */
    public void changeLocation(String country, String province) {
        // There is no observeOn here, so the callbacks run off the main thread and must use
        // postValue. On failure false is posted; on success the response data is posted, even if
        // it is null.
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.setLocation(new Pair<>(country, province))).subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("changeLocation")).subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        locationChanged.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        locationChanged.postValue(response.getData());
                    }
                }));
    }

    public boolean isTimeZoneFeatureSupported() {
        // Returns false when no connector is available; otherwise it returns the result of the
        // daylight-saving feature check on the connector's SupportFeature.
        return Optional.ofNullable(ServiceFacade.getConnector())
            .map(useCase -> useCase.getSupportFeature())
                .map(OpenSiteGuideViewModel::isDaylightSavingEnabled)
                .orElse(Boolean.FALSE);
    }

    public final BaseResponse<SignalSettingData> toSignalResponse(
            BaseResponse<List<ICommonSettingData>> response) {
        // Picks the first SignalSettingData whose item signal id is "12048" and wraps it as a
        // success. It fails when the response failed, the list is empty or null, or no item
        // matches.
        if (response.isSuccess() && !Kits.isEmpty(response.getData())) {
            return response.getData().stream()
                    .filter(OpenSiteGuideViewModel::isTargetSignal)
                    .map(OpenSiteGuideViewModel::toSignalSetting)
                    .findFirst()
                    .map(BaseResponse::succeed)
                    .orElseGet(BaseResponse::fail);
        }
        return BaseResponse.fail();
    }

    private static boolean isTargetSignal(ICommonSettingData data) {
        return data instanceof SignalSettingData
                && String.valueOf(12048).equals(data.getItemSignalId());
    }

    private static SignalSettingData toSignalSetting(ICommonSettingData data) {
        return (SignalSettingData) data;
    }

    /**
     * The system-time ticker is stopped first, because each tick would otherwise overwrite the
     * timestamp that queryTime fetches afterwards. Both callbacks re-query the device time.
     */
    public void saveTimeZone(@NonNull TimeInfo.TimeZone timeZone) {
        cancelSysTimeSync();
        ServiceFacade.getServiceAsync(CloudService.class).flatMap(cloudService -> cloudService.setTimeZone(timeZone))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // The loading state is ended here, since a failure skips the normal path;
                        // queryTime also posts SUCCEED when it finishes.
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        queryTime();
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        queryTime();
                    }
                }, this));
    }

    public final void cancelSysTimeSync() {
        // A null flag counts as off, so the dispose runs only while the ticker is actually active.
        if (Optional.ofNullable(useSysTime.getValue()).orElse(false)) {
            useSysTime.setValue(false);
            mLifeComDisposable.dispose("requestUseSysTime");
        }
    }

    private void setVerificationRuleResult(BaseResponse<VerificationRuleInfo> response) {
        verificationRule.postValue(response.getData());
    }

    /**
     * 修改设备时间
     */
    public void saveCurrentTimeRequest() {
        // Sends getTimestamp and the current timeZone value; if the config has not loaded yet, the
        // zone is null and the timestamp may be 0.
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(this::buildSaveTimeCall).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        thirdPowerQueried.setValue(false);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        thirdPowerQueried.setValue(true);
                    }
                }, this));
    }

    private ObservableSource<BaseResponse<Boolean>> buildSaveTimeCall(CloudService cloudService) throws Throwable {
        // Runs inside flatMap on the io scheduler and reads both LiveData values with getValue at
        // that moment.
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setCurrentTime(getTimestamp());
        timeInfo.setTimeZone(timeZone.getValue());
        return cloudService.setTimeInfo(timeInfo);
    }

    private void onSysTimeRefreshed(BaseResponse<Long> response) {
        // Ignores the tick count; every tick simply stamps the phone's current clock into
        // timestamp and timeText.
        setTimestamp(System.currentTimeMillis());
    }

    private ObservableSource<BaseResponse<List<ICommonSettingData>>> buildSettingsRequest(
            SignalService signalService) throws Throwable {
        // Asks for settings with the fixed first argument 20 and the fixed device params from
        // getQueryParams; toSignalResponse then filters the result.
        return signalService.getSettings(20, getQueryParams());
    }

    private ObservableSource buildSettingListRequest(SignalService signalService) throws Throwable {
        // Submits the current signalSetting as the only item, with its pending tempValue, using
        // the same fixed argument and params as the read.
        return signalService.getSettingList(20,
                Collections.singletonList(signalSetting.getValue()), getQueryParams());
    }

    public final Map<String, String> getQueryParams() {
        HashMap<String, String> queryParams = new HashMap<>();
        // Both ids are fixed numbers converted to strings; a new map is built on each call.
        queryParams.put("device_type_id", String.valueOf(36913));
        queryParams.put("device_id", String.valueOf(3393));
        return queryParams;
    }

    private BaseResponse applySignalSetting(SignalSettingData old, BaseResponse response)
            throws Throwable {
        // On success the pending tempValue becomes the committed value and is cleared, so a later
        // verifyDaylightSaving sees no pending change. On failure the tempValue stays pending.
        if (response.isSuccess()) {
            old.setValue(old.getTempValue());
            old.setTempValue(null);
            signalSetting.postValue(old);
            return BaseResponse.succeed(Boolean.TRUE);
        } else {
            return BaseResponse.fail();
        }
    }

    /**
     * 取消相关请求
     */
    public void cancelSysTimeRequest() {
        cancelSysTimeSync();
    }

    /**
     * 获取定位信息
     */
    public void queryLocation() {
        // If no location arrives within 5 seconds, timeout raises an error that reaches onFailed
        // and posts null. takeWhile completes the stream at the first null response or null data,
        // without delivering that item.
        ServiceFacade.getServiceAsync(LocationService.class)
                .flatMap(LocationService::getLocationOnce)
                .timeout(5, TimeUnit.SECONDS)
                .takeWhile(response -> response != null && response.getData() != null)
                .compose(mLifeComDisposable.createDisposable("getLocation"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<LocationInfo>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        location.postValue(null);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<LocationInfo> response) {
                        location.postValue(response.getData());
                    }
                }, this));
    }

    /**
     * 保存开站向导配置结果
     *
     * @param guideOpenSiteConfig 配置信息
     */
    public void saveSiteConfig(GuideOpenSiteConfigInfo guideOpenSiteConfig) {
        // The guide config is saved first; only a successful true result goes on to
        // verifyDaylightSaving, and saveResult receives the final response of the chain.
        ServiceFacade.getServiceAsync(
                OpenSiteService.class)
                .flatMap(openSiteService -> openSiteService.saveGuideConfig(guideOpenSiteConfig)).flatMap(
                        this::verifyDaylightSaving).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        saveResult.postValue(new BaseResponse<>(Boolean.FALSE));
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        saveResult.postValue(response);
                    }
                }, this, false));
    }

    public final Observable<BaseResponse<Boolean>> verifyDaylightSaving(BaseResponse<Boolean> response) {
        // Save failures and false results pass through unchanged, so no signal write happens after
        // a failed save.
        if (!(response.isSuccess()
                && Optional.ofNullable(response.getData()).orElse(false))) {
            return Observable.just(response);
        }
        SignalSettingData value = signalSetting.getValue();
        // Writes only when a pending value exists and differs from the committed one. For example,
        // value "0" with tempValue "1" triggers the write, while value "1" with tempValue "1"
        // passes the original response through.
        if (value == null || StringUtils.isEmptySting(value.getTempValue())
                || value.getTempValue().equals(value.getValue())) {
            return Observable.just(response);
        }
        // The outcome of the save chain now depends on the signal write, mapped by
        // applySignalSetting to succeed(TRUE) or fail.
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(this::buildSettingListRequest)
                .map(currentResponse -> applySignalSetting(value, (BaseResponse) currentResponse));
    }

    /**
     * 查询站点时区及夏令时配置
     */
    public void queryTimeZoneConfig() {
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(OpenSiteService::queryGuideConfig).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<GuideOpenSiteConfigInfo>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        binUniTimeSupported.postValue(false);
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<GuideOpenSiteConfigInfo> response) {
                        // The flag is re-evaluated only when the protocol contains "bin";
                        // otherwise it keeps its earlier value, which is true by default.
                        Optional.ofNullable(ServiceFacade.getConnector()).map(useCase -> useCase.getConnParam())
                            .map(connParam -> connParam.getProtocol())
                                .filter(itemValue -> itemValue.contains("bin"))
                                .ifPresent(value -> binUniTimeSupported.postValue(
                                        SupportFeature.dealCheckFeature("feature_bin_uni_time_set_cmd")));
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        GuideOpenSiteConfigInfo config = response.getData();
                        siteConfig.postValue(config);
                        if (config != null) {
                            gpsSupported.postValue(config.isSupportGps());
                            timeZoneList.postValue(config.getTimeZoneList());
                            // Passes false for synchronisation, so loading the config does not
                            // immediately write the same zone back to the device.
                            setTimeZoneInfo(config.getTimeZone(), config.isDstEnable(), false);
                            setTimestamp(config.getTime());
                        }
                    }
                }));
    }

    /**
     * 获取验证规则
     */
    public void querySiteRuleRequest() {
        // Passes the fixed rule key "65535#3"; on success setVerificationRuleResult posts the
        // response data.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.getVerificationRule("65535#3"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(mLifeComDisposable.createDisposable("requestSiteRule"))
                .subscribe(new BaseObserver<>((IObserverCallBack<VerificationRuleInfo>) this::setVerificationRuleResult));
    }

    /**
     * 查询时间
     */
    public void queryTime() {
        // No observeOn is used, so results are posted from a background thread. The text is parsed
        // with the pattern "yyyy-MM-dd HH:mm:ss", and an empty string leaves the previous
        // timestamp in place.
        AppLogger.info(TAG, "requestTimeStr");
        // The live HTTP general service answers getLanguage with the device's time text.
        ServiceFacade.getServiceAsync(CloudService.class).flatMap(CloudService::getLanguage).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        AppLogger.info(TAG, "requestTimeStr failed, code: " + errorCode + ", msg: " + errorMsg);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> response) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        String timeStr = response.getData();
                        AppLogger.info(TAG, "requestTimeStr success, time: " + timeStr);
                        if (!Kits.isEmptySting(timeStr)) {
                            long timestamp1 = DateUtils.getTimestamp("yyyy-MM-dd HH:mm:ss", timeStr);
                            setTimestamp(timestamp1);
                        }
                    }
                }));
    }

    /**
     * 切换是否使用系统时间
     */
    public void toggleUseSysTime() {
        // A null flag counts as off, so the first toggle turns the ticker on. Turning it off
        // disposes the keyed subscription and returns.
        boolean newUseSysTime = !Optional.ofNullable(useSysTime.getValue()).orElse(false);
        useSysTime.setValue(newUseSysTime);
        if (!newUseSysTime) {
            mLifeComDisposable.dispose("requestUseSysTime");
            return;
        }
        // The interval fires immediately and then every second. Each tick is wrapped in a
        // BaseResponse so BaseObserver can hand it to onSysTimeRefreshed. The "requestUseSysTime"
        // key lets cancelSysTimeSync stop it.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).map(tick -> new BaseResponse<>(tick)).compose(mLifeComDisposable.createDisposable(
                        "requestUseSysTime"))
                .subscribe(new BaseObserver<>((IObserverCallBack<Long>) this::onSysTimeRefreshed));
    }

    /**
     * 尝试去查询是否具备三相子系列
     */
    public void tryToQuery3rdPowerInParallel() {
        // Without the "feature_12kw_blade" feature no query runs, and signalSetting stays unset.
        if (!SupportFeature.dealCheckFeature("feature_12kw_blade")) {
            return;
        }
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(this::buildSettingsRequest)
                .map(this::toSignalResponse)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("tryToQuery3rdPowerInParallel"))
                .subscribe(new ParallelQueryObserver());
    }

    /**
     * 切换是否启用夏令时
     */
    public void toggleDaylightSaving() {
        // A null value counts as off, so the first toggle enables DST. The zone is saved right
        // away, but buildTimeZone ANDs with the zone's own flag, so on a zone with dstFlag 0 the
        // value sent stays 0.
        boolean newStatus = !Boolean.TRUE.equals(dstEnabled.getValue());
        dstEnabled.setValue(newStatus);
        saveTimeZone(buildTimeZone());
    }

    /**
     * 设置时间
     *
     * @param timestamp 时间戳
     */
    public void setTimestamp(long timestamp) {
        this.timestamp.postValue(timestamp);
        // timestamp is updated asynchronously through postValue, while timeText is set at once in
        // the "yyyy/MM/dd HH:mm" format.
        String timeStr = timestamp > 0 ? DateUtils.getDatetime("yyyy/MM/dd HH:mm", timestamp) : "——";
        timeText.set(timeStr);
    }

    /**
     * 设置时区信息
     *
     * @param timeZone              时区信息
     * @param dstEnable             是否启用夏令时
     * @param isSynchronizeTimeZone 是否同步时区数据
     */
    public void setTimeZoneInfo(@NonNull TimeInfo.TimeZone timeZone, boolean dstEnable, boolean isSynchronizeTimeZone) {
        // Builds the label as "(" + area + time + ")" + city. For example, area "UTC", time
        // "+08:00" and city "Beijing" give "(UTC+08:00)Beijing"; a null zone gives "".
        String zoneStr = timeZone == null ? "" : "(" + timeZone.getArea() + timeZone.getTime() + ")" + timeZone.getCity();
        this.timeZone.setValue(timeZone);
        // 真实时区
        this.zoneText.set(zoneStr);
        // 是否有夏令时
        boolean checkedDstFlag = timeZone != null && timeZone.getDstFlag() == 1;
        // Only a dstFlag of exactly 1 counts here. dstEnabled becomes true only when both the zone
        // supports DST and the caller asked for it.
        this.dstFlag.set(checkedDstFlag);
        // 当前选择了夏令时
        this.dstEnabled.setValue(checkedDstFlag && dstEnable);
        if (isSynchronizeTimeZone) {
            // When synchronising, the zone is saved at once through saveTimeZone, which also stops
            // any system-time ticker.
            saveTimeZone(buildTimeZone());
        }
    }

    /**
     * 检查是否支持夏令时
     *
     * @param supportFeature 特性接口
     * @return 是否支持夏令时
     */
    static Boolean isDaylightSavingEnabled(SupportFeature supportFeature) {
        return supportFeature.checkFeature("feature_daylight_saving_time");
    }

    /**
     * Posts the matched signal setting, which verifyDaylightSaving reads later when the site
     * config is saved. A failed response is only logged and leaves signalSetting unchanged.
     */
    public class ParallelQueryObserver extends DefaultObserver<BaseResponse<SignalSettingData>> {
        @Override
        public void onNext(BaseResponse<SignalSettingData> t) {
            if (t.isSuccess()) {
                signalSetting.postValue(t.getData());
            } else {
                AppLogger.error(TAG, "onNext, tryToQuery3rdPowerInParallel response failed.");
            }
        }
    }
}
