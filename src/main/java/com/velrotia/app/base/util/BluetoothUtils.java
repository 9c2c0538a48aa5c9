/*
 * Reports whether Bluetooth is on through the application context's BluetoothManager; a missing
 * service or adapter counts as off.
 */
package com.velrotia.app.base.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.velrotia.app.base.base.BaseApp;

/**
 * 蓝牙开关状态
 */
public final class BluetoothUtils {
    private BluetoothUtils() {
    }

    /**
     * True when the phone has Bluetooth and it is switched on.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothManager manager =
            (BluetoothManager) BaseApp.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        // A device without Bluetooth hardware has no adapter, so null here gives false rather than
        // a crash.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
