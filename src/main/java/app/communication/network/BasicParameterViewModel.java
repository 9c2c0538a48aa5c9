/*
 * Drives the basic-parameter step of the site-opening flow: it loads the device time and a common
 * settings page together, shows the time zone, date and time through observable fields, and sends
 * time changes back to the device. requestData fills mTimeInfo and itemList; applyTimeInfo then
 * refreshes the zone text and display time and, while the phone-sync switch is on, starts a
 * one-second ticker that advances the shown clock. mTimeSyncingNotByUser decides whether
 * setDisplayTime shows the phone's clock or the stored timestamp, and each user action (manual
 * time, zone change, toggle) clears it before requestDeliveryTime sends the TimeInfo.
 */
package app.communication.network;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.bi.BiEventReporter;
import cloud.CloudService;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import acceptance.ui.RequestWrapper;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.bean.DeliveryInGroupState;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 开站流程—基本参数视图模型
 *
 */
public class BasicParameterViewModel extends OpenSitePmBaseViewModel {
    /**
     * 日志标志
     */
    public static final String TAG = "BasicParameterViewModel";

    /**
     * 时间同步LifeCompositeDisposable标识
     */
    public static final String TIME_SYNCING_KEY = "key_time_syncing";

    /**
     * 基本参数信息
     */
    public TimeInfo mTimeInfo;

    /**
     * 时区描述
     */
    public final ObservableField<String> mTimeZoneText = new ObservableField<>();

    /**
     * 日期
     */
    public final ObservableField<String> mDateText = new ObservableField<>();

    /**
     * 时间
     */
    public final ObservableField<String> mTimeText = new ObservableField<>();

    /**
     * 手机时间同步开关
     */
    public final ObservableBoolean mPhoneTimeSyncing = new ObservableBoolean(true);

    /**
     * 是否不是手动设置时间，为true时，表示使用手机时间，默认值为true
     */
    public boolean mTimeSyncingNotByUser = true;

    /**
     * 时间是否下发成功
     */
    public boolean mIsDeliverySuccess = false;

