/*
 * Checks for inactivity timeout per activity against one static last-active time shared by all
 * instances. ON_RESUME first checks for a timeout, and if none, starts a 5-second interval that
 * keeps checking until ON_PAUSE. ON_CREATE and ON_DESTROY refresh the last-active time. A timeout
 * needs both the "login" and "operation" provider flags set, and at least 5 minutes (10 for the
 * charge-one type) since last activity. It then clears "operation" and posts TIME_EXPIRE.
 */
package com.velrotia.app.uikit.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.annotations.NonNull;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;

import disposable.LifecycleDisposable;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import io.reactivex.rxjava3.core.Observable;

import app.iot.signal.ReconnectManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Timeout exit helper
 */
public class TimeOutHelper {

    private static final String TAG = "TimeOutHelper";

    /**
     * Check every five seconds
     */
    private static final int CHECK_INTERVAL_SECONDS = 5;

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    public static final int DEFAULT_TIMEOUT_MS = 5 * 60 * 1000;

    /**
     * Last Active
     */
    private static long lastActiveTime = 0;

    /**
     * Enabled
     */
    private Boolean enabled;

    /**
     * Current activity
     */
    private AppCompatActivity activity;

    /**
     * Timeout helper
     *
     * @param activity {@link AppCompatActivity} instance
     */
    public TimeOutHelper(AppCompatActivity activity) {
        this.activity = activity;
        // The observer is registered as soon as the helper exists, so only lifecycle events from
        // then on are seen.
        registerLifecycleObserver();
    }

    /**
     * Register lifecycle observer
     */
    private void registerLifecycleObserver() {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (Lifecycle.Event.ON_RESUME.equals(event)) {
                // A null enabled skips this resume check, while TimerObserver still treats null as
                // enabled.
                if (enabled != null && enabled && isTimeout()) {
                    AppLogger.info(TAG, "it is timeout, restart app.");
                    // Returning here means no timer is started after a timeout is found.
                    return;
                }
                AppLogger.info(TAG, "activity resume, start timer.");
                // Refresh the last active time when reconnection is enabled
                if (ReconnectManager.getInstance().isReconnectionEnabled()) {
                    // Without reconnection enabled, the elapsed time since the last activity
                    // carries over into the new timer.
                    updateLastActive();
                }
                // start timer.
                startTimer();
            } else if (Lifecycle.Event.ON_CREATE.equals(event) || Lifecycle.Event.ON_DESTROY.equals(event)) {
                updateLastActive();
            }
        });
    }

    /**
     * update last active.
     */
    public void updateLastActive() {
        // The field is static, so any helper's update resets the clock for all activities.
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * 初始化Activity的TimeOutEnable属性
     * 该属性在每个Activity实例中只能设置一次
     *
     * @param timeOutEnable Activity是否启用超时检查
     */
    public void initEnabled(boolean timeOutEnable) {
        // Only the first call takes effect; later calls are ignored.
        if (enabled == null) { // 确保enabled属性只被初始化一次
            enabled = timeOutEnable;
        }
    }

    /**
     * 检查是否超时。根据登录和操作状态，以及最后活动时间，判断用户是否超时。
     * <p>
     * 该方法逻辑解释：
     * 1. 如果用户未登录或当前没有操作进行，则更新最后活动时间为当前时间，表示用户处于活跃状态。
     * 2. 如果用户已登录且有操作进行（可能是长时间未操作），则检查当前时间与最后活动时间之差。
     * - 如果差值大于等于预设的超时阈值，则将操作状态重置为false并发送超时消息。
     * 3. 返回值：如果已经超时，则返回true；否则返回false。
     *
     * @return boolean 是否已经超时
     */
    private boolean isTimeout() {
        /*
         * 判断用户是否有操作
         * 1、用户无操作，则更新最后活动时间为当前时间。
         * 2、用户有操作，则判断当前时间与最后活动时间的差值是否大于超时时间。
         */
        if (!ContProviderUtils.get("login", false) || !ContProviderUtils.get("operation", false)) {
            // While not logged in or no operation is active, the clock is pushed forward, so
            // timing starts from when both flags become true.
            updateLastActive();
            return false;
        }
        long m = System.currentTimeMillis();
        int timeoutMs = DEFAULT_TIMEOUT_MS;
        // The charge-one type raises the limit to 600000 ms.
        if (ServiceFacade.isChargeOneType()) {
            timeoutMs = 10 * 60 * 1000;
        }

        // For example, last active at 1000 and now at 301000 gives 300000, which reaches the
        // default limit and times out.
        if (m - lastActiveTime >= timeoutMs) {
            AppLogger.info(TAG, "Send time expiration");
            // Clearing "operation" makes later checks take the early branch and refresh the clock
            // instead of firing again.
            ContProviderUtils.put("operation", false);
            MessageHolder.getInstance().notifyMsgType(MessageType.TIME_EXPIRE);
            return true;
        }
        return false;
    }

    /**
     * 启动定时观察者
     */
    private void startTimer() {
        // The first tick comes after 5 seconds. Ticks are produced on the io scheduler, handled on
        // the main thread and stopped at ON_PAUSE, so each resume starts a fresh interval.
        Observable.interval(CHECK_INTERVAL_SECONDS, CHECK_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LifecycleDisposable<>(activity.getLifecycle(), Lifecycle.Event.ON_PAUSE, null))
            .subscribe(new TimerObserver());
    }

    public final DefaultObserver<Long> createObserver() {
        // Each call returns a new TimerObserver tied to this helper's enabled flag.
        return new TimerObserver();
    }

    /**
     * 定时超时默认观察者
     */
    private class TimerObserver extends DefaultObserver<Long> {
        @Override
        public void onNext(@NonNull Long value) {
            super.onNext(value);
            // Only an explicit false skips the check; null and true both run it.
            if (!Boolean.FALSE.equals(enabled)) {
                // The result is unused; the check matters for its side effects of updating the
                // clock or posting TIME_EXPIRE.
                isTimeout();
            }
        }
    }
}
