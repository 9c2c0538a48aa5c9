package app.bluetooth;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.login.ui.bluetooth.SelectBluetoothActivity;

import function.ThrowingFunction;

/**
 * Maps each scan item to the key string that SelectBluetoothActivity builds for it.
 */
public final class BluetoothScanItemMapper implements ThrowingFunction<BluetoothScanItem, String> {

    @Override
    public String apply(BluetoothScanItem it) {
        return SelectBluetoothActivity.buildItemKeySafe(it);
    }
}
