/*
 * Reports GPS provider on and off changes to one listener for the lifetime of an Activity.
 * register stores the Activity and the listener, observes the Lifecycle, records the current GPS
 * state and registers a receiver for provider-change broadcasts. Each broadcast re-reads the
 * provider, and the listener is called only when the reading differs from the recorded one.
 * ON_DESTROY unregisters the receiver. register has to run first, because the receiver and
 * onDestroy both use the fields it sets.
 */
package com.velrotia.app.login.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velrotia.app.base.helper.BroadcastHelper;

import app.log.AppLogger;

/**
 * 用于检测被监测设备gps开关状态的工具类，注册后，gps开关状态发生变化时会执行回调方法。
 * onGpsStateChanged(boolean enabled);需要自行实现。
 * <p>
 * 调用方式：
 * GpsStateHelper stateHelper = new GpsStateHelper();
 * stateHelper.register(this, this.getLifecycle(), this);
 */
public class GpsStateHelper implements LifecycleObserver {
    public static final String TAG = "GpsStateUtil";

    public static final String GPS_PROVIDERS_CHANGED_ACTION = "android.location.PROVIDERS_CHANGED";

    /**
     * Last recorded GPS state; the receiver compares each new reading with it.
     */
    public boolean gpsEnabled = false;

    public Activity activity;

    public GpsStateListener listener;

    public LocationManager locationManager;

    public GpsStateReceiver gpsReceiver;

    /**
     * 注册回调
     *
     * @param activity 执行回调方法的activity
     * @param lifecycle 生命周期
     * @param listener gps开关状态更新监听
     */
    public void register(Activity activity, Lifecycle lifecycle, GpsStateListener listener) {
        // Any null argument aborts before anything is stored or registered.
        if (activity == null || listener == null || lifecycle == null) {
            AppLogger.error(TAG, "putListener, activity or listener is empty.");
            return;
        }
        this.activity = activity;
        this.listener = listener;
        // Observing the lifecycle is what makes onDestroy run when the Activity is destroyed.
        lifecycle.addObserver(this);

        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Baseline read before the receiver starts, so the first broadcast reports only a real
        // change.
        this.gpsEnabled = isGpsProviderEnabled();

        IntentFilter locationChangeFilter = new IntentFilter();
        locationChangeFilter.addAction(GPS_PROVIDERS_CHANGED_ACTION);

        gpsReceiver = new GpsStateReceiver();
        BroadcastHelper.registerReceiver(this.activity, gpsReceiver, locationChangeFilter);
    }

    public final boolean isGpsProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * activity资源释放
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        AppLogger.info(TAG, "release, activity destroy, release gps receive.");
        // Unregisters from the same Activity used in register, then clears the receiver and the
        // location manager.
        activity.unregisterReceiver(gpsReceiver);
        gpsReceiver = null;
        locationManager = null;
    }

    public class GpsStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.info(TAG, "action: " + intent.getAction());
            // Any action other than the provider-change one is ignored.
            if (!intent.getAction().matches(GPS_PROVIDERS_CHANGED_ACTION)) {
                return;
            }

            if (listener == null) {
                return;
            }
            boolean gpsState = isGpsProviderEnabled();
            AppLogger.info(TAG, "dealResponse, gps state: " + gpsState);
            // Example: recorded false and reading true, so the listener gets true and the record
            // becomes true; a later broadcast that reads true again calls nothing.
            if (gpsEnabled != gpsState) {
                listener.onGpsStateChanged(gpsState);
            }
            gpsEnabled = gpsState;
        }
    }

    public interface GpsStateListener {
        /**
         * gps开关状态更新
         * @param enabled 如为true，则gps开关已打开
         */
        void onGpsStateChanged(boolean enabled);
    }
}
