/*
 * Maps a BluetoothGatt connection to the remote BluetoothDevice it was opened for, for use in
 * Function-based chains that start from a GATT handle.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.function.Function;

/**
 * 通过BluetoothGatt获取蓝牙设备[android.bluetooth.BluetoothDevice]
 */
public final class GattDeviceFunction implements Function<BluetoothGatt, BluetoothDevice> {
    @Override
    public BluetoothDevice apply(BluetoothGatt bluetoothGatt) {
        return bluetoothGatt.getDevice();
    }
}
