/*
 * Tells a listener whenever the system's location providers change, passing whether GPS is now
 * available as reported by PhoneUtil.isGpsAvailable. The constructor ties a GpsReceiver for
 * PROVIDERS_CHANGED_ACTION to the activity's lifecycle, registering it on ON_CREATE and
 * unregistering it on ON_DESTROY. Broadcasts that arrive before a listener is set are dropped.
 */
package com.velrotia.app.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.util.phone.PhoneUtil;

/**
 * 监听GPS开关辅助类
 */
public class GpsHelper {
    private GpsReceiver mReceiver;

    private AppCompatActivity mActivity;

    private GpsChangedListener mGpsChangedListener;

    /**
     * 构造函数
     *
     * @param activity 页面
     */
    public GpsHelper(@NonNull AppCompatActivity activity) {
        mActivity = activity;
        // An observer added after ON_CREATE still receives that event, because the lifecycle
        // replays earlier events to new observers, so building the helper inside onCreate also
        // registers the receiver.
        mActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    initRegister();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.unregisterReceiver(mReceiver);
                }
            }
        });
    }

    private void initRegister() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        mReceiver = new GpsReceiver();
        BroadcastHelper.registerReceiver(mActivity, mReceiver, filter);
    }

    /**
     * 设置gps change 监听
     *
     * @param listener GpsChangedListener
     */
    public void setGpsChangedListener(@NonNull GpsChangedListener listener) {
        mGpsChangedListener = listener;
    }

    /**
     * GpsChangedListener
     */
    public interface GpsChangedListener {
        /**
         * gps 状态change
         *
         * @param isOpen 开关状态
         */
        void onGpsChanged(boolean isOpen);
    }

    /**
     * GPS接收广播
     */
    public class GpsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent content is ignored and availability is read again on every broadcast, so
            // the listener gets the current state rather than a change.
            if (mGpsChangedListener != null) {
                mGpsChangedListener.onGpsChanged(PhoneUtil.isGpsAvailable(mActivity));
            }
        }
    }
}
