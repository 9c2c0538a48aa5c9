/*
 * Maps a Bluetooth device to its current bond state, boxed as an Integer, for any Function-based
 * pipeline.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.function.Function;

/**
 * 蓝牙设备绑定状态获取函数
 */
public final class BondStateFunction implements Function<BluetoothDevice, Integer> {
    @Override
    public Integer apply(BluetoothDevice bluetoothDevice) {
        return bluetoothDevice.getBondState();
    }
}
