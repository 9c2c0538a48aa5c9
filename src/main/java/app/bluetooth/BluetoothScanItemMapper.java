/*
 * RxJava mapping function that turns a Bluetooth scan item into its string key using
 * SelectBluetoothActivity.buildItemKeySafe.
 */
package app.bluetooth;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.login.ui.bluetooth.SelectBluetoothActivity;

import io.reactivex.rxjava3.functions.Function;

public final class BluetoothScanItemMapper implements Function<BluetoothScanItem, String> {

    @Override
    public String apply(BluetoothScanItem it) {
        return SelectBluetoothActivity.buildItemKeySafe(it);
    }
}
