package com.velrotia.app.login.ui.bluetooth;

import com.velrotia.app.base.bean.BluetoothScanItem;

import java.util.function.Consumer;

/**
 * The Bluetooth device list of the login's select-Bluetooth screen: rows as BaseBluetoothAdapter
 * shows them.
 */
public class SelectBluetoothAdapter extends BaseBluetoothAdapter {
    public void setOnItemClickListener(Consumer<BluetoothScanItem> listener) {
        setOnDeviceClickListener(listener);
    }

    @Override
    public void onBindDevice(DeviceItem deviceItem) {
        // Name and address are all this screen shows.
    }
}
