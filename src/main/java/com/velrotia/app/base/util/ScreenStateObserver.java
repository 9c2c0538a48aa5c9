/*
 * Relays screen-on, screen-off and unlock broadcasts to a single listener for the lifetime of a
 * LifecycleOwner. observe stores the listener and at once registers an inner receiver through
 * BroadcastHelper. A lifecycle observer then unregisters that receiver and clears the listener on
 * ON_DESTROY. The receiver reads the shared listener field and maps each known action to one
 * callback.
 */
package com.velrotia.app.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.helper.BroadcastHelper;

import app.log.AppLogger;

/**
 * 屏幕状态观察器
 *
 */
public class ScreenStateObserver {
    private static final String TAG = "ScreenStateObserver";

    /**
     * A single receiver instance is kept so the same object can be unregistered later.
     */
    private final ScreenReceiver mScreenReceiver;
    private final Context mContext;
    private ScreenStateListener mScreenStateListener;


    /**
     * 构造方法
     * 初始化变量
     *
     * @param context 上下文
     */
    public ScreenStateObserver(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenReceiver();
    }

    /**
     * 注册广播
     */
    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastHelper.registerReceiver(mContext, mScreenReceiver, filter);
    }

    /**
     * 注销监听
     */
    private void unregisterListener() {
        // With no context, there is nothing to unregister from.
        if (mContext == null) {
            return;
        }
        mContext.unregisterReceiver(mScreenReceiver);
    }

    /**
     * 注册页面生命周期观察者
     * - 当页面销毁的时候，解注册服务
     *
     * @param owner             owner
     * @param screenStateListener 屏幕监听器
     */
    public void observe(@NonNull LifecycleOwner owner, ScreenStateListener screenStateListener) {
        // Meant to be called once per instance: each call registers the same receiver again and
        // adds another lifecycle observer.
        mScreenStateListener = screenStateListener;
        registerListener();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The receiver is unregistered before the listener is cleared, so no further
                // broadcast reaches it afterwards.
                unregisterListener();
                mScreenStateListener = null;
            }
        });
    }

    /**
     * 屏幕监听器
     * - 处理屏幕事件
     *
     */
    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(Intent.ACTION_SCREEN_ON, action)) {
                mScreenStateListener.onScreenOn();
            } else if (TextUtils.equals(Intent.ACTION_SCREEN_OFF, action)) {
                mScreenStateListener.onScreenOff();
            } else if (TextUtils.equals(Intent.ACTION_USER_PRESENT, action)) {
                mScreenStateListener.onUserPresent();
            } else {
                // Any other action is only logged.
                AppLogger.info(TAG, "The screen status receive action = " + action);
            }
        }
    }

    /**
     * 屏幕状态监听器
     */
    public interface ScreenStateListener {
        /**
         * 屏幕点亮回调
         */
        void onScreenOn();

        /**
         * 屏幕关闭回调
         */
        void onScreenOff();

        /**
         * 屏幕解锁回调
         */
        void onUserPresent();
    }
}
