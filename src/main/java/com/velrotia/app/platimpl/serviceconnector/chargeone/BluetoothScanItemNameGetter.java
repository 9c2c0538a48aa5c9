/*
 * A java.util.function.Function that returns getName of a BluetoothScanItem. Null input throws
 * NullPointerException, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.base.bean.BluetoothScanItem;

import java.util.function.Function;

/**
 * 取蓝牙扫描项的名称。
 */
public final class BluetoothScanItemNameGetter implements Function {
    public BluetoothScanItemNameGetter() {}

    @Override
    public final Object apply(Object obj) {
        return ((BluetoothScanItem) obj).getName();
    }
}
