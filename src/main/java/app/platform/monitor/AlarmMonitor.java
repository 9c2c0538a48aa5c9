/*
 * Polls the alarm service on a timer and raises LiveData flags when the active alarm list, either
 * overall or for one device, differs from the previous poll. setMonitorTarget turns a target on
 * and starts the shared timer, and each tick calls refreshAlarms, which queries every enabled
 * target. Each query compares its new result with the stored snapshot through hasAlarmChanged.
 * Once a target's updated flag becomes true, its queries are skipped until clearMonitorTarget
 * resets it. stopMonitoring turns a target off, and the timer is disposed only when no target
 * remains.
 */
package app.platform.monitor;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AlarmMonitor {
    public static final int POLL_PAGE_SIZE = 10;
    /**
     * Shared instance returned by getInstance; the public constructor still allows other instances
     * with separate state.
     */
    public static AlarmMonitor INSTANCE = new AlarmMonitor();
    /**
     * Subscription of the polling timer: scheduleRefresh sets it in onSubscribe, and cancelRefresh
     * disposes and clears it.
     */
    public Disposable disposable;
    public boolean monitorAllAlarms;
    /**
     * Turns true when a poll of all active alarms differs from lastAlarm; while it is true,
     * queryActiveAlarms does nothing.
     */
    public final MutableLiveData<Boolean> activeAlarmUpdated = new MutableLiveData<>(Boolean.FALSE);
    /**
     * True while an all-alarms query is in flight; doFinally resets it, so completion, error and
     * disposal all clear it.
     */
    public final MutableLiveData<Boolean> activeAlarmLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> deviceAlarmUpdated = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Snapshot from the previous successful all-alarms poll; when it is null, the next poll only
     * records a baseline and does not compare.
     */
    public Alarm lastAlarm;
    public Alarm lastDeviceAlarm;
    public String deviceId;

    public AlarmMonitor() {
    }

    public static AlarmMonitor getInstance() {
        return INSTANCE;
    }

    // Requests the active alarms without a device filter
    public static ObservableSource requestActiveAlarm(AlarmService alarmService) {
        return alarmService.getActiveAlarm(new AlarmParam());
    }

    // Delays the given source by 20 seconds
    public static ObservableSource delayNextRefresh(Observable observable) {
        return observable.delay(20L, TimeUnit.SECONDS);
    }

    public final void refreshAlarms() {
        if (this.monitorAllAlarms) {
            queryActiveAlarms();
        }
        if (!TextUtils.isEmpty(this.deviceId)) {
            queryDeviceAlarms();
        }
    }

    /**
     * A changed total count means changed. For example, totals 3 and 4 give true. With equal
     * totals, an empty new list gives false. Otherwise the result is true only if the old list
     * lacks the first entry of the new list.
     */
    public final boolean hasAlarmChanged(Alarm alarm, Alarm alarm2) {
        if (alarm.getAlarmCountInfo().getTotalNum() != alarm2.getAlarmCountInfo().getTotalNum()) {
            return true;
        }
        if (CollectionUtil.isEmpty(alarm2.getAlarmList())) {
            return false;
        }
        return true ^ alarm.getAlarmList().contains(alarm2.getAlarmList().get(0));
    }

    /**
     * A null or empty argument selects the all-alarms target and any other value selects the
     * device target; the value itself is not stored. Clearing the snapshot makes the next poll a
     * new baseline, and refreshAlarms runs that poll at once.
     */
    public void clearMonitorTarget(String str) {
        if (TextUtils.isEmpty(str)) {
            this.lastAlarm = null;
            this.activeAlarmUpdated.setValue(Boolean.FALSE);
        } else {
            this.lastDeviceAlarm = null;
            this.deviceAlarmUpdated.setValue(Boolean.FALSE);
        }
        refreshAlarms();
    }

    /**
     * The first tick fires 10 seconds after subscribing. repeatWhen resubscribes 20 seconds after
     * each completion, and each resubscription waits another 10 seconds, so ticks fall at 10, 40,
     * 70 seconds and so on.
     */
    public final void scheduleRefresh() {
        Disposable disposable = this.disposable;
        // Starts no second timer while one is live, so repeated setMonitorTarget calls share one
        // subscription.
        if (disposable == null || disposable.isDisposed()) {
            Observable.just(1).delay(10L, TimeUnit.SECONDS).repeatWhen(new TimeoutAlarmFunction()).subscribe(new DefaultObserver<Integer>() {
                @Override
                public void onNext(@NonNull Integer num) {
                    super.onNext(num);
                    AlarmMonitor.this.refreshAlarms();
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable2) {
                    super.onSubscribe(disposable2);
                    AlarmMonitor.this.disposable = disposable2;
                }
            });
        }
    }

    /**
     * An empty argument turns on all-alarms monitoring; any other value replaces deviceId, so only
     * one device is watched at a time.
     */
    public void setMonitorTarget(String str) {
        if (TextUtils.isEmpty(str)) {
            this.monitorAllAlarms = true;
        } else {
            this.deviceId = str;
        }
        scheduleRefresh();
    }

    public void queryActiveAlarms() {
        // A null value also skips the query; otherwise the query runs only while no change has yet
        // been flagged for this target.
        if (this.activeAlarmUpdated.getValue() == null || this.activeAlarmUpdated.getValue().booleanValue()) {
            return;
        }
        this.activeAlarmLoading.postValue(Boolean.TRUE);
        // The request runs on io and its result is handled on the main thread.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(new AlarmServiceQueryFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> AlarmMonitor.this.activeAlarmLoading.postValue(Boolean.FALSE)).subscribe(new DefaultObserver<BaseResponse<Alarm>>() {
            @Override
            public void onNext(@NonNull BaseResponse<Alarm> baseResponse) {
                if (baseResponse.isSuccess()) {
                    // The first successful response after a reset only stores the baseline; later
                    // ones are compared with it before it is replaced.
                    if (AlarmMonitor.this.lastAlarm != null) {
                        AlarmMonitor alarmMonitor = AlarmMonitor.this;
                        alarmMonitor.activeAlarmUpdated.postValue(Boolean.valueOf(alarmMonitor.hasAlarmChanged(alarmMonitor.lastAlarm, baseResponse.getData())));
                    }
                    AlarmMonitor.this.lastAlarm = baseResponse.getData();
                }
            }
        });
    }

    public void queryDeviceAlarms() {
        if (this.deviceAlarmUpdated.getValue() == null || this.deviceAlarmUpdated.getValue().booleanValue()) {
            return;
        }
        final AlarmParam alarmParam = new AlarmParam();
        // The current deviceId is set into the parameter now, so this request keeps the id it
        // started with.
        alarmParam.setDeviceId(this.deviceId);
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> alarmService.getActiveAlarm(alarmParam)).subscribe(new DefaultObserver<BaseResponse<Alarm>>() {
            @Override
            public void onNext(@NonNull BaseResponse<Alarm> baseResponse) {
                if (baseResponse.isSuccess()) {
                    if (AlarmMonitor.this.lastDeviceAlarm != null) {
                        AlarmMonitor alarmMonitor = AlarmMonitor.this;
                        alarmMonitor.deviceAlarmUpdated.postValue(Boolean.valueOf(alarmMonitor.hasAlarmChanged(alarmMonitor.lastDeviceAlarm, baseResponse.getData())));
                    }
                    AlarmMonitor.this.lastDeviceAlarm = baseResponse.getData();
                }
            }
        });
    }

    /**
     * Keeps the timer while either target is still enabled and disposes and clears it only when
     * both are off, so a later setMonitorTarget starts a fresh timer.
     */
    public final void cancelRefresh() {
        Disposable disposable;
        if (this.monitorAllAlarms || !TextUtils.isEmpty(this.deviceId) || (disposable = this.disposable) == null || disposable.isDisposed()) {
            return;
        }
        this.disposable.dispose();
        this.disposable = null;
    }

    /**
     * Mirrors setMonitorTarget: an empty argument turns off all-alarms monitoring, and any other
     * value clears the device. Snapshots and flags are left as they are.
     */
    public void stopMonitoring(String str) {
        if (TextUtils.isEmpty(str)) {
            this.monitorAllAlarms = false;
        } else {
            this.deviceId = null;
        }
        cancelRefresh();
    }
}