    /**
     * 请求时间信息
     *
     * @return {@link Observable}
     */
    private Observable<BaseResponse<TimeInfo>> requestTimeInfo() {
        // Resolves the cloud service asynchronously, then asks it for the device time; the request
        // is wrapped for logging under this method name and runs on the IO scheduler.
        Observable<BaseResponse<TimeInfo>> result = ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.getTime());
        return RequestWrapper.wrapRequest(TAG, "requestTimeInfo()",
                result.subscribeOn(Schedulers.io()));
    }

    /**
     * 获取时间信息，为空时新建
     *
     * @return 时间信息
     */
    public TimeInfo getTimeInfo() {
        // Lazily creates an empty TimeInfo so callers such as requestDeliveryTime and
        // updateTimeZoneDesc can write into it before any server data has arrived.
        if (mTimeInfo == null) {
            mTimeInfo = new TimeInfo();
        }
        return mTimeInfo;
    }

    /**
     * 时间是否下发成功
     *
     * @return 结果
     */
    public boolean isDeliverySuccess() {
        return mIsDeliverySuccess;
    }

    /**
     * 时间是否同步
     *
     * @return 结果
     */
    public boolean isTimeSyncing() {
        return mTimeSyncingNotByUser;
    }

    /**
     * 请求界面数据
     */
    public void requestData() {
        AppLogger.info(TAG, "execute requestData method.");
        Observable<BaseResponse<List<ICommonSettingData>>> commonSettingInfo = requestCommonSettings();

        // zip emits once, after the time request and the settings request have each produced a
        // response; an error from either one skips this function and goes straight to onError.
        Observable.zip(requestTimeInfo(), commonSettingInfo, (timeInfoResp, settingResp) -> {
            int successCount = 0;
            if (timeInfoResp.isSuccess()) {
                // A successful response with null data is replaced by an empty TimeInfo so
                // applyTimeInfo never receives null.
                mTimeInfo = Optional.ofNullable(timeInfoResp.getData()).orElseGet(TimeInfo::new);
                applyTimeInfo(mTimeInfo);
                successCount++;
            }
            if (settingResp.isSuccess()) {
                itemList.postValue(settingResp.getData());
                successCount++;
            }
            // Partial success counts as success: for example time ok and settings failed gives a
            // count of 1, so the page shows SUCCEED; only when both fail does it show EMPTY.
            return successCount > 0;
        }).subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("request_combined"))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // postValue is used because the whole chain runs on the IO scheduler.
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                    }

                    @Override
                    public void onNext(@NonNull Boolean success) {
                        getLoadStateLiveData().postValue(
                                success ? LoadState.SUCCEED : LoadState.EMPTY);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                    }
                });
    }

    /**
     * 设置时间
     *
     * @param currentTimeMillis 当前时间戳
     */
    public void setTimeManually(long currentTimeMillis) {
        setDisplayTime(currentTimeMillis);
        // Clearing the flag makes requestDeliveryTime send the stored timestamp instead of
        // overwriting it with the phone clock.
        mTimeSyncingNotByUser = false;
        requestDeliveryTime();
    }

    /**
     * 请求设置时间
     */
    public void requestDeliveryTime() {
        AppLogger.info(TAG, "requestDeliveryTimeInfo mTimeSyncingNotByUser = "
                + mTimeSyncingNotByUser);
        // While the flag is true the device gets the phone's current time; once the user has
        // chosen a time or zone, the value stored by setDisplayTime is sent unchanged.
        if (mTimeSyncingNotByUser) {
            getTimeInfo().setCurrentTime(System.currentTimeMillis());
        }
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.setTimeInfo(getTimeInfo()))
                .doFinally(() -> {
                    DeliveryInGroupState currentDeliveryState = currentDeliveryState();
                    currentDeliveryState.setLoading(false);
                    deliveryState.postValue(currentDeliveryState);
                })
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestDelivery"))
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        DeliveryInGroupState currentDeliveryState = currentDeliveryState();
                        // Resets the shared delivery state before the request: earlier failure
                        // names are dropped and the group is marked loading, while the view
                        // model's own loading flag is cleared.
                        currentDeliveryState.getFailedItemNames().clear();
                        currentDeliveryState.setLoading(true);
                        currentDeliveryState.setHasSpecialAction(false);
                        setLoading(false);
                        deliveryState.postValue(currentDeliveryState);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> booleanBaseResponse) {
                        // Success needs both a success response and a data value of true.
                        if (booleanBaseResponse.isSuccess() && booleanBaseResponse.getData()) {
                            // Re-applying the time info refreshes the texts and, with phone sync
                            // on, restarts the ticker from the delivered time.
                            applyTimeInfo(getTimeInfo());
                            // mIsDeliverySuccess is set only while the phone-sync switch is on;
                            // with the switch off a successful delivery leaves it as it was.
                            if (mPhoneTimeSyncing.get()) {
                                mIsDeliverySuccess = true;
                            }
                        }
                    }
                });
    }

    /**
     * 设置时区
     *
     * @param timeZone 时区
     */
    public void setTimeZone2(TimeInfo.TimeZone timeZone) {
        // Changing the zone stores it in mTimeInfo through updateTimeZoneDesc, then sends the
        // whole TimeInfo with the stored time rather than the phone clock.
        updateTimeZoneDesc(timeZone);
        mTimeSyncingNotByUser = false;
        requestDeliveryTime();
    }

    /**
     * 请求通用设置项数据
     *
     * @return 接口返回数据
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> requestCommonSettings() {
        Observable<BaseResponse<List<ICommonSettingData>>> result = ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> {
                    // Each request carries the identity flag and the current two-step auth token
                    // from the base class; 30 is the same page id the base class uses for non-IP
                    // item changes.
                    Map<String, String> maps = buildParams();
                    return signalService.getSettings(30, maps);
                });
        return RequestWrapper.wrapRequest(TAG, "getCommonSettingInfo()",
                result.subscribeOn(Schedulers.io()));
    }

    /**
     * 开始同步手机时间
     *
     * @param currentTimeMillis 当前时间戳
     */
    public final void startTimeSync(long currentTimeMillis) {
        // Disposing the old subscription under the same key first keeps only one ticker running at
        // a time.
        mLifeComDisposable.dispose(TIME_SYNCING_KEY);
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable(TIME_SYNCING_KEY))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The first tick (0) fires at once and each later tick adds one second:
                        // starting from 1,000,000 ms, tick 3 shows 1,003,000 ms.
                        setDisplayTime(aLong * 1000L + currentTimeMillis);
                    }
                });
    }

    /**
     * 切换手机时间同步开关
     */
    public void toggleTimeSyncing() {
        // Optional.of on a primitive boolean is never empty, so this is simply the negated switch
        // value.
        boolean newValue = !Optional.of(mPhoneTimeSyncing.get()).orElse(false);
        mPhoneTimeSyncing.set(newValue);
        // Any toggle marks the time as user-controlled and clears the delivery result, so a new
        // delivery must succeed before isDeliverySuccess returns true again.
        mTimeSyncingNotByUser = false;
        mIsDeliverySuccess = false;
        AppLogger.info(TAG, "togglePhoneTimeSyncing syncing phone time switch "
                + "status = " + newValue);

        BiEventReporter.getInstance().reportCustomEvent(
                "60001",
                "FS8060242200000",
                "59986",
                newValue ? "0" : "1"
        );

        // Turning sync off freezes the display at the last stored time and stops the ticker
        // without sending anything.
        if (!newValue) {
            setDisplayTime(getTimeInfo().getCurrentTime());
            mLifeComDisposable.dispose(TIME_SYNCING_KEY);
            return;
        }

        // Turning sync on takes the phone's current time as a manual value, so it is shown, stored
        // and sent to the device.
        setTimeManually(System.currentTimeMillis());
    }

    /**
     * 设置时间文本，只更新时间和日期文本
     *
     * @param timeMillis 时间戳
     */
    public final void setDisplayTime(long timeMillis) {
        // In this branch the argument is ignored and the phone's current date and time are shown;
        // nothing is written to mTimeInfo.
        if (mTimeSyncingNotByUser) {
            String datetime = DateUtils.getCurrentDatetime("yyyy-MM-dd HH:mm");
            // The pattern has one space, so splitting gives the date at index 0 and HH:mm at index
            // 1.
            String[] split = StringUtils.splitSpecialCharacters(datetime, " ");
            mDateText.set(split[0]);
            mTimeText.set(split[1]);
        } else {
            // Negative input is formatted as 0 for display, but the raw value is still stored
            // below; for example -5 shows the epoch date while getCurrentTime() returns -5.
            long safeTimeMillis = Optional.of(timeMillis)
                    .filter(BasicParameterViewModel::isNonNegativeTime)
                    .orElse(0L);
            // Fields are set only when the text changes, so the ticker's per-second calls notify
            // bindings only when the minute or date rolls over.
            Optional.of(DateUtils.getDatetime("yyyy-MM-dd", safeTimeMillis))
                    .filter(date -> !TextUtils.equals(date, mDateText.get()))
                    .ifPresent(mDateText::set);
            Optional.of(DateUtils.getDatetime("HH:mm", safeTimeMillis))
                    .filter(date -> !TextUtils.equals(date, mTimeText.get()))
                    .ifPresent(mTimeText::set);
            getTimeInfo().setCurrentTime(timeMillis);
        }
    }

    /**
     * 判断{@link java.lang.Long}类型的时间戳是否为合法的非负时间戳，即大于等于零的时间戳。
     *
     * @param time 要检查的Long类型的时间戳
     * @return 是合法的非负时间戳则返回true，否则返回false
     */
    public static boolean isNonNegativeTime(Long time) {
        // Zero counts as valid, so only values below 0 are rejected.
        return time >= 0;
    }

    /**
     * 更新时区描述
     *
     * @param currentTimeZone 当前时区
     */
    public final void updateTimeZoneDesc(TimeInfo.TimeZone currentTimeZone) {
        if (currentTimeZone == null) {
            AppLogger.info(TAG, "updateTimeZoneDesc timeZone = null, time zone value default empty.");
            mTimeZoneText.set("");
        } else {
            // The text is area and offset in parentheses followed by the city, e.g. area "UTC",
            // time "+08:00" and city "Shanghai" give "(UTC+08:00)Shanghai".
            mTimeZoneText.set("("
                    + currentTimeZone.getArea()
                    + currentTimeZone.getTime()
                    + ")"
                    + currentTimeZone.getCity());
        }
        // A null zone is stored too, so mTimeInfo keeps matching the shown text.
        getTimeInfo().setTimeZone(currentTimeZone);
    }

    /**
     * 应用时区和时间信息
     *
     * @param timeInfo 时间信息
     */
    public final void applyTimeInfo(TimeInfo timeInfo) {
        // The zone and display time are set from the given info before the ticker starts from the
        // same timestamp, whose first tick repeats that time.
        updateTimeZoneDesc(timeInfo.getTimeZone());
        setDisplayTime(timeInfo.getCurrentTime());
        if (mPhoneTimeSyncing.get()) {
            startTimeSync(timeInfo.getCurrentTime());
        }
    }

    /**
     * 获取校验标志
     *
     * @return 校验标志
     */
    @Override
    public int getIdentityFlag() {
        // A flag of 1 makes the base class show load states and toasts for item changes.
        return 1;
    }

    /**
     * 设置二次鉴权
     *
     * @param token 二次鉴权信息
     */
    @Override
    public void setTwoAuthToken(String token) {
        super.setTwoAuthToken(token);
        // The loading flag stays true after a setting change was sent, so receiving a token then
        // resends the pending change with confirmation.
        if (isLoading()) {
            confirmItemChange();
        }
    }
}
