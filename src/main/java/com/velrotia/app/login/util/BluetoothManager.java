/*
 * Relays Bluetooth adapter state changes and device connect or disconnect broadcasts to a single
 * BluetoothListener. The constructor takes the default adapter and registers the receiver at once,
 * so broadcasts that arrive before registerListener are dropped. unregisterListener clears the
 * listener and unregisters the receiver. registerStateReceiver acts only while the receiver field
 * is null, so it can register again after that. getConnectedDeviceName works on its own, scanning
 * bonded devices through a reflective isConnected call.
 */
package com.velrotia.app.login.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velrotia.app.base.helper.BroadcastHelper;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import app.log.AppLogger;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Set;

/**
 * 蓝牙状态转换类
 */
public class BluetoothManager {
    public static final String TAG = BluetoothManager.class.getSimpleName();
    public BluetoothAdapter bluetoothAdapter;
    public Context context;
    public BluetoothStateReceiver stateReceiver = null;
    public BluetoothListener listener;

    public BluetoothManager(Context context) {
        this.context = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        registerStateReceiver();
    }

    /**
     * 获取已连接设备的蓝牙名称
     *
     * @return 蓝牙名称
     */
    public String getConnectedDeviceName() {
        // Returns the name of the first bonded device whose isConnected method reports true, or
        // null when the set is empty or no device qualifies. A reflection failure on one device is
        // logged and the scan moves on.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices != null && bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                try {
                    Method m = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    // setAccessible runs inside a privileged block, so a security manager check
                    // uses this code's own permissions.
                    AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
                        m.setAccessible(true);
                        return null;
                    });
                    if ((Boolean) m.invoke(device)) {
                        return device.getName();
                    }
                } catch (ReflectiveOperationException ex) {
                    AppLogger.info(TAG, "getConnectedBluetoothName" + ex.getMessage());
                }
            }
        }
        return null;
    }

    public final void registerStateReceiver() {
        // Guards against registering twice; unregisterListener sets the field back to null.
        if (stateReceiver == null) {
            stateReceiver = new BluetoothStateReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            BroadcastHelper.registerReceiver(context, stateReceiver, filter);
        }
    }

    /**
     * 蓝牙是否处于打开状态
     *
     * @return 打开状态true，其他false
     */
    public boolean isBluetoothEnabled() {
        // Reads the default adapter directly rather than the stored field.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    /**
     * 注册蓝牙监听
     *
     * @param listener 监听
     */
    public void registerListener(BluetoothListener listener) {
        AppLogger.error(TAG, "reg bluetooth listener: " + listener);
        this.listener = listener;
    }

    /**
     * 取消注册蓝牙监听
     */
    public void unregisterListener() {
        AppLogger.error(TAG, "unreg blt listener");
        this.listener = null;
        // The field is cleared after unregistering, so a second call skips the unregister.
        if (this.stateReceiver != null) {
            this.context.unregisterReceiver(this.stateReceiver);
            this.stateReceiver = null;
        }
    }

    public interface BluetoothListener {
        /**
         * 蓝牙状态转换
         *
         * @param state 状态
         */
        void onBluetoothStateChanged(int state);

        /**
         * 蓝牙已经断开连接
         */
        void onBluetoothDisconnected();

        /**
         * 蓝牙已经连接
         */
        void onBluetoothConnected();
    }

    public class BluetoothStateReceiver extends SafeBroadcastReceiver {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            String action = intent.getAction();
            // While no listener is set, every broadcast is ignored, including unknown actions.
            if (listener != null) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // The new adapter state, with ERROR as the fallback when the extra is absent.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    listener.onBluetoothStateChanged(state);
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    listener.onBluetoothDisconnected();
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    listener.onBluetoothConnected();
                } else {
                    AppLogger.error(TAG, "other bluetoothBroadcast action" + action);
                }
            }
        }
    }
}
